/*
 * Bottom sheet listing spreadsheet column headers for the user to pick from: onCreate copies
 * excelKeyList into an ExcelColumnAdapter, attaches TaggedDelegate index 26 for item clicks and
 * ClickDispatcher index 17 for the close button. excelKeyList is lateinit, so it must be assigned
 * before onCreate.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.label.adapter.ExcelColumnAdapter
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.util.ViewUtils
import app.dispatch.TaggedDelegate
import app.diy.panel.ClickDispatcher

/**
 * 选择显示的打印列页面
 */
class SelectColumnPopupView(context: Context) : BottomPopupView(context) {
    /** 关闭按钮 */
    private lateinit var ivClose: ImageView

    /** 数据显示列表 */
    private lateinit var rvExcelColumn: RecyclerView

    /** Excel列适配器 */
    lateinit var mExcelColumnAdapter: ExcelColumnAdapter
    var iSelectColumnPopupView: ExcelColumnClickListener? = null
    lateinit var excelKeyList: List<ExcelHeadItem>

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_column
    }

    // 获取选择的列的个数
    fun getSelectNum(): Int {
        var selectNum = 0
        for (item in mExcelColumnAdapter.dataList as List<ExcelHeadItem>) {
            if (item.isSelect) {
                selectNum++
            }
        }
        return selectNum
    }

    public override fun onCreate() {
        //数据初始化//UI初始化
        ivClose = findViewById(R.id.iv_close)
        rvExcelColumn = findViewById(R.id.rv_excel_column)

        //点击关闭
        ivClose.setOnClickListener(ClickDispatcher(this, 17))

        //显示列表
        mExcelColumnAdapter = ExcelColumnAdapter(context, R.layout.item_select_column)
        // toMutableList makes a new list but keeps the same ExcelHeadItem objects, so a change to
        // an item's isSelect is also seen through excelKeyList.
        mExcelColumnAdapter.setData(excelKeyList.toMutableList())
        mExcelColumnAdapter.setOnItemClickListener(TaggedDelegate(this, 26))
        ViewUtils.setupRecyclerView(rvExcelColumn, context, mExcelColumnAdapter)
    }
}
