/*
 * Data classes model a captcha reply, where status code, message and ok flag wrap a nested Data
 * payload.
 */
package com.pelrinia.printer.retrofit.bean.response

data class CaptchaResponse(
    val code: Int,
    val `data`: Data,
    val dataType: Int,
    val level: Any,
    val msg: String,
    val ok: Boolean
) {
    /**
     * Payload with the image as a base64 string, its text, an id and a lifetime in seconds.
     */
    data class Data(
        val captchaBase64Image: String,
        val captchaText: String,
        val captchaUuid: String,
        val expireSeconds: Int
    )
}
