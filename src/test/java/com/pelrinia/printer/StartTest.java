package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.pelrinia.printer.begin.ui.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import prefs.PrefsHolder;

/** The start: splash, privacy consent and first-run pages lead to the main screen; refusing closes the app; a model chosen from the user tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void firstRunGoesThroughConsentToTheMainScreen() throws Exception {
        app.launch();
        app.step("wait 2500");
        app.step("tap sureText");
        assertTrue(PrefsHolder.mSp.getBoolean("PRIVACY_POLICY_AGREE", false));
        app.step("tap tv_skip");
        app.step("tap tv_skip");
        assertTrue(app.top() instanceof MainActivity);
        // The default model is an N20: the home and user tabs.
        assertEquals(2, ((TabLayout) app.top().findViewById(R.id.tab_main)).getTabCount());
        // Back goes to the app-update prompt, which only its Cancel puts off: twice, the prompt and the app stay.
        app.step("wait 1000");
        app.step("back");
        app.step("back");
        assertTrue(app.top() instanceof MainActivity);
        app.step("tap Cancel");
    }

    @Test
    public void aModelChosenFromTheUserTabIsSavedAndTheMainScreenComesBackWithItsTabs() throws Exception {
        app.launch();
        for (String step : new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000"}) app.step(step);
        // One popup at a time (the app's lock): the app-update prompt, or the promotional popup where its answer came first.
        app.awaits("the app-update prompt or the promotional popup", () -> assertTrue(app.shows("Cancel") || app.shows("adCloseImage")));
        app.step(app.shows("Cancel") ? "tap Cancel" : "tap adCloseImage");
        for (String step : new String[] {"tap Me", "tap cl_equipment", "wait 1000"}) app.step(step);
        // The stand-in server's list: N20, N40, N12, D20...
        app.step("pick rv_device 3");
        app.step("tap btn_confirm");
        assertEquals("D20", PrefsHolder.mSp.getString("USER_EQUIPMENT", ""));
        assertTrue(app.top() instanceof MainActivity);
        // A D20 is no N20-series model: home, material and user.
        assertEquals(3, ((TabLayout) app.top().findViewById(R.id.tab_main)).getTabCount());
    }

    @Test
    public void refusingThePrivacyPolicyClosesTheApp() throws Exception {
        app.launch();
        app.step("wait 2500");
        app.step("tap cancelText");
        assertNull(app.top());
        assertTrue(!PrefsHolder.mSp.getBoolean("PRIVACY_POLICY_AGREE", false));
    }
}
