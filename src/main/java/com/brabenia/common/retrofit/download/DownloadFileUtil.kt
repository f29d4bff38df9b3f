/*
 * Copies an OkHttp ResponseBody into a file in 1024-byte chunks inside
 * FileBitmapFunctions.awaitExecute, closing both streams in finally whether or not the copy
 * succeeds. The first saveFile overload reports a percentage after each chunk and rethrows errors.
 * The second reports nothing during the copy and turns the outcome into onSuccess or onFailure on
 * a DownloadCallback.
 */
package com.brabenia.common.retrofit.download

import com.bumptech.glide.FileBitmapFunctions
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class DownloadFileUtil {
    companion object {

        /**
         * Calls back once per chunk with a percentage. Exceptions are logged and rethrown to the
         * caller, as the copy is then incomplete.
         */
        suspend fun saveFile(body: ResponseBody, targetFile: File, progressCallback: (Float) -> Unit) {
            FileBitmapFunctions.awaitExecute {
                var inputStream: InputStream? = null
                // Declared nullable outside the try so finally can close whichever streams were
                // opened before a failure.
                var outputStream: FileOutputStream? = null
                try {
                    val fileLength = body.contentLength()
                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(targetFile)

                    val data = ByteArray(1024)
                    var total: Long = 0
                    var count: Int
                    // read returns -1 at end of stream; only the count bytes actually read are
                    // written, since the buffer may be only partly filled.
                    while ((inputStream.read(data).also { count = it }) != -1) {
                        total += count
                        outputStream.write(data, 0, count)
                        // Integer percentage before conversion: 512 of 2048 bytes gives 51200 /
                        // 2048 = 25.0; with an unknown length (-1) every chunk reports 100.
                        val progress = if (fileLength != -1L) ((total * 100) / fileLength).toFloat()  else 100.0f
                        progressCallback.invoke(progress)
                    }
                    outputStream.flush()
                    println("File downloaded successfully: ${targetFile.absolutePath}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    println("Error saving file: ${e.message}")
                    throw e
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            }
        }

        suspend fun saveFile(body: ResponseBody, targetFile: File, callback: DownloadCallback) {
            // The block yields true after a full copy or false when an exception was caught; the
            // comparison with true below sends any other result to onFailure.
            val isSuccess = FileBitmapFunctions.awaitExecute {
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    val fileLength = body.contentLength()
                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(targetFile)

                    val data = ByteArray(1024)
                    var total: Long = 0
                    var count: Int
                    while ((inputStream.read(data).also { count = it }) != -1) {
                        total += count
                        outputStream.write(data, 0, count)
                        val progress = (total * 100) / fileLength
                    }
                    outputStream.flush()
                    println("File downloaded successfully: ${targetFile.absolutePath}")
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    println("Error saving file: ${e.message}")
                    false
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            }

            if (isSuccess == true) {
                callback.onSuccess(targetFile)  // 文件保存成功
            } else {
                callback.onFailure("File save failed")  // 文件保存失败
            }
        }
    }
}
