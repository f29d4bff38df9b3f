/*
 * Crop screen that loads an image off the main thread, lets the user crop it at a chosen aspect
 * ratio, and returns either a remapped rectangle or a saved PNG path. onCreate reads the path,
 * flip, rotation and style extras written by createIntent or createStyledIntent, then runs
 * CropRegionDecodeTask on the io scheduler. ResultConsumer index 1 then shows the bitmap and
 * stores its size as the original ratio. confirm returns a mapped "Rect" when initialRect is set;
 * otherwise it saves the crop through ActionOnSubscribe index 0 and ResultConsumer index 0.
 */
package com.pelrinia.printer.diy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.widget.TextViewCompat;

import com.pelrinia.printer.R;
import com.pelrinia.printer.base.ui.ViewBindingActivity;
import com.pelrinia.printer.databinding.ActivityCropImageBinding;
import com.pelrinia.printer.diy.view.crop.CropImageView;
import com.pelrinia.printer.diy.view.crop.CropOverlayView;
import com.pelrinia.printer.util.PopupUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class CropImageActivity extends ViewBindingActivity<ActivityCropImageBinding> {

    /**
     * "Rect" is added only when rect is non-null, so getFloatArrayExtra in onCreate returns null
     * when no rectangle was given.
     */
    public static Intent createIntent(Context context, String path, float[] rect, int rotation) {
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH", path);
        intent.putExtra("BUNDLE_KEY_ROTATION", rotation);
        if (rect != null) {
            intent.putExtra("Rect", rect);
        }
        return intent;
    }

    /**
     * Like createIntent but also carries filter, brightness, contrast and flip extras, and sets
     * BUNDLE_KEY_STYLE, which makes onCreate tint the ratio buttons.
     */
    public static Intent createStyledIntent(Context context, String path, float[] rect, int filterId,
                                            int brightness, int constrast, boolean isFlipX, boolean isFlipY,
                                            int rotation) {
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH", path);
        if (rect != null) {
            intent.putExtra("Rect", rect);
        }
        intent.putExtra("FilterId", filterId);
        intent.putExtra("brightness", brightness);
        intent.putExtra("contrast", constrast);
        intent.putExtra("isFlipX", isFlipX);
        intent.putExtra("isFlipY", isFlipY);
        intent.putExtra("BUNDLE_KEY_ROTATION", rotation);
        intent.putExtra("BUNDLE_KEY_STYLE", true);
        return intent;
    }

    public static final int defaultIndex = 0;
    /**
     * When set, confirm returns a mapped rectangle instead of saving a PNG; its four values are
     * read as left, top, right, bottom.
     */
    public float[] initialRect;
    public CropImageView cropView;
    public RadioGroup ratioGroup;
    /**
     * Pixel size of the loaded image; confirm divides by these, so they must be non-zero whenever
     * initialRect is set.
     */
    public int imageWidth, imageHeight;
    public int rotation;

    /**
     * Keyed by radio button id; each value is a width:height pair, or null for free cropping.
     */
    public final HashMap<Integer, Point> ratioPoints = new HashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cropView = findViewById(R.id.crop_view);
        // rb_crop_ori starts as 0:0 and is replaced with the decoded bitmap's size once loading
        // finishes. rb_crop_free maps to null.
        ratioPoints.put(R.id.rb_crop_ori, new Point(0, 0));
        ratioPoints.put(R.id.rb_crop_free, null);
        ratioPoints.put(R.id.rb_crop_1_1, new Point(1, 1));
        ratioPoints.put(R.id.rb_crop_3_4, new Point(3, 4));
        ratioPoints.put(R.id.rb_crop_4_3, new Point(4, 3));
        ratioPoints.put(R.id.rb_crop_9_16, new Point(9, 16));
        ratioPoints.put(R.id.rb_crop_16_9, new Point(16, 9));
        ratioGroup = findViewById(R.id.rg_operate);
        ((RadioButton) findViewById(R.id.rb_crop_ori)).setChecked(true);
        ratioGroup.setOnCheckedChangeListener(new AspectRatioChangeListener(this));
        findViewById(R.id.iv_sure).setOnClickListener(this::confirm);
        findViewById(R.id.iv_close).setOnClickListener(this::cancel);

        // Styled launches tint every RadioButton child of the ratio group with the menu selector;
        // other child views are skipped.
        if (getIntent().getBooleanExtra("BUNDLE_KEY_STYLE", false)) {
            for (int i = 0; i < ratioGroup.getChildCount(); i++) {
                if (ratioGroup.getChildAt(i) instanceof RadioButton) {
                    TextViewCompat.setCompoundDrawableTintList((RadioButton) ratioGroup.getChildAt(i),
                            getColorStateList(R.color.menu_color_selector));
                }
            }
        }

        Intent intent = this.getIntent();
        String path = intent.getStringExtra("BUNDLE_KEY_PATH");
        float[] rect = intent.getFloatArrayExtra("Rect");
        int filterId = intent.getIntExtra("FilterId", 0);
        int brightness = intent.getIntExtra("brightness", 0);
        int constrast = intent.getIntExtra("contrast", 0);
        boolean isFlipX = intent.getBooleanExtra("isFlipX", false);
        boolean isFlipY = intent.getBooleanExtra("isFlipY", false);
        cropView.setFlippedHorizontally(isFlipX);
        cropView.setFlippedVertically(isFlipY);

        int rotation = intent.getIntExtra("BUNDLE_KEY_ROTATION", 0);

        // Decoding runs on the io scheduler and the bitmap arrives on the main thread, where
        // ResultConsumer index 1 puts it into cropView.
        Observable.create(new CropRegionDecodeTask(this, path, rect, rotation, filterId, brightness, constrast))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ResultConsumer(this, 1))
                .subscribe();
    }

    /**
     * Locks the overlay to a width:height rectangle. Non-positive sides become 1, so the 0:0
     * placeholder becomes 1:1, while 16:9 stays 16:9.
     */
    public final void setAspectRatio(int width, int height) {
        cropView.setCropShape(CropImageView.CropShape.RECTANGLE);
        cropView.setFixedAspectRatio(true);
        int ratioX = width <= 0 ? 1 : width;
        int ratioY = height <= 0 ? 1 : height;
        CropOverlayView overlayView = cropView.cropOverlayView;
        overlayView.setAspectRatioX(ratioX);
        overlayView.setAspectRatioY(ratioY);
        cropView.setFixedAspectRatio(true);
    }

    /**
     * Each axis maps linearly. With imageWidth 1000 and initialRect {0.1, 0.2, 0.9, 0.8}, a crop
     * left of 500 gives 500/1000 × 0.8 + 0.1 = 0.5. Vertical values use imageHeight with indices 1
     * and 3 in the same way.
     */
    public void confirm(View view) {
        if (initialRect != null) {
            Rect rectNew = cropView.getCropRect();
            // map the crop rect from image pixels into the initial rect's coordinates
            float x1 = rectNew.left / (float) imageWidth * (initialRect[2] - initialRect[0]) + initialRect[0];
            float y1 = rectNew.top / (float) imageHeight * (initialRect[3] - initialRect[1]) + initialRect[1];
            float x2 = rectNew.right / (float) imageWidth * (initialRect[2] - initialRect[0]) + initialRect[0];
            float y2 = rectNew.bottom / (float) imageHeight * (initialRect[3] - initialRect[1]) + initialRect[1];
            float[] rect = {x1, y1, x2, y2};
            Intent data = new Intent();
            data.putExtra("Rect", rect);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            // The popup stays up until ResultConsumer index 0 dismisses it after the save.
            PopupUtils.showLoading(this, getString(R.string.loading_tip), false);
            // Cropping and saving run on the io scheduler; the emitted path, or "" when there was
            // no cropped image, comes back on the main thread.
            Observable.create(new ActionOnSubscribe(this, 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new ResultConsumer(this, 0))
                    .subscribe();
        }
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    public void cancel(View view) {
        finish();
    }
}
