// Stands in for BooheeRuler (yanzhikai/BooheeRuler): a horizontal ruler, dragged sideways under a
// centre mark, that reports the scale under the mark (one tick per unit, a long tick every ten).
package yanzhikai.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the scale between fixed bounds of 0 and 1000, with ticks ten density pixels apart, and
 * reads none of its XML attributes, unlike the library ruler, whose range, tick spacing and
 * starting scale come from layout attributes.
 */
public class BooheeRuler extends View {
    private static final int MIN_SCALE = 0, MAX_SCALE = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float interval;
    private float currentScale, lastX;
    private RulerCallback callback;

    public BooheeRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        interval = 10 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2);
    }

    public void setCallback(RulerCallback callback) { this.callback = callback; }

    public void setCurrentScale(float currentScale) {
        this.currentScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, currentScale));
        if (callback != null) callback.onScaleChanging(this.currentScale);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE)
            setCurrentScale(currentScale + (lastX - event.getX()) / interval);
        else if (event.getActionMasked() == MotionEvent.ACTION_UP)
            setCurrentScale(Math.round(currentScale));
        lastX = event.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f, h = getHeight();
        int first = (int) Math.max(MIN_SCALE, Math.floor(currentScale - center / interval));
        int last = (int) Math.min(MAX_SCALE, Math.ceil(currentScale + center / interval));
        for (int s = first; s <= last; s++) {
            float x = center + (s - currentScale) * interval;
            canvas.drawLine(x, 0, x, s % 10 == 0 ? h / 2 : h / 4, paint);
        }
        canvas.drawLine(center, 0, center, h * .6f, paint);
    }
}
