package com.pelrinia.printer.scan.bean

/**
 * @param name 文件夹名
 * @param isSelect 是否选中
 */
data class ScanGroupItem(
    val name: String,
    var isSelect: Boolean = false
)
