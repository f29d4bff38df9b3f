/*
 * Models a response envelope whose nested data holds a file's name, size and lookup key.
 */
package com.pelrinia.printer.retrofit.bean.response

data class ConversionPdfResponse(
    val code: Int,
    val data: Data,
    val dataType: Int,
    val msg: String,
    val ok: Boolean
) {
    data class Data(
        val fileName: String,
        val fileSize: Int,
        val findFileKey: String
    )
}
