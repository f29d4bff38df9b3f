/*
 * Holds a versions string, and platform defaults to 1 when it is not passed.
 */
package com.pelrinia.printer.retrofit.bean.request

data class SupportedEquipmentRequest(
    val versions: String,
    val platform: Int = 1,

    )
