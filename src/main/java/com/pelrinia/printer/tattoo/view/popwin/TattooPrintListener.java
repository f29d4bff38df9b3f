/*
 * Receives the list of bitmaps to print through printTattoo.
 */
package com.pelrinia.printer.tattoo.view.popwin;

import android.graphics.Bitmap;

import java.util.List;

public interface TattooPrintListener {
    void printTattoo(List<Bitmap> bitmaps);
}
