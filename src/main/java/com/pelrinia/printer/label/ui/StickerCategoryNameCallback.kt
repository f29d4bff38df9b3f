/*
 * On a successful, non-empty sticker category result, sets the shown category name from the first
 * category's first child, then asks the activity to request templates if none are loaded.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse

internal class StickerCategoryNameCallback(private val activity: LabelActivity) : app.callback.UnaryFunction<DataResult<StickerCategoryResponse>> {

    override fun invoke(it: DataResult<StickerCategoryResponse>) {
        if (it.responseStatus.isSuccess()) {
            val tags = it.result.data
            if (tags.isNotEmpty()) {
                // Takes the first child of the first category; a category without children
                // leaves the name unchanged.
                val child = tags[0].children.firstOrNull()
                if (child != null) {
                    activity.mStates.categoryName.set(child.categoryName)
                }
                // Runs even when no child name was found, but not on failure or on an empty
                // result.
                activity.requestTemplatesIfEmpty()
            }
        }
    }
}
