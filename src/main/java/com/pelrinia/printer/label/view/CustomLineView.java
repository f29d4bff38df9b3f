/*
 * Draws one horizontal line across the view's vertical middle, with a stroke width and an optional
 * dash pattern set from outside. Each setter triggers a redraw.
 */
package com.pelrinia.printer.label.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class CustomLineView extends View {

    private final Paint paint = new Paint();
    private List<?> lineIntervals = new ArrayList<>();

    public CustomLineView(Context context) {
        this(context, null);
    }

    public CustomLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setLineWidth(int lineWidth) {
        paint.setStrokeWidth(lineWidth);
        invalidate();
    }

    public List<?> getLineIntervals() {
        return lineIntervals;
    }

    public void setLineIntervals(List<?> lineIntervals) {
        this.lineIntervals = lineIntervals;
        float[] dash = new float[lineIntervals.size()];
        // Each element must be a Number, or the cast throws ClassCastException.
        for (int i = 0; i < dash.length; i++) dash[i] = ((Number) lineIntervals.get(i)).floatValue();
        // DashPathEffect needs at least two intervals, so fewer gives a solid line. For example,
        // [10, 5] draws 10 px dashes with 5 px gaps.
        paint.setPathEffect(dash.length >= 2 ? new DashPathEffect(dash, 0f) : null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(0f, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
    }
}
