/*
 * Replaces a BaseImageView's originalBitmap with a filtered version, where the mode field is the
 * filter code passed to ImageFilters. After a load, the image is also flipped unless flipCode is
 * 2. The subscribe path reapplies the filter to the view's current bitmap. Both paths end with
 * scheduleRender.
 */
package com.pelrinia.printer.diy.view;

import android.graphics.Bitmap;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The bitmap paths cast target to BaseImageView. Any other type throws ClassCastException.
 */
public final class BitmapTransformCallback implements ObservableOnSubscribe, BitmapLoadListener {

    public final Object target;

    public final int mode;

    public BitmapTransformCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onLoadCompleted(Bitmap bitmap) {
        final BaseImageView view = (BaseImageView) target;
        view.originalBitmap = ImageFilters.applyFilter(bitmap.getWidth(), bitmap, mode);
        // A flipCode of 2 means no flip. Any other code flips a mutable copy rather than the
        // filtered bitmap itself.
        if (view.flipCode != 2) {
            Bitmap copy = view.originalBitmap.copy(view.originalBitmap.getConfig(), true);
            view.originalBitmap = com.bumptech.glide.FileBitmapFunctions.Companion.flipWithOpenCv(copy, view.flipCode);
        }
        view.scheduleRender();
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        BaseImageView view = (BaseImageView) target;
        // The filter reads from the current originalBitmap and its result replaces that bitmap.
        view.originalBitmap = ImageFilters.applyFilter(view.originalBitmap.getWidth(), view.originalBitmap, mode);
        view.scheduleRender();
    }
}
