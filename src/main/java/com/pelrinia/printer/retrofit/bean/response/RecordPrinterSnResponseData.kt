/*
 * Models a status reply that carries a single string payload and a level field.
 */
package com.pelrinia.printer.retrofit.bean.response

data class RecordPrinterSnResponseData(
    val code: Int,
    val level: String,
    val msg: String,
    val ok: Boolean,
    val data: String,
    val dataType: Int,
)
