package com.torrerix.imageprocessor;

import data.bridge.ImageProcessor;

import org.opencv.android.StaticHelper;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class AdaptiveThresholdProcessor extends ImageProcessor {
    
    private void nAdaptiveThreshold(Mat n1, Mat n2) {
        Mat g = GrayMats.of(n1, n2);
        Imgproc.threshold(g, g, 0, 255, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU);
        GrayMats.put(g, n2);
    }
    
    public AdaptiveThresholdProcessor(Object obj, int ref) {
        super(obj, ref);
    }
    
    static {
        StaticHelper.initOpenCV(false);
    }
    
    @Override
    public final void process(Mat matImage, Mat matOutput) {
        nAdaptiveThreshold(matImage, matOutput);
    }
}
