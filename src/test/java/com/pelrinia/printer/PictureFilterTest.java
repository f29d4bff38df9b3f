package com.pelrinia.printer;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.pelrinia.printer.print.ui.PictureActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The picture editor on a D20: a filter from its list printed, and Back on the print preview after a photo replaced
 * from the gallery. (A class of its own: a second D20 connection in the same JVM finds the printer search in another
 * state, see PrintSettingsTest.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class PictureFilterTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void thePencilSketchIsPrintedAndBackClosesThePreviewAfterAReplace() throws Exception {
        PrintSettingsTest.run(app, "start/photo-filter.steps");
        Bitmap page = app.page(1);
        // the photo's blue square, dithered when printed as it is, comes out solid black
        int dark = 0, all = 0;
        for (int y = (int) (page.getHeight() * 0.15); y < page.getHeight() * 0.33; y++)
            for (int x = (int) (page.getWidth() * 0.65); x < page.getWidth() * 0.82; x++, all++)
                if (Color.luminance(page.getPixel(x, y)) < 0.2f) dark++;
        assertTrue(dark + " of " + all + " dark", dark == all);
        // the last Back closed the preview, not opened the leave popup over it
        assertTrue(((PictureActivity) app.top()).previewFragment.isHidden());
    }
}
