/*
 * The two setters hand a refresh or load-more listener straight to the SmartRefreshLayout, with
 * null passed through unchanged. openWebPage starts CommonWebActivity with the page and its title
 * as extras.
 */
package refresh

import android.content.Context
import android.content.Intent
import com.pelrinia.printer.user.ui.CommonWebActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Binding adapters for the pull-to-refresh lists, and the web page the tutorial links open.
 */
object SmartRefreshBindingAdapter {
    @JvmStatic
    fun setOnRefreshListener(layout: SmartRefreshLayout, listener: OnRefreshListener?) {
        layout.setOnRefreshListener(listener)
    }

    @JvmStatic
    fun setOnLoadMoreListener(layout: SmartRefreshLayout, listener: OnLoadMoreListener?) {
        layout.setOnLoadMoreListener(listener)
    }

    @JvmStatic
    fun openWebPage(context: Context, url: String, title: String) {
        // The extras go under the keys webUrl and web_title, and the started activity must read
        // back those same keys.
        context.startActivity(Intent(context, CommonWebActivity::class.java).putExtra("webUrl", url).putExtra("web_title", title))
    }
}
