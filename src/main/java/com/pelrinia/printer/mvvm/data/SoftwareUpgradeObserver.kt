/*
 * Receives the software upgrade response, closes the loading popup and passes the whole response
 * to result on code 0. Other codes show the server message in the shared toast, if there is one,
 * and skip result. Errors are printed and also skip result.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.SoftwareResponse
import com.pelrinia.printer.util.PopupUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SoftwareUpgradeObserver : SingleObserver<SoftwareResponse> {

    private var result: DataResult.Result<SoftwareResponse>

    constructor(callback: DataResult.Result<SoftwareResponse>) : super() {
        result = callback
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: SoftwareResponse) {
        PopupUtils.dismissLoadingPopup()
        if (t.code == 0) {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult<SoftwareResponse>(t, status))
        } else {
            // A null or empty message shows no toast, so the failure passes silently.
            val msg: String? = t.msg
            if (!msg.isNullOrEmpty()) {
                CommonUtils.textView.text = msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }

        }
    }

    /**
     * Unlike the success path, a failed request never reaches result.
     */
    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
