/*
 * Callbacks for a connection that opened, closed, or failed to open.
 */
package app.bluetooth.connection

interface ConnectionListener {
    fun onConnected()
    fun onDisconnected()
    fun onConnectFailed()
}
