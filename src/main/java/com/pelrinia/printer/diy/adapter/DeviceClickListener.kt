package com.pelrinia.printer.diy.adapter

import android.view.View
import android.view.ViewGroup

import com.brabenia.common.util.CommonUtils

/**
 * Both mode branches run the same logic.
 */
class DeviceClickListener(
    private val adapter: DeviceAdapter,
    private val itemType: Int,
    private val parent: ViewGroup,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // While a scan is running only itemType 10 reacts; otherwise only itemType 20
                // does. Clicks on any other type are ignored.
                if (adapter.scanStarted) {
                    if (itemType == 10) {
                        // During a refresh the click shows a short toast instead of firing the
                        // callback. Duration 0 is Toast.LENGTH_SHORT, and an empty message shows
                        // nothing.
                        if (adapter.refreshing) {
                            parent.context.getString(2132017765).let {
                                if (!it.isNullOrEmpty()) {
                                    CommonUtils.textView.text = it
                                    CommonUtils.toast.duration = 0
                                    CommonUtils.toast.show()
                                }
                            }
                            return
                        }
                        // The callback is reached only when no refresh is in progress.
                        adapter.callback?.invoke()
                    }
                } else {
                    if (itemType == 20) {
                        if (adapter.refreshing) {
                            parent.context.getString(2132017765).let {
                                if (!it.isNullOrEmpty()) {
                                    CommonUtils.textView.text = it
                                    CommonUtils.toast.duration = 0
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
                if (adapter.scanStarted) {
                    if (itemType == 10) {
                        if (adapter.refreshing) {
                            parent.context.getString(2132017765).let {
                                if (!it.isNullOrEmpty()) {
                                    CommonUtils.textView.text = it
                                    CommonUtils.toast.duration = 0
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
                            parent.context.getString(2132017765).let {
                                if (!it.isNullOrEmpty()) {
                                    CommonUtils.textView.text = it
                                    CommonUtils.toast.duration = 0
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
