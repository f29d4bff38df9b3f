package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.navigation.Navigation;
import com.luck.picture.lib.photoview.PhotoView;
import com.pelrinia.printer.document.ui.DocumentActivity;
import com.pelrinia.printer.document.ui.DocumentContentFragment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.stream.IntStream;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A document: a text file picked in the D20's document list is converted to PDF by the server, shown and printed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DocumentPrintTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void aPickedTextFileIsConvertedAndItsPagePrinted() throws Exception {
        StartApp.online();
        app.standIn.pageDir = Files.createTempDirectory("pages").toFile();
        app.step("launch");
        for (String step : new String[] {"wait 2500", "tap sureText", "tap tv_skip", "tap tv_skip", "wait 1000", "tap Cancel", "tap tv_connect_click_know", "tap Me", "tap cl_equipment",
                "wait 1000", "pick rv_device 3", "tap btn_confirm", "wait 1000", "tap tv_connect_click_know", "tap tv_click_know", "printer name=D20", "tap tv_connect", "tap Allow",
                "allow", "wait 1000", "pick rv_device_list 1", "wait 3000", "tap btnLeftUpdate", "tap cl_function4", "wait 1000", "allow"}) app.step(step);
        // No document yet: the tab shows the documents' empty text.
        app.awaits("the documents' empty text", () -> {
            TextView empty = app.top().findViewById(R.id.tv_empty);
            assertTrue(empty.isShown());
            assertEquals(app.top().getString(R.string.empty_documents), empty.getText().toString());
        });
        for (String step : new String[] {"tap iv_choose_file", "file start/data/shopping.txt", "wait 15000", "tap iv_print", "wait 3000",
                "tap tv_print Copies: 1", "wait 4000"}) app.step(step);
        app.awaits("the document's page printed", () -> assertEquals(1, app.standIn.pages));
        // The page carries the text: some of it is black, most of it white.
        BufferedImage page = ImageIO.read(new File(app.standIn.pageDir, "page-1.png"));
        long black = IntStream.range(0, page.getWidth() * page.getHeight()).filter(i -> page.getRGB(i % page.getWidth(), i / page.getWidth()) == 0xFF000000).count();
        assertTrue(black > 0 && black < page.getWidth() * page.getHeight() / 4);
        // The print's loading tip carries its own words, not those of the conversion's popup shown before it.
        app.awaits("the print's loading tip", () -> assertEquals(app.top().getString(R.string.printing_pinter),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
    }

    /** A shown PDF outlives a rotation: the system rebuilds its page fragments, and the page still shows. */
    @Test
    public void aShownDocumentOutlivesARotation() throws Exception {
        ActivityController<DocumentActivity> screen = Robolectric.buildActivity(DocumentActivity.class).setup();
        Bundle args = new Bundle();
        args.putString("FILE_URI", new File("start/data/recipe.pdf").getAbsolutePath());
        Navigation.findNavController(screen.get(), R.id.containerView).navigate(R.id.action_documentList_to_pdfPreview, args);
        awaitPageShown(screen.get());
        screen.recreate();
        awaitPageShown(screen.get());
    }

    /** Runs the screen on, in real time, until a page fragment shows its page (up to 20 s). */
    private static void awaitPageShown(DocumentActivity screen) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DocumentContentFragment
                && f.getView() != null && f.getView().isShown() && ((PhotoView) ((ViewGroup) f.getView()).getChildAt(0)).getDrawable() != null); Thread.sleep(20)) {
            assertTrue("waited 20 s for the page", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
