/*
 * Bundles one template's data: a required name, with every other field optional.
 */
package com.pelrinia.printer.retrofit.bean.request

import com.pelrinia.printer.label.bean.PrintTemplateBean
import java.util.UUID

/**
 * Each new instance gets a fresh random appUuid unless one is passed in; templateId and imgUrl
 * stay mutable after construction.
 */
data class AddTemplatesRequest(
    val templateName: String,
    var templateId: Long? = null,
    val width: Int? = null,
    val height: Int? = null,
    var imgUrl: String? = null,
    val version: Int? = null,
    val paperType: Int? = null,
    val rotation: Int? = null,
    val elements: List<PrintTemplateBean.OneElement>? = null,
    val categoryId: Int? = null,
    val deviceType: Int? = null,
    val excelUrl: String? = null,
    val flagMode: Boolean? = null,
    val userId: Int? = null,
    val appUuid: String? = UUID.randomUUID().toString(),
)
