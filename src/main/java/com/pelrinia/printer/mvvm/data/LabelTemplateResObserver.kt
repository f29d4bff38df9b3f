/*
 * Completes a label-template request: the loading popup is closed, then a code-0 response goes to
 * the callback wrapped with a successful NETWORK status.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.util.PopupUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class LabelTemplateResObserver(private val result: DataResult.Result<LabelTemplateResponse>) : SingleObserver<LabelTemplateResponse> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: LabelTemplateResponse) {
        PopupUtils.dismissLoadingPopup()

        // Only 0 counts as success; for example a response with code 1 and msg "x" produces a
        // short toast reading "x" and no callback.
        if (response.code == 0) {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(response, status))
        } else {
            if (!response.msg.isNullOrEmpty()) {
                CommonUtils.textView.text = response.msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        }
    }

    /**
     * Closes the popup and logs the error without telling the callback.
     */
    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
