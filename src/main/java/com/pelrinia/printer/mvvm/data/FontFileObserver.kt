/*
 * Handles a page of font entries from a category request. Success with code 0 is forwarded to
 * result, and other codes toast the server message. On error, only a missing connection is
 * reported back to result, with null data and a "404" failure status, so the caller can tell that
 * case apart from other failures.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.retrofit.interceptor.NetworkInterceptor
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.PopupUtils

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class FontFileObserver(
        private val result: DataResult.Result<CategoryPageResponse>
) : SingleObserver<CategoryPageResponse> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(response: CategoryPageResponse) {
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

    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        // Any other exception type skips result and only prints its trace.
        if (e is NetworkInterceptor.NoConnectivityException) {
            val responseStatus = ResponseStatus("404", false, ResultSource.NETWORK)
            // Data is null here, so the receiver must check the status before reading it.
            result.onResult(DataResult(null, responseStatus))
        }
        e.printStackTrace()
    }
}
