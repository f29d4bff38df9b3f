/*
 * Holds text content, an integer type and a mutable selection flag, all required at construction.
 */
package com.pelrinia.printer.label.bean

data class DateOperateBean(var content: String, var type: Int, var isSelect: Boolean)
