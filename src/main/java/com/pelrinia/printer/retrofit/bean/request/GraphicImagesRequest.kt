/*
 * Holds a single category id as an immutable value with data-class equality and copy.
 */
package com.pelrinia.printer.retrofit.bean.request

data class GraphicImagesRequest(
    val categoryId: Int
    ) {


}
