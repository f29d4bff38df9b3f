/*
 * Holds the typeface list state for a text element. When an element is bound with a non-empty
 * typefaceName and an adapter is present, the adapter is asked to select that typeface.
 */
package com.pelrinia.printer.diy.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

/**
 * 字体列表
 */
class TypefaceHolder(view: View) : BaseHolder(view) {
    companion object {
        const val defaultKind = 0
    }

    var element: TextElement? = null
    var recyclerView: RecyclerView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var adapter: TypefaceAdapter? = null
    @JvmField var position = 0
    var items = ArrayList<CategoryPageResponse.Data.CategoryPageBean>()
    var pending = false

    /**
     * A null element, a null or empty typeface name, or a missing adapter only stores the element
     * and selects nothing.
     */
    override fun bindTextElement(element: TextElement?) {
        this.element = element
        if (element != null) {
            if (element.typefaceName != null) {
                if (element.typefaceName!!.isNotEmpty()) {
                    if (adapter != null) {
                        adapter!!.selectTypeface(element.typefaceName!!)
                    }
                }
            }
        }
    }
}
