/*
 * Wraps a ViewBinding in a RecyclerView.ViewHolder, using the binding's root as the item view and
 * keeping the binding for later use.
 */
package com.pelrinia.printer.base.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class ViewBindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public ViewBindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding =binding;
    }
}
