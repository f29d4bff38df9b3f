/*
 * Binding adapters that forward a retry listener and turn a status code into a status view state.
 */
package app.binding

import android.view.View
import com.pelrinia.printer.util.view.MyMultipleStatusView

object StatusViewBindings {
    @JvmStatic fun setRetryListener(view: MyMultipleStatusView, listener: View.OnClickListener?) = view.setOnRetryClickListener(listener)

    /**
     * Code 3 and any unlisted value show the error state.
     */
    @JvmStatic fun setStatus(view: MyMultipleStatusView, status: Int) = when (status) {
        0 -> view.showContent()
        1 -> view.showLoading()
        2 -> view.showEmpty()
        4 -> view.showNoNetwork()
        else -> view.showError()
    }
}
