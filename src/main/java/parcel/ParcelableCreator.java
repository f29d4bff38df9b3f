/*
 * Rebuilds crop options from a parcel by reading every field in a fixed order, which must match
 * the order the writer used. If even one read is out of step, every later field is misread. Enums
 * travel as ordinals and the output format as its name. newArray gives the typed array that
 * Parcelable needs.
 */
package parcel;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelrinia.printer.diy.view.crop.CropImageOptions;
import com.pelrinia.printer.diy.view.crop.CropImageView;

public final class ParcelableCreator implements Parcelable.Creator<CropImageOptions> {
    public ParcelableCreator(int kind) {
    }

    @Override
    public CropImageOptions createFromParcel(Parcel in) {
        CropImageOptions o = new CropImageOptions();
        // Enums come back by ordinal, so reordering an enum's constants changes what existing
        // parcels mean; an ordinal out of range throws ArrayIndexOutOfBoundsException.
        o.cropShape = CropImageView.CropShape.values()[in.readInt()];
        o.aspectRatioX = in.readFloat();
        o.aspectRatioY = in.readFloat();
        o.guidelines = CropImageView.Guidelines.values()[in.readInt()];
        o.scaleType = CropImageView.ScaleType.values()[in.readInt()];
        // Each boolean is one byte here, and any nonzero byte reads as true.
        o.autoZoomEnabled = in.readByte() != 0;
        o.multiTouchEnabled = in.readByte() != 0;
        o.showCropOverlay = in.readByte() != 0;
        o.showProgressBar = in.readByte() != 0;
        o.borderLineThickness = in.readInt();
        o.borderCornerThickness = in.readFloat();
        o.fixAspectRatio = in.readByte() != 0;
        o.outputWidth = in.readInt();
        o.outputHeight = in.readInt();
        o.minCropWindowRatio = in.readFloat();
        o.maxZoom = in.readInt();
        o.touchRadius = in.readFloat();
        o.initialCropRatio = in.readFloat();
        o.minCropResultRatio = in.readFloat();
        o.guidelineThickness = in.readInt();
        o.cropWindowRatio = in.readFloat();
        o.rotationDegrees = in.readInt();
        o.maxCropWidth = in.readInt();
        o.maxCropHeight = in.readInt();
        o.minCropWidth = in.readInt();
        o.minCropHeight = in.readInt();
        o.outputRequestWidth = in.readInt();
        o.outputRequestHeight = in.readInt();
        o.outputQuality = in.readInt();
        // Read as a CharSequence, so text styling spans are kept.
        o.activityTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        o.outputUri = in.readParcelable(Uri.class.getClassLoader());
        // The format travels as its enum name; an unknown name throws IllegalArgumentException and
        // a null one throws NullPointerException.
        o.outputFormat = Bitmap.CompressFormat.valueOf(in.readString());
        o.rotateDegrees = in.readInt();
        o.maxOutputWidth = in.readInt();
        o.maxOutputHeight = in.readInt();
        o.requestSizeOptions = CropImageView.RequestSizeOptions.values()[in.readInt()];
        // Unlike the other booleans, this flag is read as an int, so the writer must write an int
        // at this point.
        o.flipHorizontally = in.readInt() != 0;
        // A rect written as null reads back as null.
        o.initialCropRect = in.readParcelable(Rect.class.getClassLoader());
        o.maxResultSize = in.readInt();
        o.showCropLabel = in.readByte() != 0;
        o.showIntentChooser = in.readByte() != 0;
        o.skipEditing = in.readByte() != 0;
        o.cropMenuCropButtonTitleRes = in.readInt();
        o.allowRotation = in.readByte() != 0;
        o.allowFlipping = in.readByte() != 0;
        o.cropMenuCropButtonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        o.outputCompressQuality = in.readInt();
        return o;
    }

    @Override
    public CropImageOptions[] newArray(int size) {
        return new CropImageOptions[size];
    }
}
