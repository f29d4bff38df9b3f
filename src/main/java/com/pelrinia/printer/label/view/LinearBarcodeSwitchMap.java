/*
 * Fills, at class initialization, an array indexed by BarcodeFormat ordinal that maps the seven
 * one-dimensional formats, CODE_128 through UPC_E, to cases 1 to 7. Two-dimensional formats such
 * as QR_CODE stay 0, so a switch over this array sends them to its default branch; a constant
 * absent at runtime is skipped through its NoSuchFieldError catch.
 */
package com.pelrinia.printer.label.view;

import com.google.zxing.BarcodeFormat;

// Ordinal lookup table for switches over linear barcode formats.
public abstract class LinearBarcodeSwitchMap {
    public static final int[] $SwitchMap$com$google$zxing$BarcodeFormat;

    static {
        int[] is = new int[BarcodeFormat.values().length];
        try {
            is[BarcodeFormat.CODE_128.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BarcodeFormat.CODE_39.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BarcodeFormat.CODABAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[BarcodeFormat.EAN_8.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[BarcodeFormat.EAN_13.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[BarcodeFormat.UPC_A.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[BarcodeFormat.UPC_E.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$zxing$BarcodeFormat = is;
    }
}
