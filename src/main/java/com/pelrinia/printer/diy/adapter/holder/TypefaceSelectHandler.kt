/*
 * Copies the chosen font's goods name onto the holder's element, which must be non-null by then or
 * the !! throws.
 */
package com.pelrinia.printer.diy.adapter.holder

import com.pelrinia.printer.diy.adapter.SelectionListener
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class TypefaceSelectHandler(private val holder: TypefaceHolder) : SelectionListener {
    override fun onSelected(typefaceBean: CategoryPageResponse.Data.CategoryPageBean) {
        holder.element!!.typefaceName = typefaceBean.goodsName // 选中字体后，切换字体
    }
}
