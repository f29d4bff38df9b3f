/*
 * Runs repeatedly on a timer to decay a fling on the wheel. The first run caps the start velocity
 * at ±2000. Each run moves totalScrollY by velocity/100, cuts the velocity's magnitude by 20 and
 * posts an invalidate message. Once the magnitude is 20 or less, it cancels itself and posts a
 * smooth-scroll message.
 */
package app.picker;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {

    public float velocity;

    public final float initialVelocity;

    public final WheelView wheelView;

    public FlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
        // Integer.MAX_VALUE marks the velocity as not yet capped, so the capping happens on the
        // first run.
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public void run() {
        if (velocity == Integer.MAX_VALUE) {
            float initialVelocity = this.initialVelocity;
            // For example, -3500 becomes -2000, while 1500 is kept as is.
            velocity = Math.abs(initialVelocity) > 2000f ? (initialVelocity > 0.0F ? 2000f : -2000f) : initialVelocity;
        }
        if (Math.abs(velocity) >= 0 && Math.abs(velocity) <= 20) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(WheelViewHandler.WHAT_SMOOTH_SCROLL);
            return;
        }
        int y = (int) (velocity / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - (float) y);

        if (!wheelView.isLoop) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wheelView.getTotalScrollY() + y;
            } else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.getTotalScrollY() + y;
            }

            if (wheelView.getTotalScrollY() <= top) {
                // On a non-loop wheel it snaps to the end and reverses. The speed of 40 drops to
                // 20 at the decay step below, so the next run ends the fling.
                velocity = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                velocity = -40F;
            }
        }
        if (velocity < 0.0F) {
            velocity = velocity + 20F;
        } else {
            velocity = velocity - 20F;
        }
        wheelView.getHandler().sendEmptyMessage(WheelViewHandler.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
