/*
 * Holds the current scan's receiver and a MAC-to-name map that DeviceDiscoveryReceiver fills and
 * clears.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import app.callback.ActionCallback
import callback.DiscoveryListener

class DiscoveryCache(val context: Context) {
    var receiver: BroadcastReceiver? = null
    val devicesByAddress = HashMap<String, String?>()

    fun getDevicesByAddress(mac: String): String? = devicesByAddress[mac]

    /** Listens for the devices a Bluetooth scan finds until the scan ends. */
    fun startDiscovery(listener: DiscoveryListener, filter: PrinterFilter, onFinished: () -> Unit) {
        // Unregistering the old receiver first keeps at most one registered, and the new
        // receiver's init empties the map.
        receiver?.let { context.unregisterReceiver(it) }
        val found = DeviceDiscoveryReceiver(this, listener, filter, ActionCallback { onFinished() })
        // The receiver is stored before it is registered, so it can unregister itself through this
        // field when the scan finishes.
        receiver = found
        val actions = IntentFilter(BluetoothDevice.ACTION_FOUND)
        actions.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        context.registerReceiver(found, actions)
        listener.onStart()
    }
}
