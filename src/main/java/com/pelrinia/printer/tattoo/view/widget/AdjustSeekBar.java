/*
 * Horizontal slider that maps a position along its width to an integer between minValue and
 * maxValue. value and fraction are kept in step. Touches go through moveThumbTo, which derives
 * value from fraction, while the setters clamp value and derive fraction from it. Every change
 * then redraws.
 */
package com.pelrinia.printer.tattoo.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.brabenia.common.util.CommonUtils;

public class AdjustSeekBar extends View {
    static {
        CommonUtils.INSTANCE.dpToPxFloat(28.0f);
    }

    public int maxValue;
    public int minValue;
    public int value;
    /**
     * Thumb position as a share of the width, 0 at minValue and 1 at maxValue.
     */
    public float fraction;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AdjustSeekBar(Context context) {
        super(context);
    }

    public final void moveThumbTo(float x) {
        float thumbLeft = 0.0f;
        float thumbRight = (float) getWidth();

        // With width 400, min 0 and max 100, x = 100 gives fraction 0.25 and value 25, while x =
        // -20 clamps to 0 and gives minValue.
        float fraction = (x - thumbLeft) / (thumbRight - thumbLeft);
        this.fraction = fraction;
        if (fraction < 0.0f) {
            this.fraction = 0.0f;
        } else if (this.fraction > 1.0f) {
            this.fraction = 1.0f;
        }
        this.value = Math.round(this.minValue + (this.maxValue - this.minValue) * this.fraction);
        invalidate();
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    public int getMinValue() {
        return this.minValue;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track across the middle of the view and the thumb at fraction of its width, as
        // moveThumbTo places it.
        float centerY = getHeight() / 2.0f;
        canvas.drawLine(0.0f, centerY, (float) getWidth(), centerY, this.paint);
        // The thumb radius is a quarter of the view height, e.g. height 80 gives center 40 and
        // radius 20.
        canvas.drawCircle(getWidth() * this.fraction, centerY, centerY / 2.0f, this.paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent from intercepting the rest of this gesture, such as a scroll
                // container taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Only presses below the vertical midpoint start a drag, and returning false for
                // the upper half means the view gets no further events of that gesture.
                if (e.getY() > (float) (getHeight() >> 1)) {
                    moveThumbTo(e.getX());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                moveThumbTo(e.getX());
                break;
            case MotionEvent.ACTION_UP:
                invalidate();
                break;
        }
        return super.onTouchEvent(e);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Lowering the max pulls value down to it, e.g. value 80 with a new max of 50 becomes 50,
        // and fraction is then recomputed.
        this.value = Math.min(this.value, this.maxValue);
        this.fraction = (float) (this.value - this.minValue) / (this.maxValue - this.minValue);
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        this.value = Math.max(this.minValue, this.value);
        this.fraction = (float) (this.value - this.minValue) / (this.maxValue - this.minValue);
        invalidate();
    }

    public void setOnSeekBarChangeListener(AdjustSeekBarListener listener) {
    }

    public void setShowMark(boolean showMark) {

    }

    public void setValue(int value) {
        // Clamps into minValue to maxValue: with min 10 and max 50, 60 stores 50 with fraction 1,
        // and 30 stores fraction 0.5.
        if (value < this.minValue) {
            value = this.minValue;
        } else if (value > this.maxValue) {
            value = this.maxValue;
        }
        this.value = value;
        this.fraction = (float) (this.value - this.minValue) / (this.maxValue - this.minValue);
        invalidate();
    }
}
