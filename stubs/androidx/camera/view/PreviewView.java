// Stand-in for CameraX (androidx.camera, not served): the camera preview view; it shows the frame of
// the camera bound to its surface provider.
package androidx.camera.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return frame -> post(() -> setBackground(new BitmapDrawable(getResources(), frame)));
    }
}
