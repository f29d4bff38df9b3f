/*
 * Receives printer status changes, one callback each: print completion, cover, battery, paper,
 * connection, overheating.
 */
package callback

interface PrinterStateCallback {
    fun onPrintComplete(isSuccess: Boolean, isCancel: Boolean)
    fun onCoverStateChange(isOpen: Boolean)
    fun onPowerChanged(battery: Int, isWarning: Boolean)
    fun onPaperStateChange(isPaperOut: Boolean)
    fun onConnectStateChange(isConnected: Boolean)
    fun onTempStateChange(isOverheat: Boolean)
}
