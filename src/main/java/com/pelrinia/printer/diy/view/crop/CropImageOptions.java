/*
 * Carries every crop screen setting: shape, guidelines, aspect ratio, size limits, output size and
 * format, rotation and flipping, and menu text. It can be passed between Android components as a
 * Parcelable. writeToParcel writes every field in a fixed order, and whatever reads the parcel
 * back must consume the same types in exactly that order.
 */
package com.pelrinia.printer.diy.view.crop;

import parcel.ParcelableCreator;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CropImageOptions implements Parcelable {
    /**
     * The creator rebuilds instances from a parcel and must read the fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<CropImageOptions> CREATOR = new ParcelableCreator(0);
    public CharSequence activityTitle;
    public float aspectRatioX;
    public float aspectRatioY;
    public float borderCornerThickness;
    public int borderLineThickness;
    public float cropWindowRatio;
    public boolean fixAspectRatio;
    public CropImageView.Guidelines guidelines;
    public int guidelineThickness;
    public float initialCropRatio;
    public int maxCropHeight;
    public int maxCropWidth;
    public int maxOutputHeight;
    public int maxOutputWidth;
    public int maxResultSize;
    public int maxZoom;
    public int minCropHeight;
    public float minCropResultRatio;
    public int minCropWidth;
    public float minCropWindowRatio;
    public int outputHeight;
    public int outputRequestHeight;
    public int outputRequestWidth;
    public int outputWidth;
    public boolean showCropOverlay;
    public boolean showProgressBar;
    public boolean skipEditing;
    public float touchRadius;
    public Rect initialCropRect;
    public CropImageView.CropShape cropShape;
    public CropImageView.ScaleType scaleType;
    public CropImageView.RequestSizeOptions requestSizeOptions;
    public Uri outputUri;
    public Bitmap.CompressFormat outputFormat;
    public int cropMenuCropButtonTitleRes;
    public CharSequence cropMenuCropButtonText;
    public int rotateDegrees;
    public int rotationDegrees;
    public boolean autoZoomEnabled;
    public boolean multiTouchEnabled;
    public boolean showIntentChooser;
    public boolean flipHorizontally;
    public boolean allowRotation;
    public boolean allowFlipping;
    public int outputQuality;
    public int outputCompressQuality;
    public boolean showCropLabel;

    @Override 
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override 
    public final void writeToParcel(Parcel dest, int flags) {
        // Enums are stored by ordinal, so reordering CropShape, Guidelines, ScaleType or
        // RequestSizeOptions constants changes what stored values mean. Each of these fields must
        // be non-null, or ordinal() throws NullPointerException.
        dest.writeInt(this.cropShape.ordinal());
        dest.writeFloat(this.aspectRatioX);
        dest.writeFloat(this.aspectRatioY);
        dest.writeInt(this.guidelines.ordinal());
        dest.writeInt(this.scaleType.ordinal());
        // Booleans are written as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.autoZoomEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.multiTouchEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showCropOverlay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showProgressBar ? (byte) 1 : (byte) 0);
        dest.writeInt(this.borderLineThickness);
        dest.writeFloat(this.borderCornerThickness);
        dest.writeByte(this.fixAspectRatio ? (byte) 1 : (byte) 0);
        dest.writeInt(this.outputWidth);
        dest.writeInt(this.outputHeight);
        dest.writeFloat(this.minCropWindowRatio);
        dest.writeInt(this.maxZoom);
        dest.writeFloat(this.touchRadius);
        dest.writeFloat(this.initialCropRatio);
        dest.writeFloat(this.minCropResultRatio);
        dest.writeInt(this.guidelineThickness);
        dest.writeFloat(this.cropWindowRatio);
        dest.writeInt(this.rotationDegrees);
        dest.writeInt(this.maxCropWidth);
        dest.writeInt(this.maxCropHeight);
        dest.writeInt(this.minCropWidth);
        dest.writeInt(this.minCropHeight);
        dest.writeInt(this.outputRequestWidth);
        dest.writeInt(this.outputRequestHeight);
        dest.writeInt(this.outputQuality);
        // TextUtils writes the text with its styling spans and accepts null.
        TextUtils.writeToParcel(this.activityTitle, dest, flags);
        // writeParcelable records null as well, so outputUri and initialCropRect may be null here.
        dest.writeParcelable(this.outputUri, flags);
        // The format is stored by constant name, so outputFormat must be non-null; unlike the
        // ordinals, the stored value survives reordering of the constants.
        dest.writeString(this.outputFormat.name());
        dest.writeInt(this.rotateDegrees);
        dest.writeInt(this.maxOutputWidth);
        dest.writeInt(this.maxOutputHeight);
        dest.writeInt(this.requestSizeOptions.ordinal());
        // This boolean is written as an int, not a byte, and must be read back as an int.
        dest.writeInt(this.flipHorizontally ? 1 : 0);
        dest.writeParcelable(this.initialCropRect, flags);
        dest.writeInt(this.maxResultSize);
        dest.writeByte(this.showCropLabel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showIntentChooser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.skipEditing ? (byte) 1 : (byte) 0);
        dest.writeInt(this.cropMenuCropButtonTitleRes);
        dest.writeByte(this.allowRotation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowFlipping ? (byte) 1 : (byte) 0);
        TextUtils.writeToParcel(this.cropMenuCropButtonText, dest, flags);
        // Adding a field means appending a write here and a matching read at the same position in
        // the reader.
        dest.writeInt(this.outputCompressQuality);
    }

}
