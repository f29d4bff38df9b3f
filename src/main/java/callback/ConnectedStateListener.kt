/*
 * Reports how a connection ended: connected with name and mac, lost, or failed.
 */
package callback

interface ConnectedStateListener {
    fun onConnected(name: String, mac: String)
    fun onDisconnected()
    fun onConnectFailed()
}
