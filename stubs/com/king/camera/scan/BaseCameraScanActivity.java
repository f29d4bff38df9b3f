// Stand-in for the com.king camera-scan library (not served): a scan screen; it shows its layout, finds
// the preview and flashlight views by their ids (previewView, ivFlashlight) and starts a CameraScan.
package com.king.camera.scan;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;

import com.king.camera.scan.analyze.Analyzer;

public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements CameraScan.OnScanResultCallback<T> {
    protected PreviewView previewView;
    public View ivFlashlight;
    private CameraScan<T> mCameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public void initUI() {
        previewView = findViewById(getResources().getIdentifier("previewView", "id", getPackageName()));
        ivFlashlight = findViewById(getResources().getIdentifier("ivFlashlight", "id", getPackageName()));
        if (ivFlashlight != null) ivFlashlight.setOnClickListener(v -> onClickFlashlight());
        initCameraScan(getCameraScan());
        // The camera starts here with no permission check; the library's activity requests the
        // CAMERA permission first when it is not granted.
        getCameraScan().startCamera();
    }

    public void initCameraScan(CameraScan<T> cameraScan) {
        cameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this);
    }

    protected void onClickFlashlight() {
        boolean torch = !getCameraScan().isTorchEnabled();
        getCameraScan().enableTorch(torch);
        if (ivFlashlight != null) ivFlashlight.setSelected(torch);
    }

    public CameraScan<T> getCameraScan() {
        if (mCameraScan == null) mCameraScan = new CameraScan<>(this, this, previewView);
        return mCameraScan;
    }

    public abstract Analyzer<T> createAnalyzer();

    public abstract int getLayoutId();
}
