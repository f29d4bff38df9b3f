package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A label resized in the editor to 48x60 mm prints as the whole label, 384x480 dots, not cropped to 384 high.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LabelResizePrintTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void resizedLabelPrintsWhole() throws Exception {
        StartApp.online();
        // A fresh temporary folder means page-1.png can only come from this run.
        app.standIn.pageDir = Files.createTempDirectory("pages").toFile();
        app.step("launch");
        // The label size is typed in millimetres; at 8 dots per mm, 48 mm gives 384 dots across
        // and 60 mm gives 480 rows.
        for (String step : new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap tv_connect_click_know",
                "tap tv_connect", "tap Allow", "allow", "wait 1000", "pick rv_device_list 1", "wait 3000", "tap btnLeftUpdate",
                "tap Pantry", "wait 2000", "tap tv_paper_info", "wait 1000", "type edtWidth 48", "type edtHeight 60", "tap btnConfirm",
                "wait 1000", "tap lin_print", "wait 2000", "tap btn_confirm", "wait 4000"}) app.step(step);
        app.awaits("the label printed", () -> assertEquals(1, app.standIn.pages));
        BufferedImage page = ImageIO.read(new File(app.standIn.pageDir, "page-1.png"));
        assertEquals(384, page.getWidth());
        // A height of 384 would mean the page was cut to a square of the head width.
        assertEquals(480, page.getHeight());
    }
}
