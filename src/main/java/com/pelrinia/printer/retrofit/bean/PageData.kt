/*
 * Generic page holding a list of records of type T alongside its counters.
 */
package com.pelrinia.printer.retrofit.bean

data class PageData<T> (

    val current: Int,
    val pages: Int,
    val records: List<T>,
    val size: Int,
    val total: Int
)
