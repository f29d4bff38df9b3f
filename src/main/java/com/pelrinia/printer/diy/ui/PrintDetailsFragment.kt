/*
 * Shows a printer's details screen: it binds fragment-scoped states, the details adapter and a
 * back handler, and keeps a connection listener registered on the Printer singleton from
 * initViewModel until onDestroy. When the passed device's MAC matches the currently connected
 * printer, the detail rows come straight from the live printer info. Otherwise they are loaded by
 * device id through PrintRequester on the IO dispatcher. An application-scoped firmware version
 * result later overwrites the fourth row. initViewModel has to run before initDataBinding and
 * onViewCreated, since both read the lateinit fields it assigns.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.locator.Printer
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.FragmentPrintDetailsBinding
import com.pelrinia.printer.diy.adapter.PrintDetailsAdapter
import com.pelrinia.printer.diy.bean.DeviceItem
import com.pelrinia.printer.diy.bean.PrintDetailsItem
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.viewmodel.FirmwareVersionModel
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.bind.StateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrintDetailsFragment : ViewBindingFragment<FragmentPrintDetailsBinding>() {

    lateinit var mStates: PrintDetailsStates
    lateinit var mPrintDetailsAdapter: PrintDetailsAdapter
    lateinit var mFirmwareVersionModel: FirmwareVersionModel
    /**
     * Becomes true only when the fragment was opened without a DEVICE_ITEM argument and falls back
     * to the model data held in PrinterModelUtils.
     */
    @JvmField var defaultDevice = false
    private var connectedStateListener: PrintDetailsConnectionListener? = null
    private val requester = PrintRequester()
    /**
     * Holds the activity intent's SCAN_DEVICE_NAV extra, or -1 when the intent lacks it.
     */
    var scanDeviceNav = -1

    override fun initDataBinding() {
        mBinding?.let { binding ->
            binding.vm = mStates
            binding.click = PrintDetailsBackHandler(this)
            binding.adapter = mPrintDetailsAdapter
        }
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(PrintDetailsStates::class.java)
        mPrintDetailsAdapter = PrintDetailsAdapter(requireContext(), R.layout.item_print_details)
        mFirmwareVersionModel = getApplicationScopeViewModel(FirmwareVersionModel::class.java)

        // The click handler receives the fragment itself, so it can reach the adapter and states.
        mPrintDetailsAdapter.setOnItemClickListener(PrintDetailsItemClick(this))

        //连接状态监听
        val connectedStateListener = PrintDetailsConnectionListener(this)
        // The listener is stored in a field so that onDestroy unregisters the same instance that
        // was registered here.
        Printer.getInstance().registerConnectedStateListeners(connectedStateListener)
        this.connectedStateListener = connectedStateListener
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is null only if initViewModel never ran, and then there is nothing to
        // unregister.
        connectedStateListener?.let {
            Printer.getInstance().unRegisterConnectedStateListeners(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.machine_details))
        mStates.backgroundColor.set(R.color.white)
        // 查询定时关机状态
        Printer.getInstance().queryShutdownTime()
        scanDeviceNav = requireActivity().intent.getIntExtra("SCAN_DEVICE_NAV", -1)

        val binding = mBinding
        //传参设备
        var device: DeviceItem
        // Without a DEVICE_ITEM argument, a device is built from PrinterModelUtils with id 0, and
        // that id is what the offline query below would use.
        if (arguments?.getSerializable("DEVICE_ITEM") == null) {
            defaultDevice = true
            device = DeviceItem(PrinterModelUtils.model, PrinterModelUtils.printerFirmware, 0, PrinterModelUtils.modelName)
        } else {
            device = arguments?.getSerializable("DEVICE_ITEM") as DeviceItem
        }
        mStates.device.set(device)//绑定设备
        val name = device.name
        mStates.name.set(device.name)
        mBinding?.imgUrl = device.imgUrl
        val mac = device.mac
        mStates.mac.set(mac)
        //根据当前连接的设备信息给蓝牙名赋值
        val printerInfo = Printer.getInstance().printerInfo
        val address = printerInfo?.mac
        // Disconnect is enabled only when the connected printer's MAC equals this device's MAC and
        // the printer still reports a live connection.
        binding?.tvDisconnect?.isEnabled = address == mac && Printer.getInstance().isConnected

        val currentInfo = Printer.getInstance().printerInfo
        if (currentInfo != null && currentInfo.mac == device.mac) {
            // The title combines model and firmware version, joined by a hyphen.
            mBinding?.tvPrintName?.text = currentInfo.model.toString() + "-" + currentInfo.firmwareVersion.toString()

            //参数信息
            val list = ArrayList<PrintDetailsItem>()

            //当前配置
            val content: String

            //当前配置
            val configuration = currentInfo.powerOffTime

            // Maps the raw power-off value to a label. For example, 6 formats
            // printer_configuration with 30, 24 formats h_printer_configuration with 2, and any
            // unlisted value shows the unknown string.
            content = when (configuration) {
                1 -> {
                    getString(R.string.printer_configuration, 5)
                }
                3 -> {
                    getString(R.string.printer_configuration, 15)
                }
                6 -> {
                    getString(R.string.printer_configuration, 30)
                }
                12 -> {
                    getString(R.string.h_printer_configuration, 1)
                }
                24 -> {
                    getString(R.string.h_printer_configuration, 2)
                }
                48 -> {
                    getString(R.string.h_printer_configuration, 4)
                }
                96 -> {
                    getString(R.string.h_printer_configuration, 8)
                }
                else -> {
                    getString(R.string.unknown)
                }
            }
            // Row order matters: the firmware version lands at index 3, which is the position the
            // versionResult observer overwrites.
            list.add(PrintDetailsItem(getString(R.string.electricity), "${currentInfo.battery}%"))
            // Unlike the other rows, this one also carries the raw configuration value and a true
            // flag.
            list.add(PrintDetailsItem(getString(R.string.current_configuration), content, configuration, true))
            list.add(PrintDetailsItem(getString(R.string.print_quantity), currentInfo.printCount.toString()))
            list.add(PrintDetailsItem(getString(R.string.firmware_version), currentInfo.firmwareVersion.toString()))
            list.add(PrintDetailsItem(getString(R.string.mac_address), device.mac))
            this.mPrintDetailsAdapter.setData(list)
        } else {
            // In this branch the device is not the connected printer, so the details are read from
            // the requester off the main thread and the list is built back on the lifecycle scope.
            lifecycleScope.launch {
                //详细信息
                val printDetails = withContext(Dispatchers.IO) {
                    requester.queryPrintDetails(device.id)
                }

                var nickname: String? = null
                //参数信息
                val list = ArrayList<PrintDetailsItem>()

                // The MAC row is always added. The firmware and print count rows are added only
                // when non-empty, so this list holds one to three rows and the observer below
                // never writes into it.
                list.add(PrintDetailsItem(getString(R.string.mac_address), device.mac))
                printDetails?.let { printDetailsRoom ->
                    if (!TextUtils.isEmpty(printDetailsRoom.firmwareVersion)) {
                        // The firmware version doubles as the title suffix.
                        nickname = printDetailsRoom.firmwareVersion
                        list.add(PrintDetailsItem(getString(R.string.firmware_version), printDetailsRoom.firmwareVersion))
                    }
                    if (!TextUtils.isEmpty(printDetailsRoom.printCount)) {
                        list.add(PrintDetailsItem(getString(R.string.print_quantity), printDetailsRoom.printCount))
                    }
                }
                this@PrintDetailsFragment.mPrintDetailsAdapter.setData(list)
                // For example, the name "P1" with firmware "1.2" shows "P1-1.2"; with empty
                // firmware only "P1" is shown.
                mBinding?.tvPrintName?.text = if (!TextUtils.isEmpty(nickname)) "$name-$nickname" else name
            }
        }
        //固件版本信息
        mFirmwareVersionModel.versionResult.observe(viewLifecycleOwner) {
            // Overwrites the firmware row at position 3 with the version result; a result that
            // arrives while the adapter list holds fewer than four rows is skipped.
            if (mPrintDetailsAdapter.dataList.size <= 3) return@observe
            val item = mPrintDetailsAdapter.dataList[3]
            item.content = it
            mPrintDetailsAdapter.notifyItemChanged(3)
        }
    }

    /**
     * Observable values bound to the layout through binding.vm. They start empty and are filled in
     * onViewCreated.
     */
    class PrintDetailsStates : StateHolder() {
        val name = State("")
        val mac = State("")
        val device = State(DeviceItem())
    }

}
