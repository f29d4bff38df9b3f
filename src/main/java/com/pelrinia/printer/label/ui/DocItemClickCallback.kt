/*
 * Handles a tap on a document row once a Boolean result for the storage check arrives. If the
 * fragment is not added or not visible, it only logs; if the result is false, it shows the
 * no-permission toast. In manage mode it flips the tapped item's selection, recounts the selected
 * rows across the adapter's data to update the fragment's delete label, icon and select-all label,
 * and then redraws that row. Outside manage mode it navigates to the label screen with the item's
 * uri under EXCEL_URI.
 */
package com.pelrinia.printer.label.ui

import android.os.Bundle
import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.document.bean.DocFileItem

internal class DocItemClickCallback(
    private val fragment: ImportExcelFragment,
    private val item: DocFileItem,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(hasPermission: Boolean) {
        if (!fragment.isAdded || !fragment.isVisible) {
            CommonUtils.logErrorWithTag("ImportExcelFragment", "onItemClick !isAdded || !isVisible")
        } else if (hasPermission) {
            if (item.isManage) {
                item.isSelect = !item.isSelect
                // isAllSelect starts true, so both an empty list and a fully selected list leave
                // it true. For example, 3 rows with 2 selected give count 2 and isAllSelect false.
                var isAllSelect = true
                var count = 0
                // This loop variable shadows the constructor's item, so inside the loop it refers
                // to each adapter row in turn.
                for (item in fragment.docFileAdapter.dataList) {
                    if (item.isSelect) {
                        count++
                    } else {
                        isAllSelect = false
                    }
                }

                // 文字显示
                if (count > 0) {
                    // delete_count is filled with the selected total, so 2 selected rows format
                    // that string with 2.
                    fragment.states.selectionText.set(fragment.getString(R.string.delete_count, count))
                    fragment.states.iconRes.set(R.drawable.image_bg_select)

                } else {
                    fragment.states.selectionText.set(fragment.getString(R.string.delete))
                    fragment.states.iconRes.set(R.drawable.image_bg_unselect)

                }

                // 按钮显示
                if (isAllSelect) {
                    // Once every item is selected, the button deselects them all (as the binding's select all does).
                    fragment.states.actionText.set(fragment.getString(R.string.deselect_all))
                } else {
                    fragment.states.actionText.set(fragment.getString(R.string.select_all))
                }

                // Only the tapped item's isSelect changed, so only its position is redrawn. The
                // labels above come from the fragment's states.
                fragment.docFileAdapter.notifyItemChanged(position)

            } else {
                val uri = item.uri
                val data = Bundle().apply {
                    putString("EXCEL_URI", uri)
                }
                fragment.nav().navigate(R.id.action_fragmentLabel_to_labelFragment, data)
            }
        } else {
            val msg = fragment.getString(R.string.no_permission_message)
            if (!msg.isNullOrEmpty()) {
                // The message is set on the text view held by CommonUtils before the toast held
                // there is shown.
                CommonUtils.textView.text = msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        }
    }
}
