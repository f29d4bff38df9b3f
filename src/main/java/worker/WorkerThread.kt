package worker

import app.bluetooth.connection.InstructionPrinter
import device.PrinterCommands
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.LockSupport

/**
 * Sends the queued print jobs, page by page: after each page it waits until the printer reports it done
 * (InstructionPrinter.finish unparks it) or the job stops. Ends when the connection's queue is replaced.
 */
class WorkerThread(private val printer: InstructionPrinter, private val kind: Int) : Thread("WorkerThread") {
    override fun run() {
        val queue = printer.pendingQueue ?: return
        while (printer.pendingQueue === queue) {
            val job = queue.poll(1, TimeUnit.SECONDS) as printing.PrintParams? ?: continue
            printer.currentTask = job
            printer.remainingCount = job.bitmaps.size * job.copies
            pages@ for (copy in 0 until job.copies) {
                for (bitmap in job.bitmaps) {
                    if (job.stopped) break@pages
                    val left = printer.remainingCount
                    printer.startTimer()
                    printer.write(PrinterCommands.page(bitmap, job.quality, job.paperType))
                    while (!job.stopped && printer.remainingCount == left) LockSupport.parkNanos(this, 100_000_000)
                }
            }
            printer.currentTask = null
        }
    }
}
