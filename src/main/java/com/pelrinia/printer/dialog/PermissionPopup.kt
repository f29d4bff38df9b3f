/*
 * Shows a centered popup with a title, body text in a scroll view capped at 200dp, and close and
 * confirm buttons. The views are looked up in onCreate, after the layout named by getImplLayoutId
 * is inflated, so the lateinit view fields cannot be read before then. Both buttons hand this
 * popup and a mode number to a PermissionClickListener: close sends DEFAULT_MODE and confirm sends
 * 1.
 */
package com.pelrinia.printer.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.widget.Button
import android.widget.TextView
import app.callback.ActionCallback
import app.permission.PermissionClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.MaxHeightScrollView

@SuppressLint("ViewConstructor")
class PermissionPopup(context: Context, val title: String, val content: String) :
    CenterPopupView(context) {

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var btnConfirm: Button
    private lateinit var btnClose: Button
    var callback: ActionCallback? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_apply
    }

    override fun onCreate() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        btnConfirm = findViewById(R.id.btn_confirm)
        btnClose = findViewById(R.id.btn_close)
        val scrollView = findViewById<MaxHeightScrollView>(R.id.scrollView)
        // 200dp becomes pixels for this screen's density; at density 3.0 the cap is 600px, and
        // longer body text scrolls.
        val maxHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics
        ).toInt()
        scrollView.setMaxHeight(maxHeight)
        tvContent.text = content
        // An empty title leaves whatever text the layout gives tvTitle.
        if (title.isNotEmpty()){
            tvTitle.text = title
        }
        btnClose.setOnClickListener(PermissionClickListener(this,DEFAULT_MODE))
        btnConfirm.setOnClickListener(PermissionClickListener(this,1))
    }
    companion object{
        const val DEFAULT_MODE = 0x00
    }

}
