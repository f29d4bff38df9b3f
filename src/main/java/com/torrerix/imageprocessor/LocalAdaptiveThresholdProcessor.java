/*
 * Binarizes each frame against the mean of its surrounding block minus an offset, applied to the
 * GrayMats.of result before GrayMats.put.
 */
package com.torrerix.imageprocessor;

import data.bridge.ImageProcessor;

import org.opencv.android.StaticHelper;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class LocalAdaptiveThresholdProcessor extends ImageProcessor {
    
    private void nLocalAdaptiveThreshold(Mat src, Mat dst, int blockSize, int offset) {
        Mat g = GrayMats.of(src, dst);
        // The block size is forced odd, so 24 becomes 25. Values of 1 or less fall back to 25, and
        // non-positive offsets fall back to 10.
        Imgproc.adaptiveThreshold(g, g, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, blockSize > 1 ? blockSize | 1 : 25, offset > 0 ? offset : 10);
        GrayMats.put(g, dst);
    }
    
    public LocalAdaptiveThresholdProcessor(Object source, int kind) {
        super(source, kind);
    }
    
    static {
        StaticHelper.initOpenCV(false);
    }
    
    @Override
    public final void process(Mat matImage, Mat matOutput) {
        // Passing zeros always selects the defaults: a 25-pixel block and an offset of 10.
        nLocalAdaptiveThreshold(matImage, matOutput, 
                0, 
                0);
    }
}
