/*
 * One-shot global-layout listener attached to a CustomLineView: on the first layout pass it
 * unregisters itself, then asks the LabelViewGroup held in the static LabelViewGroup.sGroupRef to
 * update its handles. Both switch branches take the same steps, so mode does not change behavior.
 */
package com.pelrinia.printer.label.view.contentview;

import android.view.ViewTreeObserver;

import com.pelrinia.printer.label.view.CustomLineView;
import com.pelrinia.printer.label.view.LabelViewGroup;

import java.lang.ref.WeakReference;

public final class LabelGroupRefreshListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CustomLineView lineView;
    public final int mode;

    public LabelGroupRefreshListener(CustomLineView lineView, int mode) {
        this.mode = mode;
        this.lineView = lineView;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode){
            case 0:
                // Removing itself first keeps updateHandles to a single run per registration
                // instead of one run per layout pass.
                lineView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The static reference may be unset, or its group may already have been collected,
                // so both are null-checked before use.
                WeakReference<LabelViewGroup> mFixedLabelGroup = LabelViewGroup.sGroupRef;
                if (mFixedLabelGroup != null) {
                    LabelViewGroup viewGroup = mFixedLabelGroup.get();
                    if (viewGroup != null) {
                        viewGroup.updateHandles();
                    }
                }
                return;
            default:
                lineView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                WeakReference<LabelViewGroup> mFixedLabelGroup1 = LabelViewGroup.sGroupRef;
                if (mFixedLabelGroup1 != null) {
                    LabelViewGroup viewGroup = mFixedLabelGroup1.get();
                    if (viewGroup != null) {
                        viewGroup.updateHandles();
                    }
                }
        }
    }
}
