package com.brabenia.common.retrofit.interceptor

import java.io.IOException

/**
 * Holds the failures the request interceptors raise (RequestInterceptor's connectivity check).
 */
class NetworkInterceptor {
    /**
     * An IOException with a fixed message and no error type.
     */
    class NoConnectivityException : IOException("No internet connection")
}
