package app.bluetooth.connection

import androidx.core.util.Consumer
import app.bluetooth.PrinterInfo
import java.util.Timer
import java.util.TimerTask

/**
 * Waits for the printer's first status reply after the socket opened: the link counts as good once the battery is
 * known; with no reply within 5 s it failed and the status poll stops too.
 */
class ConnectCheckTimerTask(
    private val info: PrinterInfo,
    private val listener: Consumer<Any?>,
    private val pollTimer: Timer,
    private val checkTimer: Timer
) : TimerTask() {
    private var tries = 0

    override fun run() {
        if (info.battery >= 0) {
            checkTimer.cancel()
            listener.accept(true)
        } else if (++tries >= 10) {
            checkTimer.cancel()
            pollTimer.cancel()
            listener.accept(false)
        }
    }
}
