// Stands in for PuzzleView (xiaopo/PuzzleView) PuzzlePiece: an image cropped to fill its area.
package com.xiaopo.flying.puzzle;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class PuzzlePiece {
    private Drawable drawable;
    private Area area;

    public PuzzlePiece(Drawable drawable, Area area) {
        this.drawable = drawable;
        this.area = area;
    }

    public void setDrawable(Drawable drawable) { this.drawable = drawable; }

    public Area getArea() { return area; }

    public void setArea(Area area) { this.area = area; }

    void draw(Canvas canvas, float padding) {
        RectF rect = new RectF(area.getAreaRect());
        rect.inset(padding, padding);
        float w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        float scale = Math.max(rect.width() / w, rect.height() / h);
        float left = rect.centerX() - w * scale / 2, top = rect.centerY() - h * scale / 2;
        canvas.save();
        canvas.clipRect(rect);
        drawable.setBounds((int) left, (int) top, (int) (left + w * scale), (int) (top + h * scale));
        drawable.draw(canvas);
        canvas.restore();
    }
}
