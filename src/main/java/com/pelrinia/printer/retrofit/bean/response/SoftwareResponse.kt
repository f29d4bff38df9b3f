/*
 * Wraps a software release response alongside code, msg and ok fields; data may be null, so
 * readers must check it before using version, url or forceFlag.
 */
package com.pelrinia.printer.retrofit.bean.response

data class SoftwareResponse(
    val code: Int,
    val `data`: SoftwareData?,
    val dataType: Int,
    val msg: String,
    val ok: Boolean
){
    data class SoftwareData(
        val channel: String,
        val content: String?,
        val createTime: String,
        val forceFlag: Boolean,
        val newest: Boolean,
        val platform: Int,
        val softwareId: Int,
        val title: String,
        val updateTime: String,
        val url: String,
        val version: String
    )
}
