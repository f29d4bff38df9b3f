/*
 * Reports a device scan: its start, each device found, and its end.
 */
package callback

import android.bluetooth.BluetoothDevice

interface DiscoveryListener {
    fun onStart()
    fun onFound(device: BluetoothDevice?, rssi: Int, uuid: String?)
    fun onFinished()
}
