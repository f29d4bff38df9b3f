package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.pelrinia.printer.diy.view.panel.AdjustSeekBar;
import com.pelrinia.printer.tattoo.view.activity.TattooEditActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The stencil editor's sliders, in the adjust panel above the operate bar, start at the photo's 0 as their labels do; the contrast slider takes its touch: the selected photo's contrast moves from 0 and it prints. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StencilToolsTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void theContrastSliderMovesTheSelectedPhotosContrast() throws Exception {
        PrintSettingsTest.run(app, "start/stencil-tools.steps", "touch seekbar_contrast 80 10", () -> {
            // The adjust panel opened on the new photo: each bar and its label read the photo's 0.
            TattooEditActivity editor = (TattooEditActivity) app.top();
            for (int[] ids : new int[][] {{R.id.seekbar_brightness, R.id.tv_brightness}, {R.id.seekbar_contrast, R.id.tv_contrast}}) {
                assertEquals(0, ((AdjustSeekBar) editor.findViewById(ids[0])).getValue());
                assertEquals("0", ((TextView) editor.findViewById(ids[1])).getText().toString());
            }
        });
        assertEquals(85, ((TattooEditActivity) app.top()).mViewModel.getElements()[0].getContrast());
        app.awaits("the photo printed", () -> assertEquals(1, app.standIn.pages));
    }
}
