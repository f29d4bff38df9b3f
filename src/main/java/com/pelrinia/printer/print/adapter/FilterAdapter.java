/*
 * Shows a fixed list of seven image filter previews in a RecyclerView and marks the entry at
 * selectedIndex with a different title background. The constructor decodes one sample bitmap and
 * renders six filtered copies through ImageFilters.applyFilter, so every new adapter does this
 * bitmap work up front. Each bound row gets a TargetExtraClickDispatcher built from this adapter
 * and its holder, and subclasses supply onFilterSelected.
 */
package com.pelrinia.printer.print.adapter;

import app.diy.panel.TargetExtraClickDispatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrinia.printer.MyApp;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.ImageFilters;

import common.FilterItem;

// 图片滤镜选择列表适配器，展示预生成的滤镜缩略图并高亮当前选中项
public abstract class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    // 滤镜项数组：名称资源 ID 与预渲染的滤镜 Bitmap
    public final FilterItem[] filters;
    // 当前选中的滤镜下标
    public int selectedIndex;

    /**
     * Subclasses decide what choosing the entry at index does.
     */
    public abstract void onFilterSelected(int index);

    public FilterAdapter() {
        // Fixed at 7 entries, and getItemCount returns this length, so adding a filter means
        // growing the array and filling the new slot.
        FilterItem[] array = new FilterItem[7];
        Bitmap image = BitmapFactory.decodeResource(MyApp.instance.getResources(), R.mipmap.filter_sample);
        // Only the width is read and passed to applyFilter as size; the height is not used here.
        int size = image.getWidth();
        // 预生成 7 种滤镜效果
        array[0] = new FilterItem(0, image, R.string.filter_original);
        array[1] = new FilterItem(2, ImageFilters.applyFilter(size, image, 2), R.string.filter_2);
        array[2] = new FilterItem(3, ImageFilters.applyFilter(size, image, 3), R.string.filter_3);
        array[3] = new FilterItem(4, ImageFilters.applyFilter(size, image, 4), R.string.filter_4);
        array[4] = new FilterItem(5, ImageFilters.applyFilter(size, image, 5), R.string.filter_5);
        array[5] = new FilterItem(6, ImageFilters.applyFilter(size, image, 6), R.string.filter_6);
        array[6] = new FilterItem(7, ImageFilters.applyFilter(size, image, 7), R.string.filter_7);
        this.filters = array;
    }

    public class FilterHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;

        public FilterHolder(View view) {
            super(view);
        }
    }

    @Override
    public final FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the view itself; the layout must
        // contain iv_image and tv_name, which are looked up once here and kept in the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filters, parent, false);
        FilterHolder holder = new FilterHolder(view);
        holder.imageView = (ImageView)view.findViewById(R.id.iv_image);
        holder.titleView = (TextView)view.findViewById(R.id.tv_name);
        return holder;
    }

    @Override
    public final void onBindViewHolder(FilterHolder holder, int position) {
        Context context = holder.imageView.getContext();
        FilterItem filter = filters[position];
        holder.titleView.setText(filter.nameRes);
        holder.imageView.setImageBitmap((Bitmap) filter.preview);
        // selectedIndex starts at 0, so the original entry is marked first; after changing it,
        // rows already bound keep their old colors until the adapter is notified to re-bind them.
        if (position == selectedIndex)
            holder.titleView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_f2));
        else
            holder.titleView.setBackgroundColor(ContextCompat.getColor(context, R.color.filter_selected));

        // A new dispatcher is built on every bind with 4, this adapter and the holder, replacing
        // whatever listener a recycled row had before.
        holder.itemView.setOnClickListener(new TargetExtraClickDispatcher(4, this, holder));
    }

    @Override
    public final int getItemCount() {
        return filters.length;
    }
}
