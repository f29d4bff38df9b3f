/*
 * Redeclares BarcodeConfirmCallback's onConfirm, so implementers supply a single method.
 */
package com.pelrinia.printer.label.window;

import com.google.zxing.BarcodeFormat;

public interface BarcodeConfirmHandler extends BarcodeConfirmCallback {

    void onConfirm(String content, BarcodeFormat format);

}
