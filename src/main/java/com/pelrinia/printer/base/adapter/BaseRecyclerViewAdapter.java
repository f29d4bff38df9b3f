package com.pelrinia.printer.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Final, so subclasses cannot supply their own item count.
     */
    @Override
    public final int getItemCount() {
        // No item list is held at this level
        throw new NullPointerException();
    }
}
