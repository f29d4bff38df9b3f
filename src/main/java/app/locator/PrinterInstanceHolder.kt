/*
 * Holds the single Printer shared process-wide; set it before reading it.
 */
package app.locator

object PrinterInstanceHolder {
    private lateinit var instance: Printer

    @JvmStatic
    fun getInstance() = instance

    @JvmStatic
    fun setInstance(printer: Printer) {
        instance = printer
    }
}
