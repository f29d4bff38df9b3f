package com.pelrinia.printer.label.view.contentview;

import android.view.View;
import android.view.ViewTreeObserver;

import com.pelrinia.printer.label.view.CustomLineView;
import com.pelrinia.printer.label.view.CustomShapeView;

import app.viewattr.ViewAttribute;

public final class ViewPositionApplier implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final ViewAttribute item;

    public final int mode;

    public ViewPositionApplier(View view, ViewAttribute item, int mode) {
        this.mode = mode;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onGlobalLayout() {
        // Mode 0 expects a CustomLineView and any other mode a CustomShapeView; a mismatched view
        // throws ClassCastException on the cast.
        switch (mode){
            case 0:
                CustomLineView lineView = (CustomLineView) this.view;
                // Unregistering first makes this one-shot, so the stored position is applied on
                // the first layout pass only and later passes leave the view where it is.
                lineView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                lineView.setX(item.xPosition);
                lineView.setY(item.yPosition);
                return;
            default:
                CustomShapeView shapeView = (CustomShapeView) this.view;
                shapeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                shapeView.setX(item.xPosition);
                shapeView.setY(item.yPosition);
                return;
        }
    }
}
