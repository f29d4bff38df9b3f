package com.pelrinia.printer.diy.bean

/**
 *  FileName: DecalsItem
 *  Description: 贴花详情
 */
data class DecalsItem(val id: Int, val url: String)
