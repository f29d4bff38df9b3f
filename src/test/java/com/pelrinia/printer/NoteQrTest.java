package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** On a D20, the note's QR popup: confirm waits for a code; the code typed prints. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class NoteQrTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void onlyATypedCodeIsConfirmedAndItPrints() throws Exception {
        PrintSettingsTest.run(app, "start/note-qr.steps");
        // One page must be counted before the page image is read.
        app.awaits("the note printed", () -> assertEquals(1, app.standIn.pages));
        Bitmap page = app.page(1);
        // A set holding one entry means the page carries a single decoded code, a QR code with the
        // typed text and nothing else.
        assertEquals(Set.of("QR_CODE https://example.org/oat-milk"), LabelBarcodeTest.codes(page));
    }
}
