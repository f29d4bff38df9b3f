/*
 * Response envelope holding a list of equipment entries.
 */
package com.pelrinia.printer.retrofit.bean.response

data class EquipmentResponse(
    val code: Int,
    val data: List<Equipment>,
    val dataType: Int,
    val level: String,
    val msg: String
) {
    /**
     * isSelect is the only var, so the selection can be toggled directly on parsed entries.
     */
    data class Equipment(
        val equipmentId: Int,
        val equipmentImgUrl: String,
        val equipmentName: String,
        val series: String,
        val seriesName: String,
        var isSelect : Boolean
    )
}
