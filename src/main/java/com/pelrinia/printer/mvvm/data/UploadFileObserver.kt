package com.pelrinia.printer.mvvm.data

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.UploadFileResponse
import com.pelrinia.printer.util.PopupUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Unwraps a single-file upload response and passes only its data to result; a failed request
 * reaches result as status "500" with null data.
 */
class UploadFileObserver : SingleObserver<UploadFileResponse<UploadFileResponse.Data>> {

    private var result: DataResult.Result<UploadFileResponse.Data>

    constructor(result: DataResult.Result<UploadFileResponse.Data>) {
        this.result = result
    }

    override fun onSuccess(value: UploadFileResponse<UploadFileResponse.Data>) {
        PopupUtils.dismissLoadingPopup()
        val appResponse = value.data
        // The code is compared through its string form against "0". Any other code leaves result
        // uncalled.
        if (value.code.toString().equals("0")) {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(appResponse, status))
        }
    }


    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
        val status = ResponseStatus("500", false, ResultSource.NETWORK)
        result.onResult(DataResult(null, status))
    }
}
