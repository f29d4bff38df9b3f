/*
 * Makes a gray copy of an RGBA image at dst's size, with transparent areas turned white by scaling
 * the inverted gray by alpha; put turns a gray Mat back into RGBA.
 */
package com.torrerix.imageprocessor;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class GrayMats {
    public static Mat of(Mat src, Mat dst) {
        Mat rgba = new Mat(), g = new Mat(), a = new Mat();
        Imgproc.resize(src, rgba, dst.size(), 0, 0, Imgproc.INTER_AREA);
        Imgproc.cvtColor(rgba, g, Imgproc.COLOR_RGBA2GRAY);
        Core.extractChannel(rgba, a, 3);
        Core.bitwise_not(g, g);
        // Inverted gray times alpha/255: black at alpha 128 gives 255*128/255 = 128, which becomes
        // 127 after the next inversion, and alpha 0 gives white.
        Core.multiply(g, a, g, 1 / 255.0);
        Core.bitwise_not(g, g);
        rgba.release();
        a.release();
        return g;
    }

    static void put(Mat gray, Mat dst) {
        Imgproc.cvtColor(gray, dst, Imgproc.COLOR_GRAY2RGBA);
    }
}
