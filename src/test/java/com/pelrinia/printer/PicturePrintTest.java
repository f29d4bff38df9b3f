package com.pelrinia.printer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import com.pelrinia.printer.diy.view.TouchImageView;
import com.pelrinia.printer.print.ui.PictureActivity;
import com.pelrinia.printer.print.ui.PrintBitmapJob;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The picture editor: a photo opened in it comes out on the page it renders for printing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class PicturePrintTest {
    @Test
    public void thePrintedPageShowsThePhoto() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class)
                .putExtra("PICTURE_PATH", new File("start/data/photo.png").getAbsolutePath());
        PictureActivity activity = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        loaded(activity); // the photo loads on the io thread
        activity.clearSelection(); // as the print button does: no frame or handles on the page
        Bitmap page = new PrintBitmapJob(activity, 384).createPrintBitmaps().get(0);
        int dark = 0; // the photo's black disc
        for (int y = 0; y < page.getHeight(); y++)
            for (int x = 0; x < page.getWidth(); x++)
                if (Color.alpha(page.getPixel(x, y)) > 128 && Color.luminance(page.getPixel(x, y)) < 0.2f) dark++;
        assertTrue("blank page", dark > 1000);
    }

    /** The first tap on Rotate opens its panel (it starts hidden), inside the window. */
    @Test
    public void theFirstTapOnRotateShowsItsPanel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class)
                .putExtra("PICTURE_PATH", new File("start/data/photo.png").getAbsolutePath());
        PictureActivity activity = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        loaded(activity);
        activity.tvRotate.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        android.view.View button = activity.findViewById(com.pelrinia.printer.R.id.rotateRightView);
        assertTrue("no rotate panel", button != null && button.isShown());
        int[] at = new int[2];
        button.getLocationInWindow(at);
        int window = activity.getWindow().getDecorView().getHeight();
        assertTrue("the rotate panel lies below the window: " + at[1] + " of " + window, at[1] + button.getHeight() <= window);
    }

    /**
     * Runs the activity on until its photo has loaded on the io thread, in real time (up to 20 s, as StartApp's steps
     * wait), then on its clock through the work the load posts (its selection 600 ms later).
     */
    private static void loaded(PictureActivity activity) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !photoLoaded(activity); ) {
            assertTrue("waited 20 s for the photo to load", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }

    private static boolean photoLoaded(PictureActivity activity) {
        for (int i = 0; i < activity.mDllPicture.getChildCount(); i++) {
            if (activity.mDllPicture.getChildAt(i) instanceof TouchImageView && ((TouchImageView) activity.mDllPicture.getChildAt(i)).originalBitmap != null) return true;
        }
        return false;
    }
}
