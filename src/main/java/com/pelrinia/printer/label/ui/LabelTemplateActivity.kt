/*
 * Hosts the label template list screen and loads its category data whenever the device has
 * internet access. onCreate attaches a LabelTemplateFragment, registers a NetworkMonitor whose
 * callback re-runs checkNetwork, and observes the requester's category result. checkNetwork either
 * calls requestCategory or shows a toast. When the category result arrives, the observer fills the
 * fragment's category layout, restores the saved category name, and asks the fragment for
 * templates. The observer reaches into the fragment's binding and status view, so the fragment
 * must be created before any result is delivered.
 */
package com.pelrinia.printer.label.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityLabelTemplateBinding
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.bind.StateHolder
import app.core.CategoryPrefs
import prefs.PrefsHolder
import network.NetworkMonitor

class LabelTemplateActivity : ViewBindingActivity<ActivityLabelTemplateBinding>(), View.OnClickListener {

    /**
     * Set in initViewModel; onCreate reads it directly, so reading it before initViewModel has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mStates: TemplateStates
    var networkMonitor: NetworkMonitor? = null
    val requester = PrintRequester()
    /**
     * A constant true, so every network callback reaches checkNetwork.
     */
    val autoCheckNetwork = true

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var mLabelTemplateFragment: LabelTemplateFragment

    class TemplateStates : StateHolder() {
    }

    override fun initDataBinding() {
        val binding = mBinding
        binding.vm = mStates
        val mClickHandler = LabelTemplateHolder(this)
        binding.click = mClickHandler
    }

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(TemplateStates::class.java)
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires mStates to be initialised already; see the note on mStates.
        mStates.toolbarTitle.set(getString(R.string.idx_category))

        com.bumptech.glide.PrinterUtil.logEvent("nada_templaten1_click_n20")

        //初始化fragment
        mLabelTemplateFragment = LabelTemplateFragment()
        // A new fragment is created and swapped into the container on each onCreate.
        supportFragmentManager.beginTransaction()
            .replace(R.id.template_fragment, mLabelTemplateFragment)
            .commit()

        // 对网络状态进行监听
        this.networkMonitor = NetworkMonitor(this) {
            // The monitor callback runs checkNetwork inside launchIo, which is why checkNetwork
            // shows its toast through runOnUiThread.
            com.bumptech.glide.FileBitmapFunctions.launchIo {
                if (autoCheckNetwork) {
                    checkNetwork()
                }
            }
        }.also { it.register(this) }

        // Each response either fills the list and requests templates, or shows the fragment's
        // error state.
        requester.mCategoryResult.observe(this, ObserverFunctionAdapter<DataResult<StickerCategoryResponse>>(3) { response ->
            if (response.responseStatus.isSuccess) {
                mLabelTemplateFragment.statusView?.showContent()

                val socDataList = response.result.data.toMutableList()
                // A synthetic favorites entry is built here and inserted at index 0, so it always
                // comes before the server categories in the curtain layout.
                val allCount = StickerCategoryResponse.Data(
                    "", 0, getString(R.string.idx_favorites),
                    mutableListOf<StickerCategoryResponse.Data.Children>(),
                    0, "", "", "", "", "", "", "", 0, 1
                )
                socDataList.add(0, allCount)

                mLabelTemplateFragment.mBinding?.templateTap?.mCurtainLayout?.setData(socDataList)
                // Size list loading is started here only after the categories have succeeded.
                mLabelTemplateFragment.printRequester.getSizeList()

                // The key depends on the printer model, e.g. model "N20" gives
                // "KEY_CATEGORY_ID_N20"; a missing value reads as 0.
                val categoryIdLiveDataName = "KEY_CATEGORY_ID_${PrinterModelUtils.model}"
                val categoryId = PrefsHolder.mSp.getInt(categoryIdLiveDataName, 0)
                // Both top-level categories and their children are checked against the saved id.
                // Each match overwrites the stored name and the label text, so if several entries
                // match, the last one visited wins.
                socDataList.forEach { data ->
                    if (data.categoryId == categoryId) {
                        val name = data.categoryName ?: ""
                        PrefsHolder.put(name, "KEY_CATEGORY_NAME_${PrinterModelUtils.model}")
                        mLabelTemplateFragment.mBinding?.templateTap?.setTypeText(data.categoryName ?: "")
                    }
                    data.children.forEach { child ->
                        if (child.categoryId == categoryId) {
                            val name = child.categoryName
                            PrefsHolder.put(name, "KEY_CATEGORY_NAME_${PrinterModelUtils.model}")
                            mLabelTemplateFragment.mBinding?.templateTap?.setTypeText(child.categoryName)
                        }
                    }
                }
                if (socDataList.isEmpty()) {
                    mLabelTemplateFragment.statusView?.showEmpty()
                } else {
                    val lastSelectedCategoryId = CategoryPrefs.getCategoryId()
                    val lastSelectedSize = CategoryPrefs.getCategorySize() ?: SizeResponse.SizeData(0, 0)

                    // -1 marks that no category was saved. In that case page 1 is requested with
                    // category 0 and no size. A saved category with no saved size uses a 0 by 0
                    // size.
                    if (lastSelectedCategoryId != -1) {
                        mLabelTemplateFragment.statusView?.showLoading()
                        mLabelTemplateFragment.requestTemplates(
                            1,
                            lastSelectedCategoryId,
                            lastSelectedSize.width.toDouble(),
                            lastSelectedSize.height.toDouble()
                        )
                    } else {
                        mLabelTemplateFragment.statusView?.showLoading()
                        mLabelTemplateFragment.requestTemplates(1, 0, null, null)
                    }
                }
            } else {
                mLabelTemplateFragment.statusView?.showError()
            }
        })

        // Posting to the root view delays the first check until the current main-thread work has
        // finished, rather than running it during onCreate.
        this.mBinding?.root?.post {
            checkNetwork()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so the monitor does not keep calling back after
        // the activity is destroyed.
        this.networkMonitor?.unregister(this)
    }

    /**
     * Checks network connectivity and updates the UI accordingly.
     */
    fun checkNetwork() {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, capabilities stay null and hasNetwork becomes false.
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        val hasNetwork = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: false
        CommonUtils.logDisabled("LabelTemplateActivity", "hasNetwork =$hasNetwork")
        if (hasNetwork) {
            requestCategory()
        } else {
            val toastText = getString(R.string.no_network_connection_check_network)
            if (toastText.isNotEmpty()) {
                runOnUiThread {
                    CommonUtils.textView.text = toastText
                    CommonUtils.toast.duration = Toast.LENGTH_SHORT
                    CommonUtils.toast.show()
                }
            }
            return
        }
    }

    fun requestCategory() {
        // "N20" and "N12" each map to their own type id. Any other model gets the same id as
        // "N20".
        val typeId =
            if (PrinterModelUtils.model == "N20") {
                105
            } else if (PrinterModelUtils.model == "N12") {
                143
            } else {
                105
            }
        val categoryRequest = CategoryRequest(typeId, 2)
        requester.getCategory(categoryRequest)
    }
}
