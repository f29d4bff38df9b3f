/*
 * Three optional filters, all null by default, so any can be omitted.
 */
package com.pelrinia.printer.retrofit.bean.request

data class CategoryRequest(
    val parentId: Int? = null,
    val categoryType: Int? = null,
    val equipmentId: Int? = null,
)
