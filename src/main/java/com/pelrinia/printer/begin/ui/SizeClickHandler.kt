/*
 * Opens the label editor for a tapped size card, with width and height parsed from its category
 * name, a copy of the item list and the Ref's current category.
 */
package com.pelrinia.printer.begin.ui

import com.pelrinia.printer.R
import com.pelrinia.printer.label.ui.LabelActivityLauncher
import com.pelrinia.printer.label.window.SizeFullClickListener
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import kotlin.jvm.internal.Ref

/** Lambda：点击尺寸卡跳转 LabelActivity */
class SizeClickHandler(
    private val activity: MainActivity,
    private val items: List<Any>,
    private val categoryRef: Ref.ObjectRef<String>,
) : SizeFullClickListener {

    override fun sizeFullClick(item: LabelTemplateResponse.Data.LabelTagBean, position: Int) {
        // E.g. "40x30mm" gives width 40 and height 30; a name without "x" or with other text
        // throws.
        val sizes = item.categoryName.split("x")
        val width = sizes[0].toInt()
        val height = sizes[1].replace("mm", "").toInt()
        LabelActivityLauncher.startLabelActivity(
            activity, 0, width, height, activity.getString(R.string.label_name), true,
            list = ArrayList(items), labelCategory = categoryRef.element,
        )
    }
}
