/*
 * Holds a login reply's employee id and token as immutable values.
 */
package com.pelrinia.printer.retrofit.bean.response

data class LoginResponse(val employeeId: Int, val token: String)
