/*
 * Holds one printer entry's image resource, name and changeable selection flag.
 */
package com.pelrinia.printer.begin.bean

data class PrintDeviceBean(
        val srcImg: Int,
        val deviceName: String,
        var isSelect: Boolean = false,
)
