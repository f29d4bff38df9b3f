/*
 * Moves from the start flow to MainActivity, adding a first-connect flag on a first connection or
 * else starting it through PrinterUtil.
 */
package com.pelrinia.printer.begin.ui

import android.content.Intent
import com.bumptech.glide.PrinterUtil

/** 内部类：start2Fragment 跳转到 MainActivity */
class Start2Navigator(private val fragment: Start2Fragment) {

    fun navigateToMain(firstConnect: Boolean) {
        if (firstConnect) {
            val context = fragment.requireContext()
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("ARGS_IS_FIRST_CONNECT", true)
            }
            context.startActivity(intent)
        } else {
            PrinterUtil.startMainActivity(fragment.requireContext())
        }
        // Runs in both cases, so the start screen is not left on the back stack.
        fragment.requireActivity().finish()
    }
}
