package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import printer.StandInPrinterLink;

/** The split stencil: a 2400x1600 px image (300x200 mm) over two tattoo-A4 tiles, printed as two pages; its Rotate tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StencilSplitTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void theImageIsSplitIntoTwoTilesAndEachPrintsAsAPage() throws Exception {
        app.standIn.pageDir = Files.createTempDirectory("pages").toFile();
        app.printer = StandInPrinterLink.attach(app.standIn);
        StartApp.online();
        app.launch();
        for (String step : Files.readAllLines(Paths.get("start/stencil-split.steps"))) {
            if (!step.isBlank() && !step.startsWith("#")) app.step(step);
        }
        app.awaits("both tiles printed", () -> assertEquals(2, app.standIn.pages));
        // split.png: a disc on its left half, a block on its right half, a bar across both.
        Bitmap left = BitmapFactory.decodeFile(new File(app.standIn.pageDir, "page-1.png").getPath());
        Bitmap right = BitmapFactory.decodeFile(new File(app.standIn.pageDir, "page-2.png").getPath());
        assertTrue("left tile: the disc, white left of the image", dark(left, 0.64f, 0.4f) && dark(left, 0.64f, 0.6f) && !dark(left, 0.15f, 0.5f));
        assertTrue("right tile: the block, white right of the image", dark(right, 0.35f, 0.4f) && dark(right, 0.35f, 0.6f) && !dark(right, 0.85f, 0.5f));
    }

    @Test
    public void theRotateTabsQuarterTurnMakesTheImageUpright() throws Exception {
        PrintSettingsTest.run(app, "start/stencil-rotate.steps"); // its panel opens: iv_rotate_4 is reached
        assertEquals("Width: 200", ((TextView) app.top().findViewById(R.id.tv_width_value)).getText().toString());
        assertEquals("Height: 300", ((TextView) app.top().findViewById(R.id.tv_height_value)).getText().toString());
    }

    /** Whether the page is black at (fx, fy) of its width and height. */
    private static boolean dark(Bitmap page, float fx, float fy) {
        return Color.luminance(page.getPixel((int) (page.getWidth() * fx), (int) (page.getHeight() * fy))) < 0.2f;
    }
}
