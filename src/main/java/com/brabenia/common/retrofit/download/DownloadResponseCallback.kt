/*
 * Turns a Retrofit download response into a file save by DownloadFileUtil.saveFile, run inside
 * FileBitmapFunctions.launchIo. The constructor used sets type, and type decides how callback is
 * cast: 0 for a lambda given the saved File, 1 for a DownloadCallback. A lambda hears only of
 * success and errors are printed, while a DownloadCallback is told of every outcome.
 */
package com.brabenia.common.retrofit.download

import com.bumptech.glide.FileBitmapFunctions
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadResponseCallback : Callback<ResponseBody> {
  /**
   * Holds either a (File) -> Unit or a DownloadCallback, so it must match type, since each branch
   * casts it to that type.
   */
  private val callback: Any?
  private val file: File
  private val type:Int

  constructor(file: File, callback: (File) -> Unit) {
    type = 0
    this.file = file
    this.callback = callback
  }

  constructor(callback: DownloadCallback, file: File) {
    type = 1
    this.callback = callback
    this.file = file
  }

  override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
    when (type) {
      0-> {
        if (response.isSuccessful) {
          response.body()?.let { body ->
            // Use coroutine to save the file asynchronously
            FileBitmapFunctions.launchIo {
              DownloadFileUtil.saveFile(body, file, object : DownloadCallback {
                override fun onSuccess(file: File) = (callback as (File) -> Unit)(file)
                override fun downloadProgress(progress: Float) {}
                override fun onFailure(msg: String) = println(msg)
              })
            }
          }
        } else {
          println("Download failed: ${response.errorBody()}")
        }
      }
      else -> {
        if (response.isSuccessful) {
          response.body()?.let {
            // Use coroutine to save the file asynchronously
            val errorCallback = callback as DownloadCallback
            FileBitmapFunctions.launchIo {
              DownloadFileUtil.saveFile(it, file, errorCallback)
            }
          } ?: (callback as DownloadCallback).onFailure("Response body is null")
        } else {
          (callback as DownloadCallback).onFailure("Download failed: ${response.errorBody()?.string()}")
        }
      }
    }
  }

  override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    when (type) {
      // Lambda callers get no failure notice here; the error is only printed.
      0-> println("Download error: ${t.message}")
      else -> (callback as DownloadCallback).onFailure("Download error: ${t.message}")
    }
  }
}
