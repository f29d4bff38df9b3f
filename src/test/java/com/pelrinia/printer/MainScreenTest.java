package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrinia.printer.document.ui.DocumentActivity;
import com.pelrinia.printer.material.ui.GraphicPreviewActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen of a model outside the N20 series: the home tab's entries and the material tab's list; a D80 connected from the N20 home; the connected printer's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MainScreenTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    /** The app's state outlasts a test in this JVM: the app is closed, so that MainActivity disconnects the printer. */
    @After public void closeTheApp() throws Exception {
        app.close();
    }

    @Test
    public void aD20HomeOpensItsEditorsAndTheMaterialTabLoadsItsGoods() throws Exception {
        // The material tab loads only while the network is online.
        StartApp.online();
        app.launch();
        for (String step : new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap tv_connect_click_know", "tap Me", "tap cl_equipment",
                "wait 1000", "pick rv_device 3", "tap btn_confirm", "wait 1000", "tap tv_connect_click_know", "tap tv_click_know", "tap Document print"}) app.step(step);
        app.top(DocumentActivity.class);
        app.step("back");
        app.step("tap Materials");
        app.step("wait 5000");
        // category/tree parentId 2: Animals, its first child Cats; goods/query for Cats holds two items.
        app.awaits("Cats' two goods", () -> assertEquals(2, ((RecyclerView) app.top().findViewById(R.id.rv_graphic)).getAdapter().getItemCount()));
        app.step("pick rv_graphic 0");
        app.top(GraphicPreviewActivity.class);
        app.step("back");
        View list = app.top().findViewById(R.id.refresh_sticker);
        // Dogs has no goods: the empty hint shows alone, without Cats' goods under it.
        app.step("tap Dogs");
        app.step("wait 3000");
        app.awaits("Dogs' empty hint alone", () -> {
            assertFalse(list.isShown());
            assertEquals("Nothing here yet", status(list));
        });
        // Offline, Plants' Trees fails: the error shows alone.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        app.step("tap Plants");
        app.step("wait 3000");
        app.awaits("Plants' network error alone", () -> {
            assertFalse(list.isShown());
            assertEquals(app.top().getString(R.string.network_error), status(list));
        });
    }

    @Test
    public void aD80ConnectedFromTheN20HomeGetsTheD80Body() throws Exception {
        PrintSettingsTest.run(app, "start/connect-d80.steps");
        app.awaits("the connected D80 home", () -> assertConnectedD80Home(app));
    }

    @Test
    public void theConnectedPrintersFirmwareRowOpensTheFirmwareCheckWithItsVersion() throws Exception {
        PrintSettingsTest.run(app, "start/printer-details.steps");
        app.step("tap Firmware version");
        // The stand-in printer reports firmware 1.0.2 (not its print count, the row above).
        app.awaits("the firmware check with the printer's version", () -> {
            TextView version = app.top().findViewById(R.id.tv_app_version);
            assertNotNull("no firmware check page", version);
            assertEquals("Firmware version: 1.0.2", version.getText().toString());
        });
    }

    /** The home reads "Connected" under the D80 header and holds the D80 body (its tattoo tile). */
    static void assertConnectedD80Home(StartApp app) {
        assertEquals("D80", ((TextView) app.top().findViewById(R.id.tv_device)).getText().toString());
        assertEquals("Connected", ((TextView) app.top().findViewById(R.id.tv_connect)).getText().toString());
        assertTrue(app.top().findViewById(R.id.v_tattoo_print).isShown());
    }

    /** The shown text of the status view that holds the goods list. */
    private static String status(View list) {
        ViewGroup status = (ViewGroup) list.getParent();
        for (int i = 0; i < status.getChildCount(); i++) {
            if (status.getChildAt(i) instanceof TextView && status.getChildAt(i).isShown()) return ((TextView) status.getChildAt(i)).getText().toString();
        }
        return null;
    }
}
