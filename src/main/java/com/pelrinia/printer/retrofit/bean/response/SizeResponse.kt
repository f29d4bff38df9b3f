/*
 * Wraps a response listing width and height pairs, each with a mutable selection flag that
 * defaults to false.
 */
package com.pelrinia.printer.retrofit.bean.response

data class SizeResponse(
    val code: Int,
    val `data`: List<SizeData>,
    val dataType: Int,
    val msg: String
){
    data class SizeData(
        val height: Int,
        val width: Int,
        var isSelect:Boolean=false
    )
}
