package app.locator

/**
 * init or setInstance must run before any read. Reading earlier throws
 * UninitializedPropertyAccessException.
 */
object PrinterInstanceHolder {
    @JvmStatic
    lateinit var instance: Printer
}
