package com.pelrinia.printer.tattoo.vm

import com.pelrinia.printer.mvvm.response.DataResult

class TattooResultDispatcher(val model: TattooViewModel, val kind: Int) {
    fun onResult(result: DataResult<*>?) {
        // Kind 0 posts to categoryPageResult; every other kind posts to categoryResult.
        when (kind) {
            0 -> {
                model.categoryPageResult.postValue(result)
            }
            else -> model.categoryResult.postValue(result)
        }
    }
}
