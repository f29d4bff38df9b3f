package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.database.AppDataAccess;
import com.brabenia.room.impl.DatabaseImpl;
import com.pelrinia.printer.diy.ui.DiyActivity;
import com.pelrinia.printer.diy.ui.NoteListActivity;
import com.pelrinia.printer.diy.view.NoteLayout;
import com.pelrinia.printer.diy.view.element.StickerElement;
import com.pelrinia.printer.util.save.NodeSaver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import printer.StandInPrinterLink;

/** On a D20: a sticker from the DIY editor's panel, the template market's three editors, the note list's select mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DiyMarketTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    /** The app's state outlasts a test in this JVM: the app is closed, so that MainActivity disconnects the printer. */
    @After public void closeTheApp() throws Exception {
        app.close();
    }

    /** The steps of start/NAME.steps, from the launcher. */
    private void run(String name) throws Exception {
        app.standIn.pageDir = Files.createTempDirectory("pages").toFile();
        app.printer = StandInPrinterLink.attach(app.standIn);
        StartApp.online();
        app.launch();
        for (String step : Files.readAllLines(Paths.get("start/" + name + ".steps"))) {
            if (!step.isBlank() && !step.startsWith("#")) app.step(step);
        }
    }

    @Test
    public void aStickerFromThePanelIsPrintedOnTheNote() throws Exception {
        run("diy-sticker");
        NoteLayout note = app.top(DiyActivity.class).getMBinding().nlNote;
        app.awaits("the sticker on the note", () -> {
            assertEquals(1, note.getChildCount());
            assertTrue(note.getChildAt(0) instanceof StickerElement);
        });
        app.awaits("the note printed", () -> assertEquals(1, app.standIn.pages));
    }

    /** A note whose JSON file can't be written, or whose sticker can't be fetched, reports one failure and writes no JSON. */
    @Test
    public void aNoteThatCannotBeStoredReportsFailure() throws Exception {
        run("diy-sticker");
        NoteLayout note = app.top(DiyActivity.class).getMBinding().nlNote;
        assertEquals(List.of(true), save(note));
        File json = com.bumptech.glide.FileBitmapFunctions.Companion.getNoteJsonFile(note.noteId);
        assertTrue(json.delete() && json.mkdir()); // the JSON file's name taken by a folder
        assertEquals(List.of(false), save(note));
        assertTrue(json.delete());
        ((StickerElement) note.getChildAt(0)).setUrl("http://127.0.0.1:1/sticker.png"); // a sticker that can't be fetched
        assertEquals(List.of(false), save(note));
        assertTrue(!json.exists());
        var notes = ((DatabaseImpl) AppDataAccess.getInstance()).noteDao(); // the stored notes outlast the test, as the note list's case counts them
        notes.delete(List.of(notes.get(note.noteId)));
    }

    /** What one save of the note reports, run as its save button runs it. */
    static List<Boolean> save(NoteLayout note) {
        return Observable.<Boolean>create(e -> { NodeSaver.runSaveStep(new NodeSaver(), 0, note, e); e.onComplete(); })
                .subscribeOn(Schedulers.io()).toList().blockingGet();
    }

    @Test
    public void eachTemplateEditorPrintsAndSavesItsTemplate() throws Exception {
        run("template-market");
        app.awaits("three templates printed", () -> assertEquals(3, app.standIn.pages));
        app.awaits("the template saved", () -> assertEquals(app.top().getString(R.string.save_template_success), ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void oneTickedNoteIsDeletedAlone() throws Exception {
        run("note-list");
        NoteListActivity list = app.top(NoteListActivity.class);
        app.awaits("the ticked note deleted", () -> {
            assertEquals(1, list.adapter.getNotes().size());
            assertEquals(0, list.adapter.getSelectedCount());
            assertEquals(1, list.recyclerView.getAdapter().getItemCount());
            // the D20's first tab holds note type 20; the unticked note is still stored
            assertEquals(1, ((DatabaseImpl) AppDataAccess.getInstance()).noteDao().getAll(20).size());
        });
    }
}
