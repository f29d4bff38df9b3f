/*
 * Receives integer contrast and brightness values to apply to the image.
 */
package com.pelrinia.printer.print.window;

public interface ImageAdjustListener {
    /*修改图片对比度*/
    void setContrast(int contrast);

    /*修改图片亮度*/
    void setBrightness(int brightness);
}
