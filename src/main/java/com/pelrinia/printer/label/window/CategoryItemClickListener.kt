/*
 * Handles taps on the category popup's child entries. A tap on a child that is not yet selected
 * makes it the only selected entry in the popup's list and closes the popup.
 */
package com.pelrinia.printer.label.window

import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse

class CategoryItemClickListener(private val categoryPopupView: CategoryPopupView) : OnBindingItemClickListener {
    
    override fun onItemClick(item: Any, int: Int) {
        // The cast throws ClassCastException if the adapter passes any other item type.
        item as StickerCategoryResponse.Data.Children
        // A tap on the child that is already selected does nothing, and the popup stays open.
        if (item.isSelect) return
        categoryPopupView.apply {
            // Every flag is cleared, then the tapped child is marked, before dismiss() runs.
            list.forEach { it.isSelect = false }
            item.isSelect = true
            iCategoryPopupView
            dismiss()
        }
    }
}
