/*
 * Decodes only the cropped part of an image file and emits it as one bitmap for the crop screen.
 * Crop edges are fractions of the full image. The header is read first to get the full size, the
 * edges are turned into a pixel rectangle, and only that region is decoded. Along the way the task
 * writes the edges, the decoded size and the rotation into the activity, all before onNext. A
 * failed decode completes without emitting anything.
 */
package com.pelrinia.printer.diy.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import com.brabenia.common.util.CommonUtils;
import com.pelrinia.printer.diy.view.ImageFilters;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.opencv.algorithm.OpenCVUtils;

public final class CropRegionDecodeTask implements ObservableOnSubscribe {
    public final CropImageActivity activity;
    public final String imagePath;
    public final float[] cropValues;
    public final int pageIndex;
    public final int rotationDegrees;
    public final int brightness;
    public final int contrast;

    public CropRegionDecodeTask(
            CropImageActivity activity,
            String imagePath,
            float[] cropValues,
            int pageIndex,
            int rotationDegrees,
            int brightness,
            int contrast
    ) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.cropValues = cropValues;
        this.pageIndex = pageIndex;
        this.rotationDegrees = rotationDegrees;
        this.brightness = brightness;
        this.contrast = contrast;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        float left;
        float top;
        float right;
        float bottom;
        // With no crop values the whole image is used, 0 to 1 on both axes, and initialRect is
        // left unchanged.
        if (this.cropValues == null) {
            bottom = 1.0f;
            left = 0.0f;
            top = 0.0f;
            right = 1.0f;
        } else {
            left = this.cropValues[0];
            top = this.cropValues[1];
            // A right or bottom edge of 0 would give an empty region, so it is read as the far
            // edge 1.
            right = this.cropValues[2] == 0.0f ? 1.0f : this.cropValues[2];
            bottom = this.cropValues[3] == 0.0f ? 1.0f : this.cropValues[3];
            // Confirm maps the crop back through the same edges that are decoded here.
            activity.initialRect = new float[]{left, top, right, bottom};
        }
        float safeRight = right == 0.0f ? 1.0f : right;
        float safeBottom = bottom == 0.0f ? 1.0f : bottom;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        activity.rotation = com.bumptech.glide.FileBitmapFunctions.Companion.getExifRotation(this.imagePath);
        // Example: a 4000 by 3000 image with edges 0.25, 0, 0.75, 1 gives the pixel rectangle
        // 1000, 0, 3000, 3000.
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // Crop values are fractions of the full image size
        Rect rect = new Rect(
                Math.round(left * imageWidth),
                Math.round(top * imageHeight),
                Math.round(safeRight * imageWidth),
                Math.round(safeBottom * imageHeight));
        Bitmap bitmap;
        try (FileInputStream inputStream = new FileInputStream(this.imagePath)) {
            BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(inputStream, false);
            // The same options, still set to RGB_565, are reused for the real decode, so bounds
            // mode must be turned off or no pixels would come back.
            options.inJustDecodeBounds = false;
            try {
                bitmap = bitmapRegionDecoder.decodeRegion(rect, options);
            } finally {
                // The decoder is recycled even when decodeRegion throws.
                bitmapRegionDecoder.recycle();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bitmap = null;
        } catch (IOException e2) {
            e2.printStackTrace();
            bitmap = null;
        }
        // A missing or unreadable file, or a failed region decode, ends the stream with completion
        // only, so subscribers get no bitmap.
        if (bitmap == null) {
            observableEmitter.onComplete();
            return;
        }
        if (bitmap.hasAlpha()) {
            bitmap = CommonUtils.withWhiteBackground(bitmap);
        }
        // The activity's size is the size of the decoded region, not of the full image.
        activity.imageWidth = bitmap.getWidth();
        activity.imageHeight = bitmap.getHeight();
        // The final rotation is the EXIF rotation plus pageIndex, and it replaces the value set
        // before decoding.
        activity.rotation = com.bumptech.glide.FileBitmapFunctions.Companion.getExifRotation(this.imagePath) + this.pageIndex;
        Bitmap result = ImageFilters.applyFilter(activity.imageWidth, bitmap, this.rotationDegrees);
        // OpenCV adjustment runs only when brightness or contrast is nonzero.
        if (this.brightness != 0 || this.contrast != 0) {
            OpenCVUtils.getInstance();
            result = OpenCVUtils.adjustContrastAndBrightness(this.contrast, result, this.brightness);
        }
        // Success emits exactly one bitmap and does not call onComplete.
        observableEmitter.onNext(result);
    }
}
