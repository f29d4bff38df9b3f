package com.pelrinia.printer;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.pelrinia.printer.label.ui.LabelActivity;
import com.pelrinia.printer.label.view.LabelViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A three-column sheet bound to "Pantry" (its third column ticked on the column screen): the three bound texts stand one
 * below another, the first being the reused "Pantry" (the Excel test of LabelJobsTest can't share its JVM: the Excel
 * result's observers outlive an earlier editor).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LabelExcelColumnsTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void threeColumnsAreBoundOneBelowAnother() throws Exception {
        StartApp.online();
        app.launch();
        for (String step : new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap Pantry",
                "wait 2000", "pick rv_operate 8", "wait 1000", "tap tv_import", "file start/data/spices.xlsx", "wait 15000",
                "pick rv_excel_column 2", "tap tv_select_all", "wait 2000"}) app.step(step);
        LabelActivity editor = (LabelActivity) app.top();
        float bottom = -1;
        for (String text : new String[] {"Spice: Cumin", "Weight: 100g", "Shelf: A1"}) {
            View row = editor.getMLabelView().getElementView(LabelViewGroup.sAttributes.stream()
                    .filter(a -> a.isExcel() && text.equals(a.getText())).findFirst().get().getViewId());
            assertTrue(text, row.getY() >= bottom);
            bottom = row.getY() + row.getHeight();
        }
    }
}
