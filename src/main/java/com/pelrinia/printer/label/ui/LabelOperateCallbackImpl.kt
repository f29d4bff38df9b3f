/*
 * Keeps the activity's undo and redo toolbar items and font-size states in step with callbacks
 * from the label editor. Items 0 and 1 of the operate adapter's list are the two history buttons.
 * Each history callback sets their enabled flags and then refreshes the whole adapter.
 */
package com.pelrinia.printer.label.ui

import android.text.TextUtils
import com.pelrinia.printer.label.bean.LabelOperateItem
import com.pelrinia.printer.label.view.LabelOperationListener
import app.viewattr.ViewAttribute

class LabelOperateCallbackImpl(private val activity: LabelActivity) : LabelOperationListener {

    /**
     * Recording a new step enables item 0 (previous) and disables item 1 (next).
     */
    override fun operateRecord(position: Int) {
        val operateAdapter = activity.mLabelOperateAdapter
        (operateAdapter.dataList[0] as LabelOperateItem).isEnabled = true
        (operateAdapter.dataList[1] as LabelOperateItem).isEnabled = false
        operateAdapter.notifyDataSetChanged()
    }

    override fun revocationOrRecover(revocationList: List<*>, recoverList: List<*>) {
        val operateAdapter = activity.mLabelOperateAdapter
        // 上一步
        (operateAdapter.dataList[0] as LabelOperateItem).isEnabled = revocationList.isNotEmpty()
        // 下一步
        (operateAdapter.dataList[1] as LabelOperateItem).isEnabled = recoverList.isNotEmpty()
        operateAdapter.notifyDataSetChanged()
    }

    override fun revocationRecoverUpdateData(attribute: ViewAttribute) {
        // 撤销或者恢复之后需要根据记录的属性更新视图
        if (!TextUtils.isEmpty(attribute.dateFormat) && !TextUtils.isEmpty(attribute.timeFormat)) {
            activity.fillDateFields(attribute)
        }
    }

    override fun setFontSizeValue(progress: Float, from: Int) {
        // A from value of 0 sets fontSize, and any other value sets secondaryFontSize. The Float
        // is truncated, so 12.9 becomes 12.
        if (from == 0) {
            activity.mStates.fontSize.set(progress.toInt())
        } else {
            activity.mStates.secondaryFontSize.set(progress.toInt())
        }
    }

    override fun setReductionVisible(visible: Boolean) {
        activity.mStates.reductionVisible.set(visible)
    }
}
