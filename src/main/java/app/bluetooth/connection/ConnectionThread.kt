/*
 * Runs one side of a Bluetooth link in a role picked by the constructor: type 0 opens an outgoing
 * secure connection, type 1 reads from an already connected socket. The untyped fields change
 * meaning with the role, holding the device and the "Secure" label for type 0 and the input and
 * output streams for type 1. Each constructor also writes service.state as a side effect. A type 0
 * thread that connects hands its socket to service.connected(), which starts a type 1 thread; if
 * connecting fails it starts the AcceptThreads instead.
 */
package app.bluetooth.connection

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * 连接设备时，此线程运行。
 * 它处理所有的传入和传出传输。
 * */
@SuppressLint("MissingPermission")
class ConnectionThread : Thread {
    /**
     * 0 =客户端  connectThread
     *
     * 1 =已连接  connectedThread
     * */

    val socket: BluetoothSocket?

    //指定它是 connectThread 还是 connectedThread
    val type:Int

    private val service:BluetoothService
    var typeOrOutput:Any? = null
    private var deviceOrInput:Any? = null


    /**
     * Client role; the socket is always built from secureUuid and labelled "Secure".
     */
    constructor(service: BluetoothService, device: BluetoothDevice) {
        type = 0
        this.service = service
        deviceOrInput = device
        typeOrOutput = "Secure"
        var tmp: BluetoothSocket? = null
        // Get a BluetoothSocket for a connection with the
        // given BluetoothDevice
        //为与给定BluetoothDevice的连接获取BluetoothSocket
        try {
            // If creating the socket throws, the error is logged and socket stays null, so the ?.
            // calls on it in run() and cancel() do nothing.
            tmp = device.createRfcommSocketToServiceRecord(BluetoothService.Companion.secureUuid)
        } catch (e: IOException) {
            Log.e(
                TAG,
                "Socket Type: " + (typeOrOutput as String) + " create() failed",
                e
            )
        }
        socket = tmp
        //将状态更改为连接
        service.state = 2
    }

    /**
     * Connected role, built by service.connected(); setting state to 3 lets this read loop run and
     * ends each AcceptThread's loop condition.
     */
    constructor(service: BluetoothService, socket: BluetoothSocket, socketType: String) {
        type = 1
        this.service = service
        this.socket = socket
        Log.d(TAG, "create ConnectedThread: $socketType")

        // If reading a stream throws, whatever was obtained before it is stored and the rest stays
        // null; the read loop only reads when the input is non-null.
        var tmpIn: InputStream? = null
        var tmpOut: OutputStream? = null
        //获取BluetoothSocket输入输出流
        try {
            tmpIn = socket.inputStream
            tmpOut = socket.outputStream
        } catch (e: IOException) {
            Log.e(TAG, "temp sockets not created", e)
        }
        deviceOrInput = tmpIn
        typeOrOutput = tmpOut
        //将状态更改为已连接
        service.state = 3
    }

    /**
     * 运行连接的监听线程。它在一个循环里运行
     * 已连接时接收传入数据的线程。
     * */
    override fun run() {
        when (type) {
            0 -> {
                Log.i(TAG, "BEGIN mConnectThread SocketType:$typeOrOutput")
                name = "ConnectThread$typeOrOutput"
                // 始终取消发现，因为它会在连接时减慢连接速度
                // Always cancel discovery because it will slow down a connection
                service.adapter.cancelDiscovery()
                // 进行BluetoothSocket连接
                // Make a connection to the BluetoothSocket
                try {
                    // 这是一个阻塞调用，返回 实现连接 或者 异常
                    Log.w(TAG, "connecting")
                    // Blocks until connected or failed; cancel() closing the socket from another
                    // thread also makes it throw.
                    socket?.connect()
                    Log.w(TAG, "connect success")
                } catch (e: IOException) {
                    // Close the socket
                    try {
                        // On failure the socket is closed, the listener hears onConnectFailed and
                        // state drops to 0 before listening restarts.
                        socket?.close()
                    } catch (e2: IOException) {
                        Log.e(
                            TAG,
                            "unable to close() " + (typeOrOutput as String) +
                                    " socket during connection failure", e2
                        )
                    }
                    //开始连接失败
                    service.connectionListener?.onConnectFailed()
                    // 将状态更改为none
                    service.state = 0
                    // Under the service lock, any connect or connected thread is cancelled and
                    // cleared, and an AcceptThread is created only where its slot is empty, so
                    // existing listeners are kept. Each new AcceptThread sets state to 1 in its
                    // constructor.
                    synchronized(service) {
                        Log.d(TAG, "start")

                        // Cancel any thread attempting to make a connection
                        //取消任何试图建立连接的线程
                        if (service.connectThread != null) {
                            service.connectThread!!.cancel()
                            service.connectThread = null
                        }

                        // Cancel any thread currently running a connection
                        //取消任何当前运行连接的线程
                        if (service.connectedThread != null) {
                            service.connectedThread!!.cancel()
                            service.connectedThread = null
                        }

                        // Start the thread to listen on a BluetoothServerSocket
                        //启动线程在BluetoothServerSocket上监听
                        if (service.secureThread == null) {
                            // Start the thread to listen on a BluetoothServerSocket
                            service.secureThread = AcceptThread(service, true)
                            service.secureThread!!.start()
                        }
                        if (service.insecureThread == null) {
                            // Start the thread to listen on a BluetoothServerSocket
                            service.insecureThread = AcceptThread(service, false)
                            service.insecureThread!!.start()
                        }
                    }
                    return
                }

                //重置ConnectThread，因为我们完成了
                synchronized(service) { service.connectThread = null }

                // Start the connected thread
                //启动连接的线程
                if (socket != null) {
                    // deviceOrInput and typeOrOutput still hold the device and label given to the
                    // type 0 constructor. connected() cancels any listeners and starts the reading
                    // thread.
                    service.connected(
                        socket, deviceOrInput as BluetoothDevice,
                        typeOrOutput as String
                    )
                }
            }
            else ->{
                var bytes: Int
                Log.i(TAG, "BEGIN mConnectedThread")
                // Each read copies only the bytes returned into a fresh array; for example, a
                // 10-byte read delivers a copy of buffer[0..9]. With no dataListener the bytes are
                // read and dropped.
                val buffer = ByteArray(1024)
                // Keep listening to the InputStream while connected
                //在连接时继续监听输入流
                while (service.state == 3) {
                    // The loop runs only while state is 3, so a state set to 0 elsewhere also
                    // stops it once the current read returns.
                    try {
                        // Read from the InputStream
                        //从输入流中读取
                        val input = deviceOrInput as InputStream?
                        if (input != null) {
                            bytes = input.read(buffer)
                            //读取到的数据
                            service.dataListener?.run {
                                //接收到数据
                                val data = ByteArray(bytes)
                                System.arraycopy(buffer, 0, data, 0, bytes)
                                onDataReceived(data)
                            }
                        }
                    } catch (e: IOException) {
                        //连接丢失
                        service.connectionListener?.onDisconnected()
                        // 将状态更改为none
                        service.state = 0
                        // An IOException, including one caused by cancel() closing the socket,
                        // reports onDisconnected, sets state to 0 and ends the thread.
                        break
                    }
                }
            }
        }

    }

    /**
     * Closing the socket is how either role is stopped: it unblocks connect() or read() in run().
     * The type 1 socket is set non-null by its constructor, so the !! holds there.
     */
    fun cancel() {
        when (type) {

            0 -> try {
                socket?.close()
            } catch (e: IOException) {
                Log.e(
                    TAG,
                    "close() of connect $typeOrOutput socket failed", e
                )
            }
            else -> try {
                socket!!.close()
            } catch (e: IOException) {
                Log.e(TAG, "close() of connect socket failed", e)
            }
        }

    }

    companion object {
        private const val TAG = "BluetoothOperate"
    }

}
