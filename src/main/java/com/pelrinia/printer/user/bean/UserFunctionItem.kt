package com.pelrinia.printer.user.bean

/**
 * UserFunctionAdapter compares img with baseline_language to pick the language row.
 */
data class UserFunctionItem(
    val img: Int,
    val describe: String
)
