/*
 * Reports through callback whether the device can actually reach the internet. A local check of
 * the active network's capabilities runs first and answers false at once on the caller's thread.
 * Only if that passes does a background thread send a HEAD request, giving true for a 2xx status
 * and false otherwise, delivered via FileBitmapFunctions.launchIo.
 */
package com.brabenia.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.bumptech.glide.FileBitmapFunctions
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

object ConnectivityChecker {

  // Check for connectivity
  fun checkConnectivity(context: Context, callback: (Boolean) -> Unit) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    val isConnected = if (network != null) {
      val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
      // A missing NetworkCapabilities counts as offline, because null == true is false.
      networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    } else {
      false
    }

    if (!isConnected) {
      callback.invoke(false)
      return
    }

    thread {
      try {
        val url = URL("https://www.google.com") // Use a reliable URL here
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = 3000 // set timeout for 3 seconds
        connection.readTimeout = 3000
        connection.requestMethod = "HEAD"
        val responseCode = connection.responseCode
        connection.disconnect()
        FileBitmapFunctions.launchIo {
          // For example, 204 gives true, while a 301 redirect gives false.
          callback.invoke(responseCode in 200..299)
        }
      } catch (e: IOException) {
        FileBitmapFunctions.launchIo {
          callback.invoke(false)
        }
      }
    }
  }
}
