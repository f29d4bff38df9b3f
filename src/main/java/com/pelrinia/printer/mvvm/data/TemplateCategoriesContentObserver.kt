/*
 * Receives the template list of a category and closes the loading popup on every path. Code 0
 * passes the whole response to result. Other codes only show the server message in the shared
 * toast and skip result. A failed request reaches result with null data and status "500", so the
 * caller must handle null data.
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

class TemplateCategoriesContentObserver : SingleObserver<LabelTemplateResponse> {

    private var result: DataResult.Result<LabelTemplateResponse>

    constructor(result: DataResult.Result<LabelTemplateResponse>) {
        this.result = result
    }

    override fun onSuccess(t: LabelTemplateResponse) {
        PopupUtils.dismissLoadingPopup()
        // The code is compared as an integer here, not through its string form.
        if (t.code == 0) {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult<LabelTemplateResponse>(t, status))
        } else {
            // A null or empty message shows nothing and leaves result uncalled.
            val msg = t.msg
            if (!msg.isNullOrEmpty()) {
                CommonUtils.textView.text = msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }

        }
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        // "500" is set for every kind of failure, whatever the actual cause.
        val status = ResponseStatus("500", false, ResultSource.NETWORK)
        result.onResult(DataResult<LabelTemplateResponse>(null, status))
        e.printStackTrace()
    }
}
