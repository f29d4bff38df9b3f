package com.pelrinia.printer.diy.bean

/**
 *  FileName: ReportBean
 *  Description: 举报模型
 */
data class ReportBean(var id: Int = -1, var url: String = "")
