/*
 * Listens for connectivity changes and reports a Boolean through callback. onLost always reports
 * false. onAvailable ignores its first call per shared NetworkMonitor state, then reports whether
 * the current active network has the internet capability. That active network may differ from the
 * network passed in.
 */
package com.brabenia.common.manager

import network.NetworkMonitor
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.brabenia.common.util.CommonUtils

class NetworkStateCallback(
    val state: NetworkMonitor,
    val context: Context,
    val callback: (Boolean) -> Unit
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // The skip flag lives on the shared state object, so once it is set, every later
        // onAvailable call on that state goes through to the check.
        if (!state.firstCallbackSkipped) {
            CommonUtils.logDisabled("NetworkManager", "first not callback network status")
            state.firstCallbackSkipped = true
            return
        }
        val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = systemService.activeNetwork
        // Stays false when there is no active network or when the system returns no capabilities
        // for it.
        var hasInternet = false
        if (activeNetwork != null) {
            val networkCapabilities: NetworkCapabilities? = systemService.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null) {
                hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        callback.invoke(hasInternet)
    }

    override fun onLost(network: Network) {
        callback.invoke(false)
    }
}
