/*
 * Acts as an RxJava Consumer that casts each emitted item to Element, adds it as a child of the
 * NoteLayout, and then binds it to the layout. An item that is not an Element throws
 * ClassCastException.
 */
package com.pelrinia.printer.util.save

import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.diy.view.element.Element
import io.reactivex.rxjava3.functions.Consumer

class ElementAdder(private val layout: NoteLayout) : Consumer<Any> {
    override fun accept(t: Any) {
        val view = t as Element
        layout.addView(view)
        layout.bindElement(view)
    }
}
