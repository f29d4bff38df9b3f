package com.pelrinia.printer.scan.bean

/**
 * @param name 文件名
 * @param path 文件路径
 * @param createTime 创建时间
 * @param isSelect 是否选中
 */
data class ScanFileItem(
    val name: String,
    val path: String,
    val createTime: String,
    var isSelect: Boolean = false
)
