package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The label print preview's "Dark" tab reaches the printer as density 3, the print settings sheet's level 3; its print button reads "Print". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LabelDensityTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void darkReachesThePrinterAsHeavy() throws Exception {
        PrintSettingsTest.run(app, "start/label-density.steps", "tap btn_confirm",
                () -> assertEquals("Print", ((TextView) app.top().findViewById(R.id.btn_confirm)).getText().toString()));
        app.awaits("the label printed at density 3", () -> {
            assertEquals(1, app.standIn.pages);
            assertEquals(3, app.standIn.density);
        });
    }
}
