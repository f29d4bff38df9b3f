package com.torrerix.imageprocessor;

import data.bridge.ImageProcessor;

import org.opencv.android.StaticHelper;
import org.opencv.core.Mat;

public final class GrayProcessor extends ImageProcessor {

    private void nGray(Mat n1, Mat n2) {
        GrayMats.put(GrayMats.of(n1, n2), n2);
    }

    public GrayProcessor(Object obj, int i) {
        super(obj, i);
    }

    static {
        StaticHelper.initOpenCV(false);
    }

    @Override
    public final void process(Mat matImage, Mat matOutput) {
        nGray(matImage, matOutput);
    }
}
