/*
 * Callbacks for cropImg, getA4Num and setImgViewRotation.
 */
package com.pelrinia.printer.tattoo.view.widget;

import android.graphics.Bitmap;

public interface TattooImageCallback {

    void cropImg(Bitmap bitmap);

    void getA4Num(int A4Num);

    void setImgViewRotation();

}
