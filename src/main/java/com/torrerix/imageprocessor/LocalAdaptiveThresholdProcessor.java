package com.torrerix.imageprocessor;

import data.bridge.KeyframeSource;

import android.util.Log;

import org.opencv.core.Mat;

public final class LocalAdaptiveThresholdProcessor extends KeyframeSource {
    
    private final native void nLocalAdaptiveThreshold(long n1, 
                                                      long n2, 
                                                      int n3, 
                                                      int n4);
    
    public LocalAdaptiveThresholdProcessor(Object obj, int ref) {
        super(obj, ref);
    }
    
    static {
        // Load failures are only logged, so the native call in process throws UnsatisfiedLinkError
        // later.
        try {
            System.loadLibrary("opencv_java4");
            System.loadLibrary("imageprocessor");
        } catch (UnsatisfiedLinkError e) {
            Log.e("LocalAdaptiveThresholdProcessor", 
                  "Failed to load opencv_java4 e=" + e.getMessage());
        }
    }
    
    /**
     * Both Mats must stay unreleased during the call, since only their native addresses are
     * passed.
     */
    @Override
    public final void process(Mat matImage, Mat matOutput) {
        // Both int arguments are always passed as 0.
        nLocalAdaptiveThreshold(matImage.nativeObj, 
                                matOutput.nativeObj, 
                0, 
                0);
    }
}
