/*
 * Callbacks from an editor element; only onSelected must be implemented, so a lambda can serve,
 * and the other events default to doing nothing.
 */
package listener

import com.pelrinia.printer.diy.view.element.Element

fun interface ElementEventListener {
    fun onSelected()
    fun onMoveState(isMove: Boolean?, x: Float, y: Float) {}
    fun onRemove() {}
    fun onMoveComplete() {}
    fun onPlusOne(element: Element) {}
    fun onAddElement(element: Element) {}
}
