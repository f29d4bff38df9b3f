package com.torrerix.imageprocessor;

import data.bridge.KeyframeSource;

import android.util.Log;

import org.opencv.core.Mat;

public final class ErrorDiffusionProcessor extends KeyframeSource {
    
    private final native void nErrorDiffusion(long n1, long n2);
    
    public ErrorDiffusionProcessor(Object obj, int ref) {
        super(obj, ref);
    }
    
    static {
        // If opencv_java4 fails, imageprocessor is never tried; the error is logged and process
        // later throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("opencv_java4");
            System.loadLibrary("imageprocessor");
        } catch (UnsatisfiedLinkError e) {
            Log.e("ErrorDiffusionProcessor", 
                  "Failed to load opencv_java4 e=" + e.getMessage());
        }
    }
    
    @Override
    public final void process(Mat matImage, Mat matOutput) {
        nErrorDiffusion(matImage.nativeObj, matOutput.nativeObj);
    }
}
