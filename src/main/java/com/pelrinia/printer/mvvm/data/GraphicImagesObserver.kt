/*
 * Hands a graphic-images response on to the callback with a successful NETWORK status when its
 * code is 0, and closes the loading popup first on every outcome.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.GraphicImagesResponse
import com.pelrinia.printer.util.PopupUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class GraphicImagesObserver(private val result: DataResult.Result<GraphicImagesResponse>) : SingleObserver<GraphicImagesResponse> {

    /**
     * Empty: the Disposable is dropped, so cancelling is left to whoever subscribes.
     */
    override fun onSubscribe(d: Disposable) { }

    override fun onSuccess(response: GraphicImagesResponse) {
        PopupUtils.dismissLoadingPopup()

        if (response.code == 0) {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(response, status))
        } else {
            if (!response.msg.isNullOrEmpty()) {
                CommonUtils.textView.text = response.msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        }
    }

    /**
     * Errors are printed but not passed to result, so the callback hears only of code-0 responses.
     */
    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
