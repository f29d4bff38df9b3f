package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.viewattr.ViewAttribute;
import com.pelrinia.printer.label.view.LabelViewGroup;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A gallery photo, cropped, on the label "Pantry" as a picture element, and printed: the page shows it under the text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LabelImageTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void aGalleryImageOnTheLabelIsPrinted() throws Exception {
        PrintSettingsTest.run(app, "start/label-photo.steps", "tap lin_print", () -> app.awaits("the cropped picture on the label", () -> {
            ViewAttribute picture = LabelViewGroup.sAttributes.stream().filter(a -> a.getViewType() == 5).findFirst().get();
            assertTrue(new File(picture.getPicturePath()).length() > 0);
        }));
        app.awaits("the label printed", () -> assertEquals(1, app.standIn.pages));
        // The photo's black disc lies under "Pantry", at the picture element's place; the page is blank there without it.
        BufferedImage page = ImageIO.read(new File(app.standIn.pageDir, "page-1.png"));
        int dark = 0;
        for (int y = 100; y < 160; y++) for (int x = 10; x < 80; x++) if ((page.getRGB(x, y) & 0xff) < 128) dark++;
        assertTrue("dark pixels " + dark, dark > 500);
    }
}
