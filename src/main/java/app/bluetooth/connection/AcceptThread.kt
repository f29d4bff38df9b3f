/*
 * Waits on an RFCOMM server socket, secure or insecure by the constructor flag, and passes each
 * accepted socket to BluetoothService.connected while the service is listening or connecting.
 * Building an instance already opens the listening socket and sets service.state to 1, before
 * start() is called. run() blocks in accept() and loops until the shared state reaches 3.
 * cancel(), called from another thread, closes the server socket so that accept() throws and the
 * loop ends.
 */
package app.bluetooth.connection

import android.annotation.SuppressLint
import android.bluetooth.BluetoothServerSocket
import android.bluetooth.BluetoothSocket
import android.util.Log
import java.io.IOException

/**
 * 这个线程在监听传入的连接时运行。它的行为就像一个服务器端客户端。它运行直到一个连接被接受(或者直到取消)。
 * */
@SuppressLint("MissingPermission")
class AcceptThread(
    private val service:BluetoothService,
    secure: Boolean
) : Thread() {

    // The local server socket
    private var serverSocket: BluetoothServerSocket? = null
    /**
     * The label goes into log lines, the thread name and the socketType handed to connected().
     */
    private val socketType: String = if (secure) "Secure" else "Insecure"

    init {
        var tmp: BluetoothServerSocket? = null

        // Create a new listening server socket
        try {
            // If listening fails, the IOException is only logged and serverSocket stays null.
            tmp = if (secure) {
                service.adapter.listenUsingRfcommWithServiceRecord(
                    "BluetoothChatSecure",
                    BluetoothService.Companion.secureUuid
                )
            } else {
                service.adapter.listenUsingInsecureRfcommWithServiceRecord(
                    "BluetoothChatInsecure",
                    BluetoothService.Companion.insecureUuid
                )
            }
        } catch (e: IOException) {
            Log.e(TAG, "Socket Type: $socketType listen() failed", e)
        }
        serverSocket = tmp
        //将状态更改为LISTEN
        service.state = 1
    }

    //运行接收套接字的监听器线程。
    override fun run() {
        Log.d(TAG, "Socket Type: $socketType BEGIN mAcceptThread $this")
        name = "AcceptThread$socketType"
        var socket: BluetoothSocket?

        //监听服务器套接字，如果未连接
        while (service.state != 3) {
            // The state is read here without the service lock; it becomes 3 when connected()
            // builds the reading ConnectionThread.
            try {
                // This is a blocking call and will only return on a
                // successful connection or an exception
                //这是一个阻塞调用，只在连接成功或出现异常时返回
                socket = serverSocket?.accept()
            } catch (e: IOException) {
                Log.e(TAG, "Socket Type: $socketType accept() failed", e)
                // Any accept() failure ends the thread, including the one caused by cancel()
                // closing the server socket.
                break
            }

            // If a connection was accepted如果接受了连接
            if (socket != null) {
                // Locking the service object uses the same monitor as the @Synchronized
                // connected(), so connected() cannot change the state between this check and the
                // hand-off. For example, state 1 or 2 starts a connection, while 0 or 3 closes the
                // new socket.
                synchronized(service) {
                    when (service.state) {
                        //STATE_LISTEN 正在监听
                        1, //STATE_CONNECTING 正在连接
                        2 ->
                            // Situation normal. Start the connected thread.正常。启动已连接的线程。
                            service.connected(
                                socket,
                                socket.remoteDevice,
                                socketType
                            )
                        // Either not ready or already connected. 尚未准备或已经连接
                        else ->
                            // Terminate new socket.关闭新的套接字。
                            try {
                                socket.close()
                            } catch (e: IOException) {
                                Log.e(TAG, "Could not close unwanted socket", e)
                            }
                    }
                }
            }
        }
        Log.i(TAG, "END mAcceptThread, socket Type: $socketType")
    }

    /**
     * Only the server socket is closed; service.state is left as it is, and connected() and stop()
     * clear the field after calling this.
     */
    fun cancel() {
        Log.d(TAG, "Socket Type$socketType cancel $this")
        try {
            serverSocket?.close()
        } catch (e: IOException) {
            Log.e(TAG, "Socket Type$socketType close() of server failed", e)
        }
    }

    companion object {
        private const val TAG = "BluetoothOperate"
    }
}
