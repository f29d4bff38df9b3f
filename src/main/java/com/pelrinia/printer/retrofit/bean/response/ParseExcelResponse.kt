/*
 * Models a server reply that pairs status fields with parsed table content: string rows, a heading
 * list and a file name.
 */
package com.pelrinia.printer.retrofit.bean.response

data class ParseExcelResponse(
    val code: Int,
    val data: ExcelData,
    val dataType: Int,
    val msg: String,
    val ok: Boolean
) {
    data class ExcelData(
        val data: List<List<String>>,
        val heading: List<String>,
        val fileName: String
    )
}
