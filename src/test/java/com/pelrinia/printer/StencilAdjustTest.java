package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.pelrinia.printer.diy.view.panel.AdjustSeekBar;
import com.pelrinia.printer.tattoo.model.bean.TattooElement;
import com.pelrinia.printer.tattoo.view.activity.TattooEditActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The stencil editor's adjust panel follows the selected one of two pictures, its bars and their labels alike (not in
 * StencilToolsTest: a second stencil editor run in one JVM gets no gallery permission request to allow).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StencilAdjustTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void theAdjustPanelShowsTheSelectedPicturesValues() throws Exception {
        // The photo's contrast 85 and brightness 38 set, the ring touched with the panel open: the ring's 0 and 0.
        PrintSettingsTest.run(app, "start/stencil-adjust.steps", "tap iv_operate_bar_sub_close", () -> assertAdjust(0, 0));
        // The panel closed and opened again on the ring.
        assertAdjust(0, 0);
        TattooElement photo = ((TattooEditActivity) app.top()).mViewModel.getElements()[0];
        assertEquals(85, photo.getContrast());
        assertEquals(38, photo.getBrightness());
    }

    /** Each adjust bar and its label read the value given. */
    private void assertAdjust(int brightness, int contrast) {
        TattooEditActivity editor = (TattooEditActivity) app.top();
        for (int[] bar : new int[][] {{R.id.seekbar_brightness, R.id.tv_brightness, brightness}, {R.id.seekbar_contrast, R.id.tv_contrast, contrast}}) {
            assertEquals(bar[2], ((AdjustSeekBar) editor.findViewById(bar[0])).getValue());
            assertEquals(String.valueOf(bar[2]), ((TextView) editor.findViewById(bar[1])).getText().toString());
        }
    }
}
