package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import com.pelrinia.printer.begin.ui.MainActivity;
import com.pelrinia.printer.user.ui.CommonWebActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import prefs.PrefsHolder;
import web.ShadowPageWebView;

/** The user tab: its rows, the settings list, About, the language, the quick guide page and the manual firmware upgrade. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class UserTabTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    private void steps(String... steps) throws Exception { for (String step : steps) app.step(step); }

    @Test
    public void theUserTabsPagesWork() throws Exception {
        StartApp.online();
        steps("launch", "wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap tv_connect_click_know", "tap tv_connect", "tap Allow",
                "allow", "wait 1000", "tap tv_need_help", "wait 1000");
        // The scan screen's help: the quick guide page at the tutorial address, with the app's language and model.
        assertTrue(app.top() instanceof CommonWebActivity);
        assertEquals("https://faq.printer.example/tutorial?lang=en&equipment=N20",
                shadowOf((WebView) app.top().findViewById(R.id.wv_web)).getLastLoadedUrl());
        // The maker's site is the stand-in server's (web.hosts): its guide names the language and the model.
        app.awaits("the quick guide's page", () -> assertEquals(List.of("#Quick guide: N20", "Language: en"),
                ((ShadowPageWebView) Shadow.extract(app.top().findViewById(R.id.wv_web))).blocks.subList(0, 2)));
        steps("back", "pick rv_device_list 1", "wait 3000", "tap btnLeftUpdate", "tap Me");
        // The user tab's rows: settings and account.
        assertEquals(2, ((RecyclerView) app.top().findViewById(R.id.rv_user)).getChildCount());
        steps("tap Setting", "wait 1000");
        // The settings list lies below its toolbar, so its first row (Language) shows.
        View toolbar = app.top().findViewById(R.id.include_title);
        assertTrue(((ViewGroup) toolbar.getParent()).getChildAt(0).getTop() >= toolbar.getBottom());
        steps("tap About", "wait 1000");
        assertEquals("Version 1.0.0", text(R.id.tv_app_version));
        // The version check has a word, so a finger finds it.
        assertEquals("Check for updates", text(R.id.tv_check_version));
        // About with the printer connected: a tap on the version offers the newest firmware, sent to the printer.
        steps("tap tv_check_version", "wait 2000", "tap btnConfirm");
        // The printer's answer to the image comes on its own thread, in real time.
        app.awaits("the firmware sent", () -> {
            assertNotNull(app.standIn.firmware);
            assertEquals("Firmware version: 2.0.0", text(R.id.tv_app_version));
        });
        steps("tap Confirm", "back", "tap Language", "wait 1000", "tap English", "wait 2000");
        assertEquals("en", PrefsHolder.mSp.getString("USER_LANGUAGE", "default"));
        app.top(MainActivity.class);
    }

    private String text(int id) { return ((TextView) app.top().findViewById(id)).getText().toString(); }
}
