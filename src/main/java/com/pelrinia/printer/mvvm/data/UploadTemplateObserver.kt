/*
 * Receives the response to uploading a template and reports every outcome to result as a pair of
 * response and exitWhenSuccess. Code 0 gives the response with status "0". Any other code gives
 * null with that code as the status. A failed request gives null with status "404".
 * exitWhenSuccess is passed back unchanged on every path.
 */
package com.pelrinia.printer.mvvm.data

import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse
import com.pelrinia.printer.util.PopupUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class UploadTemplateObserver : SingleObserver<AddTemplateResponse> {
    private var result: DataResult.Result<Pair<AddTemplateResponse?, Boolean>>
    /**
     * Only carried through to result; this class never reads it to decide anything.
     */
    private var exitWhenSuccess: Boolean

    constructor(result: DataResult.Result<Pair<AddTemplateResponse?, Boolean>>, exitWhenSuccess: Boolean) {
        this.result = result
        this.exitWhenSuccess = exitWhenSuccess
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: AddTemplateResponse) {
        PopupUtils.dismissLoadingPopup()
        // Only code 0 puts the response in the pair, and every other path puts null there.
        if (t.code == 0) {
            /// 模板更新成功了
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult<Pair<AddTemplateResponse?, Boolean>>(Pair(t, exitWhenSuccess), status))
        } else {
            // For example, a code of 3 reaches result as status "3" with a null response.
            result.onResult(
                DataResult<Pair<AddTemplateResponse?, Boolean>>(
                    Pair(null, exitWhenSuccess), ResponseStatus(
                        t.code.toString(), false, ResultSource.NETWORK
                    )
                )
            )
        }
    }

    /**
     * Every kind of error is reported as "404", and result runs before the popup is dismissed.
     */
    override fun onError(e: Throwable) {
        result.onResult(
            DataResult<Pair<AddTemplateResponse?, Boolean>>(
                Pair(null, exitWhenSuccess), ResponseStatus("404", false, ResultSource.NETWORK)
            )
        )
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
    }
}
