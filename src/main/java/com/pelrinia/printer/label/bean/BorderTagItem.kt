/*
 * Pairs a mutable name with an integer id, and instances are compared by value.
 */
package com.pelrinia.printer.label.bean

data class BorderTagItem(var name: String, var id: Int)
