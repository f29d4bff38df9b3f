/*
 * Holds a name with a selection flag that starts false unless it is passed in.
 */
package com.pelrinia.printer.label.bean

data class FormatData(var name: String, var isSelect: Boolean = false)
