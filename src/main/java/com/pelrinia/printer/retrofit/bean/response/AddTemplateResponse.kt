/*
 * Holds a template-save reply as a plain data class: status fields (code, msg, ok, level,
 * dataType) plus one optional Data record with the template's size, paper, rotation, image URL and
 * elements string.
 */
package com.pelrinia.printer.retrofit.bean.response

/**
 * The data field is nullable, so callers must check it before reading template fields.
 */
data class AddTemplateResponse(
    val code: Int, val data: Data?, val dataType: Int, val level: String, val msg: String, val ok: Boolean
) {

    data class Data(
        val templateId: Long,
        val templateName: String,
        val categoryId: Int,
        val userId: Int,
        val deviceType: Int,
        val width: Int,
        val height: Int,
        val version: Int,
        val paperType: Int,
        val rotate: Int,
        val imgUrl: String,
        val elements: String,
        val createTime: String,
        val updateTime: String,
        val sort: Int
    )
}
