package com.pelrinia.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import com.brabenia.common.util.CommonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What is typed into a code's input popup, and the format picked, reach the printed page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LabelBarcodeTest extends StartApp.WithServer {
    private final StartApp app = new StartApp();

    @Test
    public void theTypedContentsAndThePickedFormatArePrinted() throws Exception {
        // the format list closes with the pick (the code accepted), before the QR code is added
        PrintSettingsTest.run(app, "start/label-barcode.steps", "pick rv_operate 5",
                () -> assertFalse(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()));
        Bitmap page = app.page(1);
        // EAN-8 "9638507" with its check digit; the QR code's "123456" changed
        assertEquals(Set.of("EAN_8 96385074", "QR_CODE Oat milk 1L"), codes(page));
    }

    @Test
    public void aQrCodeOfAccentedTextReadsBackAsTyped() throws Exception {
        // as the label's QR code view draws it
        assertEquals(Set.of("QR_CODE Crème brûlée 1L"), codes(CommonUtils.INSTANCE.generateBarcodeBitmap("Crème brûlée 1L", BarcodeFormat.QR_CODE, 200)));
    }

    /** The codes that ZXing reads on a printed page, each as its format and text. */
    static Set<String> codes(Bitmap page) throws Exception {
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(page.getWidth(), page.getHeight(), pixels)));
        Set<String> read = new TreeSet<>();
        for (Result r : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image)) read.add(r.getBarcodeFormat() + " " + r.getText());
        return read;
    }
}
