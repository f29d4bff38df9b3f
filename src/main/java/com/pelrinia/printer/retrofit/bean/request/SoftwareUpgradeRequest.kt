/*
 * Carries a version and a channel, and platform defaults to 1 when the caller omits it.
 */
package com.pelrinia.printer.retrofit.bean.request

data class SoftwareUpgradeRequest(
    val version: String,
    val channel: String,
    val platform : Int = 1,
)
