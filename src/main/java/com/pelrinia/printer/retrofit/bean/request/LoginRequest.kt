/*
 * Immutable value holding the captcha code and uuid, login name, password, login device number and
 * device id.
 */
package com.pelrinia.printer.retrofit.bean.request

data class LoginRequest(
    val captchaCode: String,
    val captchaUuid: String,
    val loginName: String,
    val password: String,
    val loginDevice: Int,
    val deviceId: String
) {


}
