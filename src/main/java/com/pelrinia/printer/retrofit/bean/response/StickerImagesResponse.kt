/*
 * Holds one page of sticker images, each an id with an image URL, plus code, message and
 * timestamp.
 */
package com.pelrinia.printer.retrofit.bean.response

import com.pelrinia.printer.retrofit.bean.PageData

data class StickerImagesResponse(
    val code: Int,
    val data: PageData<Data>,
    val msg: String,
    val timestamp: Long
) {
    data class Data(
        val id: Int,
        val imageUrl: String
    )
}
