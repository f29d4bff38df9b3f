/*
 * Forwards each global layout pass of a view tree to the WheelSelectorView it wraps.
 */
package com.pelrinia.printer.diy.view;

import android.view.ViewTreeObserver;

public final class WheelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WheelSelectorView wheelView;

    public WheelLayoutListener(WheelSelectorView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs on every layout pass until the listener is removed from the ViewTreeObserver.
        wheelView.handleGlobalLayout();
    }
}
