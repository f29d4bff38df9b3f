package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import com.pelrinia.printer.diy.ui.DiyActivity;
import com.pelrinia.printer.diy.view.NoteLayout;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** On a D20, the DIY note editor: a note of images running past the screen is printed to its end, and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DiyImageTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void aNoteRunningPastTheScreenIsPrintedToItsEnd() throws Exception {
        PrintSettingsTest.run(app, "start/diy-image.steps");
        Bitmap page = app.page(1);
        NoteLayout note = app.top(DiyActivity.class).getMBinding().nlNote;
        assertTrue("the note is cut to the screen", note.getHeight() >= note.getContentHeight());
        assertEquals(note.getHeight() * page.getWidth() / (double) note.getWidth(), page.getHeight(), 2);
        // saved; then, the next image copy's name taken by a folder, the save reports the failure
        assertEquals(List.of(true), DiyMarketTest.save(note));
        assertTrue(new File(com.bumptech.glide.FileBitmapFunctions.Companion.getNoteResourcePath(note.noteId, String.valueOf(View.generateViewId() + 1))).mkdir());
        assertEquals(List.of(false), DiyMarketTest.save(note));
    }

    /** The tool radios: the one last tapped is the one ticked, not every one tapped so far. */
    @Test
    public void oneToolIsTickedAtATime() {
        DiyActivity activity = org.robolectric.Robolectric.buildActivity(DiyActivity.class).setup().get();
        activity.getMBinding().rbGrid.performClick();
        activity.getMBinding().rbText.performClick();
        assertTrue("Text not ticked", activity.getMBinding().rbText.isChecked());
        assertTrue("Grid still ticked", !activity.getMBinding().rbGrid.isChecked());
    }
}
