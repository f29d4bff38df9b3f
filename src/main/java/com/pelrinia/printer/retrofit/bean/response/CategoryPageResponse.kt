/*
 * Nested data classes model one paged response: a status envelope wraps a Data page, whose list
 * holds one CategoryPageBean per entry.
 */
package com.pelrinia.printer.retrofit.bean.response

data class CategoryPageResponse(
    val code: Int,
    val `data`: Data,
    val dataType: Int,
    val msg: String,
    val ok: Boolean
) {
    /**
     * The paging counts and emptyFlag are kept exactly as received, and nothing here checks them
     * against list.size or against each other.
     */
    data class Data(
        val emptyFlag: Boolean,
        val list: List<CategoryPageBean>,
        val pageNum: Int,
        val pageSize: Int,
        val pages: Int,
        val total: Int
    ) {
        /**
         * The var properties, isSelect and the margins among them, are in the primary constructor,
         * so they take part in equals and hashCode. If isSelect flips from false to true while a
         * bean is a set member or map key, lookups will no longer find it.
         */
        data class CategoryPageBean(
            val categoryId: Int,
            val createTime: String,
            val place: String,
            val deviceType: Int,
            val elements: String,
            val height: Int,
            val imgUrl: String,
            val paperType: Int,
            val rotation: Int,
            val sort: Int,
            val templateId: Int,
            var templateName: String,
            val updateTime: String,
            val userId: Int,
            val version: Int,
            val width: Int,
            val categoryName: String,
            val goodsId: Int,
            var goodsName: String,
            val goodsStatus: Int,
            val placeUrl: String,
            val price: Double,
            val shelvesFlag: Boolean,
            var isSelect: Boolean = false,
            var tagName: String = "",
            var leftMargin: Int = 0,
            var rightMargin: Int = 0,
            var topMargin: Int = 0,
            var bottomMargin: Int = 0,
        )
    }
}
