package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import app.viewattr.ViewAttribute;
import com.pelrinia.printer.label.ui.LabelActivity;
import com.pelrinia.printer.label.view.LabelViewGroup;
import java.nio.file.Files;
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
        StartApp.online();
        app.standIn.pageDir = Files.createTempDirectory("pages").toFile();
        app.step("launch");
        for (String step : new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel",
                "tap tv_connect", "tap Confirm button", "allow", "wait 1000", "pick rv_device_list 1", "wait 3000", "tap btnLeftUpdate",
                "tap Pantry", "wait 2000", "pick rv_operate 0", "tap tv_input_content", "type etText Jam", "tap ivSure", "wait 500",
                "tap cb_bold", "touch seekbar 200 50", "wait 1000", "tap Align center", "pick rv_operate 6", "wait 1000",
                "pick rv_operate 7", "wait 1000", "pick rv_operate 4", "wait 1000", "touch label_view 16 316", "wait 1000"}) app.step(step);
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
        for (String step : new String[] {"tap lin_print", "wait 2000", "tap btn_confirm", "wait 4000"}) app.step(step);
        assertEquals(1, app.standIn.pages);
    }
}
