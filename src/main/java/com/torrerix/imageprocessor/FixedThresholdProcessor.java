/*
 * Binarizes each frame against the caller-set threshold field, applied to the GrayMats.of result
 * before GrayMats.put.
 */
package com.torrerix.imageprocessor;

import data.bridge.ImageProcessor;

import org.opencv.android.StaticHelper;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class FixedThresholdProcessor extends ImageProcessor {
    /**
     * This field is read on every process call. Left unset it is 0, so every nonzero pixel becomes
     * 255 and zeros stay 0.
     */
    public int threshold;
    
    private void nFixedThreshold(Mat src, Mat dst, int threshold) {
        Mat g = GrayMats.of(src, dst);
        Imgproc.threshold(g, g, threshold, 255, Imgproc.THRESH_BINARY);
        GrayMats.put(g, dst);
    }
    
    public FixedThresholdProcessor(Object source, int kind) {
        super(source, kind);
    }
    
    static {
        StaticHelper.initOpenCV(false);
    }
    
    @Override
    public final void process(Mat matImage, Mat matOutput) {
        nFixedThreshold(matImage, matOutput, threshold);
    }
}
