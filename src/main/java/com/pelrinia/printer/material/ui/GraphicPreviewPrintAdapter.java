/*
 * Print adapter for the graphic preview screen. It builds the bitmap to print from the activity,
 * off the main thread.
 */
package com.pelrinia.printer.material.ui;

import com.pelrinia.printer.preview.PrintBitmapAdapter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;

public final class GraphicPreviewPrintAdapter extends PrintBitmapAdapter {

    /**
     * Screen whose content createPrintBitmap draws.
     */
    public final GraphicPreviewActivity activity;

    public GraphicPreviewPrintAdapter(GraphicPreviewActivity activity) {
        super(false);
        this.activity = activity;
    }

    @Override
    public Object onCreatePrintBitmap(int width, int height, Continuation continuation) {
        // withContext runs the drawing on Dispatchers.Default and resumes the given continuation
        // with the bitmap. It may return the coroutine suspension marker rather than the bitmap
        // itself.
        return BuildersKt.withContext(Dispatchers.getDefault(), (scope, c) -> GraphicPrintBitmapKt.createPrintBitmap(activity, width), continuation);
    }
}
