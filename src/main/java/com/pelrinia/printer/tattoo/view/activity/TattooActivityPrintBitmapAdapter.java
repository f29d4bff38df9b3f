package com.pelrinia.printer.tattoo.view.activity;

import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.preview.PrintBitmapAdapter;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.A_2;
import kotlinx.coroutines.I_2;

/**
 * One adapter serves two activities; variant decides which activity type the stored activity must
 * be.
 */
public final class TattooActivityPrintBitmapAdapter extends PrintBitmapAdapter {
    public final ViewBindingActivity activity;
    public final int variant;

    public TattooActivityPrintBitmapAdapter(ViewBindingActivity activity, int i) {
        super(false);
        this.variant = i;
        this.activity = activity;
    }

    @Override // com.pelrinia.printer.preview.PrintBitmapAdapter
    public final Object onCreatePrintBitmap(int i, int i2, Continuation continuation) {
        // Variant 0 casts to TattooEditActivity and every other value to
        // TattooMaterialPreviewActivity, so a mismatched pair throws ClassCastException here.
        switch (this.variant) {
            case 0:
                return A_2.u(new TattooEditActivity$initView$2$onCreatePrintBitmap$2((TattooEditActivity) this.activity, i, i2, null), I_2.b, continuation);
            default:
                return A_2.u(new TattooMaterialPreviewActivity$initView$1$onCreatePrintBitmap$2((TattooMaterialPreviewActivity) this.activity, i, i2, null), I_2.b, continuation);
        }
    }
}
