package com.pelrinia.printer.retrofit.bean.response

/**
 * @Description : 图形分类
 */
data class GraphicCategoryResponse(
    val code: Int,
    val data: List<Data>,
    val msg: String,
    val timestamp: Long
) {
    /**
     * 图案分类数据实体
     */
    data class Data(
        val id: Int,
        val name: String,
        val subList: List<Sub>
    ) {
        /**
         * 图案子分类数据实体
         */
        data class Sub(
            val id: Int,
            val name: String
        )
    }
}
