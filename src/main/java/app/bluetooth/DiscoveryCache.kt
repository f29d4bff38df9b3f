package app.bluetooth

import android.content.BroadcastReceiver
import android.content.Context

class DiscoveryCache(val context: Context) {
    var receiver: BroadcastReceiver? = null
    /**
     * Keys are device addresses; values are names and may be null.
     */
    val devicesByAddress = HashMap<String, String?>()
}
