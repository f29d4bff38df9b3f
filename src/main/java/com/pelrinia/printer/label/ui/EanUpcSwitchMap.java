/*
 * Fills, at class initialization, an ordinal-indexed array that maps EAN_8, EAN_13, UPC_A and
 * UPC_E to cases 1 to 4. All other formats stay 0, and a constant missing at runtime is skipped
 * through its NoSuchFieldError catch.
 */
package com.pelrinia.printer.label.ui;

import com.google.zxing.BarcodeFormat;

// Ordinal lookup table for switches over EAN/UPC barcode formats.
public abstract class EanUpcSwitchMap {
    public static final int[] $SwitchMap$com$google$zxing$BarcodeFormat;

    static {
        int[] is = new int[BarcodeFormat.values().length];
        try {
            is[BarcodeFormat.EAN_8.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BarcodeFormat.EAN_13.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BarcodeFormat.UPC_A.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[BarcodeFormat.UPC_E.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$zxing$BarcodeFormat = is;
    }
}
