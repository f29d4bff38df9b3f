/*
 * Receives firmware data from the network and forwards it only when the server reports code 0,
 * wrapped in a DataResult with a network success status. The loading popup is closed on success,
 * failure code and error alike. A failure code that carries a message shows that message in a
 * short toast.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.FirmwareDataResponse
import com.pelrinia.printer.util.PopupUtils

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class FirmwareDataObserver(
    private val result: DataResult.Result<FirmwareDataResponse>
) : SingleObserver<FirmwareDataResponse> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(response: FirmwareDataResponse) {
        PopupUtils.dismissLoadingPopup()
        // Only code 0 counts as success; a non-zero code never yields a DataResult.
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
     * On error the caller gets no callback.
     */
    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
