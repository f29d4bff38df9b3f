/*
 * Callback that receives a bitmap once loading has completed.
 */
package com.pelrinia.printer.diy.view;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
    void onLoadCompleted(Bitmap bitmap);
}
