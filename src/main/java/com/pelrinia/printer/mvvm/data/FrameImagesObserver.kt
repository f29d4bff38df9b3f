/*
 * Delivers a page of frame images from a category request to result. The loading popup is
 * dismissed on every outcome. Code 0 is forwarded with a success status and other codes show the
 * server message in a short toast. An error reaches result only when it is a
 * NoConnectivityException from NetworkInterceptor.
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

internal class FrameImagesObserver(
    private val result: DataResult.Result<CategoryPageResponse>
) : SingleObserver<CategoryPageResponse> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(response: CategoryPageResponse) {
        PopupUtils.dismissLoadingPopup()
        // A failure code is not passed to result even though the response arrived, unlike the
        // no-connectivity error below.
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
        if (e is NetworkInterceptor.NoConnectivityException) {
            val responseStatus = ResponseStatus("404", false, ResultSource.NETWORK)
            // The status is "404" with false and no data; the receiver gets null and must not
            // dereference it.
            result.onResult(DataResult(null, responseStatus))
        }
        // The trace is printed for every error, including the no-connectivity one already
        // reported.
        e.printStackTrace()
    }
}
