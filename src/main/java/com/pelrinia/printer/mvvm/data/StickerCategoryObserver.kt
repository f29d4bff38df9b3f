/*
 * Maps the one outcome of a sticker-category request onto the callback: code 0 becomes data with a
 * successful NETWORK status, and a lost connection becomes a failed "404" status with no data. The
 * loading popup is closed before either.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.retrofit.interceptor.NetworkInterceptor
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.util.PopupUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class StickerCategoryObserver(private val result: DataResult.Result<StickerCategoryResponse>) : SingleObserver<StickerCategoryResponse> {

    override fun onSubscribe(d: Disposable) { }

    override fun onSuccess(response: StickerCategoryResponse) {
        PopupUtils.dismissLoadingPopup()

        if (response.code == 0) {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(response, status))
        } else {
            // A non-zero code does not call result; only a non-empty message is shown, via the
            // shared toast whose text is set before show().
            if (!response.msg.isNullOrEmpty()) {
                CommonUtils.textView.text = response.msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        }
    }

    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()

        // Any other throwable skips the callback and is only printed.
        if (e is NetworkInterceptor.NoConnectivityException) {
            val status = ResponseStatus("404", false, ResultSource.NETWORK)
            result.onResult(DataResult(null, status))
        }

        e.printStackTrace()
    }
}
