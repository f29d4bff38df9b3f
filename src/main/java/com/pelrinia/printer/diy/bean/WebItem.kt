package com.pelrinia.printer.diy.bean

/**
 *  FileName: WebItem
 *  Description: 网站项
 */
data class WebItem(val img: String, val name: String, val url: String, var isManage: Boolean = false, var isAdd: Boolean = false)
