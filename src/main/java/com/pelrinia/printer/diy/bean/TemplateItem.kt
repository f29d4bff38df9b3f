package com.pelrinia.printer.diy.bean

/**
 *  FileName: TemplateItem
 *  Description: 模板项
 */
data class TemplateItem(val styleImg: Int, val topImg: Int)
