/*
 * Describes one listed file; type selects the row icon, while the two mutable flags drive the
 * manage-mode selection display.
 */
package com.pelrinia.printer.document.bean

data class DocFileItem(
    val type: Int,
    val uri: String,
    val name: String,
    val createTimeMillis: String,
    val size: String,
    var isManage: Boolean,
    var isSelect: Boolean = false
)
