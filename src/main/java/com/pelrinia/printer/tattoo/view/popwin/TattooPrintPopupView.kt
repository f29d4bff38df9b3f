/*
 * Bottom sheet that shows the tattoo bitmaps as a grid of gridNum columns and lets the user pick
 * which ones to print. The caller must assign bitmapList and gridNum before the popup is created,
 * because onCreate reads both. Selection lives in each TattooPrint's isSelect. Both adapter
 * callbacks write it, refresh the count label and enable the confirm button only while at least
 * one item is selected. After the list is laid out, updateRecyclerLayout shrinks it so the whole
 * grid keeps the bitmaps' aspect ratio within the space it was given.
 */
package com.pelrinia.printer.tattoo.view.popwin

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import listeners.ItemCheckedListener
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.tattoo.model.bean.TattooPrint
import com.pelrinia.printer.tattoo.view.adapter.TattooPrintAdapter
import com.pelrinia.printer.util.PrinterUtils
import com.pelrinia.printer.util.ViewUtils
import math.MathUtils
import kotlin.math.ceil

//纹身打印列表
class TattooPrintPopupView(context: Context) : BottomPopupView(context) {
    private lateinit var rvTattooBitmap: RecyclerView
    private lateinit var tvCurrentSelect: TextView
    private lateinit var ivClose: ImageView
    private lateinit var ivSure: ImageView
    /**
     * Receives the selected bitmaps on confirm; left null, confirming only dismisses.
     */
    var iTattooPrintPopupView: TattooPrintListener? = null
    //每行显示个数
    var gridNum: Int = 0
    lateinit var bitmapList: List<TattooPrint>
    private var selectionChanged: Boolean = false //选择状态是否改变过

    companion object {
        const val ACTION_CLOSE = 0
    }

    //获取选中的图片个数
    private fun getSelectNum(): Int {
        var selectNum = 0
        bitmapList.forEach {
            if (it.isSelect) {
                selectNum++
            }
        }
        return selectNum
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_tattoo_print
    }

    override fun onCreate() {
        rvTattooBitmap = findViewById(R.id.rv_tattooBitmap)
        ivClose = findViewById(R.id.iv_close)
        ivSure = findViewById(R.id.iv_sure)
        tvCurrentSelect = findViewById(R.id.tv_current_select)

        bitmapList.size
        tvCurrentSelect.text = context.getString(R.string.select_num, bitmapList.size)
        ivClose.setOnClickListener(
            TattooPrintClickListener(
                this,
                ACTION_CLOSE
            )
        )
        ivSure.setOnClickListener(
            TattooPrintClickListener(
                this,
                1
            )
        )
        // Posting delays the resize until the RecyclerView has been measured; run directly here,
        // its width and height could still be 0.
        rvTattooBitmap.post { updateRecyclerLayout() }

        val adapter = TattooPrintAdapter()
        adapter.spanCount = gridNum
        ViewUtils.setupRecyclerView(rvTattooBitmap, context, adapter, gridNum)
        adapter.prints = bitmapList
        adapter.notifyDataSetChanged()
        adapter.selectionListener2 = ItemCheckedListener { checked, position ->
            // A rebind's isChecked reaches the holder's previous listener inside the layout: not a tap.
            if (rvTattooBitmap.isComputingLayout) return@ItemCheckedListener
            // Sets the state to the checked value it is given, whereas a tap below flips the
            // current value.
            bitmapList[position].isSelect = checked
            tvCurrentSelect.text = context.getString(R.string.select_num, getSelectNum())
            adapter.notifyItemChanged(position)
            PrinterUtils.setViewEnabledWithAlpha(ivSure, getSelectNum() > 0)
        }
        adapter.externalClickListener =
            { _, position: Int ->
                selectionChanged = true
                val isSelect = !bitmapList[position].isSelect
                bitmapList[position].isSelect = isSelect
                tvCurrentSelect.text = context.getString(R.string.select_num, getSelectNum())
                adapter.notifyItemChanged(position)
                PrinterUtils.setViewEnabledWithAlpha(ivSure, getSelectNum() > 0)
            }
    }

    //按图片网格的宽高比缩放列表，使其适应可用区域
    fun updateRecyclerLayout() {
        // Needs gridNum above 0 and a non-empty list, since the first bitmap sets the cell shape.
        // A partly filled last row counts as a whole row: 7 items over 3 columns gives 3.
        val colNum: Float = gridNum.toFloat()
        val rowNum: Float = ceil(bitmapList.size.toFloat().div(colNum))
        val ratio = colNum.times(bitmapList[0].bitmap.width)
            .div(rowNum.times(bitmapList[0].bitmap.height))
        val width = rvTattooBitmap.width.toFloat()
        val height = rvTattooBitmap.height.toFloat()
        val ratio2 = width.div(height)
        val lp = rvTattooBitmap.layoutParams
        // Example: 9 bitmaps of 100×200 in 3 columns make 3 rows, so ratio is 300/600 = 0.5. In a
        // 600×800 list ratio2 is 0.75, so the height stays 800 and the width narrows to 400. A
        // grid wider than the area instead keeps the width and shortens the height.
        if (ratio < ratio2) {
            val newWidth = height.times(ratio)
            lp.width = MathUtils.round(newWidth)
            lp.height = rvTattooBitmap.height
        } else {
            lp.width = rvTattooBitmap.width
            val newHeight = width.div(ratio)
            lp.height = MathUtils.round(newHeight)
        }
        // Assigning the params again makes the view request a new layout; changing the fields of
        // lp alone does not.
        rvTattooBitmap.layoutParams = lp
    }


}
