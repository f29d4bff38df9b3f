/*
 * One-shot global-layout listener for a CustomShapeView: after the next layout pass it unregisters
 * itself and calls updateHandles on the LabelViewGroup given at construction. Every mode value
 * runs these same two steps.
 */
package com.pelrinia.printer.label.view.contentview;

import android.view.ViewTreeObserver;

import com.pelrinia.printer.label.view.CustomShapeView;
import com.pelrinia.printer.label.view.LabelViewGroup;

public final class ShapeRelayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CustomShapeView shapeView;
    public final LabelViewGroup group;
    public final int mode;

    public ShapeRelayoutListener(CustomShapeView shapeView, LabelViewGroup group, int mode) {
        this.mode = mode;
        this.shapeView = shapeView;
        this.group = group;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode){
            case 0:
                // Unregistering first stops updateHandles from rerunning on later layout passes.
                shapeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                group.updateHandles();
                return;
            default:
                shapeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                group.updateHandles();
        }
    }
}
