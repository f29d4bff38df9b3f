package com.torrerix.imageprocessor;

import data.bridge.KeyframeSource;

import org.opencv.core.Mat;

public final class GrayProcessor extends KeyframeSource {

    private final native void nGray(long n1, long n2);

    public GrayProcessor(Object obj, int i) {
        super(obj, i);
    }

    static {
        // No catch here, so a load failure escapes class initialization and the class cannot be
        // used.
        System.loadLibrary("opencv_java4");
        System.loadLibrary("imageprocessor");
    }

    @Override
    public final void process(Mat matImage, Mat matOutput) {
        nGray(matImage.nativeObj, matOutput.nativeObj);
    }
}
