/*
 * Receives a page of category resources and closes the loading popup on every path. Code 0 passes
 * the whole response to result. Other codes show the server message in the shared toast, if any,
 * and skip result. A failed request reaches result with null data and status "500".
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.PopupUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class TemplateResObserver : SingleObserver<CategoryPageResponse> {
    private var result: DataResult.Result<CategoryPageResponse>

    constructor(result: DataResult.Result<CategoryPageResponse>) {
        this.result = result
    }

    override fun onSuccess(t: CategoryPageResponse) {
        PopupUtils.dismissLoadingPopup()
        if (t.code == 0) {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult<CategoryPageResponse>(t, status))
        } else {
            // A null or empty message means a non-zero code gives no sign to the user or to
            // result.
            val msg: String? = t.msg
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
        // result runs before the popup is dismissed, unlike the success path.
        result.onResult(DataResult(null, ResponseStatus("500", false, ResultSource.NETWORK)))
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
