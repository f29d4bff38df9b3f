/*
 * Turns a template-category request, typed as StickerCategoryResponse, into a DataResult for the
 * callback after closing the loading popup. Code 0 yields data with a successful NETWORK status;
 * any error yields a failed "500" status with null data.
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

class TemplateCategoriesObserver(private val result: DataResult.Result<StickerCategoryResponse>) : SingleObserver<StickerCategoryResponse> {

    override fun onSubscribe(d: Disposable) { }

    override fun onSuccess(response: StickerCategoryResponse) {
        PopupUtils.dismissLoadingPopup()

        if (response.code == 0) {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(response, status))
        } else {
            // A non-zero code calls no callback, so only the toast, if the message is non-empty,
            // shows the outcome.
            if (!response.msg.isNullOrEmpty()) {
                CommonUtils.textView.text = response.msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        }
    }

    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        // Every throwable type is reported here, not only lost connectivity.
        val status = ResponseStatus("500", false, ResultSource.NETWORK)
        result.onResult(DataResult(null, status))
        e.printStackTrace()
    }
}
