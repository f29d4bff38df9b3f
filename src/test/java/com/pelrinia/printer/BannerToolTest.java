package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** On a D20, the banner tool: "SALE 50%" typed is printed as one long strip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BannerToolTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void theTypedTextIsPrintedAsOneLongStrip() throws Exception {
        PrintSettingsTest.run(app, "start/banner-tool.steps");
        app.awaits("the strip printed", () -> assertEquals(1, app.standIn.pages));
        Bitmap page = app.page(1);
        // "SALE 50%": the eight characters end to end, turned upright across the paper
        assertTrue("not one long strip", page.getHeight() > 5 * page.getWidth());
    }
}
