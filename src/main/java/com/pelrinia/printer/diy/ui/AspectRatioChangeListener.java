/*
 * Applies the crop ratio picked in a radio group: a checked id found in the activity's ratioPoints
 * table fixes the crop to that ratio, and any other id returns to a free rectangle.
 */
package com.pelrinia.printer.diy.ui;

import android.graphics.Point;
import android.widget.RadioGroup;

import com.pelrinia.printer.diy.view.crop.CropImageView;

public final class AspectRatioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final CropImageActivity activity;

    public AspectRatioChangeListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        Point point = activity.ratioPoints.get(id);
        // An id with no entry in the table unlocks the ratio and forces a rectangle shape.
        if (point == null) {
            activity.cropView.setCropShape(CropImageView.CropShape.RECTANGLE);
            activity.cropView.setFixedAspectRatio(false);
        } else {
            activity.setAspectRatio(point.x, point.y);
        }
    }
}
