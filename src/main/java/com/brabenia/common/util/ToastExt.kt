/*
 * Shows this string as a toast through CommonUtils.showToast.
 */
package com.brabenia.common.util

fun String.showToast() = CommonUtils.showToast(this)
