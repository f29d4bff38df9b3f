/*
 * Handles the reply to a single template deletion. The loading popup closes as soon as any outcome
 * arrives. A code-0 BaseResponse is passed to result with status "0" and NETWORK as its source,
 * and any other code shows the server message in the shared toast.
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

internal class DeleteTemplateResObserver(
    private val result: DataResult.Result<BaseResponse>
) : SingleObserver<BaseResponse> {

    override fun onSuccess(response: BaseResponse) {
        PopupUtils.dismissLoadingPopup()
        if (response.code == 0) {
            val responseStatus = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(response, responseStatus))
        } else {
            val msg = response.msg
            if (!msg.isNullOrEmpty()) {
                // Writes the message into the shared CommonUtils text view, then shows the shared
                // toast for a short duration.
                CommonUtils.textView.text = msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        }
    }

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * Result is not called on errors.
     */
    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
