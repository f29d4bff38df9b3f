/*
 * Print bitmap adapter for the image edit fragment: it passes true to the super constructor and
 * forwards each requested width and height, with the continuation, to
 * OnCreatePrintBitmapKt.onCreatePrintBitmap for its fragment.
 */
package com.pelrinia.printer.tattoo.view.fragment;

import com.pelrinia.printer.preview.PrintBitmapAdapter;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ImgEditPrintBitmapAdapter extends PrintBitmapAdapter {
    public final ImgEditFragment fragment;

    public ImgEditPrintBitmapAdapter(ImgEditFragment fragment) {
        super(true);

        this.fragment = fragment;
    }

    @Override // com.pelrinia.printer.preview.PrintBitmapAdapter
    public final Object onCreatePrintBitmap(int width, int height, Continuation continuation) {
        return OnCreatePrintBitmapKt.onCreatePrintBitmap(this.fragment, width, height, continuation);
    }
}
