package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import app.viewattr.ViewAttribute;
import com.pelrinia.printer.label.ui.LabelActivity;
import com.pelrinia.printer.label.view.LabelViewGroup;
import com.pelrinia.printer.label.view.contentview.PrintAreaContentView;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The label editor's bound controls: a text made bold, sized by the font size bar and centred, a date element (today's
 * date, not its placeholder), a barcode, a rectangle taken back by the operate bar's undo; the label printed. A tall
 * label (48x100) shows whole on the editor's canvas.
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
        app.awaits("the label printed", () -> assertEquals(1, app.standIn.pages));
    }

    @Test
    public void aTallLabelShowsWholeInTheEditor() throws Exception {
        StartApp.online();
        app.launch();
        for (String step : new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap tv_connect_click_know", "tap Pantry", "wait 2000",
                "tap tv_paper_info", "type edtWidth 48", "type edtHeight 100", "tap btnConfirm", "wait 1000"}) app.step(step);
        View decor = app.top().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // the print area (the canvas scaled down to fit it) drawn at its size: its bottom right corner in its colour, as its middle
        LabelViewGroup canvas = app.top().findViewById(R.id.label_view);
        View area = null;
        for (int i = 0; i < canvas.getChildCount(); i++) if (canvas.getChildAt(i) instanceof PrintAreaContentView) area = canvas.getChildAt(i);
        int[] at = new int[2];
        area.getLocationInWindow(at);
        int right = at[0] + Math.round(area.getWidth() * canvas.getScaleX()) - 4;
        int bottom = at[1] + Math.round(area.getHeight() * canvas.getScaleY()) - 4;
        assertTrue(canvas.getScaleY() < 1);
        String colour = Integer.toHexString(screen.getPixel((at[0] + right) / 2, (at[1] + bottom) / 2));
        assertEquals("the print area's colour at " + right + "," + bottom, colour, Integer.toHexString(screen.getPixel(right, bottom)));
    }

    /** Two attributes of the same settings, each with its own default bounds, are equal and hash alike. */
    @Test
    public void attributesOfTheSameSettingsAreEqual() {
        assertEquals(new ViewAttribute(), new ViewAttribute());
        assertEquals(new ViewAttribute().hashCode(), new ViewAttribute().hashCode());
    }
}
