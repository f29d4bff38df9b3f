package com.pelrinia.printer.diy.bean

/**
 *  FileName: PrintDetailsItem
 *  Description: Print elements detail item
 */
data class PrintDetailsItem(val name: String, var content: String, var powerOffTime: Int = 0, val moreIconVisible: Boolean = false)
