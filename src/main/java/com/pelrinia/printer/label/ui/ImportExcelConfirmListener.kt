/*
 * Confirmation handler that deletes every selected file from ImportExcelFragment's list. Each
 * selected DocFileItem is copied into a DocFileRoom and passed to printRequester.deleteDocFile.
 * The items are then removed from the adapter's list in a second pass. Finally the fragment's
 * observable states are reset and the adapter is redrawn.
 */
package com.pelrinia.printer.label.ui

import com.brabenia.room.bean.DocFileRoom
import com.pelrinia.printer.R
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.util.ConfirmCallback

class ImportExcelConfirmListener(private val fragment: ImportExcelFragment) : ConfirmCallback {
    override fun confirm() {
        // Items are gathered here and removed after the loop, because removing from dataList while
        // iterating over it could fail with a concurrent modification error.
        val deleteIndexes: MutableList<DocFileItem> = ArrayList()
        for (i in fragment.docFileAdapter.dataList) {
            if (i.isSelect) {
                val tempDocFileRoom = DocFileRoom()
                tempDocFileRoom.type = i.type
                tempDocFileRoom.uri = i.uri
                tempDocFileRoom.name = i.name
                tempDocFileRoom.createTimeMillis = i.createTimeMillis
                tempDocFileRoom.size = i.size
                fragment.printRequester.deleteDocFile(i.type, tempDocFileRoom)
                deleteIndexes.add(i)
            }
        }
        for (item in deleteIndexes) {
            fragment.docFileAdapter!!.dataList.remove(item)
        }
        // The screen switches to its empty state, with select-all and management disabled, only
        // when no files remain.
        if (fragment.docFileAdapter!!.dataList.size == 0) {
            fragment.states.actionText.set(fragment.getString(R.string.cancel))
            fragment.states.titleHint.set(fragment.getString(R.string.selected_files_is_none))
            fragment.states.selectAllEnabled.set(false)
            fragment.states.hasFiles.set(false)
            fragment.states.showList.set(false)
            fragment.states.manageEnabled.set(false)
        }
        fragment.states.iconRes.set(R.drawable.icon_selecet_normal)
        fragment.states.selectionText.set(fragment.getString(R.string.delete))
        fragment.docFileAdapter!!.notifyDataSetChanged()
    }

    override fun cancel() {
    }
}
