/*
 * Passes a downloaded file body straight to result with a network success status. There is no code
 * check and no loading popup here, and errors are only printed.
 */
package com.pelrinia.printer.mvvm.data

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

internal class DownloadFileObserver(private val result: DataResult.Result<ResponseBody>) :
    SingleObserver<ResponseBody> {
    override fun onSubscribe(d: Disposable) {

    }

    /**
     * The ResponseBody is handed over unread; the receiver must consume and close it.
     */
    override fun onSuccess(response: ResponseBody) {
        val responseStatus = ResponseStatus("0", true, ResultSource.NETWORK)
        result.onResult(DataResult(response, responseStatus))
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
