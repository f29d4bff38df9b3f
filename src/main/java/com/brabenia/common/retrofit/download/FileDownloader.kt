package com.brabenia.common.retrofit.download

import java.io.File
import globals.AppGlobals
import network.ServerUrls
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object FileDownloader {
  val downloadApi: FileDownloadApi

  /**
   * Runs once, on first access. If it throws, the object stays unusable and later accesses fail
   * too.
   */
  init {
    // The request configuration has to be set up before the download service is built
    // (reading the lateinit AppGlobals.retrofit throws UninitializedPropertyAccessException until MyApp sets it)
    AppGlobals.retrofit
    val retrofit = Retrofit.Builder()
      .baseUrl(String.format(ServerUrls.downloadBaseUrl))
      .addConverterFactory(GsonConverterFactory.create())
      .build()
    downloadApi = retrofit.create(FileDownloadApi::class.java)
  }

  /**
   * Goes through the type-0 callback, so only a saved file is reported.
   */
  fun download(url: String, file: File, callback: (File) -> Unit) {
    val call = downloadApi.downloadFile(url)
    call.enqueue(DownloadResponseCallback(file, callback))
  }
}
