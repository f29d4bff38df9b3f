package com.pelrinia.printer.diy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.king.zxing.BarcodeCameraScanActivity;
import com.pelrinia.printer.R;

import globals.AppGlobals;

/**
 * Camera scan screen that hands the decoded text back to its caller under SCAN_RESULT and then
 * closes.
 */
public class ConnectScanActivity extends BarcodeCameraScanActivity {
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(AppGlobals.wrapContext(base));
    }

    @Override
    public final z2.a_2 h() {
        y2.a_2 config = new y2.a_2();
        config.a = y2.b.b;
        config.e = false;
        config.f = 0.8F;
        config.g = 0;
        config.h = 0;
        return new z2.a_2(config);
    }

    @Override
    public final void j(t2.e_2 cameraScan) {
        super.j(cameraScan);
        w2.c scanner = cameraScan.r;
        if (scanner != null) {
            scanner.d = true;
        }
    }

    @Override
    public final int i() {
        return R.layout.activity_connect_scan;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A locale change recreates the screen so its views are rebuilt under the new
        // configuration.
        if (newConfig.locale != null) {
            recreate();
        }
    }

    @Override
    public final void onScanResultCallback(t2.a_2 result) {
        // Clear the shared in-progress flag before the result is delivered.
        FragmentPrintBitmapAdapter.scanInProgress = false;
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", ((com.google.zxing.i_2) result.a).a);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
