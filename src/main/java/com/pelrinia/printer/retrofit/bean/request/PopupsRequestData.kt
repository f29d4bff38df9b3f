/*
 * Both fields have defaults, so PopupsRequestData() gives platform 1 and an empty productSn.
 */
package com.pelrinia.printer.retrofit.bean.request

data class PopupsRequestData    constructor(
    val platform: Int = 1,
    val productSn: String = "",

) {


}
