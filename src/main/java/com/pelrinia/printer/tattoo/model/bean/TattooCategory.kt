package com.pelrinia.printer.tattoo.model.bean

/**
 * 刺青一级目录
 */
data class TattooCategory(var name:String)
