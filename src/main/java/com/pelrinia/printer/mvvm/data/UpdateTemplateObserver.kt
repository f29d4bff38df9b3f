/*
 * Receives the response to adding or updating a template, always closing the loading popup first.
 * On a non-zero code the server message, when not empty, goes to the shared toast, and result is
 * not called, so the caller hears nothing of that case. Errors are printed before result is told
 * of them.
 */
package com.pelrinia.printer.mvvm.data

import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.AddTemplateResponse
import com.pelrinia.printer.util.PopupUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Receives the template add or update response. Code 0 and a failed request reach result.
 */
class UpdateTemplateObserver : SingleObserver<AddTemplateResponse> {
    private var result: DataResult.Result<AddTemplateResponse>

    constructor(result: DataResult.Result<AddTemplateResponse>) {
        this.result = result
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(value: AddTemplateResponse) {
        PopupUtils.dismissLoadingPopup()
        // The code is compared as an integer, so 0 is the only success value.
        if (value.code == 0) {
            /// 模板更新成功了
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            result.onResult(DataResult<AddTemplateResponse>(value, status))
        } else {
            /// 返回错误信息
            val msg: String? = value.msg
            // CommonUtils holds one shared text view and toast, so this text replaces whatever it
            // showed before.
            if (!msg.isNullOrEmpty()) {
                CommonUtils.textView.text = msg
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }

        }
    }

    /**
     * Errors are logged and reach result as status "500" with null data.
     */
    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        e.printStackTrace()
        val status = ResponseStatus("500", false, ResultSource.NETWORK)
        result.onResult(DataResult<AddTemplateResponse>(null, status))
    }
}
