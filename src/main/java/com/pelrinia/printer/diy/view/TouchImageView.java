/*
 * Draggable, scalable and rotatable image placed in a FrameLayout parent. It is positioned through
 * the margins of its layout params and sized through their width and height. Each move is handled
 * as a pinch, a rotate-and-resize from the top-right icon, or a one-finger drag, in that order of
 * priority. The drag keeps at least half of the view inside the parent. The committed zoom lives
 * in scale, between 0.25 and 2 of the parent, and a gesture's factor lives in pinchScale until
 * release folds it in. setImagePath resets the adjustments, sizes the view from the file's
 * displayed proportions and decodes the bitmap in the background.
 */
package com.pelrinia.printer.diy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.brabenia.common.util.CommonUtils;
import com.pelrinia.printer.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * A custom View that can position and scale images.
 */
public class TouchImageView extends BaseImageView {

    /**
     * Smallest content width or height in pixels, equal to twice the padding.
     */
    public final int minSize;
    /**
     * One dp, truncated to whole pixels.
     */
    public final float strokeWidth = (int) CommonUtils.dpToPxFloat(1.0F);
    /**
     * Reused on each selected draw instead of allocating a new rectangle.
     */
    public final RectF selectionRect = new RectF();
    public final Bitmap deleteIcon;
    public final Bitmap rotateIcon;
    public TouchImageSelectionListener listener;

    public float scale = 1;
    /**
     * Factor of the current gesture relative to scale; release folds it into scale and sets it to
     * 0.
     */
    public float pinchScale = 1;
    /**
     * rotating is set on ACTION_DOWN over the rotate icon. pinching is set once two fingers move
     * and blocks dragging for the rest of the touch. Both clear on release.
     */
    public boolean rotating = false;
    public boolean pinching = false;
    /**
     * Displayed width over height of the image, after any quarter turn.
     */
    public float aspectRatio;
    public float currentRotation;
    public Disposable pendingRender = null;
    /**
     * The gesture baselines below are captured on ACTION_DOWN, or on the first two-finger move for
     * startPinchDistance. Release resets them all to 0, and a startPinchDistance of 0 means no
     * baseline has been taken yet.
     */
    public double touchStartRawX;

    public double touchStartRawY;

    public double startLeftMargin;

    public double startTopMargin;

    public float pivotX;
    public float pivotY;

    public float startDistance;

    public double startAngle;

    public double startRotation;

    public int startWidth;

    public int startHeight;

    public float startPinchDistance;

    public TouchImageView(Context context) {
        super(context);

        // Padding is 12 dp on three sides but only the stroke width at the bottom; the top corners
        // hold the delete and rotate icons.
        int padding = (int) CommonUtils.dpToPxFloat(12.0F);
        minSize = padding * 2;
        setPadding(padding, padding, padding, (int)strokeWidth);
        // The base paint is replaced by a primary-colored stroke paint that draws both the bitmap
        // and the selection frame.
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.imgbutton_remove);
        rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.imgbutton_rotate);
    }

    @Override
    public final void setAspectRatio(float aspectRatio){
        this.aspectRatio = aspectRatio;
        // Needs FrameLayout.LayoutParams with a width already set. Height is content width over
        // the ratio plus vertical padding, so content 200 px wide at ratio 2 gets 100 px of
        // content height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.height =  (int) ((layoutParams.width - getPaddingLeft() - getPaddingRight())  / this.aspectRatio) + getPaddingTop() + getPaddingBottom();
        setLayoutParams(layoutParams);
    }

    @Override
    public final void updateSelection(boolean selectedState) {
        if (this.selectedState == selectedState) return;
        this.selectedState = selectedState;
        if (selectedState) {
            // With any adjustment set, selection starts load callback 0 on an io thread with no
            // observer. Unlike the base class, this also happens when an adjusted copy already
            // exists.
            if (filter != NO_FILTER || brightness!=0 || contrast!=0) {
                TouchImageLoadCallback bitmapLoadCallback = new TouchImageLoadCallback(this, 0);
                Observable.create(emitter -> bitmapLoadCallback.subscribe(emitter)).
                        subscribeOn(Schedulers.io()).
                        subscribe();
            }
        } else {
            // Deselection promotes the adjusted copy to base and recycles the old base, or drops
            // the copy if it was already recycled.
            if (filteredBitmap != null){
                if (filteredBitmap.isRecycled())
                    filteredBitmap = null;
                else {
                    originalBitmap.recycle();
                    originalBitmap = filteredBitmap;
                    filteredBitmap = null;
                }
            }
        }
    }

    @Override
    public final void scheduleRender() {
        // Unlike the base version, this also runs when no bitmap is loaded. An older render that
        // is still pending is cancelled.
        if (pendingRender != null && !pendingRender.isDisposed()) pendingRender.dispose();
        pendingRender = Observable.create(new TouchImageLoadCallback(this, 1))
                .subscribeOn(Schedulers.single())
                .subscribe();
    }

    public final void setImagePath(String path){
        // The same path, including two nulls, returns at once and keeps the current adjustments
        // and crop.
        if (Objects.equals(path, this.path)) return;

        contrast = 0;
        brightness = 0;
        filter = 0;
        rectF = new float[]{0, 0, 1, 1};
        this.path = path;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.path, bmOptions);
        int rotation = com.bumptech.glide.FileBitmapFunctions.Companion.getExifRotation(this.path);
        // A quarter turn swaps the bounds so the ratio is the displayed one: a 4000x3000 file
        // turned 90 gives 0.75.
        switch (rotation){
            case 90:
            case 270:
                int temp = bmOptions.outHeight;
                bmOptions.outHeight = bmOptions.outWidth;
                bmOptions.outWidth = temp;
        }
        aspectRatio = (float) bmOptions.outWidth / bmOptions.outHeight;
        // Sizing at scale 1 happens before the bitmap arrives, so the layout reflects the file's
        // proportions right away.
        setScale(1);

        TouchImageLoadCallback bitmapLoadCallback = new TouchImageLoadCallback(this, 2);
        // The cropped, turned image is decoded on an io thread and handed to load callback 2.
        Observable.create(emitter -> bitmapLoadCallback.onLoadCompleted(decodeRotatedRegion())).
                subscribeOn(Schedulers.io()).
                subscribe();
    }

    @Override
    public String getPath() {
        return path;
    }

    public final void applyScale(float currentScale){
        // Requires a measured parent and FrameLayout.LayoutParams.
        View parentView = (View) getParent();
        int newHeight;
        int newWidth;
        if (currentScale > 2) currentScale = 2;
        else if (currentScale < 0.25) currentScale = (float) 0.25;
        // A parent that is relatively wider than the image lets height drive the size; otherwise
        // width does. Example: a 1000x1000 parent, ratio 2 and scale 0.5 take the width branch and
        // give a view 500 px wide with content height (500 minus side padding) / 2.
        if ((float) parentView.getMeasuredWidth() / parentView.getMeasuredHeight() > aspectRatio){
            newHeight = (int) (parentView.getMeasuredHeight() *currentScale);
            int tempHeight = newHeight - getPaddingTop() - getPaddingBottom();
            int tempWidth = (int) (tempHeight * aspectRatio);
            // Content narrower than minSize is widened to it, and the height is recomputed from
            // the ratio.
            if (tempWidth < minSize) {
                tempWidth = minSize;
                tempHeight = (int) (tempWidth / aspectRatio);
                newHeight = tempHeight + getPaddingTop() + getPaddingBottom();
            }
            newWidth = tempWidth + getPaddingLeft() + getPaddingRight();
        } else{
            newWidth = (int) (parentView.getMeasuredWidth() *currentScale);
            int tempWidth = newWidth - getPaddingLeft() - getPaddingRight();
            int tempHeight = (int) (tempWidth / aspectRatio);
            // Content shorter than minSize is raised to it, and the width is recomputed from the
            // ratio.
            if (tempHeight < minSize) {
                tempHeight = minSize;
                tempWidth = (int) (tempHeight* aspectRatio + getPaddingLeft() + getPaddingRight());
                newWidth = tempWidth;
            }
            newHeight = tempHeight + getPaddingTop() + getPaddingBottom();
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        // Away from scale 1, the margins move by half the size change so the center stays put; at
        // exactly 1 they are left as they are.
        if (currentScale != 1)
        {
            layoutParams.leftMargin -= (newWidth - layoutParams.width)/2;
            layoutParams.topMargin -= (newHeight - layoutParams.height)/2;
        }
        layoutParams.height = newHeight;
        layoutParams.width = newWidth;
        setLayoutParams(layoutParams);
        invalidate();
    }

    public void setScale(float targetScale) {
        if (targetScale > 2) targetScale = 2;
        else if (targetScale < 0.25) targetScale = (float) 0.25;
        scale = targetScale;
        applyScale(scale);
    }

    @Override
    public void setRotation(float rotation){
        super.setRotation(rotation);
        // Kept so that getRotation returns the value set here rather than the base class's 0.
        currentRotation = rotation;
    }

    @Override
    public float getRotation() {
        return currentRotation;
    }

    @Override
    public int getBrightness() {
        return brightness;
    }

    @Override
    public int getContrast() {
        return contrast;
    }

    @Override
    public void setBrightness(int brightness) {
        this.brightness = brightness;
        scheduleRender();
    }

    @Override
    public void setContrast(int contrast) {
        this.contrast = contrast;
        scheduleRender();
    }

    @Override
    public float[] getRectF() {
        return rectF;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = (filteredBitmap != null && !filteredBitmap.isRecycled()) ? filteredBitmap : (originalBitmap != null && !originalBitmap.isRecycled()) ? originalBitmap : null;
        if (bitmap != null) canvas.drawBitmap(
                bitmap,
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()),
                paint
        );
        if (isSelected()) {
            // The frame sits half a stroke outside the content area. top reuses left, which
            // matches because the top and left padding are equal, and right mirrors left.
            float left = getPaddingLeft() - strokeWidth/2;
            float top = left;
            float right = getWidth() - left;
            float bottom = getHeight() - getPaddingBottom() + strokeWidth/2f;
            selectionRect.set(left, top, right, bottom);
            canvas.drawRect(selectionRect, paint);
            // The icons go in the top corners, matching the hit areas checked in onTouchEvent.
            canvas.drawBitmap(deleteIcon, 0, 0, paint);
            canvas.drawBitmap(rotateIcon, getWidth() - rotateIcon.getWidth(), 0, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw screen coordinates keep the drag offset stable while the view itself moves.
                touchStartRawX = event.getRawX();
                touchStartRawY = event.getRawY();
                startLeftMargin = layoutParams.leftMargin;
                startTopMargin = layoutParams.topMargin;
                getParent().requestDisallowInterceptTouchEvent(true);

                // On a selected view, a press in the rotate icon's area starts rotate-and-resize.
                // The pivot is the view's on-screen center, in the same screen coordinates as the
                // raw touch points.
                if ((event.getX() > getWidth() - rotateIcon.getWidth() && event.getY() < rotateIcon.getHeight() && isSelected())){
                    rotating = true;
                    Rect imageRect = new Rect();
                    this.getGlobalVisibleRect(imageRect);
                    pivotX = imageRect.centerX();
                    pivotY = imageRect.centerY();
                    // Baseline finger distance and angle from the pivot; later moves are compared
                    // against these.
                    startDistance = (float) Math.sqrt(Math.pow((double) pivotX - event.getRawX(), 2) + Math.pow((double) pivotY - event.getRawY(), 2));
                    startAngle = Math.toDegrees(Math.atan2(event.getRawY() - (double) pivotY, event.getRawX() - (double) pivotX));
                    startRotation = getRotation();
                    startWidth = getMeasuredWidth();
                    startHeight = getMeasuredHeight();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //disallow parent to intercept touch event
                getParent().requestDisallowInterceptTouchEvent(true);

                // Handle pinch to zoom multi-touch event
                if (event.getPointerCount() == 2 && isSelected()){
                    // Marks the touch as a pinch so that one-finger moves afterwards do not drag.
                    pinching = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float x = Math.abs(event.getX(0) - event.getX(1));
                    float y = Math.abs(event.getY(0) - event.getY(1));
                    float currentPinchDistance = (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
                    // The first two-finger move only records the distance. Later moves scale by
                    // the current distance over that one, so 300 px after 200 px gives 1.5, and
                    // applyScale clamps the result.
                    if (startPinchDistance == 0)
                        startPinchDistance = currentPinchDistance;
                    else {
                        pinchScale = currentPinchDistance / startPinchDistance;
                        applyScale(scale*pinchScale);
                    }
                }
                else if (isSelected() && rotating) {
                    // The resize factor is the finger's distance from the pivot over the starting
                    // distance. Moving from 100 px to 150 px away gives 1.5, so a view that
                    // started 400 px wide becomes 600 px.
                    float distanceVector = (float) Math.sqrt(Math.pow((double) pivotX - event.getRawX(), 2) + Math.pow((double) pivotY - event.getRawY(), 2));

                    // Change in angle since ACTION_DOWN, in degrees, added to the rotation held at
                    // that moment.
                    double rotateDelta = Math.toDegrees(Math.atan2(event.getRawY() - (double) pivotY , event.getRawX() - (double) pivotX)) - startAngle;
                    setRotation((float) (startRotation + rotateDelta));

                    View parentView = (View) getParent();
                    float newScale = distanceVector/ startDistance;
                    pinchScale = newScale;
                    float newWidth = newScale * startWidth;
                    float newHeight = newScale * startHeight;
                    // The driving dimension stays between a quarter of the parent's and twice the
                    // parent's, the same range as applyScale.
                    if (parentView.getMeasuredWidth() / (float)parentView.getMeasuredHeight() > aspectRatio){
                        if (newHeight > parentView.getMeasuredHeight() * 2) newScale = parentView.getMeasuredHeight() * 2f / startHeight;
                        else  if (newHeight < parentView.getMeasuredHeight() /(float) 4) newScale = parentView.getMeasuredHeight() /(float) 4/ startHeight;
                    }
                    else{
                        if (newWidth > parentView.getMeasuredWidth() * 2) newScale = parentView.getMeasuredWidth() * 2f / startWidth;
                        else  if (newWidth < parentView.getMeasuredWidth() /(float) 4) newScale = parentView.getMeasuredWidth()/(float) 4/ startWidth;
                    }

                    newWidth = startWidth * newScale;
                    newHeight = startHeight * newScale;
                    // The view must then stay at least minSize plus padding; the width check wins
                    // when both fail.
                    if (newWidth < minSize + getPaddingLeft() + getPaddingRight()){
                        newScale = (minSize + getPaddingLeft() + getPaddingRight()) / (float) startWidth;
                    } else if (newHeight < minSize + getPaddingTop() + getPaddingBottom())
                    {
                        newScale = (minSize + getPaddingTop() + getPaddingBottom()) / (float) startHeight;
                    }

                    layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    // The other dimension is derived from the ratio so the content keeps the
                    // image's proportions.
                    if (parentView.getMeasuredWidth() / (float)parentView.getMeasuredHeight() > aspectRatio){
                        layoutParams.height = (int) (startHeight* newScale);
                        layoutParams.width = (int) ((layoutParams.height - getPaddingTop() - getPaddingBottom()) * aspectRatio) + getPaddingLeft() + getPaddingRight();
                    }
                    else {
                        layoutParams.width = (int) (startWidth * newScale);
                        layoutParams.height = (int) ((layoutParams.width - getPaddingLeft() - getPaddingRight()) / aspectRatio) + getPaddingTop() + getPaddingBottom();
                    }

                    // Margins shift by half the size change since the start, so the view grows
                    // around its center.
                    layoutParams.leftMargin = (int) (startLeftMargin + (startWidth - layoutParams.width) / 2.);
                    layoutParams.topMargin = (int) (startTopMargin + (startHeight - layoutParams.height) / 2.);
                    requestLayout();
                }
                // Move with one finger
                else if (isSelected() && !pinching){
                    double xOffset = event.getRawX() - touchStartRawX;
                    double yOffset = event.getRawY() - touchStartRawY;
                    ViewGroup parentView = (ViewGroup) getParent();

                    float movingViewHeight = getMeasuredHeight();
                    float movingViewWidth = getMeasuredWidth();

                    // New margins are the starting margins plus the raw offset. A move that would
                    // push more than half the view past any parent edge returns false before they
                    // are applied.
                    int newLeftMargin = (int) (startLeftMargin + xOffset);
                    int newTopMargin = (int) (startTopMargin + yOffset);
                    // Check collision
                    if (newTopMargin < -movingViewHeight / 2)
                        return false;
                    if (newTopMargin > parentView.getMeasuredHeight() - movingViewHeight / 2f)
                        return false;

                    if (newLeftMargin < -movingViewWidth / 2)
                        return false;
                    if (newLeftMargin > parentView.getMeasuredWidth() - movingViewWidth / 2f)
                        return false;
                    layoutParams.leftMargin = newLeftMargin;
                    layoutParams.topMargin = newTopMargin;
                    requestLayout();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Release clears the gesture baselines so the next touch starts fresh.
                getParent().requestDisallowInterceptTouchEvent(false);
                rotating = false;
                pinching = false;
                touchStartRawX = 0;
                touchStartRawY = 0;
                startLeftMargin = 0;
                startTopMargin = 0;
                pivotX = 0;
                pivotY =0;
                startDistance = 0;
                startAngle = 0;
                startRotation = 0;
                startWidth = 0;
                startHeight = 0;
                startPinchDistance = 0;
                // The last pinch or rotate factor is folded into scale and clamped. Setting it to
                // 0 keeps a later release from applying it again, and a release after no gesture
                // multiplies by 1 or skips.
                if (pinchScale != 0){
                    scale*=pinchScale;
                    if (scale > 2) scale = 2f;
                    else if (scale < 0.25) scale = (float) 0.25;
                    pinchScale = 0;
                }

                // Prevent set selected when moving image
                if (event.getAction() == MotionEvent.ACTION_CANCEL) break;
                // Only ACTION_UP reaches this point. A selected view released on the delete icon
                // asks the listener to remove it; elsewhere nothing happens.
                if (isSelected()){
                    if (event.getX() < deleteIcon.getWidth() && event.getY() < deleteIcon.getHeight())
                    {
                        if (listener != null) listener.onRemove(this);
                    }
                    else if (      event.getX() <  getPaddingLeft() || event.getX() > getWidth() - getPaddingRight()
                                || event.getY() < getPaddingTop() || event.getY() > getHeight() - getPaddingBottom()){
                        // Released outside the image area: nothing to do
                    }
                }
                else if (event.getX() > getPaddingLeft() && event.getX() < getWidth() - getPaddingRight()
                    && event.getY() > getPaddingTop())
                {
                    // An unselected view is selected when released inside the content horizontally
                    // and below the top padding, and the listener is then told.
                    setSelected(true);
                    if (listener != null) listener.onSelected(this);
                }
            }
        }

        // Every event is consumed except drags rejected by the edge checks.
        return true;
    }

    public void setOnEventListener(TouchImageSelectionListener listener){
        this.listener = listener;
    }

    @Override
    public void setRectF(float[] rectF) {
        // The base call queues load callback 1 before the ratio below is recomputed.
        super.setRectF(rectF);
        // The ratio combines the crop fractions with the displayed image size. Example: {0, 0, 0.5, 1}
        // on a 2000x1000 image gives 1. The fractions are of the stored image, so a quarter turn
        // swaps them too.
        float imageRatio = 1;
        boolean quarterTurn = false;
        // With no path, or a file whose size reads as zero, imageRatio stays 1; with no path there
        // is no swap either.
        if (path != null) {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bmOptions);
            int rotation = com.bumptech.glide.FileBitmapFunctions.Companion.getExifRotation(path);
            quarterTurn = rotation == 90 || rotation == 270;
            if (bmOptions.outWidth > 0 && bmOptions.outHeight > 0)
                imageRatio = quarterTurn ? (float) bmOptions.outHeight / bmOptions.outWidth : (float) bmOptions.outWidth / bmOptions.outHeight;
        }
        // Gives the displayed ratio of the crop: a full crop on a 4000x3000 file turned 90 gives 1
        // * 0.75 / 1 = 0.75.
        aspectRatio = quarterTurn ? (rectF[3] - rectF[1]) * imageRatio / (rectF[2] - rectF[0]) : (rectF[2] - rectF[0]) * imageRatio / (rectF[3] - rectF[1]);
    }
}
