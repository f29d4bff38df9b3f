package com.brabenia.common.retrofit.interceptor

import java.io.IOException

    /**
     * An IOException with a fixed message and no error type.
     */
    class NoConnectivityException : IOException("No internet connection")
