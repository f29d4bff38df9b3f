/*
 * Gson fills data, and the body string inside it, from the same-named JSON fields; any other
 * fields come from BaseResponse.
 */
package com.pelrinia.printer.retrofit.bean.response

import com.google.gson.annotations.SerializedName
import com.brabenia.common.retrofit.base.BaseResponse

data class DownloadFileResponse(
    @SerializedName("data")
    val data: Data
) : BaseResponse() {

    data class Data(
        @SerializedName("body")
        val body: String
    )
}
