/*
 * Turns the single outcome of a sticker-category request into a DataResult for the given callback,
 * closing the loading popup first on either path. Success with any code other than 0, and errors
 * other than lost connectivity, never reach the callback.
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

class GraphicCategoryNetworkObserver(private val result: DataResult.Result<StickerCategoryResponse>) : SingleObserver<StickerCategoryResponse> {

    /**
     * The Disposable is not kept, so this observer cannot cancel the request.
     */
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: StickerCategoryResponse) {
        PopupUtils.dismissLoadingPopup()

        if (response.code == 0) {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(response, status))
        } else {
            // A null or empty message shows nothing, so a non-zero code can end with no visible
            // sign at all.
            if (!response.msg.isNullOrEmpty()) {
                CommonUtils.textView.text = response.msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        }
    }

    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        if (e is NetworkInterceptor.NoConnectivityException) {
            val status = ResponseStatus("404", false, ResultSource.NETWORK)
            result.onResult(DataResult(null, status))
        }
        e.printStackTrace()
    }
}
