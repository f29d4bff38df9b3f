package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.pelrinia.printer.document.ui.DocumentActivity;
import com.pelrinia.printer.material.ui.GraphicPreviewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen of a model outside the N20 series: the home tab's entries and the material tab's list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MainScreenTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void aD20HomeOpensItsEditorsAndTheMaterialTabLoadsItsGoods() throws Exception {
        // The material tab loads only while the network is online.
        StartApp.online();
        app.launch();
        for (String step : new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "tap Me", "tap cl_equipment",
                "wait 1000", "pick rv_device 3", "tap btn_confirm", "wait 1000", "tap Document print"}) app.step(step);
        assertTrue(app.top() instanceof DocumentActivity);
        app.step("back");
        app.step("tap Materials");
        app.step("wait 5000");
        // category/tree parentId 2: Animals, its first child Cats; goods/query for Cats holds two items.
        assertEquals(2, ((RecyclerView) app.top().findViewById(R.id.rv_graphic)).getAdapter().getItemCount());
        app.step("pick rv_graphic 0");
        assertTrue(app.top() instanceof GraphicPreviewActivity);
    }
}
