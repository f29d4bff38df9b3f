package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.database.AppDataAccess;
import com.brabenia.room.impl.DatabaseImpl;
import com.pelrinia.printer.diy.ui.DiyActivity;
import com.pelrinia.printer.diy.ui.NoteListActivity;
import com.pelrinia.printer.diy.ui.TemplateMarketContentFragment;
import com.pelrinia.printer.diy.view.NoteLayout;
import com.pelrinia.printer.diy.view.element.StickerElement;
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse;
import com.pelrinia.printer.util.save.NodeSaver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import printer.StandInPrinterLink;
import server.ApiServer;

/** On a D20: a sticker from the DIY editor's panel, the template market's three editors and a page of it through a rotation, the note list's select mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DiyMarketTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();
    private static ApiServer server;

    /** Hides WithServer's: the server is kept, so that a case can make an endpoint answer an error. */
    @BeforeClass public static void startServer() throws Exception { server = ApiServer.start(Integer.getInteger("server.port", 0)); }
    @AfterClass public static void stopServer() { server.stop(); }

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

    /** The market recreated (a rotation) while the server can't give its categories: the shown page keeps its tab's templates and reports to the market. */
    @Test
    public void aTemplatePageOutlivesARotation() throws Exception {
        app.standIn.pageDir = Files.createTempDirectory("pages").toFile();
        app.printer = StandInPrinterLink.attach(app.standIn);
        StartApp.online();
        app.launch();
        for (String step : new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap tv_connect_click_know", "tap Me", "tap cl_equipment",
                "wait 1000", "pick rv_device 3", "tap btn_confirm", "wait 1000", "tap tv_connect_click_know", "tap tv_click_know", "printer name=D20", "tap tv_connect", "tap Allow",
                "allow", "wait 1000", "pick rv_device_list 1", "wait 3000", "tap btnLeftUpdate", "tap Templates", "wait 3000"}) app.step(step);
        app.awaits("the first tab's template", () -> assertEquals(List.of(178), shownTemplates()));
        File was = server.data, errors = Files.createTempDirectory("data").toFile();
        Files.writeString(new File(errors, "errors.json").toPath(), "{\"topicMachines/queryCategories\": \"The server is busy\"}");
        server.data = errors;
        try {
            app.top().recreate();
            app.awaits("the first tab's template after the rotation", () -> assertEquals(List.of(178), shownTemplates()));
            // the page reports whether it is empty to the market, as the pages the market builds do
            Fragment market = ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView).getChildFragmentManager().getFragments().get(0);
            assertSame(market, shownPage().getDataChangeListener());
        } finally {
            server.data = was;
        }
    }

    /** The market's page that is shown. */
    private TemplateMarketContentFragment shownPage() {
        return (TemplateMarketContentFragment) ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TemplateMarketContentFragment && f.getView() != null && f.getView().isShown()).findFirst().orElseThrow();
    }

    /** The categories of the templates that the shown market page lists. */
    private List<Integer> shownTemplates() {
        return shownPage().adapter.getDataList().stream().map(t -> ((LabelTemplateResponse.Data.LabelTagBean) t).getCategoryId()).collect(Collectors.toList());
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
