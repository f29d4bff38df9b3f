/*
 * Callback that receives a barcode's text content and its ZXing format.
 */
package com.pelrinia.printer.label.window;

import com.google.zxing.BarcodeFormat;

public interface BarcodeConfirmCallback {

    void onConfirm(String content, BarcodeFormat format);

}
