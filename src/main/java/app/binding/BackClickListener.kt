package app.binding

/** Click handler of a toolbar's back button (include_toolbar). */
abstract class BackClickListener {
    abstract fun backClick()
}
