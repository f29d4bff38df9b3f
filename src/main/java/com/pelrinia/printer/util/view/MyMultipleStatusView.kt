/*
 * A frame layout that switches between its own content children, a centered spinner and a centered
 * status message. Each public call goes through show, which attaches the spinner and message on
 * first use and then makes exactly one of them visible. With no status view it instead shows every
 * other child and hides both. The message carries the retry listener except when it shows the
 * empty hint.
 */
package com.pelrinia.printer.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.pelrinia.printer.R

class MyMultipleStatusView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val loadingView = ProgressBar(context)
    private val statusText = TextView(context).apply { gravity = Gravity.CENTER }
    private var retryListener: OnClickListener? = null

    fun setOnRetryClickListener(listener: OnClickListener?) {
        retryListener = listener
    }

    fun showContent() = show(null, 0)

    fun showLoading() = show(loadingView, 0)

    fun showEmpty() = show(statusText, R.string.empty_hint)

    fun showError() = show(statusText, R.string.network_error)

    fun showNoNetwork() = show(statusText, R.string.no_network_connection_check_network)

    private fun show(statusView: View?, textRes: Int) {
        // The parent check adds each helper view only once; they are added after any inflated
        // children, so they sit on top of the content.
        for (view in arrayOf(loadingView, statusText)) if (view.parent == null) addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // With a null status view every child but the spinner and message becomes visible;
        // otherwise only the given view is visible.
        for (i in 0 until childCount) getChildAt(i).let { it.visibility = if (it == statusView || statusView == null && it != loadingView && it != statusText) VISIBLE else GONE }
        if (textRes != 0) statusText.setText(textRes)
        // Tapping the empty hint does nothing, while error and no-network messages call retry. A
        // listener set later only takes effect on the next show call.
        statusText.setOnClickListener(if (textRes == R.string.empty_hint) null else retryListener)
    }
}
