/*
 * Supplies the left-column rows of a table, each showing an expand or collapse arrow. The row
 * count comes from dataSource.rows, but binding reads items at the same position. Both lists must
 * therefore hold matching rows, and dataSource must be set before the list is laid out.
 */
package com.app.feng.fixtablelayout.adapter

import app.label.ClickHandler

import app.popup.PopupActionListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.excel.ExcelItemClickListener
import app.excel.ExcelRow


import com.pelrinia.printer.R

class LeftViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var dataSource: PopupActionListener
    var items = mutableListOf<Any>()
    var listener: ExcelItemClickListener? = null

    override fun getItemCount(): Int {
        return dataSource.rows.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LeftViewHolder
        // Every entry in items must be an ExcelRow, or this cast throws.
        val item = (items[position] as ExcelRow)
        if (item.expanded) {
            viewHolder.icon.setImageResource(R.drawable.ic_shrink_green_dp16)
        } else {
            viewHolder.icon.setImageResource(R.drawable.ic_arrows_dp16)
        }
        // A new handler is made on each bind, so a recycled view's click goes to its current row.
        viewHolder.itemView.setOnClickListener(ClickHandler(this, viewHolder, 2, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_service_int_cost, parent, false)
        return LeftViewHolder(view).apply {
            // icon is lateinit and set right after construction, before any bind reads it.
            icon = view.findViewById(R.id.iv_fix_column)
        }
    }


    inner class LeftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var icon: ImageView
    }
}
