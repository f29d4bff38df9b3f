package com.pelrinia.printer.material.ui;

import com.pelrinia.printer.preview.PrintBitmapAdapter;

import kotlinx.coroutines.A_2;
import kotlinx.coroutines.I_2;
import kotlin.coroutines.Continuation;

/**
 * Print adapter that asks GraphicPreviewActivity to render the bitmap to be printed.
 */
public final class GraphicPreviewPrintAdapter extends PrintBitmapAdapter {

    public final GraphicPreviewActivity activity;

    public GraphicPreviewPrintAdapter(GraphicPreviewActivity activity) {
        super(false);
        this.activity = activity;
    }

    @Override
    public Object onCreatePrintBitmap(int width, int height, Continuation continuation) {
        return A_2.u(new GraphicPreviewActivity$onCreate$1$onCreatePrintBitmap$2(activity, width, null), I_2.b, continuation);
    }
}
