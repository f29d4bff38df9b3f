/*
 * Holds a mutable image source and id, and data class equality compares both fields.
 */
package com.pelrinia.printer.label.bean

data class BorderItem(var imgSrc: Int, var id: Int)
