// Stands in for PuzzleView (xiaopo/PuzzleView) PuzzlePiece: an image cropped to fill its area.
package com.xiaopo.flying.puzzle;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class PuzzlePiece {
    private Drawable drawable;
    private Area area;
    private float rotation;

    public PuzzlePiece(Drawable drawable, Area area) {
        this.drawable = drawable;
        this.area = area;
    }

    public void setDrawable(Drawable drawable) { this.drawable = drawable; }

    public Area getArea() { return area; }

    public void setArea(Area area) { this.area = area; }

    public int getWidth() { return (int) area.getAreaRect().width(); }

    public int getHeight() { return (int) area.getAreaRect().height(); }

    public float getRotation() { return rotation; }

    /** Turns the image about the area's centre; it is scaled again so that it still covers the area. */
    public void setRotation(float rotation) { this.rotation = rotation % 360; }

    /**
     * This stub always centres the image and scales it to cover the inset area, while the
     * library's piece keeps its own transform that drags and zooms change.
     */
    void draw(Canvas canvas, float padding) {
        RectF rect = new RectF(area.getAreaRect());
        rect.inset(padding, padding);
        float w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        boolean quarter = Math.round(rotation / 90) % 2 != 0;
        float scale = Math.max(rect.width() / (quarter ? h : w), rect.height() / (quarter ? w : h));
        float left = rect.centerX() - w * scale / 2, top = rect.centerY() - h * scale / 2;
        canvas.save();
        canvas.clipRect(rect);
        canvas.rotate(rotation, rect.centerX(), rect.centerY());
        drawable.setBounds((int) left, (int) top, (int) (left + w * scale), (int) (top + h * scale));
        drawable.draw(canvas);
        canvas.restore();
    }
}
