/*
 * Implements (Throwable) -> Unit for a supported-equipment request: for any throwable it logs it,
 * closes the loading popup and reports a failed "500" status with null data to the callback.
 */
package com.pelrinia.printer.mvvm.data

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import com.pelrinia.printer.util.PopupUtils

internal class SupportedEquipmentErrorCallback(private val result: DataResult.Result<EquipmentResponse>) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        e.printStackTrace()
        PopupUtils.dismissLoadingPopup()
        val status = ResponseStatus("500", false, ResultSource.NETWORK)
        result.onResult(DataResult(null, status))
    }
}
