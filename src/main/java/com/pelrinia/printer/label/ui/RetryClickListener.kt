/*
 * Handles retry clicks by type: 0 reopens the code scanner on a LabelActivity, and any other value
 * runs the network check again on a LabelTemplateActivity.
 */
package com.pelrinia.printer.label.ui

import android.view.View
import com.pelrinia.printer.base.ui.ViewBindingActivity

// exec-class start: com.pelrinia.printer.label.ui.RetryClickListener
class RetryClickListener(val activity: ViewBindingActivity<*>, val type: Int) : View.OnClickListener {
    override fun onClick(view : View?) {
        when (type) {
            0 -> (activity as LabelActivity).openCodeScanner()
            else -> (activity as LabelTemplateActivity).checkNetwork()
        }
    }
}
// exec-class end: com.pelrinia.printer.label.ui.RetryClickListener
