/*
 * Passes each frame through GrayMats.of and straight into GrayMats.put with no further processing.
 * The static block initializes OpenCV when the class loads.
 */
package com.torrerix.imageprocessor;

import data.bridge.ImageProcessor;

import org.opencv.android.StaticHelper;
import org.opencv.core.Mat;

public final class GrayProcessor extends ImageProcessor {

    private void nGray(Mat src, Mat dst) {
        GrayMats.put(GrayMats.of(src, dst), dst);
    }

    public GrayProcessor(Object source, int kind) {
        super(source, kind);
    }

    static {
        StaticHelper.initOpenCV(false);
    }

    @Override
    public final void process(Mat matImage, Mat matOutput) {
        nGray(matImage, matOutput);
    }
}
