package app.binding

/** Click handler of a print toolbar: back, and the preview/print button (include_toolbar_print). */
abstract class BaseClickProxy : BackClickListener() {
    abstract fun previewClick()
}
