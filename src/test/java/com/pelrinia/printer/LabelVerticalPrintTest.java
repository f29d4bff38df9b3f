/*
 * Replays start/label-vertical.steps through PrintSettingsTest.run and checks the first printed
 * page's size.
 */
package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A 40x70 label turned vertical prints at its size: 320 dots across the head (its 40 mm), 560 rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LabelVerticalPrintTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void verticalLabelPrintsAtItsSize() throws Exception {
        PrintSettingsTest.run(app, "start/label-vertical.steps");
        // Both sides keep 8 dots per mm: 40 × 8 = 320 and 70 × 8 = 560.
        Bitmap page = app.page(1);
        // The width stays the short side even though the label is turned vertical.
        assertEquals(320, page.getWidth());
        assertEquals(560, page.getHeight());
    }
}
