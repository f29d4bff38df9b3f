/*
 * Stores the sticker categories from a successful response in stickerCategories as a mutable copy.
 * On failure, pageLoading is set to 4 for a "404" response code and 3 otherwise. A success leaves
 * pageLoading unchanged.
 */
package com.pelrinia.printer.label.ui

import app.callback.UnaryFunction
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse

class StickerCategoryCallback(private val labelActivity: LabelActivity) : UnaryFunction<DataResult<StickerCategoryResponse>> {

    override fun invoke(result: DataResult<StickerCategoryResponse>) {
        val states = labelActivity.mStates
        if (result.responseStatus.isSuccess) {
            val data = result.result.data.toMutableList()
            states.stickerCategories.set(data)
        } else {
            if (result.responseStatus.responseCode == "404") {
                states.pageLoading.set(4)
            } else {
                states.pageLoading.set(3)
            }
        }
    }

}
