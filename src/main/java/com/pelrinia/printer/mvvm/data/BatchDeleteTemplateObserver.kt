/*
 * Reports the outcome of a batch template deletion, which the server answers with a plain
 * BaseResponse carrying a code and a message. Success is code 0, delivered to result together with
 * a network success status. Other codes show msg in a short toast instead.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.retrofit.base.BaseResponse
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.util.PopupUtils

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class BatchDeleteTemplateObserver(
    private val result: DataResult.Result<BaseResponse>
) : SingleObserver<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        PopupUtils.dismissLoadingPopup()
        // The loading popup is already dismissed above, so both branches leave it closed.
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

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * Failures end here: the popup is closed, the stack trace is printed, and result is not
     * called.
     */
    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
