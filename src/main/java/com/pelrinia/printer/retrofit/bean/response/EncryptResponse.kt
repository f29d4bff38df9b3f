/*
 * Response envelope with a plain string payload; level is typed Any, so it accepts any JSON type.
 */
package com.pelrinia.printer.retrofit.bean.response

data class EncryptResponse(
    val code: Int,
    val data: String,
    val dataType: Int,
    val level: Any,
    val msg: String,
    val ok: Boolean
)
