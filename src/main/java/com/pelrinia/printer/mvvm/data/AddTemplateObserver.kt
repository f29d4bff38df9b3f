/*
 * Receives the single result of an add-template request and turns it into a DataResult for the
 * caller. However the request ends, the loading popup is dismissed first. Only a response with
 * code 0 reaches result; a failure code shows the server message as a short toast instead.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse
import com.pelrinia.printer.util.PopupUtils

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class AddTemplateObserver(
    private val result: DataResult.Result<AddTemplateResponse>
) : SingleObserver<AddTemplateResponse> {

    override fun onSuccess(response: AddTemplateResponse) {
        PopupUtils.dismissLoadingPopup()
        // Code 0 is the only success. Any other code, or an empty msg, ends here without calling
        // result.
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
     * Transport or parsing failures do not reach result; this path only closes the popup and
     * prints the trace.
     */
    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
