package com.pelrinia.printer.diy.bean

/**
 *  FileName: ShutdownItem
 *  Description: 关机时间选项
 */
data class ShutdownItem(val time: String, val value: Int, var isSelect: Boolean = false)
