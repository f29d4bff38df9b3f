/*
 * Holds one FAQ question and answer, with a mutable expanded flag.
 */
package com.pelrinia.printer.user.bean

data class FaqItem(
    val title: String,
    val content:String,
    var isSelect: Boolean
)
