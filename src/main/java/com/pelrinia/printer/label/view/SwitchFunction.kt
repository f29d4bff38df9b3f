/*
 * Wraps a Kotlin function as a java Function and checks its result against a type chosen by kind.
 * Kinds 0, 1, 2, 7 and 9 expect Float, 6 and 8 expect Int, 5 and 10 expect Bitmap, and any
 * unlisted kind expects PrinterEventListener.
 */
package com.pelrinia.printer.label.view

import android.graphics.Bitmap
import com.pelrinia.printer.printer.PrinterEventListener
import print.paper.PaperTypeItem
import java.util.function.Function

class SwitchFunction(val kind: Int, val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return when (kind) {
            // The casts are to nullable types, so null passes through. A wrong type throws
            // ClassCastException. For kind 4 only the List itself is checked, not its elements.
            0 -> function.invoke(t) as Float?
            1 -> function.invoke(t) as Float?
            2 -> function.invoke(t) as Float?
            3 -> function.invoke(t) as PaperTypeItem?
            4 -> function.invoke(t) as List<*>?
            5 -> function.invoke(t) as Bitmap?
            6 -> function.invoke(t) as Int?
            7 -> function.invoke(t) as Float?
            8 -> function.invoke(t) as Int?
            9 -> function.invoke(t) as Float?
            10 -> function.invoke(t) as Bitmap?
            else -> function.invoke(t) as PrinterEventListener?
        }
    }
}
