/*
 * Acts as a Boolean result callback whose behaviour is picked by index. With index 1 it passes the
 * first result to a caller's callback on a Handler and tears down a timeout timer. With any other
 * index it treats the value as a printer connection outcome: on success it pauses the printer,
 * writes five handshake commands and notifies two listeners; on failure it resets the printer and
 * reports the failure. The three params are cast differently in each branch, so each index must be
 * built with matching types.
 */
package androidx.camera.core.processing

import android.os.Handler
import android.util.Log
import androidx.core.util.Consumer
import app.bluetooth.connection.InstructionPrinter
import app.note.room.NoteDaoImpl
import app.room.dao.RoomDaoImpl
import com.pelrinia.printer.printer.PrinterStateListenerImpl
import device.PrinterCommands
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference

/** Handles one of several consumer callbacks, chosen by [index], with the captured values. */
class ConnectResultConsumer(
    val param1: Any?,
    val param2: Any?,
    val index: Int,
    val param3: Any?
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (index) {
            1 -> {
                val result = value as Boolean
                val timerRef = param1 as AtomicReference<Timer?>
                val handler = param2 as Handler
                // A null timer reference means the result was already delivered or the timer was
                // cleared, so any later result is dropped.
                if (timerRef.get() != null) {
                    handler.post { (param3 as Consumer<Boolean>).accept(result) }
                    val timer = timerRef.get()
                    if (timer != null) {
                        timer.cancel()
                    }
                    timerRef.set(null)
                }
            }
            else -> {
                val connected = value as Boolean
                val printer = param1 as InstructionPrinter
                val listener = param2
                val entity = param3 as RoomDaoImpl
                if (connected) {
                    Log.i("InstructionPrinter", "连接成功")
                    printer.paused = true
                    printer.write(PrinterCommands.HANDSHAKE_FIRST.clone())
                    printer.write(PrinterCommands.HANDSHAKE_SECOND.clone())
                    printer.write(PrinterCommands.HANDSHAKE_THIRD.clone())
                    printer.write(PrinterCommands.HANDSHAKE_FOURTH.clone())
                    printer.write(PrinterCommands.HANDSHAKE_FIFTH.clone())
                    (listener as NoteDaoImpl).onConnected()
                    val printerStateListener = printer.listener
                    if (printerStateListener != null) {
                        (printerStateListener as PrinterStateListenerImpl).onConnectStateChange(true)
                    }
                } else {
                    // On failure the pending instruction is cleared and the printer unpaused. The
                    // Bluetooth service is stopped only if there is one, and then the entity is
                    // told the connection failed.
                    printer.instruction = null
                    printer.paused = false
                    printer.bluetoothService?.stop()
                    entity.onConnectFailed()
                }
            }
        }
    }
}
