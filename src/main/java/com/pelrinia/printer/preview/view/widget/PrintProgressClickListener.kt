/*
 * Forwards a click to self.listener: num 0 calls onPrintNext, any other num calls onPrintCancel,
 * and a null listener ignores the click.
 */
package com.pelrinia.printer.preview.view.widget

import android.view.View

class PrintProgressClickListener(private val self: PrintProgressPopupView, private val num:Int):View.OnClickListener{
    override fun onClick(v: View?) {
        when(num){
            0->self.listener?.onPrintNext()
            else->self.listener?.onPrintCancel()
        }
    }

}
