package listeners

fun interface KeyComparator {
    fun checkedChange(checked: Boolean, position: Int)
}
