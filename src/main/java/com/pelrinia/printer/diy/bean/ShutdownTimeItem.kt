package com.pelrinia.printer.diy.bean

/**
 *  FileName: ShutdownTimeItem
 *  Description: 关机时间
 */
data class ShutdownTimeItem(val time: String, val isSelect: Boolean)
