/*
 * Lets the user pick a printer. On view creation it loads the saved printers from the
 * print-details history into deviceItems, hands both device lists to DeviceAdapter, registers
 * itself for printer connection events and starts a scan. Runtime permissions, the QR scanner and
 * the Bluetooth screens are started through five activity-result launchers. Picking a device asks
 * for confirmation when a printer is already connected, then stops discovery and connects by MAC.
 * On success the printer is written back to the history and the hosting activity finishes with
 * RESULT_OK; on failure the scan-failed state is shown.
 */
package com.pelrinia.printer.diy.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import app.callback.ActionCallback
import app.callback.UnaryFunction
import app.database.AppDataAccess
import app.locator.Printer
import callback.ConnectedStateListener
import com.brabenia.room.bean.PrintDetailsRoom
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentScanDeviceBinding
import com.pelrinia.printer.diy.adapter.DeviceAdapter
import com.pelrinia.printer.diy.bean.DeviceItem
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.ConfirmCallback
import com.pelrinia.printer.util.PopupUtils

/**
 * 搜索并连接打印机：已保存的设备（deviceItems）在上，本次扫描到的设备（scannedDevices）在下。
 */
class ScanDeviceFragment : ViewBindingFragment<FragmentScanDeviceBinding>(), ConnectedStateListener {
    /**
     * Screen state for data binding. deviceItems holds the saved printers and scannedDevices the
     * ones found by the current scan; both are mutable lists that are edited in place rather than
     * replaced.
     */
    class ScanDeviceStates : ViewModel() {
        val isPrinter = State(true)
        val toolbarTitle = State("")
        val isSearch = State(true)
        val isScan = State(true)
        val isSkip = State(false)
        val isSearchAgain = State(false)
        val isSkipScan = State(false)
        val isConnecting = State(false)
        val isScanning = State(false)
        val isDisconnected = State(false)
        val showEmptyView = State(false)
        val showScanFailed = State(false)
        val showDeviceList = State(false)
        val deviceItems = State(ArrayList<DeviceItem>())
        val scannedDevices = State(ArrayList<DeviceItem>())
    }

    lateinit var mStates: ScanDeviceStates
    lateinit var mEquipmentModel: EquipmentModel
    val mDeviceAdapter = DeviceAdapter()
    /**
     * Re-read from AppDataAccess.getInstance() on each access instead of being kept in a field.
     */
    val printDetailsDao: AppDataAccess get() = AppDataAccess.getInstance()
    /**
     * Every launcher is registered in a property initializer because registerForActivityResult
     * must be called before the fragment is created. Each one passes its result to its own
     * ActivityResultDispatcher, and the dispatchers are told apart by the second argument, 0 to 4.
     */
    private val qrCodeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this, 0)::onActivityResult)
    private val scanPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultDispatcher(this, 1)::onActivityResult)
    val enableBluetoothLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this, 2)::onActivityResult)
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultDispatcher(this, 3)::onActivityResult)
    val openBluetoothLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this, 4)::onActivityResult)

    /**
     * Screen state is taken from the fragment-scope provider, while EquipmentModel, which supplies
     * the equipment image URLs, comes from the application-scope provider.
     */
    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(ScanDeviceStates::class.java)
        mEquipmentModel = getApplicationScopeViewModel(EquipmentModel::class.java)
    }

    override fun initDataBinding() {
        mBinding?.let {
            it.vm = mStates
            it.click = ScanClickProxy(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.select_print_title))
        // 已保存的打印机，扫描到之前置灰
        val saved = mStates.deviceItems.get()!!
        // Cleared first because the list lives in the state object, not in the view, so a second
        // onViewCreated would otherwise append the history again.
        saved.clear()
        for (details in printDetailsDao.printDetailsHistory) {
            if (saved.none { it.mac == details.mac }) {
                saved.add(DeviceItem(details.name, details.mac, details.id, findEquipmentImageUrl(details.name)))
            }
        }
        mDeviceAdapter.setData(saved, mStates.scannedDevices.get()!!)
        // Tapping a device goes through confirmSwitchDevice before connecting to its MAC; the
        // trailing null is the UnaryFunction's return value.
        mDeviceAdapter.selectListener = UnaryFunction { item -> confirmSwitchDevice { connectDevice((item as DeviceItem).mac) }; null }
        // The connect action opens the printDetails destination instead, passing the item under
        // DEVICE_ITEM.
        mDeviceAdapter.connectListener = UnaryFunction { item -> nav().navigate(R.id.printDetails, bundleOf("DEVICE_ITEM" to item)); null }
        mDeviceAdapter.callback = ActionCallback { startScanDevice(); null }
        mBinding?.rvDeviceList?.adapter = mDeviceAdapter
        // The fragment itself is the registered ConnectedStateListener, so its onConnected and
        // onConnectFailed overrides drive the connecting and failure states; it is unregistered in
        // onDestroyView.
        Printer.getInstance().registerConnectedStateListeners(this)
        ScanClickProxy(this).scanClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters and stops discovery together, so this fragment receives no more connection
        // events and no discovery is left running after its view is gone.
        Printer.getInstance().unRegisterConnectedStateListeners(this)
        Printer.getInstance().stopDiscovery()
    }

    fun isBluetoothEnabled(): Boolean = Printer.getInstance().isBluetoothEnable()

    fun onBluetoothEnabled() = startScanDevice()

    /**
     * Returns the image URL of the first equipment whose name equals the given name, or null when
     * none matches.
     */
    fun findEquipmentImageUrl(name: String?): String? =
        mEquipmentModel.equipments.firstOrNull { it.equipmentName == name }?.equipmentImgUrl

    fun startScanDevice() {
        // From Android 12 (API 31) a scan needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT; older
        // versions need fine location instead.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // Only the permissions not yet granted are requested. If any are missing, the method
        // returns without scanning and the outcome goes to the dispatcher with index 1.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) {
            scanPermissionLauncher.launch(missing.toTypedArray())
            return
        }
        // Starting a scan empties the previous results, clears the disconnected flag and marks the
        // adapter as refreshing before discovery reports to a new DeviceScanCallback bound to this
        // fragment.
        mStates.scannedDevices.get()!!.clear()
        mStates.isDisconnected.set(false)
        mStates.isScanning.set(true)
        mDeviceAdapter.refreshing = true
        mDeviceAdapter.notifyDataSetChanged()
        Printer.getInstance().startDiscovery(DeviceScanCallback(this))
    }

    fun startQrCodeScanner() {
        // Without camera permission only the permission request is launched; the QR activity
        // starts only when the permission is already held.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            return
        }
        qrCodeLauncher.launch(Intent(requireContext(), ConnectScanActivity::class.java))
    }

    /** 已连接其他打印机时先确认再切换 */
    fun confirmSwitchDevice(action: () -> Unit) {
        // With no printer connected the action runs at once. Otherwise it runs only when the popup
        // is confirmed, and cancel does nothing.
        if (!Printer.getInstance().isConnected) return action()
        val popup = CommonPopupView(requireContext())
        popup.popupContent = getString(R.string.dialog_disconnect_tip)
        popup.iCommonPopupView = object : ConfirmCallback {
            override fun confirm() = action()
            override fun cancel() {}
        }
        PopupUtils.showCenterPopup(popup)
    }

    fun connectDevice(mac: String) {
        // Discovery is stopped before connecting; isConnecting is cleared again in onConnected or
        // onConnectFailed.
        Printer.getInstance().stopDiscovery()
        mStates.isConnecting.set(true)
        Printer.getInstance().connect(mac)
    }

    override fun onConnected(name: String, mac: String) {
        mStates.isConnecting.set(false)
        // 记住连接过的打印机（最新的在前），MainActivity 启动时据此重连
        val info = Printer.getInstance().printerInfo
        // Deleting by MAC before inserting keeps one history row per printer. sn and
        // firmwareVersion fall back to empty strings when printerInfo is null.
        printDetailsDao.deleteByMacPrintDetails(mac)
        printDetailsDao.insertPrintDetails(PrintDetailsRoom().also {
            it.name = name
            it.mac = mac
            it.sn = info?.serialNumber ?: ""
            it.firmwareVersion = info?.firmwareVersion ?: ""
        })
        // The connected name goes back to the calling activity as DEVICE_NAME, and the whole
        // activity finishes, not just this fragment.
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("DEVICE_NAME", name))
        requireActivity().finish()
    }

    override fun onDisconnected() {}

    override fun onConnectFailed() {
        // A failed connection leaves the scan results in place and turns on the scan-failed state.
        mStates.isConnecting.set(false)
        mStates.showScanFailed.set(true)
    }
}
