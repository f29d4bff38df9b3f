package com.pelrinia.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.pelrinia.printer.preview.vm.PrintViewModel;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** PDF page ranges: a three-page PDF printed as its current page (page 2), then as the custom range 2-3; a 21-page PDF's first 20. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DocumentRangeTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    private void steps(String... steps) throws Exception { for (String step : steps) app.step(step); }

    private byte[] page(int n) throws Exception { return Files.readAllBytes(new File(app.standIn.pageDir, "page-" + n + ".png").toPath()); }

    @Test
    public void theCurrentPageAndACustomRangeAreWhatPrints() throws Exception {
        StartApp.online();
        app.standIn.pageDir = Files.createTempDirectory("pages").toFile();
        steps("launch", "wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap tv_connect_click_know", "tap Me", "tap cl_equipment",
                "wait 1000", "pick rv_device 3", "tap btn_confirm", "wait 1000", "tap tv_connect_click_know", "tap tv_click_know", "printer name=D20", "tap tv_connect", "tap Allow",
                "allow", "wait 1000", "pick rv_device_list 1", "wait 3000", "tap btnLeftUpdate", "tap cl_function4", "wait 1000", "allow", "tap iv_choose_file",
                "file start/data/three-pages.pdf", "wait 2000");
        // Page 2 shown, "current page": only it prints.
        steps("pick view_pager 1", "wait 500", "tap tv_range", "wait 500", "tap tv_current", "tap iv_close", "wait 500",
                "tap iv_print", "wait 3000", "tap tv_print Copies: 1", "wait 4000");
        app.awaits("the current page printed", () -> assertEquals(1, app.standIn.pages));
        steps("back", "wait 1000");
        // "custom" with the wheels at 2 and 3: pages 2 and 3 print.
        steps("tap tv_range", "wait 500", "tap tv_customize", "wait 500", "pick picker_wheel_1 1", "pick picker_wheel_2 2",
                "tap picker_submit", "wait 500", "tap iv_close", "wait 500", "tap iv_print", "wait 3000", "tap tv_print Copies: 1", "wait 4000");
        // One page at a time: the panel offers the next once the printer has printed the first.
        app.awaits("the panel's Print next", () -> assertTrue(ShadowDialog.getShownDialogs().stream().map(d -> (View) d.findViewById(R.id.tv_print_next)).anyMatch(v -> v != null && v.isShown() && v.isEnabled())));
        steps("tap tv_print_next", "wait 4000");
        app.awaits("pages 2 and 3 printed", () -> assertEquals(3, app.standIn.pages));
        assertArrayEquals(page(1), page(2));
        assertFalse(Arrays.equals(page(2), page(3)));
    }

    @Test
    public void confirmOnTheTwentyPagePopupPreviewsTheFirstTwenty() throws Exception {
        // a 21-page PDF, all pages, no printer needed: Cancel closes the popup, Confirm opens the preview of pages 1 to 20
        PrintSettingsTest.run(app, "start/pdf-twenty.steps");
        app.awaits("the preview of 20 pages", () -> assertEquals(20, new ViewModelProvider((FragmentActivity) app.top()).get(PrintViewModel.class).getPrintBitmapListLiveData().getValue().size()));
    }
}
