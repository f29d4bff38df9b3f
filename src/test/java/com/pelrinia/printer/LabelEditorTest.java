package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import app.viewattr.ViewAttribute;
import com.pelrinia.printer.label.ui.LabelActivity;
import com.pelrinia.printer.label.view.LabelViewGroup;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The label editor's bound controls: a text made bold, sized by the font size bar and centred, a date element (today's
 * date, not its placeholder), a barcode, a rectangle taken back by the operate bar's undo; the label printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LabelEditorTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void elementsChangedThroughTheControlsAnUndoAndThePagePrinted() throws Exception {
        // checked after the undo, before the redo puts the rectangle back
        PrintSettingsTest.run(app, "start/label-editor.steps", "touch label_view 56 316", () -> {
            LabelActivity editor = (LabelActivity) app.top();
            ViewAttribute jam = LabelViewGroup.sAttributes.stream().filter(a -> "Jam".equals(a.getText())).findFirst().get();
            assertEquals(1, jam.getTextStyle());
            assertEquals((int) editor.mStates.getFontSize().get(), jam.getTextSize());
            assertTrue(jam.getTextSize() > 26);
            assertEquals(Gravity.CENTER, jam.getTextAlignment());
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            assertTrue(LabelViewGroup.sAttributes.stream().anyMatch(a -> a.getViewType() == 2 && a.getText().startsWith(today)));
            assertTrue(LabelViewGroup.sAttributes.stream().anyMatch(a -> a.getViewType() == 3));
            assertTrue(LabelViewGroup.sAttributes.stream().noneMatch(a -> a.getViewType() == 6));
        });
        assertEquals(1, app.standIn.pages);
    }
}
