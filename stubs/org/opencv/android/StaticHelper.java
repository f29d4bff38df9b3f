// Stand-in for the OpenCV Android SDK's org.opencv.android.StaticHelper (its natives don't load on Linux):
// loads the natives of org.openpnp's OpenCV build, which has the same org.opencv.* Java API.
package org.opencv.android;

import android.util.Log;

public class StaticHelper {
    public static boolean initOpenCV(boolean InitCuda) {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            Log.e("OpenCV/StaticHelper", "OpenCV error: cannot load the native library", e);
            return false;
        }
    }
}
