/*
 * Print-bitmap adapter shared by several screens: index picks which builder runs, and target holds
 * the screen or fragment it runs on. Each call switches to Dispatchers.Default through withContext
 * and suspends on the given continuation until the builder returns.
 */
package com.pelrinia.printer.diy.ui;

import com.pelrinia.printer.preview.PrintBitmapAdapter;
import com.pelrinia.printer.util.PrinterModelUtils;
import com.pelrinia.printer.util.PrinterUtils;
import java.util.Collections;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class FragmentPrintBitmapAdapter extends PrintBitmapAdapter {
    /**
     * 0 BannerToolFragment, 1 DiyActivity, 2 LittleTextFragment, 3 RulerToolFragment, 4
     * TemplateDecorateFragment, 5 TemplateEditFragment; any other value falls through to
     * TemplatePostNotesFragment.
     */
    public final int index;
    public final Object target;
    /**
     * Static, so one flag is shared by every instance; ConnectScanActivity clears it when a scan
     * returns.
     */
    public static boolean scanInProgress;

    public FragmentPrintBitmapAdapter(Object target, int index) {
        super(true);
        this.index = index;
        this.target = target;
    }

    /**
     * Only width reaches the builders; height is ignored in every branch.
     */
    @Override
    public final Object onCreatePrintBitmap(int width, int height, Continuation continuation) {
        switch (index) {
            case 0:
                return BuildersKt.withContext(Dispatchers.getDefault(), (s, c) -> ((BannerToolFragment) target).onCreatePrintBitmap(width), continuation);
            case 1:
                return BuildersKt.withContext(Dispatchers.getDefault(), (s, c) -> ((DiyActivity) target).createPrintBitmaps(width), continuation);
            case 2:
                return BuildersKt.withContext(Dispatchers.getDefault(), (s, c) -> LittleTextFragmentPrintBitmapsKt.createPrintBitmaps((LittleTextFragment) target, width), continuation);
            case 3:
                // The unit string is parsed as a float and multiplied by ten before truncating, so
                // "1.5" becomes 15; a non-numeric unit throws NumberFormatException inside the
                // coroutine.
                return BuildersKt.withContext(Dispatchers.getDefault(), (s, c) -> ((RulerToolFragment) target).getRulerScales((int) (Float.parseFloat(((RulerToolFragment) target).mStates.getUnit().get()) * 10), PrinterModelUtils.INSTANCE.getPrintDensity(), width), continuation);
            case 4:
                // Captures the template image layout as one bitmap at the given width and wraps it
                // in a one-element list.
                return BuildersKt.withContext(Dispatchers.getDefault(), (s, c) -> Collections.singletonList(PrinterUtils.INSTANCE.captureViewBitmap(((TemplateDecorateFragment) target).getMBinding().clTemplateImg, width)), continuation);
            case 5:
                // The coroutine's own continuation is passed on, so this builder can itself
                // suspend.
                return BuildersKt.withContext(Dispatchers.getDefault(), (s, c) -> CreatePrintBitmapKt.createPrintBitmap((TemplateEditFragment) target, width, c), continuation);
        }
        return BuildersKt.withContext(Dispatchers.getDefault(), (s, c) -> ((TemplatePostNotesFragment) target).createPrintBitmaps(width), continuation);
    }
}
