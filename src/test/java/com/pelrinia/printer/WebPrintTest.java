package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrinia.printer.diy.ui.WebPrintActivity;
import com.pelrinia.printer.scan.ui.ScanImgActivity;
import com.pelrinia.printer.util.PopupUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** On a D80, web print: a page of the stand-in server loaded from the typed address and printed; the scan tile opens the document scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class WebPrintTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void theTypedPageIsLoadedAndPrintedWithItsWords() throws Exception {
        List<String> inserted = new ArrayList<>();
        PrintSettingsTest.run(app, "start/web-print.steps", "tap tv_countersign", () -> ((WebPrintActivity) app.top()).mAdapterLearning
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override public void onItemRangeInserted(int start, int count) { inserted.add(start + "+" + count); }
                }));
        // The added site reaches the list as one row inserted before the add row (seven sites, then the add row).
        assertEquals(List.of("7+1"), inserted);
        app.awaits("the page printed", () -> assertEquals(1, app.standIn.pages));
        Bitmap page = app.page(1);
        // Once closed, the shared loading popup, and with it the screen it was made on, is no longer held.
        app.awaits("the loading popup closed", () -> assertNull(PopupUtils.loadingPopup));
        // market.html: two headings, a paragraph, three list items and a closing line, each a band of dark rows
        int lines = 0;
        boolean inLine = false;
        for (int y = 0; y < page.getHeight(); y++) {
            boolean dark = false;
            for (int x = 0; x < page.getWidth() && !dark; x++) dark = Color.red(page.getPixel(x, y)) < 128;
            if (dark && !inLine) lines++;
            inLine = dark;
        }
        assertEquals(7, lines);
        assertTrue(app.top() instanceof ScanImgActivity);
    }
}
