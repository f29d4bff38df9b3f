// Stands in for XPopup 2.x (li-xiaojun/XPopup) LoadingView: a spinning indicator, drawn as the library's
// ring of twelve grey spokes.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingView(Context context) { this(context, null); }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The spokes are drawn once at fixed shades and nothing redraws them, so unlike the library's
     * spinner they never turn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        for (int i = 0; i < 12; i++) {
            paint.setColor(Color.argb(255 - i * 15, 0x99, 0x99, 0x99));
            canvas.drawLine(cx, cy - r / 2, cx, cy - r, paint);
            canvas.rotate(30, cx, cy);
        }
    }
}
