/*
 * Builds the bottom row of label operation buttons. onCreateViewHolder sizes each cell to share
 * the parent's width and wires taps and long presses on the whole row. onBindItem fills in the
 * icon, its word, the enabled look and a ClickHandler on the icon itself, and swaps the lock
 * entry's icon by isLock.
 */
package com.pelrinia.printer.label.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelrinia.printer.R
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.diy.panel.TargetExtraClickDispatcher
import app.label.ClickHandler
import app.label.LongClickHandler
import app.label.OperateListener
import com.brabenia.common.util.DebouncedClickListener
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelOperateBinding
import com.pelrinia.printer.label.bean.LabelOperateItem
import com.pelrinia.printer.util.PrinterUtils

//底部操作
class LabelOperateAdapter(context: Context, layoutResId: Int) : BaseDataBindingAdapter<LabelOperateItem, ItemLabelOperateBinding>(context, layoutResId) {

    var operateListener: OperateListener? = null

    override fun onBindItem(binding: ItemLabelOperateBinding, item: LabelOperateItem, holder: RecyclerView.ViewHolder?) {

        binding.data = item
        PrinterUtils.setViewEnabledWithAlpha(binding.ivLabelOperate, item.isEnabled)
        // Set on each bind, replacing the previous listener, so a reused row's icon reports the
        // item it now shows.
        binding.ivLabelOperate.setOnClickListener(ClickHandler(this, item, 0, holder))
        binding.ivLabelOperate.setImageResource(item.imgSrc)
        // The operation's word under its icon (the item is the icon alone)
        binding.root.findViewById<TextView>(R.id.tv_label_operate_word)?.setText(operateWord(item.id))
        // Must come after the setImageResource above, which it overrides. For a lock or unlock
        // entry, a locked item shows the unlock icon and an unlocked item shows the lock icon.
        if (item.imgSrc == R.mipmap.icon_operate_lock || item.imgSrc == R.mipmap.icon_operate_unlock) {
            if (item.isLock) {
                binding.ivLabelOperate.setImageResource(R.mipmap.icon_operate_unlock)
            } else {
                binding.ivLabelOperate.setImageResource(R.mipmap.icon_operate_lock)
            }
        }
    }

    /**
     * Maps an operation's view id to the string shown under its icon; any id not listed falls back
     * to R.string.clear.
     */
    private fun operateWord(id: Int): Int = when (id) {
        R.id.layout_operate_undo -> R.string.operate_undo
        R.id.layout_operate_revoke -> R.string.operate_redo
        R.id.layout_operate_preview -> R.string.fit
        R.id.layout_operate_add_element -> R.string.operate_copy
        R.id.layout_operate_limit -> R.string.label_limit_width
        R.id.layout_operate_flip -> R.string.larger
        R.id.layout_operate_mirror -> R.string.smaller
        R.id.layout_operate_lock -> R.string.operate_lock
        R.id.layout_operate_rotate -> R.string.operate_rotate
        else -> R.string.clear
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemLabelOperateBinding>(
            LayoutInflater.from(mContext), layout, parent, false
        )

        val layoutParams = binding.root.layoutParams
        // 按条目数平分宽度，最多按9个计算
        val count = itemCount.toFloat()
        layoutParams.width = (parent.measuredWidth.toFloat() / (if (count > 9.0f) 9.0f else count)).toInt()
        binding.root.layoutParams = layoutParams

        val holder = BaseBindingViewHolder(binding.root)
        val clickDispatcher = TargetExtraClickDispatcher(3, holder, this)

        // The whole row gets a DebouncedClickListener built with 700L around the dispatcher. This
        // is separate from the icon's own listener set in onBindItem.
        for (view in arrayOf<View?>(holder.itemView)) {
            if (view == null) continue
            val debouncedClickListener = DebouncedClickListener(700L, clickDispatcher)
            view.setOnClickListener(debouncedClickListener)
        }

        // 长按事件
        val longClickHandler = LongClickHandler(0, holder, this)
        holder.itemView.setOnLongClickListener(longClickHandler)

        return holder
    }

}
