// Stands in for EasyAdapter (li-xiaojun/EasyAdapter) EasyAdapter: one item layout, bound by bind().
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class EasyAdapter<T> extends MultiItemTypeAdapter<T> {
    private final int layoutId;

    public EasyAdapter(List<T> data, int layoutId) {
        super(data);
        this.layoutId = layoutId;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    protected void convert(ViewHolder holder, T t, int position) { bind(holder, t, position); }

    protected abstract void bind(ViewHolder holder, T t, int position);
}
