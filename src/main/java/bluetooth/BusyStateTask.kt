package bluetooth

import android.os.Handler
import androidx.core.util.Consumer
import app.bluetooth.connection.InstructionPrinter
import device.PrinterCommands
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference

/**
 * Asks the printer again every 500 ms until it answers the busy query; after 3 s without an answer it gives up and
 * reports not busy, as the old firmwares that never answer.
 */
class BusyStateTask(
    private val timerRef: AtomicReference<Timer?>,
    private val handler: Handler,
    private val printer: InstructionPrinter,
    private val consumer: Consumer<Boolean>?
) : TimerTask() {
    private var tries = 0

    override fun run() {
        if (++tries < 6) {
            printer.write(PrinterCommands.QUERY_BUSY.copyOf())
        } else {
            printer.dataCallback = null
            timerRef.getAndSet(null)?.cancel()
            handler.post { consumer?.accept(false) }
        }
    }
}
