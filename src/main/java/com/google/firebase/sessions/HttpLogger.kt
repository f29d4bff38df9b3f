package com.google.firebase.sessions

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The logger of the app's HTTP client: each line of a request and its answer goes to the log.
 */
class HttpLogger(private val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("OkHttp", message)
    }
}
