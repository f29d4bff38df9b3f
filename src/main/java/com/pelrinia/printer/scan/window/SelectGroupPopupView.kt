/*
 * Center dialog where the user picks one group from a list that can be shown or hidden, and whose
 * name is reported to a GroupSelectListener. The TextView tvGroup carries the state: it starts
 * with name, and a row tap overwrites it with that row's ScanGroupItem name. Tapping tvGroup shows
 * or hides the RecyclerView, tracked by the open flag. The confirm button sends whatever tvGroup
 * shows, unless it equals the "none" string resource. Every dismissal ends in dismissWindow().
 */
package com.pelrinia.printer.scan.window

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.scan.adapter.ScanSelectGroupAdapter
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.decoration.TopBottomItemDecoration
import dialog.GroupSelectListener

/**
 * 扫描件拍摄 Intro :选择分组
 */
class SelectGroupPopupView(context: Context) : CenterPopupView(context) {

    private lateinit var btnConfirm: Button
    private lateinit var btnCancel: Button
    lateinit var tvGroup: TextView
    private lateinit var rvGroup: RecyclerView
    private lateinit var ivClose: ImageView

    lateinit var mScanSelectGroupAdapter: ScanSelectGroupAdapter

    companion object {

        const val DEFAULT_GROUP_ID = 0

    }

    override fun getImplLayoutId(): Int = R.layout.popup_upload_select_popup

    override fun onCreate() {

        tvGroup = findViewById(R.id.tv_group)
        btnConfirm = findViewById(R.id.btn_confirm)
        btnCancel = findViewById(R.id.btn_cancel)
        ivClose = findViewById(R.id.iv_select_close)
        rvGroup = findViewById(R.id.rv_group)

        //显示的分组
        tvGroup.text = name
        //适配器
        mScanSelectGroupAdapter = ScanSelectGroupAdapter(context)
        mScanSelectGroupAdapter.setData(list.toMutableList())
        //点击监听
        mScanSelectGroupAdapter.setOnItemClickListener { scanGroupItem, _ ->
            //设置显示的分组
            tvGroup.text = (scanGroupItem as ScanGroupItem).name
        }
        //布局管理器
        ViewUtils.setupRecyclerView(rvGroup, context, mScanSelectGroupAdapter)
        //分割线
        val mItemDecoration = TopBottomItemDecoration(context, 5, 5, R.color.color_line)

        rvGroup.addItemDecoration(mItemDecoration)

        // The open flag decides the action, not the view's current visibility. So the first tap
        // always sets VISIBLE, even if the list is already showing.
        tvGroup.setOnClickListener {

            if (!open) {

                open = true

                rvGroup.visibility = View.VISIBLE

            } else {

                open = false

                rvGroup.visibility = View.GONE

            }

        }

        //确定按钮
        btnConfirm.setOnClickListener {

            when {

                // The check compares the shown text with the localized string, so only that exact
                // text counts as no choice. Any other text, including an empty name when no row
                // was picked, goes to selectGroup().
                tvGroup.text.toString() == context.getString(R.string.scan_upload_select_none) ->

                    Toast.makeText(
                        context,
                        context.getString(R.string.scan_upload_select_none_error),
                        Toast.LENGTH_SHORT
                    ).show()

                else -> {

                    iSelectGroupPopupView?.selectGroup(tvGroup.text.toString())

                    dismiss()

                }

            }

        }

        //取消按钮
        btnCancel.setOnClickListener { dismiss() }

    }

    var iSelectGroupPopupView: GroupSelectListener? = null

    /**
     * list and name are read only in onCreate(). Later assignments do not update the rows or the title.
     */
    var list: List<ScanGroupItem> = ArrayList()

    /**
     * Starts false on each new instance; only clicks on tvGroup change it.
     */
    var open = false

    var name: String = ""

    override fun onDismiss() {

        super.onDismiss()

        iSelectGroupPopupView?.dismissWindow()

    }

}
