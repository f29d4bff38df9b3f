package app.bluetooth.connection

import device.PrinterCommands
import java.util.TimerTask

/** Asks the printer for its status every few seconds while connected, so state changes reach the app. */
class PrinterTimerTask(private val printer: InstructionPrinter, private val kind: Int) : TimerTask() {
    override fun run() {
        if (printer.instruction == null) cancel() else printer.write(PrinterCommands.QUERY_STATUS.copyOf())
    }
}
