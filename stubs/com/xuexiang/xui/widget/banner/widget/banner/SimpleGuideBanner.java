// Stands in for XUI (xuexiangjys/XUI) SimpleGuideBanner: guide pages, each an image resource.
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

public class SimpleGuideBanner extends BaseBanner<Object, SimpleGuideBanner> {
    public SimpleGuideBanner(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public View onCreateItemView(int position) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Object item = mDatas.get(position);
        if (item instanceof Integer) image.setImageResource((Integer) item);
        return image;
    }

    /** Guide pages show no indicator dots. */
    @Override
    public void setCurrentIndicator(int position) {}
}
