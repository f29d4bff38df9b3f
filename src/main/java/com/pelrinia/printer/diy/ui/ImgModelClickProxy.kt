/*
 * Handles the image-model screen's clicks: back finishes the hosting activity, and each open
 * method calls PrinterUtil.logEvent with an event name chosen by printer model, then starts the
 * picture editor or the puzzle screen.
 */
package com.pelrinia.printer.diy.ui

import android.content.Intent
import app.binding.BackClickListener
import com.pelrinia.printer.print.ui.PictureActivity
import com.pelrinia.printer.print.ui.PuzzleActivity
import com.pelrinia.printer.util.PrinterModelUtils

class ImgModelClickProxy(val fragment: ImgModelFragment) : BackClickListener() {
    override fun backClick() {
        fragment.requireActivity().finish()
    }

    /**
     * 打开图片修改界面 [PictureActivity]
     */
    fun openImageEditor() {
        // The model must equal "D20" or "D21" exactly to get the d20 event name. For example,
        // "D21" logs the d20 name, while "D80" or "d20" logs the d80 name.
        if (PrinterModelUtils.model in arrayOf("D20", "D21")) {
            com.bumptech.glide.PrinterUtil.logEvent("nada_imgedit_click_d20")
        } else {
            com.bumptech.glide.PrinterUtil.logEvent("nada_imgedit_click_d80")
        }
        fragment.startActivity(Intent(fragment.requireActivity(), PictureActivity::class.java))
    }

    /**
     * 打开拼图界面 [PuzzleActivity]
     */
    fun openImageAdder() {
        if (PrinterModelUtils.model in arrayOf("D20", "D21")) {
            com.bumptech.glide.PrinterUtil.logEvent("nada_imgadd_click_d20")
        } else {
            com.bumptech.glide.PrinterUtil.logEvent("nada_imgadd_click_d80")
        }
        fragment.startActivity(Intent(fragment.requireActivity(), PuzzleActivity::class.java))
    }
}
