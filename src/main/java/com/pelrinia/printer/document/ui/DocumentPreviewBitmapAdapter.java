/*
 * Builds the preview's print bitmap off the main thread: onCreatePrintBitmap suspends, switches to
 * Dispatchers.Default and runs a PrintBitmapCreator for the fragment at the requested width.
 */
package com.pelrinia.printer.document.ui;

import com.pelrinia.printer.preview.PrintBitmapAdapter;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class DocumentPreviewBitmapAdapter extends PrintBitmapAdapter {
    public final DocumentPreviewFragment fragment;

    public DocumentPreviewBitmapAdapter(DocumentPreviewFragment fragment) {
        super(false);
        this.fragment = fragment;
    }

    @Override
    public final Object onCreatePrintBitmap(int width, int height, Continuation continuation) {
        // height is not passed on; the creator receives only the fragment and the width.
        return BuildersKt.withContext(Dispatchers.getDefault(), (scope, c) -> new PrintBitmapCreator(fragment, width).invoke(), continuation);
    }
}
