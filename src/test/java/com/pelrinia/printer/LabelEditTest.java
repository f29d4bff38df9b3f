/*
 * Replays the app's steps through StartApp from launch into the label editor, then reads the
 * result from LabelViewGroup's static attribute list rather than from the editor's views.
 */
package com.pelrinia.printer;

import static org.junit.Assert.assertTrue;

import com.pelrinia.printer.label.ui.LabelActivity;
import com.pelrinia.printer.label.view.LabelViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The label editor: the toolbar's text item adds a text element that takes the text typed in the input popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LabelEditTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void aTextElementAddedFromTheToolbarTakesTheTypedText() throws Exception {
        app.launch();
        // The first seven steps are the same home-screen steps LabelJobsTest uses; from "tap
        // Pantry" on, rv_operate item 0 is picked, the popup's field is tapped, "Jam" typed, and
        // ivSure confirms.
        for (String step : new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap tv_connect_click_know",
                "tap Pantry", "wait 2000", "pick rv_operate 0", "tap tv_input_content", "type etText Jam", "tap ivSure"}) app.step(step);
        app.top(LabelActivity.class);
        // Any one match passes, so other elements in the list do not fail the check.
        assertTrue(LabelViewGroup.sAttributes.stream().anyMatch(a -> a.getViewType() == 0 && "Jam".equals(a.getText())));
    }
}
