/*
 * Handles Bluetooth scan broadcasts and reports each supported printer once per scan, keyed by MAC
 * address in the shared DiscoveryCache. The receiver empties the cache map on creation, and when
 * the scan ends it unregisters and nulls the cache's receiver.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.callback.ActionCallback
import callback.DiscoveryListener

class DeviceDiscoveryReceiver(
    val cache: DiscoveryCache,
    val listener: DiscoveryListener,
    val supportChecker: PrinterFilter,
    val onDiscoveryFinished: ActionCallback
) : BroadcastReceiver() {

    init {
        cache.devicesByAddress.clear()
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "android.bluetooth.device.action.FOUND" -> {
                // This throws IllegalStateException if the intent carries no device.
                val device =
                    checkNotNull(intent.getParcelableExtra<BluetoothDevice?>("android.bluetooth.device.extra.DEVICE"))
                // 仅保留支持的打印机型号
                val model = device.name.takeIf { supportChecker.isSupport(it) }
                if (model != null) {
                    // A MAC that is already recorded is ignored, so listener.onFound fires at most
                    // once per address per scan.
                    if (cache.devicesByAddress.containsKey(device.address)) {
                        return
                    }
                    cache.devicesByAddress[device.address] = device.name
                    // RSSI arrives as a short extra and is widened to Int.
                    listener.onFound(device, intent.extras!!.getShort("android.bluetooth.device.extra.RSSI").toInt(), model)
                }
            }
            "android.bluetooth.adapter.action.DISCOVERY_FINISHED" -> {
                onDiscoveryFinished.invoke()
                cache.receiver?.let {
                    context.unregisterReceiver(it)
                    cache.receiver = null
                }
            }
        }
    }
}
