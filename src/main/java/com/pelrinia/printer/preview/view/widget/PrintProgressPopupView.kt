package com.pelrinia.printer.preview.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.PopwinPrintProgressBinding
import tasks.BindingRunnable

/**
 * Shows print progress and exposes next/cancel navigation events.
 */
class PrintProgressPopupView(context: Context) : BottomPopupView(context) {
    /**
     * Must be assigned before updateProgress, or the lateinit access throws.
     */
    lateinit var printBitmapList: List<Bitmap>
    /**
     * Stays 0 until setPrintCount, which makes the total page count 0.
     */
    private var copies = 0
    private var binding: PopwinPrintProgressBinding? = null
    @JvmField var listener: PrintNavigationListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popwin_print_progress
    }

    override fun onCreate() {
        val container = popupContentView as ViewGroup
        // Binds the first child of the popup content.
        val binding = PopwinPrintProgressBinding.bind(container.getChildAt(0))
        binding.ivPrinting.postDelayed(BindingRunnable(binding, 11), 100L)
        this.binding = binding
        binding.tvPrintNext.setOnClickListener(PrintProgressClickListener(this, 0))
        binding.tvCancelPrint.setOnClickListener(PrintProgressClickListener(this, 1))
    }

    /**
     * Updates the progress label, thumbnail, button state, and status text.
     */
    fun updateProgress(currentIndex: Int, showNext: Boolean) {
        val bindingValue = binding
        // The binding exists only after onCreate(). Until then the call is posted to the main thread with
        // the same arguments.
        if (bindingValue == null) {
            Handler(Looper.getMainLooper()).post(DelayedLayoutRunnable(this, currentIndex, showNext, 0))
            return
        }
        val context = bindingValue.root.context
        val itemCount = printBitmapList.size
        // Example: 3 pages × 2 copies gives 6.
        val totalPages = copies * itemCount
        // currentIndex is zero-based; the label is one-based.
        bindingValue.tvProgress.text = context.getString(R.string.print_progress, currentIndex + 1, totalPages)
        // Wraps across copies: index 4 with 3 pages shows page index 1. An empty list makes the
        // modulo throw.
        bindingValue.ivPrintImage.setImageBitmap(printBitmapList[currentIndex % itemCount])
        // True shows the sending state: the next button is disabled and the printing indicator is
        // visible.
        if (showNext) {
            bindingValue.tvMessage.text = context.getString(R.string.sending_to_printer)
            bindingValue.tvPrintNext.isEnabled = false
            bindingValue.ivPrinting.visibility = View.VISIBLE
        } else {
            bindingValue.tvMessage.text = context.getString(R.string.please_click_print_next)
            bindingValue.tvPrintNext.isEnabled = true
            bindingValue.ivPrinting.visibility = View.GONE
        }
    }

    /**
     * Listens for print workflow navigation decisions.
     */
    fun setListener(action: PrintNavigationListener) {
        listener = action
    }

    /**
     * Sets the number of repeated passes through the provided bitmap list.
     */
    fun setPrintCount(repeatCount: Int) {
        copies = repeatCount
    }

    companion object {
        const val START_INDEX = 0
    }
}
