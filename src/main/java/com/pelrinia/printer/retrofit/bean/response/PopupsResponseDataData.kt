package com.pelrinia.printer.retrofit.bean.response

/**
 * Dates and times are kept as separate unparsed strings; every field is non-null and none has a
 * default.
 */
data class PopupsResponseDataData(
    val popupId: Int,//id
    val imgUrl: String,//图片地址
    val websiteUrl: String,//跳转地址
    val activityName: String,//活动名称
    val shelvesFlag: Boolean,//是否上架
    val platform: Int,//平台
    val productSerialCode: String,//产品序列编码
    val salesArea: String,//国别
    val productType: String,//机型
    val language: String,//语言
    val startDate: String,//开始日期
    val startTime: String,//开始时间
    val endDate: String,//结束日期
    val endTime: String,//结束时间
    val sort: Int,//排序级别
    val createTime: String,//创建时间
    val updateTime: String,//修改时间
    val snControlFlag: Boolean,//是否SN跳过弹窗
    val activityKey: String,//活动识别id
)
