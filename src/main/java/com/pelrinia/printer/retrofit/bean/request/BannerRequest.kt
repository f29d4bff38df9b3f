/*
 * Both fields have defaults, so BannerRequest() builds with no arguments.
 */
package com.pelrinia.printer.retrofit.bean.request

data class BannerRequest(
    val platform: Int = 1,
    val productSn: String = "",
)
