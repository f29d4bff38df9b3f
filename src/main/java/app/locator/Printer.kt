/*
 * Declares the contract for a printer link: discovery, connecting by MAC, printing, state queries,
 * power-off time, firmware upgrade and state listeners. The companion hands out one shared
 * implementation kept in PrinterInstanceHolder. init must run before getInstance: it stores the
 * context in PrinterUtils and installs a PrinterManagerImpl built with the given filter, while
 * setInstance swaps in any other implementation.
 */
package app.locator

import android.content.Context
import androidx.core.util.Consumer
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.util.PrinterUtils
import callback.ConnectedStateListener
import callback.DiscoveryListener
import callback.PrinterStateCallback
import printing.PrintParams
import app.bluetooth.PrinterFilter
import app.bluetooth.PrinterInfo
import java.io.File

interface Printer {

    val printerInfo: PrinterInfo?
    fun startDiscovery(discoveryListener: DiscoveryListener)
    fun stopDiscovery()
    fun connect(mac: String)
    fun print(params: PrintParams?)
    fun stopPrint()
    fun disconnect()
    val isConnected: Boolean
    fun isPrinting(): Boolean
    fun isBluetoothEnable(): Boolean
    fun getPrinterMac(): String?
    fun registerConnectedStateListeners(listener: ConnectedStateListener)
    fun unRegisterConnectedStateListeners(listener: ConnectedStateListener)
    fun queryShutdownTime()
    fun setPowerOffTime(minute: Int)
    fun queryCoverState(stateConsumer: Consumer<Boolean>?)
    fun firmwareUpgrade(updateFile: File, stateConsumer: Consumer<Boolean>)
    fun queryBusyState(stateConsumer: Consumer<Boolean>?)
    fun setStateChangeListener(listener: PrinterStateCallback?)

    companion object {

        // Reading before init or setInstance throws, because the holder's lateinit field is still
        // unset.
        @JvmStatic
        fun getInstance(): Printer = PrinterInstanceHolder.getInstance()

        @JvmStatic
        fun init(context: Context, printerFilter: PrinterFilter) {
            PrinterUtils.appContext = context
            PrinterInstanceHolder.setInstance(PrinterManagerImpl(printerFilter))
        }

        @JvmStatic
        fun setInstance(printer: Printer) {
            PrinterInstanceHolder.setInstance(printer)
        }
    }
}
