package com.torrerix.imageprocessor;

import data.bridge.ImageProcessor;

import org.opencv.android.StaticHelper;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class FixedThresholdProcessor extends ImageProcessor {
    /**
     * Read on every process call; it stays 0 until assigned, as the constructor leaves it alone.
     */
    public int threshold;
    
    private void nFixedThreshold(Mat n1, Mat n2, int n3) {
        Mat g = GrayMats.of(n1, n2);
        Imgproc.threshold(g, g, n3, 255, Imgproc.THRESH_BINARY);
        GrayMats.put(g, n2);
    }
    
    public FixedThresholdProcessor(Object obj, int ref) {
        super(obj, ref);
    }
    
    static {
        StaticHelper.initOpenCV(false);
    }
    
    @Override
    public final void process(Mat matImage, Mat matOutput) {
        nFixedThreshold(matImage, matOutput, threshold);
    }
}
