package com.pelrinia.printer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import com.pelrinia.printer.label.ui.LabelActivity;
import com.pelrinia.printer.label.view.LabelViewGroup;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A three-column sheet bound to "Pantry" (its third column ticked on the column screen): the three bound texts stand one
 * below another, the first being the reused "Pantry" (the Excel test of LabelJobsTest can't share its JVM: the Excel
 * result's observers outlive an earlier editor); the column screen's "Show column names" switch starts on, as the names are.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LabelExcelColumnsTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    /** The app's state outlasts a test in this JVM: the app is closed, its editor and the Excel observers with it. */
    @After public void closeTheApp() throws Exception {
        app.close();
    }

    @Test
    public void threeColumnsAreBoundOneBelowAnother() throws Exception {
        PrintSettingsTest.run(app, "start/label-excel-columns.steps", "tap lin_print", () -> app.awaits("the three bound texts", () -> {
            LabelActivity editor = (LabelActivity) app.top();
            float bottom = -1;
            for (String text : new String[] {"Spice: Cumin", "Weight: 100g", "Shelf: A1"}) {
                View row = editor.getMLabelView().getElementView(LabelViewGroup.sAttributes.stream()
                        .filter(a -> a.isExcel() && text.equals(a.getText())).findFirst().get().getViewId());
                assertTrue(text, row.getY() >= bottom);
                bottom = row.getY() + row.getHeight();
            }
        }));
    }

    @Test
    public void theColumnNamesSwitchStartsOnAsTheNamesAre() throws Exception {
        PrintSettingsTest.run(app, "start/label-excel-switch.steps", "tap sb_date", () -> app.awaits("the column screen's switch on", () -> assertTrue(nameSwitch().isChecked())));
        assertFalse(nameSwitch().isChecked());
    }

    private CompoundButton nameSwitch() {
        return app.top().findViewById(R.id.sb_date);
    }
}
