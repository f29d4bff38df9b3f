// Stands in for XUI (xuexiangjys/XUI) PhotoView: an image that can be scaled.
package com.xuexiang.xui.widget.imageview.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public float getScale() { return getScaleX(); }

    public void setScale(float scale, boolean animate) {
        if (animate) animate().scaleX(scale).scaleY(scale);
        else {
            setScaleX(scale);
            setScaleY(scale);
        }
    }
}
