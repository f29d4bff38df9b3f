package com.pelrinia.printer.tattoo.model.bean

/**
 * 刺青二级目录
 */
data class TattooCategoryContent(var content:String)
