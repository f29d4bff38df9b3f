/*
 * Runs repeatedly on a timer to scroll the wheel by a fixed total distance, easing out. Each run
 * adds a step to totalScrollY and posts 1000, the invalidate code. It stops with an item-selected
 * message once at most 1 remains. On a non-loop wheel it also stops when a step would reach the
 * first or last item's offset.
 */
package app.picker;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import java.util.TimerTask;

public final class ScrollTask extends TimerTask {

    public int remainingDistance;

    public int stepSize;

    public final int totalDistance;

    public final WheelView wheelView;

    public ScrollTask(WheelView wheelView, int initialDistance) {
        this.wheelView = wheelView;
        this.totalDistance = initialDistance;
        // Integer.MAX_VALUE is a sentinel, replaced by totalDistance on the first run.
        this.remainingDistance = Integer.MAX_VALUE;
        this.stepSize = 0;
    }

    @Override
    public void run() {
        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = totalDistance;
        }
        // Moves 10% of what remains: 50 gives a step of 5, while 7 truncates to 0 and is forced to
        // ±1, so the scroll always progresses.
        stepSize = (int) ((float) remainingDistance * 0.1F);
        if (stepSize == 0) {
            if (remainingDistance < 0) {
                stepSize = -1;
            } else {
                stepSize = 1;
            }
        }
        if (Math.abs(remainingDistance) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(WheelViewHandler.WHAT_ITEM_SELECTED);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + stepSize);

            if (!wheelView.isLoop) {
                float itemHeight = wheelView.getItemHeight();
                float top = (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    // Undoes the step just taken so totalScrollY stays strictly inside the item
                    // bounds.
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - stepSize);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(WheelViewHandler.WHAT_ITEM_SELECTED);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(1000);
            remainingDistance = remainingDistance - stepSize;
        }
    }
}
