/*
 * Loads the PDF with PDFBox when a PdfRenderer is built and keeps the PDDocument in this shadow
 * for the renderer's life. openPage builds a real PdfRenderer.Page, and its ShadowPage takes the
 * same document from the renderer's shadow. Each page then answers size and render calls by its
 * page index. render paints the page on a transparent layer and lays that layer over the bitmap's
 * existing pixels. The renderer's close closes the document that every page reads.
 */
package pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in for the PDF engine (pdfium natives) behind android.graphics.pdf.PdfRenderer, which Robolectric's runtime
 * lacks: PDFBox reads the document and draws a page over the Bitmap, scaled to fill it (page sizes in points; clip and
 * transform are not applied). Registered in robolectric.properties.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject private PdfRenderer real;
    private PDDocument doc;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // A file that cannot be read or is not a PDF makes PDFBox throw an IOException, which
        // leaves the PdfRenderer constructor.
        doc = PDDocument.load(new FileInputStream(input.getFileDescriptor()));
    }

    @Implementation
    protected int getPageCount() {
        return doc.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The real Page constructor runs so the app gets a genuine Page object; Robolectric sends
        // it to ShadowPage.__constructor__, which reads the document from this shadow.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class, ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        doc.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private PDDocument doc;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Shadow.extract returns this renderer's ShadowPdfRenderer, so the page shares its
            // PDDocument and does not load the file again.
            this.doc = ((ShadowPdfRenderer) Shadow.extract(renderer)).doc;
            this.index = index;
        }

        @Implementation
        protected int getWidth() {
            // The media box is measured in PDF points and the cast truncates it: a 595.3 x 841.9
            // pt A4 page gives 595 x 841.
            return (int) doc.getPage(index).getMediaBox().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) doc.getPage(index).getMediaBox().getHeight();
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
            int w = destination.getWidth(), h = destination.getHeight();
            int[] pixels = new int[w * h];
            // The bitmap's current pixels are copied out, so the page is laid over them and does
            // not replace them.
            destination.getPixels(pixels, 0, w, 0, 0, w, h);
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, w, h, pixels, 0, w);
            BufferedImage page = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = page.createGraphics();
            g.setBackground(new Color(0, true)); // PDFBox clears the page with the background first: keep what is under it
            PDRectangle box = doc.getPage(index).getMediaBox();
            // Each axis is scaled on its own from points to pixels: a 595 pt wide page in a 1190
            // px bitmap scales by 2, and unequal ratios stretch the page.
            g.scale(w / box.getWidth(), h / box.getHeight());
            new PDFRenderer(doc).renderPageToGraphics(index, g);
            g.dispose();
            // The page layer stays transparent where PDFBox painted nothing, so source-over
            // drawing keeps the old pixels there.
            image.createGraphics().drawImage(page, 0, 0, null);
            image.getRGB(0, 0, w, h, pixels, 0, w);
            destination.setPixels(pixels, 0, w, 0, 0, w, h);
        }

        /**
         * Nothing is released per page; the shared document stays open until the renderer's close.
         */
        @Implementation
        protected void close() {
        }
    }
}
