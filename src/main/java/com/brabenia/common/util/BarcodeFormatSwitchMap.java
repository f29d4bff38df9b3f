/*
 * Maps each BarcodeFormat ordinal to a small case number for switching: DATA_MATRIX gives 1,
 * PDF_417 gives 2, every other format 0.
 */
package com.brabenia.common.util;

import com.google.zxing.BarcodeFormat;

/**
 * BarcodeFormat 的 switch 映射表
 */
public abstract class BarcodeFormatSwitchMap {
    public static final int[] $SwitchMap$com$google$zxing$BarcodeFormat;

    static {
        int[] switchMap = new int[BarcodeFormat.values().length];
        // If a constant is missing at run time, NoSuchFieldError is caught and that slot stays 0.
        try {
            switchMap[BarcodeFormat.DATA_MATRIX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[BarcodeFormat.PDF_417.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$zxing$BarcodeFormat = switchMap;
    }
}
