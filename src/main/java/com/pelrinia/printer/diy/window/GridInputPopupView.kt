/*
 * A bottom popup with one text field for a grid value and a confirm control. onCreate copies
 * gridText into the field with the cursor at its end. The confirm click is handled by
 * ClickDispatcher, and an optional callback runs after the popup is dismissed.
 */
package com.pelrinia.printer.diy.window

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import app.diy.panel.ClickDispatcher
import popup.handlers.IGridInputPopupView

class GridInputPopupView(context: Context) : BottomPopupView(context) {

    /**
     * This must be set before the popup is created, because later changes do not reach the field.
     */
    var gridText: String = ""
    var iGridInputPopupView: IGridInputPopupView? = null
    private var dismissCallback: (() -> Unit)? = null
    lateinit var etGrid: EditText
    lateinit var tvConfirm: TextView
    override fun getImplLayoutId(): Int {
        return R.layout.panel_routing_show_grid
    }

    override fun onCreate() {
        //控件初始化
        etGrid = findViewById(R.id.edtGrid)
        tvConfirm = findViewById(R.id.tvSure)
        //属性赋值给界面
        etGrid.setText(gridText)
        // Places the cursor after the last character, so typing appends to the prefilled text.
        etGrid.setSelection(etGrid.text.length)
        //事件处理
        tvConfirm.setOnClickListener(ClickDispatcher(this, 4))
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismiss handling. With no callback registered, nothing extra
        // happens.
        if (dismissCallback != null) dismissCallback!!.invoke()
    }

    fun setOnDismissCallback(onDismissCallback: () -> Unit) {
        dismissCallback = onDismissCallback
    }

    companion object {
        const val placeholderCode = 0
    }
}
