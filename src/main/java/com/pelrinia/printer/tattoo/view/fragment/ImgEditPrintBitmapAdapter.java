package com.pelrinia.printer.tattoo.view.fragment;

import com.pelrinia.printer.preview.PrintBitmapAdapter;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ImgEditPrintBitmapAdapter extends PrintBitmapAdapter {
    public final ImgEditFragment fragment;

    /**
     * Print bitmap source for ImgEditFragment; unlike the activity adapter, it passes true to the
     * base constructor.
     */
    public ImgEditPrintBitmapAdapter(ImgEditFragment fragment) {
        super(true);

        this.fragment = fragment;
    }

    @Override // com.pelrinia.printer.preview.PrintBitmapAdapter
    public final Object onCreatePrintBitmap(int width, int height, Continuation continuation) {
        // The block takes width first, then the fragment, then height, which is not this method's
        // argument order.
        ImgEditFragment$printPreview$1$onCreatePrintBitmap$2 block = new ImgEditFragment$printPreview$1$onCreatePrintBitmap$2(width, this.fragment, height, null);
        return BuildersKt.withContext(Dispatchers.getDefault(), block, continuation);
    }
}
