/*
 * Delivers a graphic-category response to the given callback when its code is 0, after closing the
 * loading popup. Other codes only show the server message in the shared toast, and errors are only
 * logged, so in those cases the callback is never called.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.GraphicCategoryResponse
import com.pelrinia.printer.util.PopupUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class GraphicCategoryObserver(private val result: DataResult.Result<GraphicCategoryResponse>) :
    SingleObserver<GraphicCategoryResponse> {


    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: GraphicCategoryResponse) {
        PopupUtils.dismissLoadingPopup()

        if (response.code == 0) {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(response, status))
        } else {

            if (!response.msg.isNullOrEmpty()) {
                // The text is set on the shared toast view before show(), so the toast displays
                // this message rather than an earlier one.
                CommonUtils.textView.text = response.msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        }
    }

    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
