package com.pelrinia.printer.diy.bean

/**
 *  FileName: DecalsGroup
 *  Description: 贴花分组
 */
data class DecalsGroup(val id: Int, val name: String)
