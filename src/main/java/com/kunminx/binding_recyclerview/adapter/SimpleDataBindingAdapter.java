package com.kunminx.binding_recyclerview.adapter;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing; subclasses inherit all behaviour from BaseDataBindingAdapter.
 */
public abstract class SimpleDataBindingAdapter<M, B extends ViewDataBinding> extends BaseDataBindingAdapter<M, B> {

}
