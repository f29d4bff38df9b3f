/*
 * Dithers a frame to pure black and white using Floyd–Steinberg error diffusion. It scans the
 * GrayMats.of result row by row in an int buffer, then writes the bytes back before GrayMats.put.
 */
package com.torrerix.imageprocessor;

import data.bridge.ImageProcessor;

import org.opencv.android.StaticHelper;
import org.opencv.core.Mat;

public final class ErrorDiffusionProcessor extends ImageProcessor {
    
    private void nErrorDiffusion(Mat src, Mat dst) {
        Mat g = GrayMats.of(src, dst);
        int w = g.cols(), h = g.rows();
        byte[] b = new byte[w * h];
        g.get(0, 0, b);
        int[] p = new int[b.length];
        // Masking with 0xFF keeps bytes above 127 positive, so -56 becomes 200.
        for (int i = 0; i < b.length; i++) p[i] = b[i] & 0xFF;
        for (int i = 0; i < b.length; i++) {
            // Accumulated values may leave 0..255. For example, 100 maps to 0 with error 100, and
            // the right neighbour gains 100*7/16 = 43.
            int x = i % w, o = p[i] < 128 ? 0 : 255, e = p[i] - o;
            b[i] = (byte) o;
            if (x + 1 < w) p[i + 1] += e * 7 / 16;
            // On the last row the error spreads only to the right.
            if (i + w < b.length) {
                if (x > 0) p[i + w - 1] += e * 3 / 16;
                p[i + w] += e * 5 / 16;
                if (x + 1 < w) p[i + w + 1] += e / 16;
            }
        }
        g.put(0, 0, b);
        GrayMats.put(g, dst);
    }
    
    public ErrorDiffusionProcessor(Object source, int kind) {
        super(source, kind);
    }
    
    static {
        StaticHelper.initOpenCV(false);
    }
    
    @Override
    public final void process(Mat matImage, Mat matOutput) {
        nErrorDiffusion(matImage, matOutput);
    }
}
