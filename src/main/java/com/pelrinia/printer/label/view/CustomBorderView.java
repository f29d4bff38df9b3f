package com.pelrinia.printer.label.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class CustomBorderView extends AppCompatImageView {

    public CustomBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public CustomBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passes every argument straight to AppCompatImageView and adds no behaviour of its own.
        super(context, attrs, defStyleAttr);
    }

}
