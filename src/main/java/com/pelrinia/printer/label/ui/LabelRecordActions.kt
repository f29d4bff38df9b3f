/*
 * Holds label-record screen actions that change only the activity's observable state. One action
 * toggles select-all. The other restyles the title bar for the chosen tab and requests the first
 * page of templates again.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R

class LabelRecordActions(
    val activity: LabelRecordActivity
) {

    fun toggleSelectAll() {
        // A missing hasData value counts as having data and a missing allSelected counts as false,
        // so the first toggle selects all.
        if (activity.mStates.hasData.get() ?: true) {
            LabelRecordActivity.setSelectAll(
                activity,
                !(activity.mStates.allSelected.get() ?: false)
            )
        }
    }

    fun applyTabState(tabPosition: Int) {

        // While select-all mode is on, switching tabs leaves the title bar and the list untouched.
        if (activity.mStates.selectAll.get() == true) return

        // Tab 0 uses previewWidth as the template type, and every other tab uses previewHeight,
        // with 0 when either is unset.
        if (tabPosition == 0) {
            activity.mStates.titleTextColor.set(R.color.white)
            activity.mStates.showBack.set(true)
            activity.mStates.titleBackgroundColor.set(R.color.choose_label_text_color_normal)
            activity.mStates.showRightText.set(false)
            activity.requestTemplates(
                pageIndex = 1,
                templateType = activity.mStates.previewWidth.get() ?: 0
            )
        } else {
            activity.mStates.titleTextColor.set(R.color.choose_label_text_color_normal)
            activity.mStates.showBack.set(false)
            activity.mStates.titleBackgroundColor.set(R.color.white)
            activity.mStates.showRightText.set(true)
            activity.requestTemplates(
                pageIndex = 1,
                templateType = activity.mStates.previewHeight.get() ?: 0
            )
        }
    }
}
