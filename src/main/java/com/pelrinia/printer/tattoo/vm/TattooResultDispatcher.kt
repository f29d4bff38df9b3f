package com.pelrinia.printer.tattoo.vm

import com.pelrinia.printer.mvvm.response.DataResult

class TattooResultDispatcher(val model: TattooViewModel, val kind: Int) : DataResult.Result {
    override fun onResult(result: DataResult?) {
        // Kind 0 posts to secondResult; every other kind posts to firstResult.
        when (kind) {
            0 -> {
                model.secondResult.post(result)
            }
            else -> model.firstResult.post(result)
        }
    }
}
