/*
 * Builds, once at class initialization, an int array indexed by zxing BarcodeFormat ordinal that
 * maps eleven formats to case numbers 1 through 11 and leaves every other format at 0. A switch
 * reads the array at a format's ordinal, so QR_CODE lands on case 8 and an unlisted format falls
 * to the default branch.
 */
package com.pelrinia.printer.label.ui;

import com.google.zxing.BarcodeFormat;

// Ordinal lookup table for switches over all supported barcode formats.
public abstract class BarcodeFormatSwitchMap {
    public static final int[] $SwitchMap$com$google$zxing$BarcodeFormat;

    static {
        // Sized to the runtime enum, so any ordinal indexes in range.
        int[] is = new int[BarcodeFormat.values().length];
        // If the runtime zxing enum lacks a constant, the lookup raises NoSuchFieldError, which is
        // swallowed so the rest of the table still fills.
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
        try {
            is[BarcodeFormat.QR_CODE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[BarcodeFormat.PDF_417.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[BarcodeFormat.DATA_MATRIX.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[BarcodeFormat.AZTEC.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$zxing$BarcodeFormat = is;
    }
}
