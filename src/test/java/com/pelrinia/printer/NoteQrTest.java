package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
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
        Bitmap page = PrintSettingsTest.run(app, "start/note-qr.steps");
        assertEquals(1, app.standIn.pages);
        int[] px = new int[page.getWidth() * page.getHeight()];
        page.getPixels(px, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(page.getWidth(), page.getHeight(), px)));
        assertEquals("https://example.org/oat-milk", new QRCodeReader().decode(code).getText());
    }
}
