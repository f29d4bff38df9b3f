/*
 * Tracks a print job sent over the Bluetooth link: the items still to finish, a one-shot 60-second
 * timeout, and the overheat and paper-blocked flags on PrinterInfo. It also writes raw bytes to
 * the connected thread's output stream. finish() is called for each item and either counts down or
 * aborts the job, while setTempState(), makeQueue() and beginCheck() arm or drop the timeout as
 * the printer's condition changes.
 */
package app.bluetooth.connection

import android.util.Log
import androidx.core.util.Consumer
import app.bluetooth.PrinterInfo
import callback.PrinterStateCallback
import printing.PrintParams
import java.io.OutputStream
import java.util.Timer
import java.util.concurrent.BlockingQueue
import java.util.concurrent.locks.LockSupport

class InstructionPrinter {

    var instruction: PrinterInfo? = null

    // 监听回调
    var listener: PrinterStateCallback? = null

    // 是否处于暂停状态
    var paused : Boolean = false

    var connectCallback : Consumer<Boolean>? = null
    var dataCallback : Consumer<ByteArray>? = null
    var errorCallback : Consumer<Boolean>? = null

    var bluetoothService : BluetoothService? = null

    var wakeThread : Thread? = null

    var pendingQueue : BlockingQueue<Any>? = null

    var currentTask : PrintParams? = null

    // 剩余待完成的数量，失败时为 -1
    var remainingCount = 0

    // 定时任务调度对象
    var timeoutTimer: Timer? = null

    /**
     * 是否有待处理打印任务
     */
    fun hasPendingWork(): Boolean {
            // Example: an empty queue, a stopped task and a remainingCount of -1 after a failure
            // give false; any queued item gives true.
            val queue = pendingQueue
            return if (queue == null || queue.isEmpty()) {
                val task = currentTask
                (task != null && !task.stopped) || remainingCount > 0
            } else {
                true
            }
        }

    /**
     * The listener hears when the overheat flag changes, or on every call while instruction is
     * null. Then an overheated printer with work pending drops the timeout, and any other call
     * with work pending re-arms it.
     */
    fun setTempState(temp:Boolean){
        if (instruction == null || instruction!!.isOverheated != temp) {
            instruction?.isOverheated=temp
            listener?.onTempStateChange(temp)
        }
        when{
            temp && hasPendingWork() -> cancelTimer()
            hasPendingWork() -> startTimer()
            else -> Unit
        }
    }

    /**
     * 启动定时器
     */
    fun startTimer() {
        cancelTimer()
        Log.i("InstructionPrinter", "startTimer")
        val timer = Timer()
        timer.schedule(
            TimeoutTask(this, 1),
            60_000
        )
        timeoutTimer = timer
    }

    /**
     * Returns without writing when there is no service or the state is not 3. The return inside
     * run and synchronized leaves write() itself. The stream is taken under the service lock but
     * written outside it, and write errors are only logged.
     */
    fun write(bytes: ByteArray) {
        var data: OutputStream?
        bluetoothService?.run {
            synchronized(this){
                if (state != 3){
                    return
                }
                data = connectedThread!!.typeOrOutput as OutputStream?
            }
            try {
                data?.write(bytes)
            } catch (e: java.lang.Exception) {
                Log.e("BluetoothOperate", "Exception during write", e)
            }
        }
    }
    /**
     * 打印完成后更新计数
     * @param success 是否成功
     */
    fun finish(success: Boolean, isCancel: Boolean) {
        // Success example: remainingCount 3 becomes 2 and the timeout is re-armed unless the
        // printer is overheated or blocked; at 1 it becomes 0 and onPrintComplete(true, false)
        // fires. On failure the count becomes -1, the task is stopped and the queue is cleared, so
        // hasPendingWork() returns false.
        cancelTimer()
        if (success) {
            remainingCount--
            LockSupport.unpark(wakeThread)
            if (remainingCount == 0) {
                listener?.onPrintComplete(true, false)
            } else {
                if (instruction == null || !instruction!!.isOverheated) {
                    if (instruction == null || !instruction!!.blocked) {
                        this.startTimer()
                    }
                }
            }
        } else {
            remainingCount = -1
            currentTask?.run {
                stopped = true
                LockSupport.unpark(wakeThread)
            }
            pendingQueue?.clear()
            listener?.onPrintComplete(false, isCancel)
        }
    }

    /**
     * Paper ran out during a job that the model keeps (N80, D80): it waits with no timeout until paper is back.
     */
    fun makeQueue() {
        // While blocked, finish() does not re-arm the timeout, so the job waits for paper without
        // one.
        instruction?.blocked = true
        cancelTimer()
    }

    /**
     * Paper is in while a job runs: a job that waited for paper goes on.
     */
    fun beginCheck() {
        if (instruction?.blocked == true) {
            instruction?.blocked = false
            startTimer()
        }
    }

    /**
     * 取消计时器
     */
    fun cancelTimer() {
        // Locks on the Timer itself and clears the field before cancelling; a task already running
        // is not interrupted.
        timeoutTimer?.apply {
            synchronized(this){
                Log.i("InstructionPrinter", "cancelTimer")
                timeoutTimer =null
                cancel()
            }
        }
    }

    companion object {
        /**
         * 比较两个版本号的大小
         * @param v1 版本号1
         * @param v2 版本号2
         * @return 1 v1大于v2 0 相等 -1 小于
         */
        @JvmStatic
        fun compareVersions(v1: String, v2: String): Int {
            if (v1 == v2) return 0
            val v1List = v1.split(".")
            val v2List = v2.split(".")
            // Each segment is parsed with toInt(), so a non-numeric part throws
            // NumberFormatException. Example: for "1.2" and "1.10" the first parts give 0, then 2
            // - 10 = -8, so the result is -1.
            var result = v1List[0].toInt() - v2List[0].toInt()
            val min = minOf(v1List.size, v2List.size)
            var i = 0
            // 逐段比较，直到出现差异或较短的版本号比较完
            while (i < min - 1 && result == 0) {
                i++
                result = v1List[i].toInt() - v2List[i].toInt()
            }
            // When all shared segments match, the shorter string counts as smaller, so "1.2"
            // against "1.2.0" returns -1.
            if (result == 0) {
                if (v1List.size == v2List.size) return 0
                if (v1List.size <= v2List.size) return -1
            } else if (result <= 0) {
                return -1
            }
            return 1
        }
    }
}
