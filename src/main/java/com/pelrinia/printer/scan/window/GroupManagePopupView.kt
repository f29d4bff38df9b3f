/*
 * Shows a bottom sheet of group names in a RecyclerView, lets the user choose one row, and reports
 * the choice to a GroupManageListener. onCreate() finds the views and copies groupNames into a
 * ScanGroupManageAdapter. The adapter's selectPosition holds the current choice, and
 * ScanGroupManageAdapter.DEFAULT_POSITION means nothing is chosen. The confirm button reads that
 * position and hands the chosen name to the listener. Every way of closing the sheet ends in
 * onDismiss(), which also tells the listener through dismissWindow().
 */
package com.pelrinia.printer.scan.window

import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.scan.adapter.ScanGroupManageAdapter
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.util.ViewUtils
import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import dialog.GroupManageListener

/**
 * 扫描件拍摄 Intro :分组管理弹窗
 */
class GroupManagePopupView(context: Context) : BottomPopupView(context) {

    /**
     * Copied into the adapter only in onCreate(); assign it before that, since later changes are not
     * shown.
     */
    var groupNames: List<String> = ArrayList()
    private lateinit var ivSure: ImageView
    private lateinit var ivClose: ImageView
    private lateinit var rvGroupManage: RecyclerView

    /**
     * Created in onCreate(), so reading it before the popup is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mScanGroupManageAdapter: ScanGroupManageAdapter

    companion object {

        const val DEFAULT_GROUP_ID = 0

    }

    override fun getImplLayoutId(): Int = R.layout.popup_upload_group_manage

    override fun onCreate() {

        ivSure = findViewById(R.id.iv_sure)
        ivClose = findViewById(R.id.iv_close)
        rvGroupManage = findViewById(R.id.rv_group_manage)

        //初始化RecyclerView
        mScanGroupManageAdapter = ScanGroupManageAdapter(context)

        mScanGroupManageAdapter.setData(groupNames.toMutableList())

        // Only rows of view type ScanGroupManageAdapter.TYPE_ITEM react; a tap on any other view
        // type does nothing.
        mScanGroupManageAdapter.setOnItemClickListener { name, position ->
            when (mScanGroupManageAdapter.getItemViewType(position)) {
                ScanGroupManageAdapter.TYPE_ITEM -> {
                    // A tap on the row that is already chosen keeps the choice as it is and only
                    // shows a toast naming that group.
                    if (mScanGroupManageAdapter.selectPosition == position) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.scan_manage_tip_current_choose, name),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The old row is refreshed first so it can drop its chosen look. This step
                        // is skipped while selectPosition is still DEFAULT_POSITION, which marks
                        // no choice. For example, tapping row 4 while row 1 is chosen refreshes
                        // row 1, sets selectPosition to 4, then refreshes row 4. Both refreshes
                        // pass the tapped name as the payload.
                        if (mScanGroupManageAdapter.selectPosition !=
                            ScanGroupManageAdapter.DEFAULT_POSITION
                        ) {
                            mScanGroupManageAdapter.notifyItemChanged(
                                mScanGroupManageAdapter.selectPosition,
                                name
                            )
                        }
                        mScanGroupManageAdapter.selectPosition = position
                        mScanGroupManageAdapter.notifyItemChanged(position, name)
                    }
                }
            }
        }

        //设置GridLayoutManager
        ViewUtils.setupRecyclerView(rvGroupManage, context, mScanGroupManageAdapter, 3)

        ivSure.setOnClickListener {
            // If nothing is chosen, the sheet stays open and a toast asks the user to pick a
            // group.
            if (mScanGroupManageAdapter.selectPosition ==
                ScanGroupManageAdapter.DEFAULT_POSITION
            ) {
                Toast.makeText(
                    context,
                    context.getString(R.string.scan_manage_tip_select),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            val groupName = mScanGroupManageAdapter.getItem(mScanGroupManageAdapter.selectPosition)
            // The listener gets the group name at the selected position, then the popup is
            // dismissed.
            iGroupManagePopupView?.groupManage(
                listOf(groupName)
            )
            dismiss()
        }

        ivClose.setOnClickListener { dismiss() }

    }

    var iGroupManagePopupView: GroupManageListener? = null

    var selectedItems = ArrayList<String>()


    override fun onDismiss() {

        super.onDismiss()

        // Runs after every dismissal. After a confirm, the listener gets groupManage() and then
        // dismissWindow(); the close button gives it only dismissWindow().
        iGroupManagePopupView?.dismissWindow()

    }

}
