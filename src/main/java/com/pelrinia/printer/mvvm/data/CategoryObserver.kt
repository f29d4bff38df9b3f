/*
 * Delivers the result of the sticker category request, and unlike the plain observers it also
 * calls result on a network error. A code-0 response is forwarded with a success status, while
 * other codes only toast the server message. An error is logged, wrapped into a
 * StickerCategoryResponse and forwarded with a failure status, so the caller is told about the
 * failure.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.util.PopupUtils

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class CategoryObserver(private val result: DataResult.Result<StickerCategoryResponse>) :
        SingleObserver<StickerCategoryResponse> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: StickerCategoryResponse) {
        PopupUtils.dismissLoadingPopup()
        // A non-zero code does not call result, unlike onError below.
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
        CommonUtils.logErrorWithTag("PrintRepository", "onError =${e.message}")
        // The fields are fixed: 404 and -1, an empty list, the exception message (or an empty
        // string when it is null), and false.
        val stickerCategoryResponse = StickerCategoryResponse(
                404,
                ArrayList(),
                -1,
                e.message ?: "",
                false
        )
        // Result runs before the popup is dismissed. The status here is "500" with false, rather
        // than the "0" and true used on success.
        result.onResult(DataResult(stickerCategoryResponse, ResponseStatus("500", false, ResultSource.NETWORK)))
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
