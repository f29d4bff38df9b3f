/*
 * Holds a sticker category reply as a two-level tree of categories, each with names in several
 * languages, alongside a status code, message and ok flag.
 */
package com.pelrinia.printer.retrofit.bean.response

data class StickerCategoryResponse(
    val code: Int, val data: List<Data>, val dataType: Int, val msg: String,
    val ok: Boolean
) {
    data class Data constructor(
        val categoryFullName: String, val categoryId: Int, val categoryName: String, val children: List<Children>,
        val equipmentId: Int, val equipmentName: String, val label: String,
        val nameEn: String, val nameEs: String, val nameFr: String, val nameJa: String, val nameZh: String,
        val parentId: Int, val value: Int
    ) {
        /**
         * Only child entries carry a mutable isSelect flag, false unless set; their own children
         * are untyped, so the typed tree stops at this level.
         */
        data class Children constructor(
            val categoryFullName: String, val categoryId: Int, val categoryName: String, val children: List<Any>,
            val equipmentId: Int, val equipmentName: String, val label: String,
            val nameEn: String, val nameEs: String, val nameFr: String, val nameJa: String, val nameZh: String,
            val parentId: Int, val value: Int,
            var isSelect: Boolean = false,
        )
    }

}
