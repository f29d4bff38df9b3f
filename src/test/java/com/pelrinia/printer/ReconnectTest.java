package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The last printer reconnected by a relaunch, in a JVM of its own as the app starts in a new process (the first
 *  run's app-update prompt shows): it stays connected and prints. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ReconnectTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void aRelaunchReconnectsThePrinterWhichStaysConnectedAndPrints() throws Exception {
        // The first link's read ends when the app closes its socket, not seconds later over the new link.
        PrintSettingsTest.run(app, "start/reconnect.steps", "tap Pantry",
                () -> app.awaits("the printer reconnected", () -> assertEquals("Connected", ((TextView) app.top().findViewById(R.id.tv_connect)).getText().toString())));
        app.awaits("Pantry printed", () -> assertEquals(1, app.standIn.pages));
    }
}
