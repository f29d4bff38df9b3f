package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import com.pelrinia.printer.label.ui.LabelActivity;
import com.pelrinia.printer.label.view.LabelViewGroup;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import prefs.PrefsHolder;
import printer.StandInPrinterLink;

/** Labels to the cloud and to the printer: a new label saved (after the app's device sign-in) and opened again from the records, horizontal, then turned vertical, saved and opened vertical; a range of Excel rows printed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LabelSaveTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void savedLabelsOpenFromTheRecordsInTheirOrientation() throws Exception {
        // "Shelf" reopened (horizontal), changed, and Back's exit popup saying what its Confirm does
        PrintSettingsTest.run(app, "start/label-save.steps", "tap Confirm", () -> app.awaits("Shelf reopened horizontal with the exit popup", () -> {
            assertNotEquals(-1, PrefsHolder.mSp.getInt("USER_ID", -1));
            LabelActivity.LabelStates states = ((LabelActivity) app.top()).mStates;
            assertEquals("Shelf", states.getLabelName().get());
            assertTrue(LabelViewGroup.sAttributes.stream().anyMatch(a -> "Flour".equals(a.getText())));
            assertTrue(states.isHorizontal().get());
            ArrayList<View> popup = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(popup, app.top().getString(R.string.popup_exit_label_content), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, popup.size());
        }));
        // "Shelf 2", turned vertical and saved, opens vertical
        app.awaits("Shelf 2 opened vertical", () -> assertFalse(((LabelActivity) app.top()).mStates.isHorizontal().get()));
    }

    @Test
    public void excelRowsTwoToFourPrintAsThreePages() throws Exception {
        app.standIn.pageDir = Files.createTempDirectory("pages").toFile();
        app.printer = StandInPrinterLink.attach(app.standIn);
        StartApp.online();
        app.launch();
        // The steps of start/label-excel-range.steps: start/data/shelves.xlsx bound to "Pantry", rows 2 to 4 printed.
        for (String step : Files.readAllLines(Paths.get("start/label-excel-range.steps"))) {
            if (!step.isBlank() && !step.startsWith("#")) app.step(step);
        }
        app.awaits("rows 2 to 4 printed", () -> assertEquals(3, app.standIn.pages));
        Bitmap[] pages = new Bitmap[3];
        for (int i = 0; i < 3; i++) pages[i] = BitmapFactory.decodeFile(new File(app.standIn.pageDir, "page-" + (i + 1) + ".png").getPath());
        // each page holds its own row's values
        assertFalse(pages[0].sameAs(pages[1]));
        assertFalse(pages[1].sameAs(pages[2]));
        assertFalse(pages[0].sameAs(pages[2]));
    }
}
