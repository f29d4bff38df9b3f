package com.brabenia.common.retrofit.interceptor

/**
 * The kinds of failure that CustomNetworkException tells apart. No code names a kind, so none is listed.
 */
enum class NetworkErrorType
