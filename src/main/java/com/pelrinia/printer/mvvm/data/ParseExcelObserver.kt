/*
 * Receives an Excel parse response, closes the loading popup and passes the Excel data to result
 * only when the code reads "0". Any other code and any error leave result uncalled, and errors are
 * only printed.
 */
package com.pelrinia.printer.mvvm.data

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.ParseExcelResponse
import com.pelrinia.printer.util.PopupUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ParseExcelObserver : SingleObserver<ParseExcelResponse> {
    /**
     * Set once in the constructor and called at most once, on success.
     */
    private var result: DataResult.Result<ParseExcelResponse.ExcelData>

    constructor(result: DataResult.Result<ParseExcelResponse.ExcelData>) {
        this.result = result
    }

    override fun onSuccess(value: ParseExcelResponse) {
        PopupUtils.dismissLoadingPopup()
        val appResponse = value.data
        // The code is compared through its string form.
        if (value.code.toString() == "0") {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult(appResponse, status))
        }
    }


    override fun onSubscribe(d: Disposable) {
    }

    /**
     * The caller gets no result here, so it must not wait on one after a failure.
     */
    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
