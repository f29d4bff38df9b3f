/*
 * Loads a bitmap into a BaseImageView and derives the displayed images from it, choosing the path
 * by the mode set at construction. As a BitmapLoadListener it stores the loaded bitmap, optionally
 * filtered and contrast or brightness adjusted, then asks the view to redraw. As an RxJava
 * ObservableOnSubscribe it only recomputes filteredBitmap from the current originalBitmap. As a
 * SingleOnSubscribe it decodes a rotated region of the view's source and emits the result.
 */
package com.pelrinia.printer.diy.view;

import android.graphics.Bitmap;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.opencv.algorithm.OpenCVUtils;

public final class BitmapLoadCallback implements BitmapLoadListener, ObservableOnSubscribe, SingleOnSubscribe {

    public final int mode;
    public final BaseImageView view;

    public BitmapLoadCallback(BaseImageView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onLoadCompleted(Bitmap bitmap) {
        // The default branch is taken for any mode other than 0 or 1 and keeps the raw bitmap
        // without filtering.
        switch (mode) {
            default: {
                view.originalBitmap = bitmap;
                // postInvalidate may be called from any thread.
                view.postInvalidate();
                break;
            }
            case 0: {
                view.originalBitmap = bitmap;
                // The first assignment is replaced at once by the filtered result, which is built
                // from the loaded bitmap using its width and the view's filter.
                view.originalBitmap = ImageFilters.applyFilter(bitmap.getWidth(), bitmap, view.filter);
                view.filteredBitmap = OpenCVUtils
                        .adjustContrastAndBrightness(view.contrast, view.originalBitmap, view.brightness);
                // invalidate must run on the UI thread, unlike the postInvalidate used by the
                // other paths.
                view.invalidate();
                break;
            }
            case 1: {
                // Mode 1 filters but does not compute filteredBitmap here; redrawing is left to
                // scheduleRender.
                view.originalBitmap = ImageFilters.applyFilter(bitmap.getWidth(), bitmap, view.filter);
                view.scheduleRender();
                break;
            }
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Recomputes filteredBitmap from the current contrast and brightness, including zero values.
        view.filteredBitmap = OpenCVUtils
                .adjustContrastAndBrightness(view.contrast, view.originalBitmap, view.brightness);
        view.postInvalidate();
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Emits a non-null bitmap; when decoding returns null, an error is signalled.
        final Bitmap bitmap = view.decodeRotatedRegion();
        if (bitmap != null) {
            emitter.onSuccess(bitmap);
        } else {
            emitter.onError(new IllegalStateException("Region decoding returned null"));
        }
    }

}
