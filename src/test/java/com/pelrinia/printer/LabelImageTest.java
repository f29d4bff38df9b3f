package com.pelrinia.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.viewattr.ViewAttribute;
import com.pelrinia.printer.diy.ui.CropImageActivity;
import com.pelrinia.printer.label.view.LabelViewGroup;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /** A crop whose right and bottom are unset (0) opens on the whole photo, and confirm returns the whole photo, not a collapsed rect. */
    @Test
    public void confirmOnAnUnsetCropReturnsTheWholePhoto() throws Exception {
        String photo = new File("start/data/photo.png").getAbsolutePath();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class,
                CropImageActivity.createIntent(RuntimeEnvironment.getApplication(), photo, new float[] {0, 0, 0, 0}, 0)).setup().get();
        for (long end = System.currentTimeMillis() + 20000; crop.cropView.getCropRect() == null; Thread.sleep(20)) { // the photo decodes on the io thread
            assertTrue("waited 20 s for the photo", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        crop.findViewById(R.id.iv_sure).performClick();
        assertArrayEquals(new float[] {0, 0, 1, 1}, shadowOf(crop).getResultIntent().getFloatArrayExtra("Rect"), 0.01f);
    }
}
