package com.torrerix.imageprocessor;

import data.bridge.KeyframeSource;

import android.util.Log;

import org.opencv.core.Mat;

public final class FixedThresholdProcessor extends KeyframeSource {
    /**
     * Read on every process call; it stays 0 until assigned, as the constructor leaves it alone.
     */
    public int threshold;
    
    private final native void nFixedThreshold(long n1, long n2, int n3);
    
    public FixedThresholdProcessor(Object obj, int ref) {
        super(obj, ref);
    }
    
    static {
        // Load failures are only logged, not rethrown.
        try {
            System.loadLibrary("opencv_java4");
            System.loadLibrary("imageprocessor");
        } catch (UnsatisfiedLinkError e) {
            Log.e("FixedThresholdProcessor", 
                  "Failed to load opencv_java4 e=" + e.getMessage());
        }
    }
    
    @Override
    public final void process(Mat matImage, Mat matOutput) {
        nFixedThreshold(matImage.nativeObj, 
              matOutput.nativeObj, threshold);
    }
}
