/*
 * Holds an image read from a file path as a base bitmap plus an optional adjusted copy, and
 * stretches whichever one is usable into the padded content area when drawn. Changes to
 * brightness, contrast, filter or crop start background work through the load and transform
 * callbacks. Brightness and contrast renders run on a single-thread scheduler, and a newer request
 * disposes the pending one. Selecting the view may start building the adjusted copy, and
 * deselecting makes that copy the new base. decodeRotatedRegion crops, downsamples and turns the
 * source file for callers that need the full-quality image.
 */
package com.pelrinia.printer.diy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.pelrinia.printer.mvvm.data.ConsumerDispatcher;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Base view that draws an image file with an optional filter, brightness and contrast.
 */
public abstract class BaseImageView extends View {

    public static final int NO_FILTER = 0;
    /**
     * Base bitmap, drawn when no usable adjusted copy exists; on deselection it is recycled and
     * replaced by that copy.
     */
    public Bitmap originalBitmap;
    public Bitmap filteredBitmap;
    public Paint paint;

    /**
     * Selection builds an adjusted copy only when the filter differs from NO_FILTER or brightness
     * or contrast is nonzero.
     */
    public int filter = NO_FILTER;
    public int brightness;
    public int contrast;

    public boolean selectedState = false;

    public String path;
    public int flipCode = 2;
    /**
     * Crop as fractions of the stored image in the order left, top, right, bottom, each scaled by
     * the file's width or height; the default covers the whole image.
     */
    public float[] rectF;

    public BaseImageView(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(false);
        rectF = new float[]{0, 0, 1, 1};
    }

    public abstract void setAspectRatio(float aspectRatio);

    /**
     * Handle of the latest brightness or contrast render, kept so that a newer request can cancel
     * it.
     */
    public Disposable renderDisposable = null;


    public void updateSelection(boolean selectedState){
        // A repeated call with the same state does nothing, so the swap below runs once per
        // deselection.
        if (this.selectedState == selectedState) return;
        this.selectedState = selectedState;
        if (selectedState){
            if (filteredBitmap == null && (filter!= NO_FILTER || brightness!=0 || contrast!=0))
                subscribeAsync(new BitmapLoadCallback(this, 0));
        } else {
            if (filteredBitmap != null){
                // A copy that was already recycled is dropped rather than promoted.
                if (filteredBitmap.isRecycled()) filteredBitmap = null;
                else {
                    // The old base is recycled before it is replaced, so nothing else may keep
                    // drawing it.
                    originalBitmap.recycle();
                    originalBitmap = filteredBitmap;
                    filteredBitmap = null;
                }
            }
        }
    }

    public void scheduleRender() {
        if (originalBitmap == null) return;
        // Disposing the earlier subscription drops a stale render during a quick run of slider
        // changes.
        if (renderDisposable != null && !renderDisposable.isDisposed())
            renderDisposable.dispose();

        renderDisposable = Observable.create(new BitmapLoadCallback(this, 2))
                .subscribeOn(Schedulers.single())
                .subscribe();
    }

    public int getFlipCode() {
        return flipCode;
    }

    public float getRotation() {
        return 0;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
        scheduleRender();
    }

    public int getBrightness() {
        return brightness;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
        scheduleRender();
    }

    public int getContrast() {
        return contrast;
    }

    public void setFilter(int value) {
        if (filter == value) return;

        // Leaving NO_FILTER runs the transform on an io thread with no observer. Switching between
        // filters goes through subscribeAsync, whose outcome arrives on the main thread. The field
        // changes only after the work is scheduled, and the callback receives the new value
        // directly.
        if (originalBitmap != null)
            if (filter == NO_FILTER)
                Observable.create(new BitmapTransformCallback(this, value))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            else
                subscribeAsync(new BitmapTransformCallback(this, value));
        filter = value;
    }

    public int getFilter() {
        return filter;
    }

    public void setFlipCode(int flipMode) {
        this.flipCode = flipMode;
    }

    public void setRectF(float[] rectF) {
        this.rectF = rectF;
        subscribeAsync(new BitmapLoadCallback(this, 1));
    }

    public float[] getRectF() {
        return rectF;
    }

    public Bitmap getOriBitmap() {
        // While a filter is set, the region is decoded again from the file instead of returning
        // the in-memory bitmap.
        return filter != NO_FILTER ? decodeRotatedRegion() : originalBitmap;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateSelection(selected);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = (filteredBitmap != null && !filteredBitmap.isRecycled()) ? filteredBitmap : (originalBitmap != null && !originalBitmap.isRecycled()) ? originalBitmap : null;
        // The whole bitmap is stretched into the padded area, so it looks undistorted only when
        // the view's proportions match the bitmap's.
        if (bitmap != null) canvas.drawBitmap(
                bitmap,
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()),
                paint
        );
    }

    // Use native crop to decode high-size image
    public final Bitmap decodeRotatedRegion(){
        // The first pass reads only the stored size. A width or height of zero means the file
        // could not be decoded, and null is returned.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        if (options.outWidth == 0 || options.outHeight == 0) return null;
        // Fractions become pixels of the stored, unturned image; {0.25, 0, 0.75, 1} on a 4000x3000
        // file gives (1000, 0, 2000, 3000).
        Rect srcRect = new Rect(Math.round(rectF[0]*options.outWidth),
                Math.round(rectF[1]*options.outHeight),
                Math.round(rectF[2]*options.outWidth),
                Math.round(rectF[3]*options.outHeight));
        final int rotation = com.bumptech.glide.FileBitmapFunctions.Companion.getExifRotation(path) % 360;
        switch (rotation){
            case 90:
            case 270:
                // An XOR swap of width and height for quarter turns, so 4000x3000 becomes
                // 3000x4000 and the limits below apply to the displayed orientation.
                options.outWidth ^= options.outHeight;
                options.outHeight ^= options.outWidth;
                options.outWidth ^= options.outHeight;
        }

        final boolean quarterTurn = rotation == 90 || rotation == 270;
        // Each factor divides the displayed crop span by 720 wide or 1440 tall, and the larger
        // factor wins. A quarter turn pairs the vertical crop span with the swapped width.
        // Example: a 4000x3000 file with full crop and no turn gives ceil(5.56)=6 and
        // ceil(2.08)=3, so the sample size is 6.
        int widthScaleFactor = (int) Math.ceil((quarterTurn ? rectF[3]-rectF[1] : rectF[2]-rectF[0])*options.outWidth / 720.0F);
        int heightScaleFactor = (int) Math.ceil((quarterTurn ? rectF[2]-rectF[0] : rectF[3]-rectF[1])*options.outHeight / 1440.0F);
        options.inSampleSize = Math.max(widthScaleFactor, heightScaleFactor);

        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        BitmapRegionDecoder bitmapRegionDecoder;
        FileInputStream inputStream = null;
        try {
            // The stream is closed in finally once the decoder exists. An IOException is printed
            // and returns null.
            inputStream = new FileInputStream(path);
            bitmapRegionDecoder = BitmapRegionDecoder.newInstance ( inputStream, false);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        Bitmap region;
        try {
            // The decoder is recycled even if decodeRegion throws.
            region = bitmapRegionDecoder.decodeRegion(srcRect, options);
        } finally {
            bitmapRegionDecoder.recycle();
        }
        if (region == null) return null;
        // The region is turned by the same rotation. Its proportions are posted to the view's
        // message queue with ZoomRunnable, so a caller on a worker thread can hand them over.
        Bitmap bitmap = com.bumptech.glide.FileBitmapFunctions.Companion.rotateBitmapCv(region, rotation);

        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        post(new ZoomRunnable(this, aspectRatio));
        return bitmap;
    }

    public final void subscribeAsync(BitmapLoadListener resultListener){
        // Runs load callback 4 on an io thread and passes its outcome, on the main thread, to
        // resultListener through ConsumerDispatcher with code 3.
        Single.create(new BitmapLoadCallback(this, 4)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerDispatcher(resultListener, 3));
    }
}
