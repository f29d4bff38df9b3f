/*
 * Leaves URL loading to the default WebViewClient behaviour and hides the hosting activity's
 * progress bar once a page has finished loading.
 */
package com.pelrinia.printer.user.ui

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CommonWebViewClient(private val activity: CommonWebActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView, url: String) {
        activity.progressBar.visibility = View.GONE
    }
}
