/*
 * Handles clicks on a device row: depending on mode, it either asks the adapter to select the
 * device or to connect to it. The item is looked up at click time from the holder's current
 * binding position, so rows that have moved still resolve correctly. A position with no item ends
 * the click.
 */
package com.pelrinia.printer.diy.adapter

import android.view.View

import com.pelrinia.printer.util.PrinterModelUtils

class DeviceItemClickListener(
    private val holder: DeviceAdapter.DeviceViewHolder,
    private val adapter: DeviceAdapter,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val position = holder.bindingAdapterPosition
                val item = adapter.getDeviceItem(position) ?: return
                val printer = PrinterModelUtils.printerFirmware
                val connected = PrinterModelUtils.printerConnected
                // Selection is offered only for enabled devices, and never for the device that is
                // already connected. For example, if the item's mac equals printerFirmware and
                // printerConnected is true, the click is ignored. If printerConnected is false,
                // the same device can be selected again.
                if (item.enable && (printer != item.mac || !connected)) {
                    adapter.selectListener?.invoke(item)
                }
            }
            else -> {
                val position = holder.bindingAdapterPosition
                val item = adapter.getDeviceItem(position) ?: return
                // In connect mode there are no enable or connection checks.
                adapter.connectListener?.invoke(item)
            }
        }
    }
}
