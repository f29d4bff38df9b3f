package com.pelrinia.printer.retrofit.bean.request

import com.bumptech.glide.e_2

/**
 * Generated equals, hashCode and copy cover only categoryId, the single constructor property.
 */
data class GraphicImagesRequest(
    val categoryId: Int
    ) : e_2() {


}
