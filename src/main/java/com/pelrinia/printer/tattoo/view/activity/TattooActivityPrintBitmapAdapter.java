/*
 * Supplies print bitmaps for one of two tattoo screens, chosen by variant. Variant 0 casts the
 * activity to TattooEditActivity and lets it build the bitmaps. Any other value casts it to
 * TattooMaterialPreviewActivity and runs a MaterialPrintBitmapTask on the default dispatcher,
 * suspending on the given continuation. A variant that does not match the activity's real type
 * fails with ClassCastException when printing starts.
 */
package com.pelrinia.printer.tattoo.view.activity;

import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.preview.PrintBitmapAdapter;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class TattooActivityPrintBitmapAdapter extends PrintBitmapAdapter {
    public final ViewBindingActivity activity;
    public final int variant;

    public TattooActivityPrintBitmapAdapter(ViewBindingActivity activity, int variant) {
        super(false);
        this.variant = variant;
        this.activity = activity;
    }

    @Override // com.pelrinia.printer.preview.PrintBitmapAdapter
    public final Object onCreatePrintBitmap(int printWidth, int printHeight, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return ((TattooEditActivity) this.activity).createPrintBitmaps(printWidth, printHeight, continuation);
            default:
                return BuildersKt.withContext(Dispatchers.getDefault(), new MaterialPrintBitmapTask((TattooMaterialPreviewActivity) this.activity, printWidth, printHeight), continuation);
        }
    }
}
