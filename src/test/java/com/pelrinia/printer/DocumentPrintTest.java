package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.pelrinia.printer.util.PopupUtils;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.stream.IntStream;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
                ((TextView) PopupUtils.loadingPopup.findViewById(R.id.tv_title)).getText().toString()));
    }
}
