/*
 * Shows template categories as tabs, with one content page per category, loaded through
 * PrintRequester. onViewCreated subscribes to the categories result before it calls
 * loadCategories, so the first response is observed. A successful non-empty result replaces the
 * category list and builds a fresh page for each category, and each page reports its data changes
 * back here. A NetworkMonitor retries loading when the connection returns while categories are
 * still empty; it is unregistered in onDestroy.
 */
package com.pelrinia.printer.diy.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.brabenia.common.util.CommonUtils
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.ui.FunctionObserver
import com.pelrinia.printer.databinding.FragmentTemplateMarketBinding
import com.pelrinia.printer.diy.adapter.TemplateTabAdapter
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.bind.StateHolder
import network.NetworkMonitor

/**
 * 模板市场页面：按分类展示模板
 */
class TemplateMarketFragment : ViewBindingFragment<FragmentTemplateMarketBinding>(), DataChangeListener {
    val requester = PrintRequester()

    lateinit var templateTabAdapter: TemplateTabAdapter
    lateinit var states: TemplateMarketStates
    var networkListener: NetworkMonitor? = null

    /**
     * Screen state kept in a fragment-scoped ViewModel that the layout binds as vm; fragments
     * holds one page per category, in category order.
     */
    class TemplateMarketStates : StateHolder() {
        val categories = State<List<StickerCategoryResponse.Data>>(ArrayList())
        val fragments = State(ArrayList<TemplateMarketContentFragment>())
        val selectedTab = State(0)
        val showEmpty = State(false)  // 是否显示空视图
        val loading = State(false)
    }

    override fun initViewModel() {
        states = getFragmentScopeViewModel(TemplateMarketStates::class.java)
        templateTabAdapter = TemplateTabAdapter().apply {
            // The adapter starts from whatever categories the ViewModel already holds, for example
            // an empty list on first creation.
            items = states.categories.get().orEmpty().toMutableList<Any>()
        }
    }

    override fun initDataBinding() {
        mBinding?.apply {
            vm = states
            click = TemplateMarketBackHandler(this@TemplateMarketFragment)
            this.templateTabAdapter = this@TemplateMarketFragment.templateTabAdapter
            tabSelectedListener = TemplateMarketTabListener(this@TemplateMarketFragment)
            viewPagerCallback = ViewPagerCallback()  // ViewPager2页面变化回调
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        states.toolbarTitle.set(getString(R.string.template_market))
        // The pager's pages live in the activity, where the system restores them after a
        // recreation; they report to this screen as the pages built below do.
        requireActivity().supportFragmentManager.fragments
            .filterIsInstance<TemplateMarketContentFragment>().forEach { it.dataChangeListener = this }

        // Loading is raised before observing so the pending request shows as in progress; the
        // observer clears it on every result, success or failure.
        states.loading.set(true)
        requester.mTemplateCategoriesResult.observe(
            viewLifecycleOwner,
            FunctionObserver(11) { result -> result as DataResult<StickerCategoryResponse>
                states.loading.set(false)
                // A failed response shows the empty view and leaves any earlier categories and
                // pages in place.
                if (!result.responseStatus.isSuccess) {
                    states.showEmpty.set(true)
                    return@FunctionObserver
                }
                mBinding?.apply {
                    ivTemplateEmpty.visibility = View.GONE
                    tvTemplateEmpty.visibility = View.GONE
                }

                val categoriesList = result.result.data

                // A successful but null or empty list changes nothing beyond hiding the empty
                // image and text above.
                if (!categoriesList.isNullOrEmpty()) {
                    // 更新所有分类数据
                    states.categories.set(categoriesList)

                    // 初始化内容分类页面
                    val newFragments = categoriesList.map { category ->
                        TemplateMarketContentFragment(categoryId = category.categoryId).apply {
                            dataChangeListener = this@TemplateMarketFragment
                        }
                    }
                    states.fragments.set(ArrayList(newFragments))
                    states.showEmpty.set(false)
                }
            }
        )

        loadCategories()
        // 初始化网络监听
        networkListener?.unregister(requireContext())
        networkListener = NetworkMonitor(requireContext()) { isConnected ->
            com.bumptech.glide.FileBitmapFunctions.launchIo {
                // The check runs inside launchIo and reads categories at that moment, so a
                // reconnect after data has loaded triggers nothing.
                val categories = states.categories.get()
                // 分类数据为空且网络已连接时重新加载
                if (categories.isNullOrEmpty() && isConnected) {
                    states.loading.set(true)
                    loadCategories()
                }
            }
        }.apply {
            register(requireContext())
        }
    }

    fun loadCategories() {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // Available means an active network that reports internet capability; a network without
        // that capability counts as offline.
        val isNetworkAvailable =
            network != null && connectivityManager.getNetworkCapabilities(network)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (isNetworkAvailable) {
            // 有网络，正常加载
            states.showEmpty.set(false)
            val request = CategoryRequest(0, null, PrinterModelUtils.paperWidthIndex)
            requester.getTemplateCategories(request)
        } else {
            // 无网络，检查是否有数据
            val categories = states.categories.get()
            if (categories.isNullOrEmpty()) {
                states.showEmpty.set(true)  // 显示空视图
                states.loading.set(false)
            }
        }
    }

    /**
     * Data is true when a page reports empty data; only a non-empty report hides the empty view,
     * and an empty report never shows it.
     */
    override fun onDataChange(data: Boolean) {
        CommonUtils.logDisabled("TemplateMarketFragment", "onDataChange isDataEmpty: $data")
        // 当数据不为空时，隐藏空视图
        if (!data) {
            states.showEmpty.set(false)
        }
    }

    /**
     * Passed to the pager through binding but overrides nothing.
     */
    inner class ViewPagerCallback : ViewPager2.OnPageChangeCallback()

    override fun onDestroy() {
        super.onDestroy()
        networkListener?.unregister(requireContext())
    }
}
