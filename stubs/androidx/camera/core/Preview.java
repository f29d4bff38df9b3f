// Stand-in for CameraX (androidx.camera, not served): a preview use case; the bound camera hands its current frame to the surface provider.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public interface SurfaceProvider {
        /** Shows a camera frame (stand-in: the chosen image). */
        void onFrame(Bitmap frame);
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    /** Stand-in: called by the bound camera with its frame. */
    public void show(Bitmap frame) {
        if (surfaceProvider != null && frame != null) surfaceProvider.onFrame(frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
