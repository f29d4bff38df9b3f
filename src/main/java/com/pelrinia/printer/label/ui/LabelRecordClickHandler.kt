/*
 * Handles clicks from the label list. Editing opens a centered popup bound to the item, with a
 * callback that carries the activity and the item. Each selection change recounts the selected
 * items and updates the subtitle, the right icon, manageMode and the title.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.LabelActionListener
import com.pelrinia.printer.label.window.LabelEditPopupView
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.PopupUtils

class LabelRecordClickHandler(
    private val activity: LabelRecordActivity
) : LabelActionListener {

    override fun editLabel(item: CategoryPageResponse.Data.CategoryPageBean) {
        val popupView = LabelEditPopupView(activity)
        popupView.viewAttribute = item
        popupView.iLabelEditPopupView = (
            RecordActionCallback(activity, item)
        )
        PopupUtils.showCenterPopup(popupView)
    }

    override fun labelSelectClick() {
        val selectedCount = activity.mLabelRecordAdapter
            .dataList
            .count { it.isSelect }

        // For example, three of five selected shows the label_selected string filled with 3 and a
        // visible select icon.
        if (selectedCount > 0) {
            activity.mStates.subtitle.set(
                activity.getString(R.string.label_selected, selectedCount)
            )
            activity.mStates.rightIcon.set(R.drawable.mine_select_icon)
            activity.mStates.showRightIcon.set(true)
        } else {
            activity.mStates.subtitle.set(
                activity.getString(R.string.select)
            )
            activity.mStates.rightIcon.set(R.drawable.mine_create_icon)
            activity.mStates.showRightIcon.set(false)
        }

        // manageMode is true only when every item is selected. An empty list also gives true
        // because zero equals zero, so the title then shows the print text.
        activity.manageMode =
            selectedCount == activity.mLabelRecordAdapter.dataList.size

        if (activity.manageMode) {
            activity.mStates.title.set(
                activity.getString(R.string.label_print)
            )
        } else {
            activity.mStates.title.set(
                activity.getString(R.string.label_template_save)
            )
        }
    }
}
