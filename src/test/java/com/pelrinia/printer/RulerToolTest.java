package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** On a D20, the toolbox's ruler: its length popup takes a keyboard's edits inside the number, and the ruler is printed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RulerToolTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void aLengthEditedInsideTheNumberSetsTheRulerThatIsPrinted() throws Exception {
        PrintSettingsTest.run(app, "start/ruler.steps", "tap iv_print", () -> {
            // the popup again: its "12" selected and typed over with "1.5", then a "2" typed after the "1"
            for (String step : new String[] {"tap et_cm", "wait 500"}) app.step(step);
            EditText length = ShadowDialog.getLatestDialog().findViewById(R.id.et_ruler);
            length.selectAll();
            length.getText().replace(length.getSelectionStart(), length.getSelectionEnd(), "1.5");
            assertEquals("1.5", length.getText().toString());
            length.getText().insert(1, "2");
            assertEquals("12.5", length.getText().toString());
            app.step("tap tv_confirm");
            assertEquals("12.5", ((TextView) app.top().findViewById(R.id.et_cm)).getText().toString());
        });
        app.awaits("the ruler printed", () -> assertEquals(1, app.standIn.pages));
    }
}
