/*
 * Loads a bitmap into a TouchImageView, with two behaviours chosen by mode. Mode 0 stores the
 * filtered bitmap and its contrast and brightness adjusted copy. Any other mode stores the raw
 * bitmap and clears the adjusted copy. It may also post a layout runnable when the parent is wider
 * than the view's aspect ratio. The subscribe path only rebuilds filteredBitmap and requests a
 * redraw.
 */
package com.pelrinia.printer.diy.view;

import android.graphics.Bitmap;
import android.view.View;

import app.worker.DispatchRunnable;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.opencv.algorithm.OpenCVUtils;

public final class TouchImageLoadCallback implements BitmapLoadListener, ObservableOnSubscribe {

    public final int mode;
    public final TouchImageView view;

    public TouchImageLoadCallback(TouchImageView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onLoadCompleted(Bitmap bitmap) {
        TouchImageView view = TouchImageLoadCallback.this.view;
        switch (mode) {
            default: {
                view.originalBitmap = bitmap;
                // The adjusted copy is cleared so that no result from an earlier image stays
                // paired with the new one.
                view.filteredBitmap = null;
                View parent = (View) view.getParent();
                // For example, a 1000x500 parent gives 2.0, which exceeds an aspectRatio of 1.5,
                // so the runnable is posted. A measured height of 0 gives Infinity, which also
                // posts, while 0/0 gives NaN, which never compares greater.
                float parent_aspect_ratio = (float) parent.getMeasuredWidth() / (float) parent.getMeasuredHeight();
                if (parent_aspect_ratio > view.aspectRatio) {
                    view.post(new DispatchRunnable(22, view, parent));
                }
                view.postInvalidate();
                break;
            }
            case 0: {
                view.originalBitmap = bitmap;
                // Mode 0 filters with the view's own filter value, and the adjustment below reads
                // the filtered result.
                view.originalBitmap = ImageFilters.applyFilter(bitmap.getWidth(), bitmap, view.filter);
                view.filteredBitmap =
                        OpenCVUtils.adjustContrastAndBrightness(view.contrast, view.originalBitmap, view.brightness);
                break;
            }
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        TouchImageView view = TouchImageLoadCallback.this.view;
        // Like BaseImageView's callback, this recomputes even when contrast or brightness is 0.
        view.filteredBitmap = OpenCVUtils.adjustContrastAndBrightness(view.contrast, view.originalBitmap, view.brightness);
        view.postInvalidate();
    }
}
