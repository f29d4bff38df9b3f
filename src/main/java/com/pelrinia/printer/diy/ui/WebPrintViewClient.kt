/*
 * Drives the web print activity's shared state from WebView callbacks. A finished page, a load
 * error and an HTTP error each wipe the cache, clear history while editing is not yet true, set
 * editing to true, log the event and dismiss the loading popup. Because of this, editing acts as a
 * "first load done" marker. Link handling keeps http and https links inside the WebView and hands
 * any other scheme to the system.
 */
package com.pelrinia.printer.diy.ui

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelrinia.printer.util.PopupUtils

class WebPrintViewClient(private val activity: WebPrintActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (activity.urlLoaded) {
            activity.urlLoaded = false
        }
        // Cache is wiped after every page; history only after the first page.
        activity.mWebView.clearCache(true)
        // After the first load, progressVisible follows canGoBack and clearVisible follows
        // canGoForward. On the first load, history is cleared instead, so that page starts with no
        // back entry.
        if (activity.mStates.editing.get() == true) {
            activity.mStates.progressVisible.set(activity.mWebView.canGoBack())
            activity.mStates.clearVisible.set(activity.mWebView.canGoForward())
        } else {
            activity.mWebView.clearHistory()
        }
        activity.mStates.editing.set(true)
        Log.d("MyAppLog_${WebPrintActivity::class.java.simpleName}", "onPageFinished")
        PopupUtils.dismissLoadingPopup()
    }

    /**
     * Does the same first-load bookkeeping as onPageFinished but leaves the navigation visibility
     * states untouched.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        activity.mWebView.clearCache(true)
        if (activity.mStates.editing.get() != true) activity.mWebView.clearHistory()
        activity.mStates.editing.set(true)
        Log.d("MyAppLog_${WebPrintActivity::class.java.simpleName}", "onReceivedError")
        PopupUtils.dismissLoadingPopup()
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        activity.mWebView.clearCache(true)
        if (activity.mStates.editing.get() != true) activity.mWebView.clearHistory()
        activity.mStates.editing.set(true)
        Log.d("MyAppLog_${WebPrintActivity::class.java.simpleName}", "onReceivedHttpError")
        PopupUtils.dismissLoadingPopup()
    }

    /**
     * An empty url returns false, and so do http and https, so the WebView loads them itself. Any
     * other scheme is sent to an ACTION_VIEW intent and returns true. If startActivity throws, for
     * example because no app handles the scheme, true is still returned so the WebView does not
     * try to load the url.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.isNotEmpty()) return try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                false
            } else {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            }
        } catch (e: Exception) {
            true
        }
        return false
    }
}
