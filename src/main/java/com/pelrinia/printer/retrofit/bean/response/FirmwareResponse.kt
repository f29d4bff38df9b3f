package com.pelrinia.printer.retrofit.bean.response

/**
 * @Description : 固件版本信息返回实体
 */
data class FirmwareResponse(
    val code: Int,
    val data: FirmwareUpgradeData,
    val dataType: Int,
    val level: String,
    val msg: String,
    val ok: Boolean
) {

    /**
     * 固件升级数据
     */
    data class FirmwareUpgradeData(
        val changelog: String?,

        val createTime: String,
        val equipmentId: Int,
        val firmwareId: Int,
        val firmwareUrl: String,
        val newestFlag: Boolean,
        val platform: Int,
        val shelvesFlag: Boolean,
        val updateTime: String,
        val versions: String
    )
}
