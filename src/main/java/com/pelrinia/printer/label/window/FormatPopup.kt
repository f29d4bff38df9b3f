/*
 * Builds a half-screen-wide popup that lists format strings in a vertical RecyclerView, with the
 * first entry marked selected. The constructor wraps each string in a FormatData and binds the
 * list to the lazily built adapter. Item clicks go through a CallbackDispatcher that holds this
 * popup.
 */
package com.pelrinia.printer.label.window

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.label.adapter.FormatAdapter
import com.pelrinia.printer.label.bean.FormatData
import com.pelrinia.printer.util.ViewUtils
import app.dispatch.CallbackDispatcher

class FormatPopup(val context: Context, formats : Array<String>) : PopupWindow(context) {

    private val items = arrayListOf<FormatData>()

    /**
     * Built by FormatAdapterFactory on first access. The init block reads it, so it already exists
     * once construction finishes.
     */
    val mFormatAdapter : FormatAdapter by lazy(FormatAdapterFactory(this))

    var itemListener: FormatClickListener? = null
    /**
     * Starts at 0, the same entry that init flags as selected.
     */
    var selectedIndex = 0

    init {
        width = ViewUtils.getScreenWidth() / 2
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = LayoutInflater.from(context).inflate(R.layout.layout_format_type, null)
        contentView = view
        // With an empty formats array, items stays empty and no entry is selected.
        formats.forEachIndexed { index, data ->
            if (index == 0) {
                items.add(FormatData(data, true))
            } else {
                items.add(FormatData(data, false))
            }
        }
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.paper_size_list).run {
            this.layoutManager = layoutManager
            adapter = mFormatAdapter
        }
        mFormatAdapter.setData(items)
        mFormatAdapter.setOnItemClickListener(CallbackDispatcher(this, 29))
    }
}
