/*
 * Holds a list of banner entries with level, ok and dataType flags, and extends BaseResponse
 * rather than declaring code and msg itself.
 */
package com.pelrinia.printer.retrofit.bean.response

import com.brabenia.common.retrofit.base.BaseResponse

data class BannerResponse(
    val level: String, val ok: Boolean, val data: List<Data>, val dataType: Int
) : BaseResponse() {

    /**
     * Each entry's times and dates are plain strings, so sorting or comparing schedules needs
     * parsing first.
     */
    data class Data(
        val bannerId: Int,
        val imgUrl: String,
        val websiteUrl: String,
        val activityName: String,
        val equipmentId: Int,
        val equipmentName: String,
        val platform: Int,
        val shelvesFlag: Boolean,
        val sort: Int,
        val createTime: String,
        val updateTime: String,
        val startTime: String,
        val endTime: String,
        val language: String,
        val startDate: String,
        val endDate: String
    )
}
