package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The split stencil's tile popup: tiles unticked by their box and by their picture are left out of the print. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StencilTilesTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void theUntickedTilesAreNotPrinted() throws Exception {
        PrintSettingsTest.run(app, "start/stencil-tiles.steps", "wait 1500", () -> app.awaits("each tile's picture filling its cell", () -> {
            RecyclerView tiles = ShadowDialog.getLatestDialog().findViewById(R.id.rv_tattooBitmap);
            for (int i = 0; i < 6; i++) { // each picture fills its cell, the ticked ones T2 and T3 too after the others were toggled
                View cell = tiles.findViewHolderForAdapterPosition(i).itemView, picture = cell.findViewById(R.id.iv_print);
                assertTrue("tile " + (i + 1), picture.getHeight() > cell.getHeight() / 2 && picture.getBottom() <= cell.getHeight());
            }
        }));
        app.awaits("four tiles printed", () -> assertEquals(4, app.standIn.pages));
        Bitmap first = app.page(1);
        // 500x333 mm over 3x2 tiles, the first unticked by its box, the fifth by its picture (the sixth's twice).
        Bitmap last = BitmapFactory.decodeFile(new File(app.standIn.pageDir, "page-4.png").getPath());
        assertTrue("the top middle tile first: the disc and the block at its foot", dark(first, 0.1f, 0.9f) && dark(first, 0.9f, 0.9f));
        assertTrue("the bottom right tile last: the block's corner, white right of the image", dark(last, 0.2f, 0.15f) && !dark(last, 0.85f, 0.15f));
    }

    private static boolean dark(Bitmap page, float fx, float fy) {
        return Color.luminance(page.getPixel((int) (page.getWidth() * fx), (int) (page.getHeight() * fy))) < 0.2f;
    }
}
