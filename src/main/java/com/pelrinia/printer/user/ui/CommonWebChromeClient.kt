/*
 * Gives pages shown in CommonWebActivity a file picker. When a page asks for a file, the WebView's
 * callback is kept in filePathCallback and a system chooser is started from the activity with
 * request code 1. The activity's result handling must then pass the chosen Uri back through that
 * stored callback. Title events only pass through to the default behaviour.
 */
package com.pelrinia.printer.user.ui

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class CommonWebChromeClient(private val activity: CommonWebActivity) : WebChromeClient() {

    /**
     * Holds the pending callback from the latest chooser request; a new request replaces it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        this.filePathCallback = filePathCallback
        val acceptTypes = fileChooserParams.acceptTypes
        var intent: Intent? = null
        // The first accept type containing "image" selects the gallery picker, so ["image/png"]
        // gives ACTION_PICK, while ["application/pdf"] or an empty list falls through to the
        // generic picker.
        for (type in acceptTypes) {
            if (type.contains("image")) {
                intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                break
            }
        }
        if (intent == null) {
            intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
            }
        }
        val chooser = Intent.createChooser(intent, "选择图片")
        activity.startActivityForResult(chooser, 1)
        // Returning true tells the WebView the app owns the callback and will answer it once the
        // chooser returns.
        return true
    }
}
