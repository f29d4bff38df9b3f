package ui.overlay;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Mode 0 places a HorizontalAttachPopupView and runs once. Mode 1 finishes a SmartRefreshLayout
 * refresh through finishRefresh, whose runnable runs twice, reposting itself between them.
 */
public final class DeferredUpdate implements Runnable {
    public final int mode; // 0: popup positioning, 1: refresh finish
    public final ViewGroup view;
    public final boolean flag;
    public final Object value;
    public final int offset;
    public int retries;

    // Popup positioning constructor
    public DeferredUpdate(HorizontalAttachPopupView target, boolean second, Rect boundary1, int boundsWidth, int popupWidth) {
        this.mode = 0;
        this.view = target;
        this.flag = second;
        this.value = boundary1;
        // In mode 0, retries holds the bounds width, not a retry count. Case 0 subtracts it when
        // isShowLeftToTarget() holds.
        this.retries = boundsWidth;
        this.offset = popupWidth;
    }

    // Refresh finish constructor
    public DeferredUpdate(SmartRefreshLayout layout, int delayMs, Boolean empty, boolean noMoreData) {
        this.mode = 1;
        this.view = layout;
        this.offset = delayMs;
        this.value = empty;
        this.flag = noMoreData;
        this.retries = 0;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        int offset = this.offset;
        Object value = this.value;

        ViewGroup view = (ViewGroup) this.view;
        switch (this.mode) {
            case 0: {
                Rect rect = (Rect) value;
                HorizontalAttachPopupView hpv = (HorizontalAttachPopupView) view;
                if (flag) {
                    hpv.translationX = -(hpv.isShowLeft ?
                            com.lxj.xpopup.util.XPopupUtils.getAppWidth(hpv.getContext()) - rect.left + hpv.defaultOffsetX :
                            com.lxj.xpopup.util.XPopupUtils.getAppWidth(hpv.getContext()) - rect.right - hpv.getPopupContentView().getMeasuredWidth() - hpv.defaultOffsetX);
                } else {
                    hpv.translationX = hpv.isShowLeftToTarget() ? rect.left - this.retries - hpv.defaultOffsetX : rect.right + hpv.defaultOffsetX;
                }
                // Centers a content of height offset against the rect, as a float. Example: top
                // 100, rect height 40, offset 20 gives 110 plus hpv.defaultOffsetY.
                hpv.translationY = rect.top + (rect.height() - offset) / 2f + hpv.defaultOffsetY;
                hpv.getPopupContentView().setTranslationX(hpv.translationX);
                hpv.getPopupContentView().setTranslationY(hpv.translationY);
                return;
            }
            default: {
                // SmartRefreshLayout's finishRefresh runnable: the library builds and runs it at once
                // (no delay in the low 16 bits), and it reposts itself for the finish after offset ms.
                ((SmartRefreshLayout) view).finishRefresh(offset << 16, flag, (Boolean) value);
                return;
            }
        }

    }
}
