/*
 * Generic server envelope for an upload reply with status code, message and ok flag; Data
 * describes one stored file.
 */
package com.pelrinia.printer.retrofit.bean.response

data class UploadFileResponse<T>(
    val code: Int,
    val data: T?,
    val dataType: Int,
    val level:String?,
    val msg: String,
    val ok: Boolean
) {
    data class Data(
        val fileId: Int,
        val fileKey: String,
        val fileName: String,
        val fileSize: Int,
        val fileType: String,
        val fileUrl: String,
        val findFileKey: String?
    )
}
