// Stand-in for the com.king camera-scan library (not served): binds a CameraX preview and analyses the
// camera's frames until a result comes. The camera sees the image file named by the system property
// "camera.image" (the start command sets it); the frame is looked at every 300 ms while the scan runs.
package com.king.camera.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.king.camera.scan.analyze.Analyzer;

public class CameraScan<T> {
    private final Context context;
    private final LifecycleOwner owner;
    private final PreviewView previewView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Analyzer<T> analyzer;
    private OnScanResultCallback<T> callback;
    private Camera camera;
    private boolean playBeep;
    private boolean analyzing;

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);
    }

    public CameraScan(Context context, LifecycleOwner owner, PreviewView previewView) {
        this.context = context;
        this.owner = owner;
        this.previewView = previewView;
    }

    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public CameraScan<T> setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public void startCamera() {
        // Blocks until the provider is ready, whereas the library adds a listener to the future
        // and binds once the future completes.
        ProcessCameraProvider provider = Futures.getUnchecked(ProcessCameraProvider.getInstance(context));
        Preview preview = new Preview.Builder().build();
        if (previewView != null) preview.setSurfaceProvider(previewView.getSurfaceProvider());
        provider.unbindAll();
        // Binds only the Preview use case, whereas the library also binds an ImageAnalysis use
        // case that feeds camera frames to the analyzer.
        camera = provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) release();
        });
        analyzing = true;
        handler.post(this::analyzeFrame);
    }

    private void analyzeFrame() {
        if (!analyzing) return;
        String image = System.getProperty("camera.image");
        Bitmap frame = image == null ? null : BitmapFactory.decodeFile(image);
        AnalyzeResult<T> result = frame == null || analyzer == null ? null : analyzer.analyze(frame);
        if (result == null) {
            handler.postDelayed(this::analyzeFrame, 300);
            return;
        }
        analyzing = false;
        if (playBeep) new ToneGenerator(AudioManager.STREAM_MUSIC, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        if (callback != null) callback.onScanResultCallback(result);
    }

    public void enableTorch(boolean torch) {
        if (camera != null) camera.getCameraControl().enableTorch(torch);
    }

    public boolean isTorchEnabled() {
        Integer state = camera == null ? null : camera.getCameraInfo().getTorchState().getValue();
        return state != null && state == TorchState.ON;
    }

    public void release() {
        analyzing = false;
        handler.removeCallbacksAndMessages(null);
    }
}
