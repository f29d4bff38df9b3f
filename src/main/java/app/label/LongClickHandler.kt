/*
 * A long-click listener whose branch is chosen by kind. target and extra are cast to a holder and
 * an adapter in the order each kind expects. Only kind 1 forwards the event, to the
 * MultiItemTypeAdapter item listener. Every branch returns false, so the long press is reported as
 * not consumed.
 */
package app.label

import android.view.View
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter

/**
 * 按 kind 分派的列表项长按监听，均返回 false（不消费长按事件）。
 */
class LongClickHandler(val kind: Int, val target: Any?, val extra: Any?) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return when (kind) {
            0 -> {
                val holder = target as BaseDataBindingAdapter.BaseBindingViewHolder
                val adapter = extra as BaseDataBindingAdapter<*, *>
                holder.absoluteAdapterPosition
                adapter.mOnItemLongClickListener
                false
            }
            1 -> {
                val dispatcher = target as MultiItemTypeAdapter<*>
                val holder = extra as ViewHolder
                if (dispatcher.mOnItemClickListener != null) {
                    // 位置需扣除头部数量
                    val pos = holder.adapterPosition - dispatcher.headersCount
                    dispatcher.mOnItemClickListener!!.onItemLongClick(v, holder, pos)
                }
                // Returns false even after the listener has been called.
                false
            }
            else -> {
                val holder = target as BaseDataBindingAdapter.BaseBindingViewHolder
                val adapter = extra as BaseDataBindingAdapter<*, *>
                holder.absoluteAdapterPosition
                false
            }
        }
    }
}
