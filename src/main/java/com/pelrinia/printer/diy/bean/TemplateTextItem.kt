package com.pelrinia.printer.diy.bean

/**
 *  FileName: TemplateTextItem
 *  Description: 模板文本项
 */
data class TemplateTextItem(var text: String, var lineStyle: Int, var imgIcon: String, var isSelect: Boolean = false)
