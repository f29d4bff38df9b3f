/*
 * Response envelope with an ok flag and a list of entries.
 */
package com.pelrinia.printer.retrofit.bean.response

data class FirmwareDataResponse(
    val code: Int,
    val data: List<FirmwareData>,
    val dataType: Int,
    val level: String,
    val msg: String,
    val ok: Boolean
) {
    /**
     * Carries the same identifying fields as EquipmentResponse.Equipment, but without the mutable
     * isSelect flag.
     */
    data class FirmwareData(
        val equipmentId: Int,
        val equipmentName: String,
        val series: String,
        val seriesName: String,
        val equipmentImgUrl: String
    )
}
