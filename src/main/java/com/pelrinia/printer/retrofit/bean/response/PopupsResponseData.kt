/*
 * Pairs a status reply with a mutable popup list, empty by default.
 */
package com.pelrinia.printer.retrofit.bean.response

data class PopupsResponseData(
    val code: Int,
    val msg: String,
    val ok: Boolean,
    val data: MutableList<PopupsResponseDataData> = mutableListOf()
)
