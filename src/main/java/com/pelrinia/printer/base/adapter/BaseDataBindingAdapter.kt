/*
 * Provides a generic RecyclerView adapter in which every row is inflated from one data-binding
 * layout and bound by the subclass through onBindItem. Items live in dataList, and each mutator
 * changes the list and then issues the matching notify call. Row clicks pass through a
 * DebouncedClickListener built with 700L into the companion dispatchItemClick, which gives the
 * listener the item and its position. The long-click and other-click setters and properties
 * discard whatever they are given.
 */
package com.pelrinia.printer.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.DebouncedClickListener
import app.label.LongClickHandler

abstract class BaseDataBindingAdapter<M, B : ViewDataBinding?>(var mContext: Context, var layout: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var dataList: MutableList<M> = ArrayList()
    var mOnItemClickListener: OnBindingItemClickListener? = null

    /**
     * A position of 0 appends rather than inserting at the front. With 5 items, adding 3 at
     * position 0 appends them and notifies the range (5, 3), while position 2 inserts at index 2
     * and notifies (2, 3). A position larger than the list size makes addAll throw
     * IndexOutOfBoundsException.
     */
    fun addData(data: List<M>, position: Int = 0) {
        val oldSize = dataList.size
        val length = data.size
        // start is 0 when the list held 0 or 1 items, and in both cases the whole set is refreshed
        // instead of a range being notified.
        val start = if (oldSize == 0) 0 else oldSize - 1
        if (position > 0) {
            dataList.addAll(position, data)
        } else {
            dataList.addAll(data)
        }
        if (start == 0) {
            notifyDataSetChanged()
        } else {
            if (position > 0) {
                notifyItemRangeInserted(position, length)
            } else {
                notifyItemRangeInserted(oldSize, length)
            }
        }
    }

    abstract fun onBindItem(binding: B, item: M, holder: RecyclerView.ViewHolder?)
    fun clearData() {
        if (dataList.isEmpty()) return
        // The count is captured before clearing so the removal range covers every old row.
        val size = itemCount
        dataList.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getBinding returns null for a view not inflated through DataBindingUtil, and such a row
        // is left unbound. The item is indexed by absoluteAdapterPosition rather than by the
        // position argument.
        val binding = DataBindingUtil.getBinding<B>(holder.itemView)
        if (binding != null) {
            onBindItem(binding, dataList[holder.absoluteAdapterPosition], holder)
            // Applies the binding changes immediately instead of waiting for the next frame, so
            // the row is up to date before it is laid out.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(mContext), layout, parent, false)
        val holder = BaseBindingViewHolder(binding.root)
        // One listener is attached per holder at creation time, and the position is resolved only
        // when the click happens.
        holder.itemView.setOnClickListener(DebouncedClickListener(700L) { dispatchItemClick(holder, this) })
        holder.itemView.setOnLongClickListener(LongClickHandler(2, holder, this))
        return holder
    }

    /*
    * 删除数据
    * */
    fun removeData(mAlarmClock: M) {
        // indexOf compares with equals and removes only the first match, and an item that is not
        // found changes nothing.
        val index = dataList.indexOf(mAlarmClock)
        if (index != -1) {
            dataList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun setData(mData: MutableList<M>) {
        // The list is kept by reference, so later changes the caller makes to it alter what the
        // adapter shows without any notify call.
        dataList = mData
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnBindingItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: AdapterMarker) {}

    fun setOnOtherClickListener(onOtherClickListener: ItemDecorMarker) {}

    /**
     * The getter always returns null and the setter ignores its value.
     */
    var mOnOtherClickListener: ItemDecorMarker?
        get() = null
        set(onOtherClickListener) {}

    var mOnItemLongClickListener: AdapterMarker?
        get() = null
        set(onItemLongClickListener) {}

    /**
     * Holds only the root view, and the binding is recovered later from itemView with
     * DataBindingUtil.getBinding.
     */
    class BaseBindingViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
    }



    companion object {
        fun <M, B : ViewDataBinding?> dispatchItemClick(holder: BaseBindingViewHolder,
                                                        adapter: BaseDataBindingAdapter<M, B>) {
            val position = holder.absoluteAdapterPosition
            // absoluteAdapterPosition is -1 (NO_POSITION) for a row that is being removed or is
            // not yet laid out, and such clicks are dropped.
            if (position >= 0) {
                if (adapter.mOnItemClickListener != null && position >= 0 && adapter.dataList.size > 0) {
                    if (adapter.mOnItemClickListener != null) {
                        adapter.mOnItemClickListener!!.onItemClick(adapter.dataList[position], position)
                    }
                }
            }
        }
    }
}
