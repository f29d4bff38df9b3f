package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import com.pelrinia.printer.label.ui.AllCodeScanActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The camera asked for after the printer connected: each allowed request ends, so the next one reaches the host. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CameraAfterConnectTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void theScanCardOpensTheCodeScannerOnceTheCameraIsAllowed() throws Exception {
        PrintSettingsTest.run(app, "start/camera-after-connect.steps");
        assertEquals(PackageManager.PERMISSION_GRANTED, app.top().checkSelfPermission(Manifest.permission.CAMERA));
        app.awaits("the code scanner in the foreground", () -> assertEquals(AllCodeScanActivity.class, app.top().getClass()));
        app.step("back");
        // the main screen's requests (Bluetooth, then the camera) were answered: a further one is asked of the host
        app.top().requestPermissions(new String[] {Manifest.permission.CAMERA}, 1);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
