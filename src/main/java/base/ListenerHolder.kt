package base

import app.bluetooth.connection.ConnectionListener
import app.bluetooth.connection.DataReceiveListener

/** Holds the listeners a Bluetooth connection reports to. */
open class ListenerHolder {
    var connectionListener: ConnectionListener? = null
    var dataListener: DataReceiveListener? = null
}
