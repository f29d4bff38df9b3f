package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** On a D20: two photos spliced into a collage and printed; a graphic of the material tab saved and printed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CollagePrintTest extends StartApp.WithServer {
    private static final String[] D20_CONNECTED = {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap tv_connect_click_know",
            "tap Me", "tap cl_equipment", "wait 1000", "pick rv_device 3", "tap btn_confirm", "wait 1000", "tap tv_connect_click_know", "tap tv_click_know", "printer name=D20",
            "tap tv_connect", "tap Allow", "allow", "wait 1000", "pick rv_device_list 1", "wait 3000", "tap btnLeftUpdate"};
    private final StartApp app = new StartApp();

    /** The app's state outlasts a test in this JVM: the app is closed, so that MainActivity disconnects the printer. */
    @After public void closeTheApp() throws Exception {
        app.close();
    }

    private void run(String... steps) throws Exception {
        StartApp.online();
        app.standIn.pageDir = Files.createTempDirectory("pages").toFile();
        app.step("launch");
        for (String step : D20_CONNECTED) app.step(step);
        for (String step : steps) app.step(step);
    }

    @Test
    public void twoPhotosSplicedArePrintedOnOnePage() throws Exception {
        run("tap cl_function3", "wait 1000", "tap cv_puzzle", "wait 1000", "tap Confirm", "wait 1000", "allow", "wait 1000",
                "file start/data/photo.png", "file start/data/ring.png", "tap ps_complete_select", "wait 2000", "pick rv_puzzle 1",
                "wait 1000", "tap iv_print", "wait 3000", "tap tv_print Copies: 1", "wait 4000");
        app.awaits("the collage printed", () -> assertEquals(1, app.standIn.pages));
        // Theme 1 puts the ring (its black stripe) in the top half and the photo (its black disc) in the bottom half.
        BufferedImage page = ImageIO.read(new File(app.standIn.pageDir, "page-1.png"));
        int w = page.getWidth(), h = page.getHeight();
        assertEquals(0xFF000000, page.getRGB(w / 2, h / 4)); // the stripe through the ring's centre
        assertEquals(0xFF000000, page.getRGB(w / 4, h * 3 / 4)); // the disc's centre
        assertEquals(0xFFFFFFFF, page.getRGB(w / 4, h / 4)); // inside the ring, off the stripe
    }

    @Test
    public void aGraphicIsSavedToTheGalleryAndPrinted() throws Exception {
        run("tap Materials", "wait 3000", "pick rv_graphic 0", "wait 3000", "tap iv_save", "wait 1000", "tap iv_print", "wait 3000",
                "tap tv_print Copies: 1", "wait 4000");
        app.awaits("the graphic saved to the gallery", () -> assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().stream().anyMatch(s ->
                s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        && s.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("material"))));
        app.awaits("the graphic printed", () -> assertEquals(1, app.standIn.pages));
    }
}
