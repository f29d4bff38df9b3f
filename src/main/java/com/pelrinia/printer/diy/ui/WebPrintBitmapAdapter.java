/*
 * Print-bitmap adapter for WebPrintActivity that builds its bitmaps with WebPrintBitmapScaler on
 * the main dispatcher, unlike FragmentPrintBitmapAdapter, which uses the default dispatcher.
 */
package com.pelrinia.printer.diy.ui;

import com.pelrinia.printer.preview.PrintBitmapAdapter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class WebPrintBitmapAdapter extends PrintBitmapAdapter {
    public final WebPrintActivity webActivity;

    public WebPrintBitmapAdapter(WebPrintActivity activity) {
        super(true);
        this.webActivity = activity;
    }

    @Override
    public final Object onCreatePrintBitmap(int width, int height, Continuation continuation) {
        // Only width is passed on. The scaler's run receives the coroutine's continuation, so it
        // can suspend while on the main thread.
        return BuildersKt.withContext(Dispatchers.getMain(), (s, c) -> new WebPrintBitmapScaler(webActivity, width).run(c), continuation);
    }
}
