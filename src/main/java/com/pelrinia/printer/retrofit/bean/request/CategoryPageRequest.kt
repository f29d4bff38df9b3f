/*
 * Paged query where only pageNum is required; the filters are optional, pageSize defaults to 50
 * and searchCount to true.
 */
package com.pelrinia.printer.retrofit.bean.request

data class CategoryPageRequest(
    val pageNum: Int,
    val categoryId: Int? = null,
    val width: Double? = null,
    val height: Double? = null,
    val userId: Int? = null,
    val searchCount: Boolean = true,
    val pageSize: Int = 50,
)
