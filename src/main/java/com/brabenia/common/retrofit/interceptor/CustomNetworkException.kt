/*
 * An IOException that also carries a NetworkErrorType for the failure.
 */
package com.brabenia.common.retrofit.interceptor

import java.io.IOException

    class CustomNetworkException(
        message: String,
        val errorType: NetworkErrorType
    ) : IOException(message)
