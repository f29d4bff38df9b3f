/*
 * Base class for list holders that display a text element; subclasses implement bindTextElement to
 * fill their item view from it.
 */
package com.pelrinia.printer.diy.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrinia.printer.diy.view.element.TextElement;

/**
 * 抽象Holder，定义绑定接口
 */
public abstract class BaseHolder extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindTextElement(TextElement textElement);
}
