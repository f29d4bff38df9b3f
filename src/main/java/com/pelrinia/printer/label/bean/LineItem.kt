/*
 * Holds a list of float intervals and whether this entry is selected.
 */
package com.pelrinia.printer.label.bean

data class LineItem(var intervals: List<Float>, var isSelect : Boolean)
