/*
 * Draws and edits the crop rectangle for CropImageView. Everything outside the rectangle or oval
 * is dimmed, and the shape gets a white border 3 density units wide. Touches near an edge or
 * corner resize the rectangle, and touches inside it move the rectangle, kept within the limits in
 * cropBounds that setBounds fills from the displayed image. Changing the limits, the aspect ratio
 * or the fixed-ratio switch resets the rectangle to the full limits, trimmed to the ratio when it
 * is fixed.
 */
package com.pelrinia.printer.diy.view.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropOverlayView extends View {
    public final CropBounds cropBounds = new CropBounds();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF previous = new RectF();
    private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    private boolean fixAspectRatio;
    /**
     * edges is a bit mask of the sides grabbed on ACTION_DOWN: 1 is left, 2 top, 4 right and 8
     * bottom, so a top-left corner is 3. A value of 0 means the whole rectangle is moved.
     */
    private int aspectRatioX = 1, aspectRatioY = 1, edges;
    private float lastX, lastY;

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
        resetCropRect();
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
        resetCropRect();
    }

    void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetCropRect();
    }

    void setCropShape(CropImageView.CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    void setBounds(RectF bounds) {
        CropBounds b = cropBounds;
        b.minLeft = bounds.left;
        b.minTop = bounds.top;
        b.maxRight = bounds.right;
        b.maxBottom = bounds.bottom;
        resetCropRect();
    }

    private void resetCropRect() {
        CropBounds b = cropBounds;
        b.cropRect.set(b.minLeft, b.minTop, b.maxRight, b.maxBottom);
        // With a fixed ratio the longer side is trimmed equally at both ends. For bounds of
        // 1000x500 and ratio 1, w/h is 2, so 250 comes off the left and right, leaving 500x500.
        // This step is skipped while the bounds have no width.
        if (fixAspectRatio && b.cropRect.width() > 0) {
            float w = b.cropRect.width(), h = b.cropRect.height();
            float ratio = aspectRatioX / (float) aspectRatioY;
            if (w / h > ratio) b.cropRect.inset((w - h * ratio) / 2, 0);
            else b.cropRect.inset(0, (h - w / ratio) / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = cropBounds.cropRect;
        path.reset();
        if (cropShape == CropImageView.CropShape.RECTANGLE) path.addRect(r, Path.Direction.CW);
        else path.addOval(r, Path.Direction.CW);
        canvas.save();
        // clipOutPath limits the dim fill to the area outside the shape; restore removes the clip
        // so the border is drawn on the shape itself.
        canvas.clipOutPath(path);
        canvas.drawColor(0x99000000);
        canvas.restore();
        canvas.drawPath(path, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF r = cropBounds.cropRect;
        float x = event.getX(), y = event.getY();
        // Gives 24 density units of slop for grabbing edges; twice this is also the smallest size
        // a resize may leave.
        float touch = 24 * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean near = x > r.left - touch && x < r.right + touch && y > r.top - touch && y < r.bottom + touch;
                edges = !near ? 0 : (Math.abs(x - r.left) < touch ? 1 : 0) | (Math.abs(y - r.top) < touch ? 2 : 0)
                        | (Math.abs(x - r.right) < touch ? 4 : 0) | (Math.abs(y - r.bottom) < touch ? 8 : 0);
                // Returning false for a touch away from the rectangle leaves the gesture
                // unclaimed, so this view gets no further events for it.
                if (edges == 0 && !r.contains(x, y)) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                previous.set(r);
                // Deltas are measured from the previous event; lastX and lastY are updated after
                // every event, including ACTION_DOWN.
                float dx = x - lastX, dy = y - lastY;
                if (edges == 0) {
                    // A move is clamped so the rectangle stays within the bounds. For example,
                    // with left at 10 and minLeft at 0, a dx of -30 becomes -10.
                    dx = Math.max(cropBounds.minLeft - r.left, Math.min(cropBounds.maxRight - r.right, dx));
                    dy = Math.max(cropBounds.minTop - r.top, Math.min(cropBounds.maxBottom - r.bottom, dy));
                    r.offset(dx, dy);
                } else {
                    if ((edges & 1) != 0) r.left += dx;
                    if ((edges & 2) != 0) r.top += dy;
                    if ((edges & 4) != 0) r.right += dx;
                    if ((edges & 8) != 0) r.bottom += dy;
                    if (fixAspectRatio) {
                        // With a fixed ratio the height follows the new width. A grabbed top edge
                        // keeps the bottom in place; otherwise the top stays where it is.
                        float h = r.width() * aspectRatioY / aspectRatioX;
                        if ((edges & 2) != 0) r.top = r.bottom - h;
                        else r.bottom = r.top + h;
                    }
                    // A resize that would make either side smaller than twice the slop, or cross
                    // the bounds by more than half a pixel, is undone by restoring the rectangle
                    // saved before the move.
                    if (r.width() < touch * 2 || r.height() < touch * 2 || r.left < cropBounds.minLeft - 0.5f
                            || r.top < cropBounds.minTop - 0.5f || r.right > cropBounds.maxRight + 0.5f
                            || r.bottom > cropBounds.maxBottom + 0.5f) r.set(previous);
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
