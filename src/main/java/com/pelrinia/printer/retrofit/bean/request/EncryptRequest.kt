/*
 * Wraps a single required string, encryptData, in one immutable value.
 */
package com.pelrinia.printer.retrofit.bean.request

data class EncryptRequest (

    val encryptData: String,

)
