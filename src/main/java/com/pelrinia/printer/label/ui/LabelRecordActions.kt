package com.pelrinia.printer.label.ui

import com.pelrinia.printer.R

class LabelRecordActions(
    private val activity: LabelRecordActivity
) {

    /**
     * Only an explicit false for hasData blocks the toggle; an unset value counts as having data.
     */
    fun toggleSelectAll() {
        if (activity.mStates.hasData.get() ?: true) {
            LabelRecordActivity.setSelectAll(
                activity,
                !(activity.mStates.allSelected.get() ?: false)
            )
        }
    }

    fun applyTabState(tabPosition: Int) {

        // While select-all is on, switching tabs changes nothing.
        if (activity.mStates.selectAll.get() == true) return

        // Tab 0 reloads page 1 using previewWidth as the template type; every other tab uses
        // previewHeight.
        if (tabPosition == 0) {
            activity.mStates.textColor.set(R.color.white)
            activity.mStates.loadingEnabled.set(true)
            activity.mStates.colorRes.set(R.color.choose_label_text_color_normal)
            activity.mStates.selectAllChecked.set(false)
            activity.requestTemplates(
                page = 1,
                templateType = activity.mStates.previewWidth.get() ?: 0
            )
        } else {
            activity.mStates.textColor.set(R.color.choose_label_text_color_normal)
            activity.mStates.loadingEnabled.set(false)
            activity.mStates.colorRes.set(R.color.white)
            activity.mStates.selectAllChecked.set(true)
            activity.requestTemplates(
                page = 1,
                templateType = activity.mStates.previewHeight.get() ?: 0
            )
        }
    }
}
