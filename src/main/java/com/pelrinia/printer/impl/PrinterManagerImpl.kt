/*
 * Drives a Bluetooth printer through the Printer interface. Discovery is handed to DiscoveryCache
 * and bounded by a 10-second timeout posted on the main-thread handler; discoveryTimeout is shared
 * by startDiscovery, its early-finish callback and stopDiscovery, so onFinished fires once per
 * run. connect lazily creates the single InstructionPrinter and gives it a fresh BluetoothService
 * and ConnectionThread on each call. Print jobs, settings and queries are written through that
 * InstructionPrinter, so calling them before connect does nothing, and query callbacks are then
 * never invoked.
 */
package com.pelrinia.printer.impl

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.core.util.Consumer
import app.locator.Printer
import app.bluetooth.connection.BluetoothService
import bluetooth.BusyStateTask
import app.bluetooth.connection.ConnectionThread
import app.bluetooth.connection.InstructionPrinter
import com.pelrinia.printer.print.ui.MultiDelegate
import com.pelrinia.printer.util.PrinterUtils
import app.bluetooth.DiscoveryCache
import device.PrinterCommands
import app.note.room.NoteDaoImpl
import app.room.dao.RoomDaoImpl
import app.bluetooth.PrinterFilter
import app.bluetooth.PrinterInfo
import printing.PrintParams
import callback.ConnectedStateListener
import callback.DiscoveryListener
import callback.PrinterStateCallback
import kotlin.jvm.internal.Ref
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference

/**
 * mPrinterFilter is used twice: it filters discovery results, and it is handed to the connection
 * listener built in connect.
 */
class PrinterManagerImpl(private val mPrinterFilter: PrinterFilter) : Printer {
    private var instructionPrinter: InstructionPrinter? = null
    /**
     * Created on first use; the !! throws NullPointerException if PrinterUtils.appContext is still
     * null at that moment.
     */
    private val printerScanHelper by lazy { DiscoveryCache(PrinterUtils.appContext!!) }
    private val mBluetoothAdapter: BluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }
    /**
     * Register and unregister both synchronize on this list itself, so a reader that iterates it
     * must lock the same object.
     */
    val connectedStateListeners by lazy { mutableListOf<ConnectedStateListener>() }
    /**
     * Kept here as well as on instructionPrinter so a listener set before connect is still
     * recorded.
     */
    var stateChangeListener: PrinterStateCallback? = null
        private set
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun startDiscovery(listener: DiscoveryListener) {
        // Removes any timeout left from an earlier run, so a stale timer cannot finish the new
        // run.
        discoveryTimeout?.let { mainHandler.removeCallbacks(it) }
        discoveryTimeout = Runnable {
            discoveryTimeout = null
            mBluetoothAdapter.cancelDiscovery()
            listener.onFinished()
        }
        // DiscoveryCache calls this when it finishes first; it reports onFinished only while the
        // timeout is still pending, which stops a second report after the timeout has fired.
        val callback: () -> Unit = {
            discoveryTimeout?.let { task ->
                mainHandler.removeCallbacks(task)
                discoveryTimeout = null
                listener.onFinished()
            }
        }
        printerScanHelper.startDiscovery(listener, mPrinterFilter, callback)
        // After 10000 ms with no early finish, the runnable cancels adapter discovery and reports
        // onFinished.
        discoveryTimeout?.let { mainHandler.postDelayed(it, 10000L) }
        // The scan helper and the timeout are armed even when Bluetooth is off; only adapter
        // discovery is skipped, so the listener still hears onFinished after 10 seconds.
        if (isBluetoothEnable()) {
            mBluetoothAdapter.startDiscovery()
        }
    }

    override fun stopDiscovery() {
        // Runs the timeout body synchronously, which cancels discovery and calls onFinished, then
        // drops the posted copy so it cannot fire again later.
        discoveryTimeout?.let {
            it.run()
            discoveryTimeout = null
            mainHandler.removeCallbacks(it)
        }
        // Also runs when no timeout is pending, so discovery is cancelled even if this manager did
        // not start it.
        mBluetoothAdapter.cancelDiscovery()
    }

    /**
     * The job is only queued on the connected printer; it is dropped silently before connect, or
     * when it is null or has no bitmaps.
     */
    override fun print(printJob: PrintParams?) {
        if (instructionPrinter == null) return
        val ins = instructionPrinter ?: return
        if (printJob == null) return
        if (printJob.bitmaps.isEmpty()) return
        ins.pendingQueue?.add(printJob)
    }

    override fun setPowerOffTime(powerOffTime: Int) {
        if (instructionPrinter == null) return
        val ins = instructionPrinter ?: return
        val printerInfo = ins.instruction
        // printerInfo is only present once a connection has reported the device, so the time is
        // neither stored nor sent before then.
        if (printerInfo != null) {
            printerInfo.powerOffTime = powerOffTime
            // 设置关机时间
            val instruction = PrinterCommands.SET_POWER_OFF.copyOf()
            instruction[4] = powerOffTime.toByte()
            ins.write(instruction)
        }
    }

    /**
     * The InstructionPrinter instance is kept, so a later connect reuses it along with its queue
     * and callbacks.
     */
    override fun disconnect() {
        instructionPrinter?.run {
            instruction = null
            paused = false
            bluetoothService?.stop()
        }
    }

    /**
     * Reads the paused flag as the connection state; false before connect and after disconnect.
     */
    override val isConnected: Boolean
        get() {
        return instructionPrinter?.paused ?: false
    }

    override fun isBluetoothEnable(): Boolean {
        return mBluetoothAdapter.isEnabled
    }

    /**
     * hasPendingWork on the InstructionPrinter decides whether anything is still printing.
     */
    override fun isPrinting(): Boolean {
        // Before connect there is no printer, so nothing is printing.
        return instructionPrinter?.hasPendingWork() ?: false
    }

    override fun connect(mac: String) {
        if (instructionPrinter == null) {
            // Created once per manager with remainingCount -1; later connects reuse this instance.
            instructionPrinter = InstructionPrinter().apply { remainingCount = -1 }
        }
        instructionPrinter?.run {
            // The name comes from the discovery cache by MAC and is empty when the device was not
            // seen there.
            val name = printerScanHelper.getDevicesByAddress(mac) ?: ""

            val connectResult = NoteDaoImpl(Handler(Looper.getMainLooper()), this, this@PrinterManagerImpl, mac)

            // The old listener is cleared before stop, so events from shutting down the old link
            // are not delivered to it.
            bluetoothService?.let {
                Log.i("InstructionPrinter", "断开上一次连接")
                it.connectionListener = null
                it.stop()
            }
            bluetoothService = BluetoothService()
            bluetoothService?.dataListener = MultiDelegate(this)
            Log.d("InstructionPrinter", "连接选中的机器")

            var connectName = name
            // With no cached name, the system's record of the device supplies it; a null name
            // stays empty.
            if (TextUtils.isEmpty(name)) {
                // 缓存中没有名称时，从系统蓝牙设备获取
                val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
                connectName = device.name ?: ""
            }
            // The resolved name is wrapped in a Ref.ObjectRef together with the MAC, filter,
            // printer and connectResult for the connection listener.
            bluetoothService?.connectionListener = RoomDaoImpl(Ref.ObjectRef<String>().apply { element = connectName }, mac, mPrinterFilter, this, connectResult)
            val device = bluetoothService?.adapter?.getRemoteDevice(mac)
            Log.d("BluetoothOperate", "connect to: $device")
            // Cancel any thread attempting to make a connection
            if (bluetoothService?.state == 2) {
                if (bluetoothService?.connectThread != null) {// 旧打印机进行连接时，连接另一个打印机的需要取消
                    bluetoothService?.connectThread?.cancel()
                    bluetoothService?.connectThread = null
                }
            }
            // Cancel any thread currently running a connection
            if (bluetoothService?.connectedThread != null) {
                bluetoothService?.connectedThread?.cancel()
                bluetoothService?.connectedThread = null
            }

            // 设备未加入库中，需要与打印机进行配对
            if (TextUtils.isEmpty(connectName) && device?.bondState != BluetoothDevice.BOND_BONDED) {
                Log.w("BluetoothOperate", "bonding")
                try { // 设置pin码
                    val pinMethod = device?.javaClass?.getDeclaredMethod("setPin", ByteArray::class.java)
                    val pinNum = System.currentTimeMillis().toString() + ""
                    val returnValue = pinMethod?.invoke(device, pinNum.toByteArray())
                    Log.e("returnValue", "" + returnValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // createBond sits outside the try, so a reflection failure here propagates out of
                // connect.
                device?.javaClass?.getMethod("createBond")?.invoke(device)
            }

            // Start the thread to connect with the given device
            bluetoothService?.connectThread = device?.let { ConnectionThread(bluetoothService!!, it) }
            bluetoothService?.connectThread?.start()
        }
    }

    override val printerInfo: PrinterInfo?
        get() {
        return instructionPrinter?.instruction
    }

    override fun getPrinterMac(): String? {
        return this.instructionPrinter?.instruction?.mac
    }

    /**
     * Null means no discovery timeout is pending.
     */
    private var discoveryTimeout: Runnable? = null
    override fun registerConnectedStateListeners(listener: ConnectedStateListener) {
        synchronized(connectedStateListeners) {
            connectedStateListeners.add(listener)
        }
    }

    override fun unRegisterConnectedStateListeners(listener: ConnectedStateListener) {
        synchronized(connectedStateListeners) {
            connectedStateListeners.remove(listener)
        }
    }

    override fun setStateChangeListener(listener: PrinterStateCallback?) {
        this.stateChangeListener = listener
        instructionPrinter?.listener = listener
    }

    override fun queryCoverState(callback: Consumer<Boolean>?) {
        // The callback is stored before the query is written, so it is already in place when the
        // reply arrives.
        instructionPrinter?.errorCallback = callback
        instructionPrinter?.write(PrinterCommands.QUERY_COVER.copyOf())
    }

    override fun stopPrint() {
        instructionPrinter?.finish(false, true)
    }

    override fun firmwareUpgrade(file: File, callback: Consumer<Boolean>) {
        // The callback is never called when there is no InstructionPrinter.
        instructionPrinter?.let { ins ->
            ins.connectCallback = callback
            // Searches the file's parent directory, not the file itself, for the first entry whose
            // last dot-separated part is "bin"; "fw.v2.bin" splits into [fw, v2, bin] and matches.
            file.parentFile?.let { parentFile ->
                val files = parentFile.listFiles()
                files?.takeIf { it.isNotEmpty() }?.let { images ->
                    val length = images.size
                    var i = 0
                    var imageDir: File? = null
                    while (i < length) {
                        val image = images[i]
                        val strImageName = image.name.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if ("bin" == strImageName[strImageName.size - 1]) {
                            imageDir = image
                            break
                        }
                        i++
                    }
                    var data: ByteArray? = null
                    if (imageDir != null) {
                        try {
                            // The whole image is read into memory in 1024-byte chunks.
                            val inputStream = FileInputStream(imageDir)
                            val inputStreamReader = InputStreamReader(inputStream, "ISO-8859-1")
                            val bufferedReader = BufferedReader(inputStreamReader)
                            val os = ByteArrayOutputStream()
                            val buffer = ByteArray(1024)
                            var bytesRead = inputStream.read(buffer)
                            while (bytesRead != -1) {
                                os.write(buffer, 0, bytesRead)
                                bytesRead = inputStream.read(buffer)
                            }
                            inputStream.close()
                            os.close()
                            val bytes = os.toByteArray()
                            bufferedReader.close()
                            inputStreamReader.close()
                            inputStream.close()
                            data = bytes
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    data?.let { firmware ->
                        if (firmware.size % 4 == 0) {
                            val len = firmware.size
                            val lenBytes = ByteArray(4)
                            for (byteIndex in 0..3) {
                                // Infix shr binds looser than minus, so this shifts len by 24 -
                                // byteIndex*8.
                                lenBytes[byteIndex] = (len shr 24 - byteIndex * 8).toByte()
                            }
                            var temp: Byte = lenBytes[0]
                            lenBytes[0] = lenBytes[3]
                            lenBytes[3] = temp
                            temp = lenBytes[1]
                            lenBytes[1] = lenBytes[2]
                            lenBytes[2] = temp
                            ins.write(byteArrayOf(0x1F.toByte(), 0x11.toByte(), 0x14.toByte()))
                            ins.write(lenBytes)
                        }
                        // The image is written even without the header; from this path, the
                        // outcome is left to connectCallback.
                        ins.write(firmware)
                        return
                    }
                }
            }
            // Reached when there is no parent directory, the directory is empty, no .bin file is
            // found, or reading fails.
            callback.accept(false)
        }
    }

    override fun queryBusyState(consumer: Consumer<Boolean>?) {
        instructionPrinter?.also { ins ->
            val printerInfo = ins.instruction
            printerInfo?.let { info ->
                if (!ins.hasPendingWork()) {
                    val model = info.model
                    val version = info.firmwareVersion
                    // 固件版本处理
                    version?.let {
                        // N20 or N12 firmware for which compareVersions against the given version
                        // returns 0 or less is reported as not busy without querying.
                        val dermatoglyph20 = model == "N20" && InstructionPrinter.compareVersions(it, "1.0.0") <= 0
                        val printPhoto = model == "N12" && InstructionPrinter.compareVersions(it, "0.0.4") <= 0
                        if (dermatoglyph20 || printPhoto) {
                            consumer?.accept(false)
                            return
                        }
                    }
                    // 固件版本高的走新的回调
                    val handler = Handler(Looper.getMainLooper())
                    // The timer polls every 500 ms through BusyStateTask. A reply cancels it and
                    // clears timerRef, so a late tick can see that the query was answered.
                    val timerRef = AtomicReference<Timer?>(Timer())
                    ins.dataCallback = Consumer { data ->
                        val printTask = timerRef.get()
                        printTask?.cancel()
                        timerRef.set(null)
                        // The second byte is parsed as an ASCII digit. A short reply or a
                        // non-digit becomes 7, so "?3" gives 3, which means busy, while "?x" gives
                        // 7, which means not busy.
                        val state = data.takeIf { d -> d.size >= 2 }?.let { String(it, 1, 1).toIntOrNull() ?: 7 } ?: 7
                        handler.post {
                            // States 0, 6 and 7 mean not busy; every other digit means busy. The
                            // result is delivered on the main thread.
                            if (state == 6 || state == 7 || state == 0) {
                                consumer?.accept(false)
                            } else {
                                consumer?.accept(true)
                            }
                        }
                    }
                    timerRef.get()?.schedule(BusyStateTask(timerRef, handler, ins, consumer), 500L, 500L)
                    // 查询打印机是否为忙碌状态
                    ins.write(PrinterCommands.QUERY_BUSY.copyOf())
                } else {
                    consumer?.accept(true)
                }
            }
        }
    }

    /**
     * Only writes the query; no callback here, and nothing happens before connect.
     */
    override fun queryShutdownTime() {
        instructionPrinter?.write(PrinterCommands.QUERY_SHUTDOWN.copyOf())
    }
}
