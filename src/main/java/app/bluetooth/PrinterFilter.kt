package app.bluetooth

/** Tells which Bluetooth names are supported printers and what each model prints. */
interface PrinterFilter {
    fun isSupport(model: String?): Boolean
    fun getPrinterSpecification(model: String): DeviceModelInfo
}
