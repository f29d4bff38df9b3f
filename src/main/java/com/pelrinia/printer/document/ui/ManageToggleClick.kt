/*
 * Switches every item in the list fragment's current adapter between manage and normal mode,
 * taking the first item's isManage as the current mode. All selections are cleared first in both
 * directions. Entering manage mode also resets the hint, icon and title and sets isLoading true,
 * while leaving it sets isLoading false. An empty list leaves everything unchanged.
 */
package com.pelrinia.printer.document.ui

import com.pelrinia.printer.R

class ManageToggleClick(@JvmField val fragment: DocumentListFragment) {
    fun toggleManageMode() {
        if(fragment.currentAdapter.dataList.isNotEmpty()){
            for (item in fragment.currentAdapter.dataList) {
                item.isSelect = false
            }
            if (fragment.currentAdapter.dataList[0].isManage) {
                for (item in fragment.currentAdapter.dataList) {
                    item.isManage = false
                }
                fragment.mStates.buttonText.set(fragment.getString(R.string.manage))
                fragment.mStates.isLoading.set(false)
            } else {
                for (item in fragment.currentAdapter.dataList) {
                    item.isManage = true
                }
                fragment.mStates.buttonText.set(fragment.getString(R.string.cancel))
                fragment.mStates.hint.set(fragment.getString(R.string.please_select))
                fragment.mStates.emptyIcon.set(R.mipmap.ic_select_cancel)
                fragment.mStates.title.set(fragment.getString(R.string.doc))
                fragment.mStates.isLoading.set(true)
            }
            // The whole list is redrawn because every row's mode changed.
            fragment.currentAdapter.notifyDataSetChanged()
        }
    }
}
