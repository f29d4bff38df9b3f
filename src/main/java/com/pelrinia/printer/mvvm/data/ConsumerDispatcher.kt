package com.pelrinia.printer.mvvm.data

import android.graphics.Bitmap
import com.pelrinia.printer.diy.view.BitmapLoadListener
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import io.reactivex.functions.Consumer

/**
 * The selector picks the handling: 0 and 1 pass t to the supported-equipment callbacks, 2 invokes target, others
 * treat t as a Bitmap.
 */
class ConsumerDispatcher(val target: Any?, val selector: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (selector) {
            0 -> SupportedEquipmentSuccessCallback(target as DataResult.Result<EquipmentResponse>)(t as EquipmentResponse)
            1 -> SupportedEquipmentErrorCallback(target as DataResult.Result<EquipmentResponse>)(t as Throwable)
            2 -> (target as (Any?) -> Any?).invoke(t)
            else -> (target as BitmapLoadListener).onLoadCompleted(t as Bitmap)
        }
    }

}
