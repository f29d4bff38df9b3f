/*
 * Lets the user pick or type a site, show it in a WebView and pass the rendered page to a print
 * preview. On create, the site list comes from the built-in defaults on first launch, which are
 * also stored through the requester and flagged in preferences. On later launches it comes from
 * the stored URLs observed from the requester. The companion functions hold the screen's logic and
 * take the activity as a parameter. Loading, back handling, zoom and manage mode all write to the
 * shared WebPrintStates and to the manageMode and urlLoaded fields.
 */
package com.pelrinia.printer.diy.ui

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import com.brabenia.room.bean.WebUrlRoom
import com.kunminx.architecture.ui.state.State
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.begin.ui.FunctionObserver
import com.pelrinia.printer.databinding.ActivityWebPrintBinding
import com.pelrinia.printer.diy.adapter.WebInfoAdapter
import com.pelrinia.printer.diy.bean.WebItem
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.bind.StateHolder
import app.dispatch.CallbackDispatcher
import prefs.PrefsHolder
import java.net.MalformedURLException
import java.net.URL

class WebPrintActivity : ViewBindingActivity<ActivityWebPrintBinding>() {

    lateinit var mStates: WebPrintStates
    lateinit var mAdapterLearning: WebInfoAdapter
    lateinit var mWebView: WebView
    lateinit var mWebViewClient: WebPrintViewClient
    lateinit var previewFragment: PrintPreviewFragment
    // 0 captures the page container, anything else draws the whole page
    var printMode = 0
    /**
     * Set true by loadWebPage; nothing in this class sets it back to false.
     */
    var urlLoaded = false
    // 0 = site list, 1 = managing sites, 2 = showing a page
    var manageMode = 0

    /**
     * Stores site URLs: insertWebUrl is used on first launch, and getWebUrls publishes its result
     * through mWebUrlsResult.
     */
    val requester = PrintRequester()

    /**
     * mStates and mAdapterLearning are lateinit and read here, so initViewModel must already have
     * run.
     */
    override fun initDataBinding() {
        mBinding.vm = mStates
        mBinding.adapter = mAdapterLearning
        mBinding.click = WebPrintClickProxy(this)
        mBinding.editorActionListener = WebPrintEditorActionListener(this)
    }

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(WebPrintStates::class.java)
        mAdapterLearning = WebInfoAdapter(this, R.layout.item_web)
        mAdapterLearning.setOnItemClickListener(
            CallbackDispatcher(this, 27)
        )
    }

    /**
     * Returns to the empty site-list state: progress, clear button and popup are hidden, the URL
     * box is emptied and editing is turned off. Form data and the cache are also dropped,
     * including disk files because of the true argument.
     */
    fun resetWebView() {
        resetStates()
        mStates.urlText.set("")
        mStates.editing.set(false)
        mWebView.clearFocus()
        mWebView.clearFormData()
        mWebView.clearCache(true)
    }

    private val prefKey = "WEB_FIRST"
    val defaultTextZoom = 100
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStates.titleText.set(getString(R.string.webTitle))
        // A missing key reads as true, so a fresh install counts as the first launch; the key is
        // written false after the defaults are stored.
        var firstLaunch = PrefsHolder.mSp.getBoolean(prefKey, true)
        val list = ArrayList<WebItem>()
        if (firstLaunch) {
            defaultWebItems().forEach {
                val room = WebUrlRoom().apply {
                    url = it.url
                    name = it.name
                }
                requester.insertWebUrl(room)
            }
            // On first launch the adapter is filled straight from the defaults rather than read
            // back from storage. Both branches end the list with the same empty trailing item.
            list.addAll(defaultWebItems())
            list.add(WebItem("", "", "", false, true))
            mAdapterLearning.setData(list)
            PrefsHolder.put(false, prefKey)
        } else {
            // A null result leaves the adapter untouched; a non-null one rebuilds the list with
            // the stored name and URL of each entry.
            requester.mWebUrlsResult.observe(
                this,
                FunctionObserver(13) { webUrls -> webUrls as List<WebUrlRoom>?
                    if (webUrls != null) {
                        webUrls.forEach { item ->
                            list.add(WebItem("", item.name, item.url))
                        }
                        list.add(WebItem("", "", "", false, true))
                        mAdapterLearning.setData(list)
                    }
                })
            requester.getWebUrls()
        }
        mWebView = mBinding.webView
        mWebViewClient = WebPrintViewClient(this)
        mWebView.webChromeClient = WebChromeClient()
        mWebView.webViewClient = mWebViewClient
        mWebView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportZoom(true)
            displayZoomControls = false
            builtInZoomControls = true
            domStorageEnabled = true
            // Page loads always go to the network instead of the WebView cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            databaseEnabled = true
            allowFileAccess = false
            savePassword = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            textZoom = defaultTextZoom
        }
        mWebView.apply {
            requestFocus()
            setHorizontalScrollBarEnabled(false)
            setVerticalScrollBarEnabled(false)
        }
        mWebView.settings.apply {
            blockNetworkImage = false
            // Under compatibility mode the WebView may load some insecure content inside secure
            // pages.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        resetStates()
        // The preview takes its page bitmaps from an adapter built on this activity.
        previewFragment = PrintPreviewFragmentFactory.create(
            supportFragmentManager,
            adapter = WebPrintBitmapAdapter(this)
        )
        // The callback is enabled from the start, so every system back press goes through
        // handleBack, which decides whether to navigate or finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack(this@WebPrintActivity)
            }
        })
    }

    /**
     * Observable state bound to the layout through mBinding.vm. The starting values zoomLevel 2
     * and "100%" match step 2 in changeZoom's table.
     */
    class WebPrintStates : StateHolder() {
        val progressVisible = State(false)
        val clearVisible = State(false)
        val popupVisible = State(false)
        val editing = State(false)
        val urlText = State("")
        val zoomText = State("100%")
        val zoomLevel = State(2)
        val titleText = State("")
    }

    private fun resetStates() {
        mStates.progressVisible.set(false)
        mStates.clearVisible.set(false)
        mStates.popupVisible.set(false)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        fun buildFaviconUrl(activity: WebPrintActivity, displayUrl: String) =
            try { URL(displayUrl).run { "${protocol}://${host}/favicon.ico" } } catch (e: MalformedURLException) { "" }

        /**
         * While editing, back first walks the WebView history. With no history left, it restores
         * the site-list title and clears the page state. When not editing, it finishes the
         * activity.
         */
        fun handleBack(activity: WebPrintActivity) {
            if (activity.mStates.editing.get() == true) {
                if (activity.mWebView.canGoBack()) {
                    activity.mWebView.goBack()
                } else {
                    activity.mStates.titleText.set(activity.getString(R.string.webTitle))
                    activity.resetWebView()
                }
            } else {
                activity.finish()
            }
        }

        /**
         * Moves one step within 0..8 and applies the matching text zoom. For example, at level 2
         * zooming in gives 3, which maps to 125, so the label reads "125%" and textZoom becomes
         * 125. Zooming out at 0 stays at 0, and zooming in at 8 stays at 8.
         */
        fun changeZoom(activity: WebPrintActivity, zoomIn: Boolean) {
            var zoomIndex = activity.mStates.zoomLevel.get() ?: 100
            zoomIndex = when {
                zoomIn -> if (zoomIndex < 8) zoomIndex + 1 else 8
                zoomIndex <= 0 -> 0
                else -> zoomIndex - 1
            }
            activity.mStates.zoomLevel.set(zoomIndex)
            // zoom step to text zoom percentage, step 2 is 100%
            val zoom = when (zoomIndex) {
                0 -> 50
                1 -> 80
                3 -> 125
                4 -> 150
                5 -> 175
                6 -> 200
                7 -> 250
                8 -> 300
                else -> 100
            }
            activity.mStates.zoomText.set("$zoom%")
            activity.mWebView.settings.textZoom = zoom
        }

        /**
         * The add entry (isAdd) keeps its state; every other item is switched. The whole list is
         * then redrawn and the title is swapped between the delete and site titles.
         */
        fun setAllItemsManage(activity: WebPrintActivity, isManage: Boolean) {
            val items = activity.mAdapterLearning.dataList
            items.forEach {
                if (it.isAdd.not()) {
                    it.isManage = isManage
                }
            }
            activity.mAdapterLearning.notifyDataSetChanged()
            if (isManage) {
                activity.manageMode = 1
                activity.mStates.titleText.set(activity.getString(R.string.deleteTitle))
            } else {
                activity.manageMode = 0
                activity.mStates.titleText.set(activity.getString(R.string.webTitle))
            }
        }

        /**
         * Shows the loading popup, switches the screen to page mode and loads the normalized URL,
         * which also appears in the URL box.
         */
        fun loadWebPage(activity: WebPrintActivity, displayUrl: String) {
            val loadingText = activity.getString(R.string.loaddingText)
            // the loading popup is shared: one that is showing is kept, a dismissed one belongs to
            // the screen it was made for, so a new one is made here
            val loadingPopup: BasePopupView? = PopupUtils.loadingPopup
            if (loadingPopup == null || loadingPopup.popupStatus == PopupStatus.Dismiss) {
                PopupUtils.loadingPopup = XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asLoading(loadingText)
                    .apply { show() }
            }
            activity.mStates.editing.set(false)
            activity.mWebView.clearCache(true)
            // History is cleared before loading, so canGoBack in handleBack only counts navigation
            // after this page.
            activity.mWebView.clearHistory()
            activity.manageMode = 2
            activity.mStates.titleText.set(activity.getString(R.string.doingPageText))
            activity.urlLoaded = true
            activity.mStates.popupVisible.set(true)
            activity.mWebView.requestFocus()
            val normalizedUrl = normalizeUrl(displayUrl)
            activity.mStates.urlText.set(normalizedUrl)
            activity.mWebView.loadUrl(normalizedUrl)
        }

        fun normalizeUrl(raw: String): String {
            val trimmed = raw.trim { it <= ' ' }
            return when {
                trimmed.startsWith("http://") || trimmed.startsWith("https://") -> trimmed
                else -> "https://$trimmed"
            }
        }

        /**
         * Each call builds a new list. It is used both to seed storage and to fill the adapter on
         * first launch.
         */
        fun defaultWebItems(): ArrayList<WebItem> {
            return arrayListOf(
                WebItem("https://assets.example/h5/htmlicon/baidu.png", "Google", "https://www.google.com"),
                WebItem("https://assets.example/h5/htmlicon/huaban.png", "Twitter", "https://x.com"),
                WebItem("https://assets.example/h5/htmlicon/baiduhanyu.png", "Facebook", "https://www.facebook.com"),
                WebItem("https://assets.example/h5/htmlicon/youdao.png", "Instagram", "https://www.instagram.com"),
                WebItem("https://assets.example/h5/htmlicon/douban.png", "Youtube", "https://www.youtube.com"),
                WebItem("https://assets.example/h5/htmlicon/zhihu.png", "Discord", "https://discord.com"),
                WebItem("https://assets.example/h5/htmlicon/gongzhonghao.png", "Wiki", "https://www.wikipedia.org")
            )
        }
    }
}
