/*
 * Holds a key-value pair of strings, with selection defaulting to false and viewId to zero.
 */
package com.pelrinia.printer.label.bean

data class ExcelHeadItem(
    var key: String,
    var value: String,
    var isSelect: Boolean = false,
    var viewId: Int = 0
)
