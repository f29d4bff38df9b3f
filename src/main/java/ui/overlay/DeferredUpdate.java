package ui.overlay;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Mode 0 places a HorizontalAttachPopupView and runs once. Mode 1 finishes a SmartRefreshLayout
 * refresh over two runs, reposting itself between them.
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
        int retries;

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
                SmartRefreshLayout left;
                retries = this.retries;
                ValueAnimator.AnimatorUpdateListener listenerUpdate = null;
                left = (SmartRefreshLayout) view;
                // retries 0 is the first run. A run only reaches the finish path below after
                // reposting itself with retries already raised.
                if (retries == 0) {

                    // Here only B0 is reset. Nothing is posted, so no second run follows.
                    if (left.A0 == RefreshState.None && left.B0 == RefreshState.Refreshing) {
                        left.B0 = RefreshState.None;
                    } else {
                        ValueAnimator animator = left.P0;
                        RefreshState state = left.A0;
                        if (animator != null && state.isHeader && (state.isDragging || state == RefreshState.RefreshReleased)) {
                            // Duration 0 before cancel, so the header animation stops at once
                            // rather than completing.
                            animator.setDuration(0);
                            left.P0.cancel();
                            left.P0 = null;
                            if (left.z0.animSpinner(0) == null) {
                                left.l(RefreshState.None);
                            } else {
                                left.l(RefreshState.PullDownCanceled);
                            }
                        } else if (state == RefreshState.Refreshing && left.u0 != null && left.w0 != null) {
                            // Raising retries before postDelayed makes the delayed run take the
                            // finish path after offset milliseconds.
                            this.retries = ++retries;
                            left.y0.postDelayed(this, offset);
                            left.l(RefreshState.RefreshFinish);
                            if (value == Boolean.FALSE) {
                                left.setNoMoreData(false);
                            }
                        }
                    }
                    // value is compared by identity with the Boolean constants, so null changes
                    // neither branch.
                    if (value == Boolean.TRUE) {
                        left.setNoMoreData(true);
                        return;
                    }
                    return;
                }

                int finshDelay = left.u0.onFinish(left, flag);
                // Integer.MAX_VALUE from onFinish skips all finishing work.
                if (finshDelay < Integer.MAX_VALUE) {
                    if (left.n || left.f0) {
                        long time = System.currentTimeMillis();
                        if (left.n) {
                            float x = left.i = left.k;
                            left.d = 0;
                            left.n = false;
                            // With left.n set, a down then a move are dispatched. Example: k 100,
                            // b_2 50, a 8 gives down at 134 and move at 150.
                            SmartRefreshLayout.a(left, MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, left.j, x + left.b_2 - left.a * 2, 0));
                            SmartRefreshLayout.b(left, MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, left.j, left.k + left.b_2, 0));
                        }
                        if (left.f0) {
                            left.e0 = 0;
                            SmartRefreshLayout.c(left, MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, left.j, left.k, 0));
                            left.f0 = false;
                            left.d = 0;

                        }
                    }
                    // offset is reused for b_2. Its sign picks the path: positive animates with an
                    // optional scroll listener, negative animates without one, and zero moves the
                    // spinner directly.
                    offset = left.b_2;
                    if (offset > 0) {
                        ValueAnimator animator = left.g(0, finshDelay, left.z, left.f);
                        if (left.O) {
                            listenerUpdate = left.w0.scrollContentWhenFinished(left.b_2);
                        }
                        // The listener is attached only when both exist. g may return null, and it
                        // stays null unless O is set.
                        if (animator != null && listenerUpdate != null) {
                            animator.addUpdateListener(listenerUpdate);
                        }
                    } else if (offset < 0) {
                        left.g(0, finshDelay, left.z, left.f);
                    } else {
                        left.z0.moveSpinner(0, false);
                        left.z0.setState(RefreshState.None);
                    }
                }
                return;
            }
        }

    }
}
