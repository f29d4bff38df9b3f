// Stand-in for the com.king ZXingLite library (not served): a barcode scan screen, which also finds its
// viewfinder view by id (viewfinderView); the frames are decoded with ZXing.
package com.king.zxing;

import com.google.zxing.Result;
import com.king.camera.scan.BaseCameraScanActivity;
import com.king.camera.scan.analyze.Analyzer;
import com.king.view.viewfinderview.ViewfinderView;
import com.king.zxing.analyze.MultiFormatAnalyzer;

public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity<Result> {
    protected ViewfinderView viewfinderView;

    @Override
    public void initUI() {
        viewfinderView = findViewById(getResources().getIdentifier("viewfinderView", "id", getPackageName()));
        super.initUI();
    }

    @Override
    public Analyzer<Result> createAnalyzer() {
        return new MultiFormatAnalyzer(new DecodeConfig());
    }
}
