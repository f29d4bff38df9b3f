/*
 * Callback that is handed the raw bytes of received data.
 */
package app.bluetooth.connection

interface DataReceiveListener {
    fun onDataReceived(data: ByteArray)
}
