package network

import android.content.Context
import android.net.ConnectivityManager
import com.brabenia.common.manager.NetworkStateCallback

/**
 * Tells a screen when the network comes or goes (NetworkStateCallback does the checking). The
 * system reports the current network once on registration; that first report is skipped.
 */
class NetworkMonitor(context: Context, callback: (Boolean) -> Unit) {
    var firstCallbackSkipped = false
    private val networkCallback = NetworkStateCallback(this, context, callback)

    fun register(context: Context) = manager(context).registerDefaultNetworkCallback(networkCallback)

    fun unregister(context: Context) = manager(context).unregisterNetworkCallback(networkCallback)

    private fun manager(context: Context) = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
