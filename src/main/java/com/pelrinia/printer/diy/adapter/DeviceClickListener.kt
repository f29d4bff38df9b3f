/*
 * Decides what a click on a device list row does, based on the item type, the adapter's scan and
 * refresh flags, and a mode value. While the adapter is refreshing, a click shows a short toast
 * through the shared toast in CommonUtils. Otherwise it runs the adapter's callback. Rows whose
 * type does not match the current scan state do nothing.
 */
package com.pelrinia.printer.diy.adapter

import android.widget.Toast
import com.pelrinia.printer.R
import android.view.View
import android.view.ViewGroup

import com.brabenia.common.util.CommonUtils

class DeviceClickListener(
    private val adapter: DeviceAdapter,
    private val itemType: Int,
    private val parent: ViewGroup,
    private val mode: Int
) : View.OnClickListener {

    /**
     * The mode 0 branch and the other-mode branch run the same checks, so mode does not change the
     * outcome. Only the pair of scanStarted and itemType decides whether anything happens.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Each scan state reacts to one row type. With scanStarted true only itemType 10
                // responds, and with it false only 20 does. For example, a type 20 row clicked
                // during a scan falls through silently.
                if (adapter.scanStarted) {
                    if (itemType == 10) {
                        // During a refresh the click shows a short toast instead of firing the
                        // callback. An empty message shows nothing.
                        if (adapter.refreshing) {
                            parent.context.getString(R.string.device_refreshing).let {
                                if (!it.isNullOrEmpty()) {
                                    // The toast and its TextView are shared objects in
                                    // CommonUtils, so the text and duration are overwritten on
                                    // every show instead of a new toast being built.
                                    CommonUtils.textView.text = it
                                    CommonUtils.toast.duration = Toast.LENGTH_SHORT
                                    CommonUtils.toast.show()
                                }
                            }
                            return
                        }
                        // If no callback is set, the safe call makes the click a no-op.
                        adapter.callback?.invoke()
                    }
                } else {
                    if (itemType == 20) {
                        if (adapter.refreshing) {
                            parent.context.getString(R.string.device_refreshing).let {
                                if (!it.isNullOrEmpty()) {
                                    CommonUtils.textView.text = it
                                    CommonUtils.toast.duration = Toast.LENGTH_SHORT
                                    CommonUtils.toast.show()
                                }
                            }
                            return
                        }
                        adapter.callback?.invoke()
                    }
                }
            }
            else -> {
                // Same checks as the mode 0 branch above.
                if (adapter.scanStarted) {
                    if (itemType == 10) {
                        if (adapter.refreshing) {
                            parent.context.getString(R.string.device_refreshing).let {
                                if (!it.isNullOrEmpty()) {
                                    CommonUtils.textView.text = it
                                    CommonUtils.toast.duration = Toast.LENGTH_SHORT
                                    CommonUtils.toast.show()
                                }
                            }
                            return
                        }
                        adapter.callback?.invoke()
                    }
                } else {
                    if (itemType == 20) {
                        if (adapter.refreshing) {
                            parent.context.getString(R.string.device_refreshing).let {
                                if (!it.isNullOrEmpty()) {
                                    CommonUtils.textView.text = it
                                    CommonUtils.toast.duration = Toast.LENGTH_SHORT
                                    CommonUtils.toast.show()
                                }
                            }
                            return
                        }
                        adapter.callback?.invoke()
                    }
                }
            }
        }
    }
}
