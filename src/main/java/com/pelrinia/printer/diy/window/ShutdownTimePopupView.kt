/*
 * Bottom popup that lists eight shutdown choices in a RecyclerView through ShutdownAdapter.
 * onCreate builds the list in a fixed order and marks the entry at position as selected. Item taps
 * go to CallbackDispatcher with code 3, and the close icon goes to ClickDispatcher with code 6.
 * The caller must set position before the popup is created, and iShutdownTimePopupView only stores
 * and returns the private callback.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.ShutdownAdapter
import com.pelrinia.printer.diy.bean.ShutdownItem
import com.pelrinia.printer.util.ViewUtils
import app.dispatch.CallbackDispatcher
import popup.handlers.ShutdownClickListener
import app.diy.panel.ClickDispatcher

class ShutdownTimePopupView(context: Context) : BottomPopupView(context) {
    lateinit var ivClose: ImageView
    lateinit var rvExcelColumn: RecyclerView

    private var callback: ShutdownClickListener? = null

    lateinit var mShutdownAdapter: ShutdownAdapter

    /**
     * Index into the eight-item list built in onCreate, so valid values are 0 to 7: 0 preselects
     * five minutes and 7 preselects never. Any other value throws IndexOutOfBoundsException at
     * datas[position].
     */
    var position = 0


    override fun getImplLayoutId(): Int {
        return R.layout.layout_shotdown
    }

    override fun onCreate() {
        ivClose = findViewById(R.id.img_close)
        rvExcelColumn = findViewById(R.id.list_time)

        //关闭弹窗
        ivClose.setOnClickListener(ClickDispatcher(this, 6))
        val datas = ArrayList<ShutdownItem>()

        //五分钟
        var timeText = context.getString(R.string.shutdown_minute, 5)
        // The second argument is the minute count divided by five: 15 minutes gives 3, one hour
        // gives 12 and eight hours gives 96, while the never entry uses 0.
        datas.add(ShutdownItem(timeText, 1))

        //十五分钟
        timeText = context.getString(R.string.shutdown_minute, 15)
        datas.add(ShutdownItem(timeText, 3))

        //三十分钟
        timeText = context.getString(R.string.shutdown_minute, 30)
        datas.add(ShutdownItem(timeText, 6))

        //一小时
        timeText = context.getString(R.string.shutdown_hour, 1)
        datas.add(ShutdownItem(timeText, 12))

        //两小时
        timeText = context.getString(R.string.shutdown_hour, 2)
        datas.add(ShutdownItem(timeText, 24))

        //四小时
        timeText = context.getString(R.string.shutdown_hour, 4)
        datas.add(ShutdownItem(timeText, 48))

        //八小时
        timeText = context.getString(R.string.shutdown_hour, 8)
        datas.add(ShutdownItem(timeText, 96))

        //从不
        timeText = context.getString(R.string.shutdown_never)
        datas.add(ShutdownItem(timeText, 0))
        // Only this one item is flagged, so the list order has to match the indices that callers
        // pass in position.
        datas[position].isSelect = true

        //子项点击事件
        mShutdownAdapter = ShutdownAdapter(context, R.layout.item_shutdown)
        mShutdownAdapter.setData(datas)
        mShutdownAdapter.setOnItemClickListener(CallbackDispatcher(this, 3))
        // The adapter is handed over after setData, so the list is already filled when it is
        // attached.
        ViewUtils.setupRecyclerView(rvExcelColumn, context, mShutdownAdapter)
    }

    var iShutdownTimePopupView: ShutdownClickListener?
        set(value) {
            callback = value
        }
        get() = callback
}
