/*
 * Posted task that records the given attribute in the current label group, passing code 11 for
 * kind 0 and 29 for any other kind, then refreshes the group's handles.
 */
package com.pelrinia.printer.label.view.contentview

import app.viewattr.ViewAttribute
import com.pelrinia.printer.label.view.LabelViewGroup

class AttributeRefreshTask(val attribute: ViewAttribute, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The group reference is read again for each call, and a call is skipped if the
                // reference is null or cleared.
                LabelViewGroup.sGroupRef?.get()?.let {
                    LabelViewGroup.saveAndRecord(it, attribute, 11)
                }
                LabelViewGroup.sGroupRef?.get()?.updateHandles()
            }
            else -> {
                LabelViewGroup.sGroupRef?.get()?.let {
                    LabelViewGroup.saveAndRecord(it, attribute, 29)
                }
                LabelViewGroup.sGroupRef?.get()?.updateHandles()
            }
        }
    }
}
