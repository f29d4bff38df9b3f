/*
 * Names a graphic type and lists its subtype names.
 */
package com.pelrinia.printer.material.bean

data class GraphicTypeItem(
    val typeName: String,
    val subtype: List<String>
)
