// Stands in for EasyAdapter (li-xiaojun/EasyAdapter) MultiItemTypeAdapter: a RecyclerView adapter
// over a list, with header views and an item click listener.
package com.lxj.easyadapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected List<T> data;
    /**
     * Nothing adds to this map in this stub, so getHeadersCount is always zero, unlike
     * EasyAdapter, which has addHeaderView.
     */
    protected final SparseArray<View> mHeaderViews = new SparseArray<>();
    public OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(List<T> data) { this.data = data; }

    public int getHeadersCount() { return mHeaderViews.size(); }

    public void setOnItemClickListener(OnItemClickListener listener) { mOnItemClickListener = listener; }

    protected abstract View createItemView(ViewGroup parent, int viewType);

    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(createItemView(parent, viewType));
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition() - getHeadersCount());
        });
        holder.itemView.setOnLongClickListener(v -> mOnItemClickListener != null
                && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition() - getHeadersCount()));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    /**
     * Counts only the list items, whereas EasyAdapter also counts its header and footer views.
     */
    @Override
    public int getItemCount() { return data.size(); }
}
