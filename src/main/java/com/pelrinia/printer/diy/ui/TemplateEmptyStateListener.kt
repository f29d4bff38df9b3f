/*
 * On a manage click, sets addVisible to true only when the template text adapter's data list is
 * empty, otherwise false.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.diy.adapter.ManageClickListener

class TemplateEmptyStateListener(private val fragment: TemplateEditFragment) : ManageClickListener {
    override fun manageClick() {
        if (fragment.mTemplateTextAdapter.dataList.size==0){
            fragment.mStates.addVisible.set(true)
        }else {
            fragment.mStates.addVisible.set(false)
        }
    }

}
