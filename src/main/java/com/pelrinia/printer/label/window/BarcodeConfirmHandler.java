package com.pelrinia.printer.label.window;

import com.google.zxing.BarcodeFormat;

/**
 * Same signature as BarcodeConfirmListener and BarcodeConfirmCallback, but not interchangeable
 * with them.
 */
public interface BarcodeConfirmHandler {

    void onConfirm(String content, BarcodeFormat format);

}
