/*
 * Reports a checked change for the item at a list position.
 */
package listeners

fun interface ItemCheckedListener {
    fun checkedChange(checked: Boolean, position: Int)
}
