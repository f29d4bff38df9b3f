package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import com.pelrinia.printer.begin.ui.MainActivity;
import com.pelrinia.printer.paper.PaperRules;
import com.pelrinia.printer.paper.model.entity.Paper;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import printer.StandInPrinterLink;

/** Stencil printing: the D80 home's tattoo entry, on tattoo paper, leads to the stencil editor, whose page is printed; the D80 paper screen reopens with the chosen size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StencilPrintTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void theStencilEditorPrintsItsPageOnTattooPaper() throws Exception {
        app.standIn.pageDir = Files.createTempDirectory("pages").toFile();
        app.printer = StandInPrinterLink.attach(app.standIn);
        StartApp.online();
        app.launch();
        // The steps of start/print-stencil.steps.
        for (String step : Files.readAllLines(Paths.get("start/print-stencil.steps"))) {
            if (step.equals("tap iv_print")) app.step("touch v_edit 60 80"); // the photo is printed selected
            if (!step.isBlank() && !step.startsWith("#")) app.step(step);
        }
        app.awaits("the stencil printed", () -> assertEquals(1, app.standIn.pages));
        Bitmap page = BitmapFactory.decodeFile(new File(app.standIn.pageDir, "page-1.png").getPath());
        int dark = 0; // the photo's black disc, inside the page's positioning border
        for (int y = page.getHeight() / 30; y < page.getHeight() * 29 / 30; y++)
            for (int x = page.getWidth() / 30; x < page.getWidth() * 29 / 30; x++)
                if (Color.luminance(page.getPixel(x, y)) < 0.2f) dark++;
        assertTrue("blank page", dark > 1000);
        int frame = 0; // the selection's frame would print right of the photo
        for (int x = page.getWidth() * 32 / 100; x < page.getWidth() * 45 / 100; x++)
            if (Color.luminance(page.getPixel(x, page.getHeight() * 18 / 100)) < 0.5f) frame++;
        assertEquals("the selection frame printed", 0, frame);
    }

    @Test
    public void thePaperScreenReopensWithTheSizeOfTheChosenType() throws Exception {
        // sheet B5, then continuous (A4 lit), OK: reopened, OK takes continuous A4; sheet A5, then tattoo, OK: reopened, OK
        PrintSettingsTest.run(app, "start/paper-sizes-d80.steps");
        assertTrue(app.top() instanceof MainActivity);
        assertEquals(Paper.Type.TATTOO, PaperRules.INSTANCE.getCurrentPaper().getType());
    }
}
