/*
 * Draws one shape over the given size, filled or outlined, with a solid or dashed border. Shape
 * mode 1 gives a rounded rectangle, 2 an oval, 3 a circle and any other value a rectangle. onDraw
 * passes the view's own size, while drawShape takes the size as arguments and so can paint onto
 * another canvas. Each setter triggers a redraw.
 */
package com.pelrinia.printer.label.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public final class CustomShapeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shapeMode;
    private int borderStyle;
    private int borderWidth = 4;
    private boolean isFill;

    public CustomShapeView(Context context) {
        super(context);
    }

    public void setShapeMode(int shapeMode) {
        this.shapeMode = shapeMode;
        invalidate();
    }

    public void setBorderStyle(int borderStyle) {
        this.borderStyle = borderStyle;
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setIsFill(boolean isFill) {
        this.isFill = isFill;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawShape(canvas, getWidth(), getHeight());
    }

    public void drawShape(Canvas canvas, int width, int height) {
        paint.setStyle(isFill ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        // Only style 1 dashes, with dash and gap each twice the border width. Width 4 gives 8 px
        // dashes and 8 px gaps.
        paint.setPathEffect(borderStyle == 1 ? new DashPathEffect(new float[]{borderWidth * 2f, borderWidth * 2f}, 0f) : null);
        // A stroke is centered on its path, so an outline is inset by half its width to stay
        // inside the bounds. Width 4 on 100x50 gives a rect from 2,2 to 98,48, while fill uses no
        // inset.
        float half = isFill ? 0f : borderWidth / 2f;
        RectF rect = new RectF(half, half, width - half, height - half);
        switch (shapeMode) {
            case 1:
                // The corner radius is a fifth of the shorter side, so 100x50 gives 10.
                float radius = Math.min(width, height) / 5f;
                canvas.drawRoundRect(rect, radius, radius, paint);
                break;
            case 2:
                canvas.drawOval(rect, paint);
                break;
            case 3:
                // The diameter is the shorter side of the inset rect, centered on the full size.
                canvas.drawCircle(width / 2f, height / 2f, Math.min(rect.width(), rect.height()) / 2f, paint);
                break;
            default:
                canvas.drawRect(rect, paint);
        }
    }
}
