/*
 * Waits 500 ms on the calling thread, then ends its own process.
 */
package com.pelrinia.printer.user.ui

object PrivacyExitAction : () -> Unit {

    override operator fun invoke() {
        Thread.sleep(500)
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(0)
    }

}
