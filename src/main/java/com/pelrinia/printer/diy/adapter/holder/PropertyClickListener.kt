/*
 * Toggles one text style on the owner's element. For each kind it reads the current state from the
 * element (paint flags for bold and underline, isItalic for italic), inverts it and writes it
 * back. The element must be non-null when clicked.
 */
package com.pelrinia.printer.diy.adapter.holder

import android.view.View

/**
 * 粗体、下划线、斜体切换
 */
class PropertyClickListener(private val owner: PropertyHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kind 0 is bold and 1 is underline; every other value, such as 2, is italic.
        when (kind) {
            0 -> {
                val isBold = !owner.element!!.editText.paint.isFakeBoldText
                owner.element?.setBold(isBold)
            }
            1 -> {
                val isUnderLine = !owner.element!!.editText.paint.isUnderlineText
                owner.element?.setUnderLine(isUnderLine)
            }
            else -> {
                val isItalic = !owner.element!!.isItalic()
                owner.element?.setItalic(isItalic)
            }
        }
    }
}
