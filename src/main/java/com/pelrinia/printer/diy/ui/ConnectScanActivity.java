/*
 * Camera scanner screen that decodes only QR codes inside a limited region and hands the first
 * decoded text back to its caller. The base scan activity drives the camera, and this subclass
 * supplies the analyzer, layout and beep. On a result it stores the text under "SCAN_RESULT" with
 * RESULT_OK, clears FragmentPrintBitmapAdapter.scanInProgress and finishes.
 */
package com.pelrinia.printer.diy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.pelrinia.printer.R;

import globals.AppGlobals;

public class ConnectScanActivity extends BarcodeCameraScanActivity {
    @Override
    public final void attachBaseContext(Context base) {
        // The base context is wrapped through AppGlobals before the activity uses it, so resources
        // come from the wrapped context.
        super.attachBaseContext(AppGlobals.wrapContext(base));
    }

    @Override
    public final Analyzer<Result> createAnalyzer() {
        DecodeConfig config = new DecodeConfig();
        config.setHints(DecodeFormatManager.QR_CODE_HINTS);
        // With full-frame scanning off, only the area sized by the 0.8 ratio and placed by the
        // zero offsets is decoded.
        config.setFullAreaScan(false);
        config.setAreaRectRatio(0.8F);
        config.setAreaRectVerticalOffset(0);
        config.setAreaRectHorizontalOffset(0);
        return new MultiFormatAnalyzer(config);
    }

    @Override
    public final void initCameraScan(CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);
        CameraScan<Result> scanner = cameraScan;
        if (scanner != null) {
            scanner.setPlayBeep(true);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_connect_scan;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.locale != null) {
            // Recreating reloads layouts and strings for the new locale; every configuration
            // change that carries a locale triggers it.
            recreate();
        }
    }

    @Override
    public final void onScanResultCallback(AnalyzeResult<Result> result) {
        // The static flag is cleared before finishing, so it no longer reports a scan as running
        // once this screen returns.
        FragmentPrintBitmapAdapter.scanInProgress = false;
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", result.getResult().getText());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
