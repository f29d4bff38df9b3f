package com.torrerix.imageprocessor;

import data.bridge.KeyframeSource;

import android.util.Log;

import org.opencv.core.Mat;

public final class AdaptiveThresholdProcessor extends KeyframeSource {
    
    private final native void nAdaptiveThreshold(long n1, long n2);
    
    public AdaptiveThresholdProcessor(Object obj, int ref) {
        super(obj, ref);
    }
    
    static {
        // A load failure is only logged; the class still initializes, and calling process then
        // throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("opencv_java4");
            System.loadLibrary("imageprocessor");
        } catch (UnsatisfiedLinkError e) {
            Log.e("AdaptiveThresholdProcessor", 
                  "Failed to load opencv_java4 e=" + e.getMessage());
        }
    }
    
    @Override
    public final void process(Mat matImage, Mat matOutput) {
        nAdaptiveThreshold(matImage.nativeObj, matOutput.nativeObj);
    }
}
