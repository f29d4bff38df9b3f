package app.bluetooth.connection

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log
import base.ListenerHolder
import java.util.UUID

/**
 * Bluetooth 服务是管理传入和传出连接的后台服务
 */
@SuppressLint("MissingPermission")
class BluetoothService : ListenerHolder() {

    // 客户端尝试连接到设备和服务器端客户端。
    var secureThread: AcceptThread? = null
    var insecureThread: AcceptThread? = null
    var connectThread: ConnectionThread? = null

    // 连接设备和服务器端客户端
    var connectedThread: ConnectionThread? = null

    // 连接状态: 0 未连接, 1 正在监听, 2 正在连接, 3 已连接
    var state: Int = 0

    /**
     * getDefaultAdapter returns null on a device without Bluetooth, and assigning it to this
     * non-null type then throws.
     */
    val adapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    /**
     * 从连接线程启动 Bluetooth 连接以便连接到传入设备的服务
     *
     * @param socket 与蓝牙socket连接的socket
     * @param device 已连接的BluetoothDevice
     * @params 套接字流的套接字类型的连接应该是使用(secure/insecure)
     */
    @Synchronized
    fun connected(
        socket: BluetoothSocket,
        device: BluetoothDevice, socketType: String
    ) {
        // All older threads are cancelled before the new connected thread is built, since its
        // constructor sets state 3.
        Log.d(TAG, "connected, Socket Type:$socketType")

        // Cancel the thread that completed the connection
        //取消已完成连接的线程
        connectThread?.cancel()
        connectThread = null

        // Cancel any thread currently running a connection
        //取消任何当前运行连接的线程
        connectedThread?.cancel()
        connectedThread = null

        // Cancel the accept thread because we only want to connect to one device
        //取消接受线程，因为我们只想连接一个设备
        secureThread?.cancel()
        secureThread = null
        insecureThread?.cancel()
        insecureThread = null

        // Start the thread to manage the connection and perform transmissions
        // 启动线程来管理连接并执行传输
        connectedThread = ConnectionThread(this, socket, socketType)
        // State is already 3 before start(), so the read loop begins at once.
        connectedThread?.start()

        //连接设备
        connectionListener?.onConnected()
    }

    /**
     * 停止所有线程
     * */
    fun stop() {
        // This cancels every thread, resets state to 0, and reports a disconnect even when nothing
        // was connected.
        Log.d(TAG, "stop")
        connectThread?.cancel()
        connectThread = null

        connectedThread?.cancel()
        connectedThread = null

        // 取消监听BluetoothServerSocket的线程
        secureThread?.cancel()
        secureThread = null
        insecureThread?.cancel()
        insecureThread = null
        // 将状态更改为none
        state = 0

        //断开连接
        connectionListener?.onDisconnected()
        state = 0
    }

    companion object {

        private const val TAG = "BluetoothOperate"

        // Well known SPP UUID for devices
        val secureUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        /**
         * Both values are the same serial port UUID. Secure and insecure differ only in which
         * socket call uses them.
         */
        val insecureUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    }


}
