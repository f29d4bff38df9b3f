/*
 * Holds a view and a scale, and applies the scale as the view's aspect ratio when run. This lets
 * the call be deferred to whatever executes the Runnable.
 */
package com.pelrinia.printer.diy.view;

public final class ZoomRunnable implements Runnable {

    public final BaseImageView view;

    public final float scale;

    public ZoomRunnable(BaseImageView view, float scale) {
        this.view = view;
        this.scale = scale;
    }

    @Override
    public final void run() {
        view.setAspectRatio(scale);
    }
}
