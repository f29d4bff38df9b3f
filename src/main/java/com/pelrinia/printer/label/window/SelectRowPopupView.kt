/*
 * Full-screen table of spreadsheet rows: the caller sets selectKeyList, excelAllData and
 * subscriptList, and then onCreate builds a FixTableLayout that shows only the selected columns.
 * rebuildAdapter makes one PopupActionListener data source that both the row-header adapter on the
 * left and the body TableAdapter read from. It also copies the table's style values into a
 * ParametersHolder and adds one header TextView per column. Row clicks go to MultiTypeDispatcher
 * index 27 and the close button to ClickDispatcher index 18.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.feng.fixtablelayout.FixTableLayout
import com.app.feng.fixtablelayout.adapter.LeftViewAdapter
import com.app.feng.fixtablelayout.adapter.TableAdapter
import com.app.feng.fixtablelayout.widget.SingleLineLinearLayout
import com.bumptech.glide.UtilFunctions
import com.lxj.xpopup.impl.FullScreenPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.label.bean.ExcelHeadItem
import app.dispatch.MultiTypeDispatcher
import app.excel.ExcelRow
import app.diy.panel.ClickDispatcher
import app.popup.PopupActionListener

/**
 * 选择行链接页面
 */
class SelectRowPopupView(context: Context) : FullScreenPopupView(context) {
    private lateinit var fixTableLayout: FixTableLayout
    private lateinit var ivClose: ImageView
    lateinit var mLeftViewAdapter: LeftViewAdapter

    var iSelectRowPopupView: ExcelDataChangeListener? = null

    // 选择的列
    lateinit var selectKeyList: List<ExcelHeadItem>

    // 选择的数据
    lateinit var excelAllData: List<ExcelRow>

    // 角标
    lateinit var subscriptList: List<Int>

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_row
    }

    public override fun onCreate() {
        //数据初始化//UI初始化
        fixTableLayout = findViewById(R.id.ftlView)
        ivClose = findViewById(R.id.iv_close)

        //创建列表
        rebuildAdapter()

        //点击关闭
        ivClose.setOnClickListener(ClickDispatcher(this, 18))
    }

    /**
     * 刷新列表
     */
    private fun rebuildAdapter() {
        val headerList: MutableList<ExcelHeadItem> = ArrayList()
        // A blank header fills column 0, the one above the left row list, so the selected columns
        // start at index 1; for example, four keys with two selected give three headers.
        headerList.add(ExcelHeadItem("", ""))

        //筛选展示字段
        for (selectKey in selectKeyList) {
            if (selectKey.isSelect) {
                headerList.add(selectKey)
            }
        }

        //设置筛选数据
        val dataSource = createDataSource(headerList)

        //左边列表适配器
        mLeftViewAdapter = LeftViewAdapter()
        mLeftViewAdapter.dataSource = dataSource
        mLeftViewAdapter.listener = MultiTypeDispatcher(this, 27)
        // Rows are copied into a new list typed as Any for the left adapter, while the data source
        // keeps the original excelAllData list.
        mLeftViewAdapter.items = excelAllData.toMutableList<Any>()
        val leftHeaderView: TextView = fixTableLayout.left_top_view
        val headerContainer: ViewGroup = fixTableLayout.titleView


        // 建造单元格的样式
        val filterCell = TableAdapter.ParametersHolder()
        filterCell.s_color = fixTableLayout.s_color
        filterCell.b_color = fixTableLayout.b_color
        filterCell.title_color = fixTableLayout.title_color
        val backgroundColor: Int = filterCell.title_color
        filterCell.item_width = fixTableLayout.item_width
        val textColor: Int = filterCell.item_width
        filterCell.item_gravity = fixTableLayout.item_gravity
        val textSize: Int = filterCell.item_gravity
        val leftRecyclerView: RecyclerView = fixTableLayout.leftViews
        val adapter = TableAdapter()
        adapter.parametersHolder = filterCell
        adapter.dataAdapter = dataSource
        leftHeaderView.setBackgroundColor(backgroundColor)
        // The top-left cell shows title 0, which is the blank placeholder header.
        UtilFunctions.setupTableCell(0, leftHeaderView, dataSource.getTitleAt(0), textSize, textColor)
        leftRecyclerView.setAdapter(mLeftViewAdapter)
        val headerLinearLayout = headerContainer.getChildAt(0) as SingleLineLinearLayout
        // Each header, placeholder included, gets its own TextView inserted at its column index in
        // the first child of titleView; that child is cast to SingleLineLinearLayout, so the cast
        // throws ClassCastException if the layout holds another type there.
        for (column in 0 until dataSource.headers.size) {
            val context: Context = headerLinearLayout.context
            val titleText: String? = dataSource.getTitleAt(column)
            val view = TextView(context)
            UtilFunctions.setupTableCell(column, view, titleText, textSize, textColor)
            headerLinearLayout.addView(view, column)
        }
        headerLinearLayout.setBackgroundColor(backgroundColor)
        fixTableLayout.recyclerView.setAdapter(adapter)
    }

    /**
     * 创建数据源
     */
    private fun createDataSource(headerList: List<ExcelHeadItem>): PopupActionListener {
        // Mode 2 is passed to the constructor, and the returned object holds the headers, the full
        // row list and subscriptList together.
        val columnDataSource = PopupActionListener(2)
        columnDataSource.headers = headerList
        columnDataSource.rows = excelAllData
        columnDataSource.subscripts = subscriptList
        return columnDataSource
    }
}
