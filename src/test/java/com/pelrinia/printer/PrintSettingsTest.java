package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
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

/**
 * On a D20, the print preview's settings sheet: two copies and the heavy density reach the printer, and the
 * preview's line names that density. (The banner tool and the DIY note image are in BannerToolTest and DiyImageTest:
 * a second D20 connection in the same JVM finds the printer search in another state.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class PrintSettingsTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    /** Runs the steps of a steps file from the launcher, with the stand-in printer's pages in a folder of their own; page 1 if printed by then (a test that reads a page awaits it: {@link StartApp#page}). */
    static Bitmap run(StartApp app, String steps) throws Exception {
        return run(app, steps, null, null);
    }

    /** As {@link #run(StartApp, String)}, with {@code check} run just before the first step that reads {@code before}. */
    static Bitmap run(StartApp app, String steps, String before, StartApp.Check check) throws Exception {
        app.standIn.pageDir = Files.createTempDirectory("pages").toFile();
        app.printer = StandInPrinterLink.attach(app.standIn);
        StartApp.online();
        app.launch();
        for (String step : Files.readAllLines(Paths.get(steps))) {
            if (step.equals(before)) { check.run(); before = null; }
            if (!step.isBlank() && !step.startsWith("#")) app.step(step);
        }
        assertNull("no step " + before + " in " + steps, before);
        return BitmapFactory.decodeFile(new File(app.standIn.pageDir, "page-1.png").getPath());
    }

    @Test
    public void twoCopiesAndTheHeavyDensityFromTheSettingsSheetReachThePrinterAndThePreviewNamesIt() throws Exception {
        // the preview panel hides the editor under it
        run(app, "start/print-settings.steps", "tap v_print_setting_click",
                () -> assertNotNull(((View) app.top().findViewById(R.id.v_print_preview).getParent()).getBackground()));
        app.awaits("two pages printed at density 3", () -> {
            assertEquals(2, app.standIn.pages);
            assertEquals(3, app.standIn.density);
        });
        // the preview's line names the level picked
        Activity preview = app.top();
        assertEquals(preview.getString(R.string.string_printer_baifenbi, preview.getString(R.string.string_nd),
                preview.getString(R.string.string_deep_print)),
                ((TextView) preview.findViewById(R.id.tv_concentration)).getText().toString());
    }
}
