package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;
import com.brabenia.common.util.CommonUtils;
import com.google.android.material.tabs.TabLayout;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import prefs.PrefsHolder;

/**
 * The language setting: German picked, the main screen and its Bluetooth permission popup read German; the system
 * default, English again, with no screen left under it. (Not in
 * UserTabTest: the main screen's one-popup lock, PrinterModelUtils.shownPopupKind, lives as long as the process, and an
 * earlier test in the same JVM leaves it held, so the update prompt of a second first run never shows.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LanguageTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void germanPickedTheMainScreenReadsGermanAndTheSystemDefaultEnglishAgain() throws Exception {
        PrintSettingsTest.run(app, "start/language.steps", "tap Einstellungen", () -> {
            assertEquals("de", PrefsHolder.mSp.getString("USER_LANGUAGE", "default"));
            assertEquals("Start Ich", tabs());
            assertEquals("Ich", ((TextView) app.top().findViewById(R.id.tv_toolbar_title)).getText().toString());
            assertEquals("Zum Beenden noch einmal Zurück drücken", CommonUtils.textView.getText().toString());
            // the home's Bluetooth permission popup reads German too, its words and its buttons
            app.step("tap Start");
            app.step("tap tv_connect");
            View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertEquals("Bluetooth- und Standortberechtigung", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("Erlauben", ((TextView) popup.findViewById(R.id.confirmButton)).getText().toString());
            app.step("tap cancelButton");
            app.step("tap Ich");
        });
        app.awaits("the main screen in English again", () -> {
            assertEquals("default", PrefsHolder.mSp.getString("USER_LANGUAGE", "default"));
            assertEquals("Home Me", tabs());
        });
        app.step("back"); // Back on the new home: the exit toast, then the app closes (the restart finished the old screens)
        app.step("back");
        assertNull(app.top());
    }

    private String tabs() {
        TabLayout tabs = app.top().findViewById(R.id.tab_main);
        return ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).getText() + " "
                + ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_title)).getText();
    }

    @Test
    public void germanPickedTheScanManagersNewGroupPopupReadsGerman() throws Exception {
        StartApp.online();
        app.launch();
        // language.steps up to its settings list: German picked, on the user tab
        for (String step : Files.readAllLines(Paths.get("start/language.steps"))) {
            if (step.equals("tap Einstellungen")) break;
            if (!step.isBlank() && !step.startsWith("#")) app.step(step);
        }
        // a D80 (as scan.steps): the home's Scan tile, the scanned-documents manager, its add button
        for (String step : new String[] {"tap cl_equipment", "wait 1000", "pick rv_device 5", "tap btn_confirm", "wait 1000",
                "back", "wait 1000", "tap tv_connect_click_know", "tap tv_paper_click_know", "tap v_scan", "wait 1000",
                "tap cv_puzzle", "wait 1000", "tap iv_add"}) {
            app.step(step);
        }
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Abbrechen", ((TextView) popup.findViewById(R.id.btn_cancel)).getText().toString());
        assertEquals("Bestätigen", ((TextView) popup.findViewById(R.id.btn_confirm)).getText().toString());
    }
}
