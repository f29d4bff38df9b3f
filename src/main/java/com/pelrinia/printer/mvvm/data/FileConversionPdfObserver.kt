/*
 * Handles the reply to a PDF conversion request, forwarding a code-0 ConversionPdfResponse to
 * result and toasting the message of any other code. It never touches the loading popup, so
 * whoever shows one around this request must close it.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.ConversionPdfResponse

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class FileConversionPdfObserver(
    private val result: DataResult.Result<ConversionPdfResponse>
) : SingleObserver<ConversionPdfResponse> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(response: ConversionPdfResponse) {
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

    /**
     * Errors are only printed; result is not called and no toast appears.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
