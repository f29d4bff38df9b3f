/*
 * Redeclares BarcodeConfirmCallback's onConfirm, so one implementation serves both types.
 */
package com.pelrinia.printer.label.window;

import com.google.zxing.BarcodeFormat;

public interface BarcodeConfirmListener extends BarcodeConfirmCallback {

    void onConfirm(String content, BarcodeFormat format);

}
