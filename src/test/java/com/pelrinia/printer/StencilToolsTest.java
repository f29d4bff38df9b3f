package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;

import com.pelrinia.printer.tattoo.view.activity.TattooEditActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The stencil editor's contrast slider, in its adjust panel above the operate bar, takes its touch: the selected photo's contrast moves from 50 and it prints. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StencilToolsTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void theContrastSliderMovesTheSelectedPhotosContrast() throws Exception {
        PrintSettingsTest.run(app, "start/stencil-tools.steps");
        assertEquals(85, ((TattooEditActivity) app.top()).mViewModel.getElements()[0].getContrast());
        assertEquals(1, app.standIn.pages);
    }
}
