// Stand-in for CameraX (androidx.camera, not served): the process's camera provider. Its one camera sees
// the image file named by the system property "camera.image" (the start command sets it) and shows it
// in the bound previews.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
    private final Camera camera = new Camera() {
        @Override
        public CameraControl getCameraControl() {
            return torch -> {
                torchState.setValue(torch ? TorchState.ON : TorchState.OFF);
                return Futures.immediateFuture(null);
            };
        }

        @Override
        public CameraInfo getCameraInfo() {
            return () -> (LiveData<Integer>) torchState;
        }
    };

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        String image = System.getProperty("camera.image");
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview && image != null) ((Preview) useCase).show(BitmapFactory.decodeFile(image));
        }
        return camera;
    }

    /** The previews keep their last frame; the torch goes off with the camera. */
    public void unbindAll() {
        torchState.setValue(TorchState.OFF);
    }
}
