/*
 * Holds a specification string and a selection flag that defaults to false.
 */
package com.pelrinia.printer.label.bean

data class SpecificationItem(var specification: String, var isSelect: Boolean = false)
