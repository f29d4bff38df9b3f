/*
 * Full-screen in-app browser that loads the URL given in the "webUrl" extra and takes its title
 * from "web_title". With a non-empty URL it installs a CommonWebChromeClient and a
 * CommonWebViewClient and turns on JavaScript, DOM storage and file access. It also forbids mixed
 * content, disables caching and exposes a JsTokenBridge to page scripts under the name
 * NativeBridge. File chooser results come back through onActivityResult with request code 1 and
 * are passed to the chrome client's pending filePathCallback.
 */
package com.pelrinia.printer.user.ui

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import user.auth.JsTokenBridge
import app.diy.panel.ClickDispatcher
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityVasWebBinding

class CommonWebActivity : ViewBindingActivity<ActivityVasWebBinding>() {
    private var mUrl = ""

    lateinit var mWebView: WebView
    lateinit var tvTitle:TextView
    lateinit var progressBar: ProgressBar
    var chromeClient: CommonWebChromeClient? = null

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The callback is cleared after it is answered, because a WebView file chooser callback is
        // meant to be answered once. A cancelled pick answers null, which lets the page open its
        // chooser again.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                val uri = data?.data
                if (uri != null) {
                    chromeClient?.filePathCallback?.onReceiveValue(arrayOf(uri))
                    chromeClient?.filePathCallback = null
                }
            } else {
                chromeClient?.filePathCallback?.onReceiveValue(null)
                chromeClient?.filePathCallback = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val decorView = window.decorView

        // 让内容延伸到状态栏下方
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        // 设置状态栏颜色为透明
        window.statusBarColor = Color.TRANSPARENT

        // 状态栏使用深色字体
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        mWebView = findViewById(R.id.wv_web)
        val btnClose = findViewById<ImageView>(R.id.btn_close)
        tvTitle = findViewById(R.id.tv_title)
        progressBar = findViewById(R.id.progress_bar)
        btnClose.setOnClickListener(ClickDispatcher(this, 25))
        // Falls back to the tts_err string when the title extra is missing.
        tvTitle.text = intent.getStringExtra("web_title") ?: getString(R.string.tts_err)

        mUrl = intent.getStringExtra("webUrl") ?:""
        CommonUtils.logDisabled("CommonWebActivity", "mUrl =$mUrl")
        // Remote WebView debugging is switched on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        // An empty or missing URL leaves the WebView blank, with no clients, settings or bridge
        // applied.
        if (mUrl.isNotEmpty() ) {
            chromeClient = CommonWebChromeClient(this)
            mWebView.webChromeClient = chromeClient
            mWebView.webViewClient = CommonWebViewClient(this)
            val settings = mWebView.settings
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(true)
            settings.loadsImagesAutomatically = true
            settings.allowFileAccess = true
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.javaScriptEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // Registered before loadUrl so the page's scripts can reach window.NativeBridge from
            // the first load.
            mWebView.addJavascriptInterface(JsTokenBridge(), "NativeBridge")

            mWebView.loadUrl(mUrl)
        }
    }
}
