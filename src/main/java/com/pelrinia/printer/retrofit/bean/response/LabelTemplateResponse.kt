/*
 * Holds a paged template listing: a status envelope with code, message and ok flag wraps one Data
 * page, whose list carries LabelTagBean records with localized names, size and margins.
 */
package com.pelrinia.printer.retrofit.bean.response

import java.io.Serializable

data class LabelTemplateResponse(
    val code: Int,
    val data: Data,
    val dataType: Int,
    val msg: String,
    val ok: Boolean
) {
    /**
     * The paging counters sit beside the list, and nothing here checks them against the list's
     * size.
     */
    data class Data(
        val emptyFlag: Boolean,
        val list: List<LabelTagBean>,
        val pageNum: Int,
        val pageSize: Int,
        val pages: Int,
        val total: Int
    ) {
        /**
         * Only this record implements Serializable, so it can be stored on its own; name is its
         * one mutable field and itemIcon its one nullable field.
         */
        data class LabelTagBean(
            val categoryId: Int,
            val lineStyle: Int,
            val categoryName: String,
            val createTime: String,
            val deletedFlag: Int,
            val deviceType: Int,
            val elements: String,
            val imgUrl: String,
            val sort: Int,
            val tagId: Int,
            val tagName: String,
            val tagNameEn: String,
            val tagNameEs: String,
            val tagNameFr: String,
            val tagNameJp: String,
            val tagNameZh: String,
            val updateTime: String,
            val itemIcon: String?,
            val itemUrl: String,
            val userId: Int,
            val width: Int,
            val height: Int,
            val leftMargin: Int,
            val rightMargin: Int,
            val topMargin: Int,
            val bottomMargin: Int,
            var name: String
        ) : Serializable
    }
}
