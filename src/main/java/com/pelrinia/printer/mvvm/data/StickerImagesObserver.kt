/*
 * Handles the single CategoryPageResponse of a sticker-images request, closing the loading popup
 * and then passing code-0 data to the callback with a successful NETWORK status.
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

class StickerImagesObserver(private val result: DataResult.Result<CategoryPageResponse>) : SingleObserver<CategoryPageResponse> {

    override fun onSubscribe(d: Disposable) { }

    override fun onSuccess(response: CategoryPageResponse) {
        PopupUtils.dismissLoadingPopup()

        if (response.code == 0) {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(response, status))
        } else {
            // Non-zero codes never reach the callback; the message, when non-empty, is written
            // into the shared toast view and shown briefly.
            if (!response.msg.isNullOrEmpty()) {
                CommonUtils.textView.text = response.msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        }
    }

    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()

        // Lost connectivity is the only error the callback learns of: it gets null data with a
        // failed "404" status, so the receiver must allow for null data.
        if (e is NetworkInterceptor.NoConnectivityException) {
            val status = ResponseStatus("404", false, ResultSource.NETWORK)
            result.onResult(DataResult(null, status))
        }

        e.printStackTrace()
    }
}
