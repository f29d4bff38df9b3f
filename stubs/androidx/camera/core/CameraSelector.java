// Stand-in for CameraX (androidx.camera, not served): the lens to bind; there is one camera, the back one.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
}
