/*
 * A bottom popup that shows a horizontal strip of filters, each pairing a label with a filter id.
 * It highlights the filter recorded in imgModifyInfo and scrolls to it. Tapping an item passes
 * that item to the filter listener while the popup stays open. The drag handle re-applies the
 * first filter and then dismisses.
 */
package com.pelrinia.printer.print.window

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.print.adapter.FiltersAdapter
import com.pelrinia.printer.print.bean.FiltersItem
import com.pelrinia.printer.print.bean.ImgModifyInfo
import com.pelrinia.printer.util.PrinterUtils

class FiltersPopupView(context: Context?) : BottomPopupView(context) {
    lateinit var rvView: RecyclerView
    lateinit var mFiltersAdapter: FiltersAdapter
    var iFiltersPopupView: FilterListener? = null

    /**
     * This must be set before onCreate to preselect a filter. When it is null, filter id 0 is
     * used.
     */
    var imgModifyInfo: ImgModifyInfo? = null

    override fun getImplLayoutId() = R.layout.popup_view_filters

    override fun onCreate() {

        rvView = findViewById(R.id.rv_filters)

        // Ids are not contiguous (1 is absent). An id with no matching item leaves pos at 0, so
        // the strip starts at the beginning.
        val dataList =  ArrayList<FiltersItem>()
        dataList.add(FiltersItem(context.getString(R.string.str_modify_normal), 0))
        dataList.add(FiltersItem(context.getString(R.string.str_modify_clare_black), 2))
        dataList.add(FiltersItem(context.getString(R.string.str_modify_clare), 3))
        dataList.add(FiltersItem(context.getString(R.string.str_modify_strong_contrast), 4))
        dataList.add(FiltersItem(context.getString(R.string.str_modify_fantasy), 5))
        dataList.add(FiltersItem(context.getString(R.string.str_modify_ink), 6))
        dataList.add(FiltersItem(context.getString(R.string.str_modify_trans), 7))
        var pos = 0
        val filterId:Int = imgModifyInfo?.filterId ?: 0
        // This finds the list index for the current id. For example, filterId 5 sits at index 4,
        // so pos becomes 4.
        dataList.forEachIndexed { position, filtersItem ->
            if (filtersItem.filterId == filterId) {
                pos = position
            }
        }

        mFiltersAdapter = FiltersAdapter(context, R.layout.item_filters).apply {
            // The selected id is handed to the adapter by id rather than by index.
            selectedFilterId = filterId
            notifyDataSetChanged()
        }
        rvView.adapter = mFiltersAdapter

        mFiltersAdapter.setData(dataList)
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        rvView.layoutManager = layoutManager
        // With no item animator, changes to items are applied without animations.
        rvView.itemAnimator = null
        // With splitting disabled, a multi-finger touch is not divided among children, so two
        // filter items cannot receive separate touches at the same time.
        rvView.isMotionEventSplittingEnabled = false
        // Scroll to the selected filter after a short delay
        PrinterUtils.uiThread {
            Thread.sleep(200)
            rvView.scrollToPosition(pos)
        }
        mFiltersAdapter.setOnItemClickListener { data, _ ->
            iFiltersPopupView?.filterBitmap(data as FiltersItem)
        }

        findViewById<View>(R.id.iv_drag).setOnClickListener {
            // Index 0 is the entry built with id 0, so closing through the handle always applies
            // that filter before dismissing.
            iFiltersPopupView?.filterBitmap(dataList[0])
            dismiss()
        }

    }

    override fun dismiss() {
        super.dismiss()
        // The 20 ms fade runs after super.dismiss(). fillAfter leaves the view transparent when
        // the fade finishes.
        val disappearAnimation: AlphaAnimation = AlphaAnimation(1f, 0f).apply {
            duration = ANIM_TIME.toLong()
            fillAfter = true
        }
        startAnimation(disappearAnimation)
    }

    companion object {
        private const val ANIM_TIME = 20
    }


}
