package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Words written in the layouts follow the language picked: with German picked, the user tab's "Printer model" and
 * About's "Check for updates" read German.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LayoutWordsLanguageTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void germanPickedTheUserTabAndAboutReadTheirLayoutWordsInGerman() throws Exception {
        // on the user tab in German, before Back's exit toast
        PrintSettingsTest.run(app, "start/language.steps", "back", () -> {
            assertTrue("the user tab shows Druckermodell", shows(app.top().getWindow().getDecorView(), "Druckermodell"));
            app.step("tap Einstellungen");
            app.step("wait 1000");
            app.step("tap Über");
            app.step("wait 1000");
            assertEquals("Nach Updates suchen",
                    ((TextView) app.top().findViewById(R.id.tv_check_version)).getText().toString());
            app.step("back");
            app.step("back");
        });
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
