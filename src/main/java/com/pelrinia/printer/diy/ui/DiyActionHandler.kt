/*
 * Handles the DIY editor's exit dialog and QR input. Cancel closes the activity. Confirm closes
 * the panel, clears the selection and saves the note canvas. A QR result adds a square code
 * element to the canvas.
 */
package com.pelrinia.printer.diy.ui

import popup.handlers.QrCodeListener
import android.widget.FrameLayout
import com.pelrinia.printer.diy.view.element.QrcodeElement
import com.pelrinia.printer.util.ConfirmCallback
import com.pelrinia.printer.util.save.NodeSaver

class DiyActionHandler(private val activity: DiyActivity) : ConfirmCallback, QrCodeListener {
    override fun cancel() {
        activity.finish()
    }

    override fun confirm() {
        activity.mBinding.expandLayout.closePanel(true)
        activity.mBinding.nlNote.selectedElement = null
        // Mode 1 makes SaveResultListener finish the activity once saving reports back, whether or
        // not it succeeded.
        NodeSaver().save(activity.mBinding.nlNote,0,SaveResultListener(activity ,1))
    }

    override fun qrCode(content: String) {
        com.bumptech.glide.PrinterUtil.logEvent("nada_qrcode_click_d20")
        activity.apply {
            val notelayout = mBinding.nlNote

            //二维码默认边长为总宽的0.6倍
            val pxLength = (notelayout.width * 0.6).toInt()
            val element = QrcodeElement(notelayout.context).apply {
                this.content = content
                layoutParams = FrameLayout.LayoutParams(pxLength, pxLength)
            }
            notelayout.addElement(element)
            notelayout.selectedElement = element
            notelayout.scrollToBottom()
        }
    }

}
