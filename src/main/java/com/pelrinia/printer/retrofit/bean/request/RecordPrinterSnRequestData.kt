/*
 * Immutable wrapper around one product serial string, which has no default value.
 */
package com.pelrinia.printer.retrofit.bean.request

data class RecordPrinterSnRequestData(
    val productSn: String
)  {


}
