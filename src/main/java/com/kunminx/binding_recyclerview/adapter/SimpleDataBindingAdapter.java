/*
 * Re-exposes BaseDataBindingAdapter in this package, passing the context and layout resource
 * straight to its constructor; it stays abstract, so subclasses must complete it.
 */
package com.kunminx.binding_recyclerview.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter;

public abstract class SimpleDataBindingAdapter<M, B extends ViewDataBinding> extends BaseDataBindingAdapter<M, B> {

    public SimpleDataBindingAdapter(Context context, int layout) {
        super(context, layout);
    }
}
