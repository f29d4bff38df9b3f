/*
 * Attaches one click listener per row view on its first bind and passes the view and its current
 * adapter position to clickListener.
 */
package com.pelrinia.printer.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.common.util.DebouncedClickListener

abstract class ItemClickedAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var clickListener: ((View, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The check keeps recycled holders from getting a second listener. Because clickListener
        // is read when the click happens, reassigning it later still takes effect. Subclasses that
        // override this method must call super, or their rows get no click handling.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(DebouncedClickListener(700L) { view ->
                clickListener?.invoke(view, holder.absoluteAdapterPosition)
            })
        }
    }
}
