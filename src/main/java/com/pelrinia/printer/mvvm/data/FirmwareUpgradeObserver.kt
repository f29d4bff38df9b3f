/*
 * Completes a firmware upgrade query. Whatever arrives, the loading popup is dismissed first. A
 * FirmwareResponse with code 0 then goes to result with status "0", true and NETWORK, and any
 * other code shows its non-empty message as a short toast.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.FirmwareResponse
import com.pelrinia.printer.util.PopupUtils

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class FirmwareUpgradeObserver(
    private val result: DataResult.Result<FirmwareResponse>
) : SingleObserver<FirmwareResponse> {
    /**
     * Nothing is stored from onSubscribe, so the request cannot be disposed through this observer.
     */
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(response: FirmwareResponse) {
        PopupUtils.dismissLoadingPopup()
        if (response.code == 0) {
            val responseStatus = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(response, responseStatus))
        } else {
            val msg = response.msg
            if (!msg.isNullOrEmpty()) {
                CommonUtils.textView.text = msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        }
    }

    /**
     * Errors stop here with no call to result.
     */
    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
