/*
 * Shows a bitmap under a crop overlay and converts the overlay's rectangle back into bitmap
 * pixels. One matrix flips, rotates, shifts the result to the origin and fits it centered in the
 * view. The mapped image bounds become the overlay's limits, and setting them also resets the crop
 * rectangle. Every setter and size change rebuilds that matrix, and getCroppedImage inverts it to
 * find the source pixels, then reapplies only the flip and rotation.
 */
package com.pelrinia.printer.diy.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {
    public enum CropShape { RECTANGLE, OVAL }
    public enum Guidelines { OFF, ON_TOUCH, ON }
    public enum ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }
    public enum RequestSizeOptions { NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }

    public final CropOverlayView cropOverlayView;
    private final ImageView imageView;
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;
    private int rotatedDegrees;
    private boolean flipHorizontally, flipVertically;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // The MATRIX scale type makes the ImageView draw with the imageMatrix computed here.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cropOverlayView = new CropOverlayView(context, null);
        addView(cropOverlayView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCropShape(CropShape cropShape) {
        cropOverlayView.setCropShape(cropShape);
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        cropOverlayView.setFixedAspectRatio(fixAspectRatio);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        applyImageMatrix();
    }

    public void setRotatedDegrees(int degrees) {
        rotatedDegrees = degrees;
        applyImageMatrix();
    }

    public void setFlippedHorizontally(boolean flipHorizontally) {
        this.flipHorizontally = flipHorizontally;
        applyImageMatrix();
    }

    public void setFlippedVertically(boolean flipVertically) {
        this.flipVertically = flipVertically;
        applyImageMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyImageMatrix();
    }

    /**
     * The flip is applied before the rotation. A flip scales that axis by -1 about the origin,
     * which is why applyImageMatrix shifts the result back afterwards.
     */
    private Matrix transform() {
        Matrix m = new Matrix();
        m.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
        m.postRotate(rotatedDegrees);
        return m;
    }

    private void applyImageMatrix() {
        // Does nothing until a bitmap is set and the view has a width; onSizeChanged calls it
        // again once the view is laid out.
        if (bitmap == null || getWidth() == 0) return;
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.set(transform());
        imageMatrix.mapRect(bounds);
        imageMatrix.postTranslate(-bounds.left, -bounds.top);
        // The fit is uniform, so the smaller ratio wins. For example, a 400x200 bitmap rotated 90
        // degrees spans 200x400; in a 1000x1000 view the scale is min(5, 2.5) = 2.5, giving
        // 500x1000 placed 250 from the left.
        float scale = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height());
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - bounds.width() * scale) / 2, (getHeight() - bounds.height() * scale) / 2);
        imageView.setImageMatrix(imageMatrix);
        // mapRect overwrote bounds above, so they are rebuilt from the bitmap and mapped through
        // the final matrix to give the on-screen image area.
        bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(bounds);
        cropOverlayView.setBounds(bounds);
    }

    public Rect getCropRect() {
        if (bitmap == null) return null;
        Matrix inverse = new Matrix();
        // The inverse maps view coordinates back to bitmap pixels; the rounded rectangle is then
        // clipped to the bitmap.
        imageMatrix.invert(inverse);
        RectF rect = new RectF(cropOverlayView.cropBounds.getCropRect());
        inverse.mapRect(rect);
        Rect result = new Rect();
        rect.round(result);
        result.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return result;
    }

    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null) return null;
        // The cut-out is drawn through transform(), so the result keeps the displayed flip and
        // rotation at bitmap resolution, with filtering on.
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), transform(), true);
    }
}
