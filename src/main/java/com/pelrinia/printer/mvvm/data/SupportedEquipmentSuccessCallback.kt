/*
 * Handles an EquipmentResponse as a function object, closing the loading popup and then always
 * calling the callback with the response.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import com.pelrinia.printer.util.PopupUtils

internal class SupportedEquipmentSuccessCallback(private val result: DataResult.Result<EquipmentResponse>) : (EquipmentResponse) -> Unit {

    override fun invoke(t: EquipmentResponse) {
        PopupUtils.dismissLoadingPopup()

        if (t.code == 0) {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(t, status))
        } else {
            // Unlike the observers, a non-zero code still reaches result, with the data kept and a
            // failed "500" status, so callers get the body either way.
            val status = ResponseStatus("500", false, ResultSource.NETWORK)
            result.onResult(DataResult(t, status))

            if (!t.msg.isNullOrEmpty()) {
                CommonUtils.textView.text = t.msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        }
    }
}
