/*
 * Sleeps 300 ms on the calling thread, then restarts MainActivity from the application context,
 * passing ARGS_IS_LANGUAGE_CHANGE as true.
 */
package com.pelrinia.printer.user.ui

import android.content.Intent
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.MyApp

class LanguageRestartCallback(private val fragment: LanguageFragment) : () -> Unit {

    override operator fun invoke() {
        Thread.sleep(300)
        fragment.run {
            val context = MyApp.instance
            context.startActivity(
                Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK is required when starting from a non-activity context, and
                    // CLEAR_TASK discards the existing task's activities.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("ARGS_IS_LANGUAGE_CHANGE", true)
                }
            )
        }
    }

}
