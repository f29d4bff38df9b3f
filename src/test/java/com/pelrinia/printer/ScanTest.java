package com.pelrinia.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.viewattr.ViewAttribute;
import com.pelrinia.printer.label.ui.LabelActivity;
import com.pelrinia.printer.label.view.LabelViewGroup;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Scans: a photo taken, cut and saved into a new group (an empty or too long name toasts); the scanned-document manager; a label started from a QR code scanned with the printer connected. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ScanTest extends StartApp.WithServer {
    /**
     * Taps from a first launch to the scan home: the intro is dismissed, device row 5 is picked in
     * rv_device and confirmed, and v_scan is tapped. Two tests start with it.
     */
    private static final String[] D80_SCAN_HOME = {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap tv_connect_click_know", "tap Me",
            "tap cl_equipment", "wait 1000", "pick rv_device 5", "tap btn_confirm", "wait 1000", "back", "wait 1000", "tap tv_connect_click_know", "tap tv_paper_click_know", "tap v_scan", "wait 1000"};
    private final StartApp app = new StartApp();

    /** The app's state outlasts a test in this JVM: the app is closed, so that MainActivity disconnects the printer. */
    @After public void closeTheApp() throws Exception {
        // Finishes the foreground activity and runs a "wait 100" step, repeating until no activity
        // is left.
        app.close();
    }

    private void run(String[]... steps) throws Exception {
        // The network goes online before launch, so the app starts with it.
        StartApp.online();
        app.step("launch");
        steps(steps);
    }

    private void steps(String[]... steps) throws Exception {
        // Steps run in array order, then step order within each array; the first failing step ends
        // the test.
        for (String[] part : steps) for (String step : part) app.step(step);
    }

    /**
     * Only builds the path; the folder need not exist.
     */
    private static File group(String name) {
        return new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "scan_root_directory"), name);
    }

    @Test
    public void aPhotoTakenAndCutIsSavedIntoANewGroup() throws Exception {
        // Nothing saved yet: the manager shows its empty text.
        run(D80_SCAN_HOME, new String[] {"tap cv_puzzle", "wait 1000"});
        app.awaits("the manager's empty text", () -> {
            TextView empty = app.top().findViewById(R.id.tv_empty);
            assertTrue(empty.isShown());
            assertEquals(app.top().getString(R.string.no_doc_file), empty.getText().toString());
        });
        // With no picker pending and no gallery shown, "file" sets the photo the camera sees; the
        // two iv_photograph taps come after it.
        steps(new String[] {"back", "wait 1000", "tap v_scan", "wait 1000", "tap cv_pic", "wait 1000", "allow", "wait 1000",
                "file start/data/photo.png", "tap iv_photograph", "wait 2000", "tap iv_photograph", "wait 2000", "tap iv_save", "wait 1000",
                "tap btn_confirm"});
        assertEquals("Enter a group name", ShadowToast.getTextOfLatestToast());
        // The step keeps everything after the id as one text, so the name is 23 characters, over
        // the 20 allowed; no confirm tap comes before the toast is checked.
        steps(new String[] {"type et_group Receipts for the spring"});
        assertEquals("A group name can have at most 20 characters", ShadowToast.getTextOfLatestToast());
        steps(new String[] {"type et_group Receipts", "tap btn_confirm", "wait 2000"});
        app.awaits("the scan saved into Receipts", () -> {
            String[] saved = group("Receipts").list();
            assertEquals(1, saved.length);
            // The saved name must be scan_edit_ followed by digits, e.g. scan_edit_1.png.
            assertTrue(saved[0].matches("scan_edit_\\d+\\.png"));
        });
    }

    /** The scan editor: the picture lies between the toolbar (with Print) and the tool bar, all inside the window. */
    @Test
    public void theScanEditorsPictureLiesBetweenItsToolbarAndToolBar() throws Exception {
        // The same steps as D80_SCAN_HOME, then a camera photo taken twice, which leaves the
        // editor open without saving.
        run(new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap tv_connect_click_know", "tap Me",
                "tap cl_equipment", "wait 1000", "pick rv_device 5", "tap btn_confirm", "wait 1000", "back", "wait 1000", "tap tv_connect_click_know",
                "tap tv_paper_click_know", "tap v_scan", "wait 1000", "tap cv_pic", "wait 1000", "allow", "wait 1000", "file start/data/photo.png",
                "tap iv_photograph", "wait 2000", "tap iv_photograph", "wait 2000"});
        app.awaits("the scan editor with the picture", () -> {
            android.view.View window = app.top().getWindow().getDecorView();
            android.graphics.Rect print = new android.graphics.Rect(), picture = new android.graphics.Rect(), tools = new android.graphics.Rect(),
                    all = new android.graphics.Rect();
            window.getGlobalVisibleRect(all);
            // getGlobalVisibleRect is false for a view not on screen, so && fails the check before
            // the rect is used.
            assertTrue(app.top().findViewById(R.id.iv_print).getGlobalVisibleRect(print) && all.contains(print));
            assertTrue(app.top().findViewById(R.id.scan_cut_view).getGlobalVisibleRect(picture));
            assertTrue(app.top().findViewById(R.id.iv_save).getGlobalVisibleRect(tools) && all.contains(tools));
            // Screen y grows downward, so this requires toolbar, then picture, then tools, with no
            // overlap.
            assertTrue(print.bottom <= picture.top && picture.bottom <= tools.top);
        });
    }

    @Test
    public void theManagerDeletesAGroupsImagesAndTheGroup() throws Exception {
        // The group and one image exist before launch, so the manager lists Receipts as row 1.
        group("Receipts").mkdirs();
        Files.copy(new File("start/data/photo.png").toPath(), new File(group("Receipts"), "scan_edit_1.png").toPath());
        run(D80_SCAN_HOME, new String[] {"tap cv_puzzle", "wait 1000", "pick rv_group 1", "wait 500", "tap iv_manage", "tap tv_select_all",
                "tap tv_delete", "tap btnConfirm", "wait 500"});
        // File.list() is null for a missing folder, so an empty array also proves the folder
        // itself survives deleting its images.
        app.awaits("Receipts' image deleted", () -> assertArrayEquals(new String[0], group("Receipts").list()));
        steps(new String[] {"tap iv_group_manage", "wait 500", "pick rv_group_manage 1", "tap iv_sure", "tap btnConfirm", "wait 500"});
        app.awaits("the group Receipts deleted", () -> assertFalse(group("Receipts").exists()));
    }

    @Test
    public void aScannedQrCodeStartsALabelHoldingIt() throws Exception {
        // The printer connected first: the connection rebinds the main pages, which take the home out and put it back.
        run(new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap tv_connect_click_know", "tap tv_connect",
                "tap Allow", "allow", "wait 1000", "pick rv_device_list 1", "wait 3000", "tap btnLeftUpdate", "tap cl_label_function2",
                "wait 500", "tap btn_confirm", "allow", "wait 1000", "back", "wait 1000", "tap cl_label_function2", "wait 1000",
                "file start/data/qr.png", "wait 2000", "tap tv_qr_code", "tap btn_confirm", "wait 3000"});
        // Waits up to 20 s for LabelActivity in the foreground, else the test fails.
        app.top(LabelActivity.class);
        // Passes once any attribute's text equals the code's text.
        app.awaits("the code on the label", () -> assertTrue(LabelViewGroup.sAttributes.stream().map(ViewAttribute::getText).anyMatch("Oat milk 1L"::equals)));
    }
}
