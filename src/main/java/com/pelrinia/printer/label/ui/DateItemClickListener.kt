/*
 * Keeps a single selection in the date operation list: a click clears every item's flag, marks the
 * clicked item and stores its position in the activity's date index state.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.label.bean.DateOperateBean

class DateItemClickListener(val activity: LabelActivity) :
    OnBindingItemClickListener {
    override fun onItemClick(item: Any, position: Int) {
        val bean = item as DateOperateBean

        val adapter = activity.mDateOperateAdapter
        val dataList = adapter.dataList
        dataList.forEach { bean ->
            bean.isSelect = false
        }
        bean!!.isSelect = true
        activity.mStates.dateIndex.set(position)
        adapter.notifyDataSetChanged()
    }
}
