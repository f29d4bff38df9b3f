/*
 * Shows a list of sticker subcategories in a popup attached to an anchor view. The caller must set
 * list and may set position before the popup is created. onCreate marks list[position] as
 * selected, hands the list to a CategoryAdapter and routes item taps to a
 * CategoryItemClickListener that holds this popup.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.label.adapter.CategoryAdapter
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.util.ViewUtils

class CategoryPopupView(context: Context) :
    AttachPopupView(context) {
    lateinit var rvCategory: RecyclerView
    lateinit var mCategoryAdapter: CategoryAdapter
    /**
     * Index of the entry that is preselected in onCreate. An empty list, or an index outside list,
     * makes onCreate throw.
     */
    var position: Int = 0
    lateinit var list: MutableList<StickerCategoryResponse.Data.Children>

    // No listener is kept: reads always give null and writes are ignored
    var iCategoryPopupView: DialogMarker?
        get() = null
        set(value) {}

    override fun getImplLayoutId(): Int {
        return R.layout.pup_category
    }

    override fun onCreate() {
        rvCategory = findViewById(R.id.rvCategory)
        mCategoryAdapter = CategoryAdapter(context, R.layout.adapter_category)
        list[position].isSelect = true
        mCategoryAdapter.setData(list)
        mCategoryAdapter.setOnItemClickListener(
            CategoryItemClickListener(this)
        )
        ViewUtils.setupRecyclerView(rvCategory, context, mCategoryAdapter)
    }
}
