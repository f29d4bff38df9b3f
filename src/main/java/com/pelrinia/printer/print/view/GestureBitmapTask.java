/*
 * Wraps a GestureBitmapView and a type code in a Runnable, so that a later run() calls one of the
 * view's static update methods.
 */
package com.pelrinia.printer.print.view;

/* Runs one of the view's deferred actions, chosen by type. */
public final class GestureBitmapTask implements Runnable {
    public final int type;
    public final GestureBitmapView view;

    public GestureBitmapTask(GestureBitmapView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void run() {
        // Type 0 updates the layout and 1 updates the scale; any other value, including negatives,
        // falls through to updateMatrix.
        switch (type) {
            case 0:
                GestureBitmapView.updateLayout(view);
                break;
            case 1:
                GestureBitmapView.updateScale(view);
                break;
            default:
                GestureBitmapView.updateMatrix(view);
                break;
        }
    }
}
