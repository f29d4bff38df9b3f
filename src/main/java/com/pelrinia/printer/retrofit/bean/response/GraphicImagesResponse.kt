/*
 * Response entity wrapping one page of graphic images with code, message and timestamp.
 */
package com.pelrinia.printer.retrofit.bean.response

import com.pelrinia.printer.retrofit.bean.PageData

/**
 * @Description : 图形实体
 */
data class GraphicImagesResponse(
    val code: Int,
    val data: PageData<Data>,
    val msg: String,
    val timestamp: Long
) {
    /**
     * Item type of the paged list in data.
     */
    data class Data(
        val id: Int,
        val imageUrl: String
    )
}
