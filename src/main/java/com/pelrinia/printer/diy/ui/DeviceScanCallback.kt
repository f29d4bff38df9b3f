/*
 * Turns Bluetooth discovery callbacks into entries on the scan screen. It reads and writes the
 * fragment's mStates and notifies its mDeviceAdapter. onFound keeps only models listed in the
 * fragment's equipment model. onFinished stops the refresh and chooses between the disconnected
 * state and the empty view.
 */
package com.pelrinia.printer.diy.ui

import android.bluetooth.BluetoothDevice
import android.util.Log
import callback.DiscoveryListener
import com.pelrinia.printer.diy.bean.DeviceItem
import com.pelrinia.printer.util.PrinterModelUtils

/**
 * 蓝牙设备扫描回调处理类
 */
class DeviceScanCallback(val fragment: ScanDeviceFragment) : DiscoveryListener {

    override fun onStart() {

    }

    override fun onFound(device: BluetoothDevice?, rssi: Int, uuid: String?) {
        if (device == null) return
        // D80W is reported as D80 so that it matches the equipment list; any name that isn't
        // listed returns before any state changes.
        var newEquipmentName = device.name
        if (newEquipmentName.equals("D80W")) {
            newEquipmentName = "D80"
        }
        val mac = device.address
        val equipmentMsg = "$newEquipmentName--$mac--$rssi--$uuid"
        Log.d("MyAppLog_" + "mFoundListener", equipmentMsg)
        val equipmentModel = fragment.mEquipmentModel
        val isSupport = equipmentModel.equipments.stream().anyMatch { it.equipmentName == newEquipmentName }
        if (!isSupport) return
        val states = fragment.mStates
        val selectPrinter = states.isSkipScan.get() ?: false
        // Connecting is flagged only outside the N20 series, and only when isSkipScan is unset or
        // false.
        if (!PrinterModelUtils.isN20Series && !selectPrinter) {
            states.isConnecting.set(true)
        }
        val currentDeviceItems = states.deviceItems.get()!!
        // A MAC already in deviceItems is re-enabled in place, and the adapter row at index plus
        // one is refreshed; nothing is added.
        val existingIndex = currentDeviceItems.indexOfFirst { it.mac == mac }
        if (existingIndex != -1) {
            // 设备已存在，更新支持状态
            currentDeviceItems[existingIndex].enable = true
            states.isScanning.set(false)
            states.showEmptyView.set(true)
            states.showDeviceList.set(true) // 设备发现后显示列表视图
            fragment.mDeviceAdapter.notifyItemChanged(existingIndex + 1)
            return
        }
        val newDevice = DeviceItem(newEquipmentName, mac, 0L, fragment.findEquipmentImageUrl(newEquipmentName))
        newDevice.enable = true
        states.isScanning.set(false)
        states.showEmptyView.set(true)
        val deviceList = states.scannedDevices.get()!!
        // A duplicate means the same name and the same MAC, so a repeated report of one printer
        // adds nothing.
        val alreadyExists = deviceList.any { it.name == newDevice.name && it.mac == newDevice.mac }
        // 防止重复添加
        if (alreadyExists) {
            return
        }
        deviceList.add(newDevice)
        fragment.mDeviceAdapter.notifyItemInserted(fragment.mDeviceAdapter.itemCount - 1)

    }

    override fun onFinished() {
        fragment.mDeviceAdapter.refreshing = false
        fragment.mDeviceAdapter.stopRefreshAnimation()
        val states = fragment.mStates
        states.isScanning.set(false)
        val newDeviceList = states.deviceItems.get() ?: ArrayList()
        val scannedDevices = states.scannedDevices.get() ?: ArrayList()
        // No scanned devices and no enabled entry in deviceItems means disconnected; otherwise the
        // empty-view flag is set when either list has items.
        val badDeviceList = newDeviceList.any { it.enable }
        if (scannedDevices.isEmpty() && !badDeviceList) {
            states.isDisconnected.set(true)
        } else if (newDeviceList.isNotEmpty() || scannedDevices.isNotEmpty()) {
            states.showEmptyView.set(true)
        } else {
            states.showEmptyView.set(false)
        }
    }
}
