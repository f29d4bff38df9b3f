/*
 * Immutable data class grouping an equipment id, a platform number, a versions string and a serial
 * number.
 */
package com.pelrinia.printer.retrofit.bean.request

data class FirmwareUpgradeRequest(
    val equipmentId: Int,
    val platform: Int,
    val versions: String,
    val serialNumber : String,


    )
