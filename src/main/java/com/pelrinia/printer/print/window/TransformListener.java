/*
 * Receives requests to rotate the image left or right and to flip it horizontally or vertically.
 */
package com.pelrinia.printer.print.window;

public interface TransformListener {
    /*左右旋转图片*/
    void onRotate(boolean isRight);

    /*翻转图片*/
    void onFlip(boolean isVertical);
}
