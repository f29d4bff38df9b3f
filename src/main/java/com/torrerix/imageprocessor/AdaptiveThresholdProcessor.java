/*
 * Binarizes each frame using a global threshold that Otsu's method picks from the histogram,
 * applied to the GrayMats.of result and then passed to GrayMats.put.
 */
package com.torrerix.imageprocessor;

import data.bridge.ImageProcessor;

import org.opencv.android.StaticHelper;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class AdaptiveThresholdProcessor extends ImageProcessor {
    
    private void nAdaptiveThreshold(Mat src, Mat dst) {
        Mat g = GrayMats.of(src, dst);
        // Under THRESH_OTSU the 0 passed as threshold is ignored; pixels above the computed value
        // become 255, the rest 0.
        Imgproc.threshold(g, g, 0, 255, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU);
        GrayMats.put(g, dst);
    }
    
    public AdaptiveThresholdProcessor(Object source, int kind) {
        super(source, kind);
    }
    
    static {
        StaticHelper.initOpenCV(false);
    }
    
    @Override
    public final void process(Mat matImage, Mat matOutput) {
        nAdaptiveThreshold(matImage, matOutput);
    }
}
