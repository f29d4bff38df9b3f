package com.pelrinia.printer.diy.view

import android.widget.FrameLayout
import com.pelrinia.printer.diy.view.element.Element
import java.util.function.Consumer

class NoteLayoutConsumer(val target: FrameLayout, val mode: Int) : Consumer<Any?> {
    // mode 0 绑定 NoteLayout，其余绑定 Element
    override fun accept(animator: Any?) {
        // In mode 0, target must be a NoteLayout; in any other mode, an Element. animator must be an
        // ExpandAnimator, or the casts throw ClassCastException.
        when (mode) {
            0 -> {
                val noteLayout: NoteLayout = target as NoteLayout
                (animator as ExpandAnimator).noteLayout = noteLayout
            }
            else -> {
                val element: Element = target as Element
                (animator as ExpandAnimator).bindElement(element)
            }
        }

    }
}
