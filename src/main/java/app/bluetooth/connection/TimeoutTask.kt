package app.bluetooth.connection

import java.util.TimerTask

/** Armed per page by InstructionPrinter.startTimer: a page the printer never reports done fails the job. */
class TimeoutTask(private val printer: InstructionPrinter, private val kind: Int) : TimerTask() {
    override fun run() {
        if (printer.hasPendingWork()) printer.finish(false, false)
    }
}
