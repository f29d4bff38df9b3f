package com.torrerix.imageprocessor;

import data.bridge.ImageProcessor;

import org.opencv.android.StaticHelper;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class LocalAdaptiveThresholdProcessor extends ImageProcessor {
    
    private void nLocalAdaptiveThreshold(Mat n1, Mat n2, int n3, int n4) {
        Mat g = GrayMats.of(n1, n2);
        Imgproc.adaptiveThreshold(g, g, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, n3 > 1 ? n3 | 1 : 25, n4 > 0 ? n4 : 10);
        GrayMats.put(g, n2);
    }
    
    public LocalAdaptiveThresholdProcessor(Object obj, int ref) {
        super(obj, ref);
    }
    
    static {
        StaticHelper.initOpenCV(false);
    }
    
    @Override
    public final void process(Mat matImage, Mat matOutput) {
        // Both int arguments are always passed as 0.
        nLocalAdaptiveThreshold(matImage, matOutput, 
                0, 
                0);
    }
}
