/*
 * Forwards a size-list response to the callback when its code is 0 and otherwise surfaces the
 * server message through the shared toast; the loading popup is closed first in every case.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.util.PopupUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SizeListObserver(private val result: DataResult.Result<SizeResponse>) : SingleObserver<SizeResponse> {

    /**
     * The Disposable is ignored, so this observer never cancels the call.
     */
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: SizeResponse) {
        PopupUtils.dismissLoadingPopup()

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
     * Errors stop at the log; result is not called.
     */
    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
