// Stand-in for CameraX (androidx.camera, not served): the torch states.
package androidx.camera.core;

public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;
}
