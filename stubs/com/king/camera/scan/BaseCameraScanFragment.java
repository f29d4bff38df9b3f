// Stand-in for the com.king camera-scan library (not served): a scan fragment; it shows its layout,
// finds the preview and flashlight views by their ids (previewView, ivFlashlight) and starts a CameraScan.
package com.king.camera.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

import com.king.camera.scan.analyze.Analyzer;

public abstract class BaseCameraScanFragment<T> extends Fragment implements CameraScan.OnScanResultCallback<T> {
    public View ivFlashlight;
    private CameraScan<T> mCameraScan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String pkg = requireContext().getPackageName();
        PreviewView previewView = view.findViewById(getResources().getIdentifier("previewView", "id", pkg));
        ivFlashlight = view.findViewById(getResources().getIdentifier("ivFlashlight", "id", pkg));
        if (ivFlashlight != null) ivFlashlight.setOnClickListener(v -> {
            boolean torch = !mCameraScan.isTorchEnabled();
            mCameraScan.enableTorch(torch);
            ivFlashlight.setSelected(torch);
        });
        mCameraScan = new CameraScan<>(requireContext(), getViewLifecycleOwner(), previewView);
        mCameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this);
        // Starts the camera without asking for camera permission, whereas the library's fragment
        // checks the permission and requests it first.
        mCameraScan.startCamera();
    }

    public CameraScan<T> getCameraScan() {
        return mCameraScan;
    }

    public abstract Analyzer<T> createAnalyzer();

    public abstract int getLayoutId();
}
