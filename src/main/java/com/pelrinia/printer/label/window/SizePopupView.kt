package com.pelrinia.printer.label.window

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.label.adapter.SpecificationAdapter
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.util.ViewUtils

/**
 * Call onCreate() only after list and position are set; sizeList is lateinit and onCreate() indexes it at
 * selectedPosition.
 */
class SizePopupView(context: Context) : AttachPopupView(context) {

    private lateinit var rvCategory: RecyclerView
    
    private lateinit var sizeList: MutableList<SizeResponse.SizeData>

    private lateinit var mSpecificationAdapter: SpecificationAdapter
    
    private var selectedPosition = 0

    override fun getImplLayoutId(): Int {
        return R.layout.a_layout_specification
    }

    override fun onCreate() {
        rvCategory = findViewById(R.id.category_recyclerView)
        mSpecificationAdapter = SpecificationAdapter(context, R.layout.item_specification)
        // Throws if list was never assigned or position is outside its range. The flag is written
        // into the caller's own items.
        sizeList[selectedPosition].isSelect = true
        mSpecificationAdapter.setData(sizeList)
        mSpecificationAdapter.setOnItemClickListener(SizeItemClickListener(this))
        ViewUtils.setupRecyclerView(rvCategory, context, mSpecificationAdapter, 3)
    }

    // Told of the size the user taps.
    var iSizePopupView: com.pelrinia.printer.label.view.SizeSelectListener? = null

    /**
     * The setter stores the given list as is, without copying.
     */
    var list: MutableList<SizeResponse.SizeData>
        get() = sizeList
        set(array) {
            sizeList = array
        }


    /**
     * Read only in onCreate(), so later changes do not move the highlighted item.
     */
    var position: Int
        get() = selectedPosition
        set(position) {
            selectedPosition = position
        }
    
}
