/*
 * Groups three strings (pagerName, labelName and pagerSize), all mutable and compared by value.
 */
package com.pelrinia.printer.label.bean

data class SizeFullItem(var pagerName: String, var labelName: String, var pagerSize: String)
