/*
 * Shows the label templates of one category as a paged list, with pull-to-refresh, load-more and
 * item clicks handled by listener objects that hold this fragment. loadTemplates stores the page
 * and category in the states, clears the list for page 1 and asks the requester. The observer on
 * mTemplateCategoriesContentResult appends each page to the accumulated list and switches the
 * status view between content, empty and no-network. isLoading is shared between loadTemplates,
 * the observer and the network callback, which reloads page 1 when connectivity returns and
 * nothing is shown yet.
 */
package com.pelrinia.printer.diy.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.ui.FunctionObserver
import com.pelrinia.printer.databinding.FragmentTemplateMarketContentBinding
import com.pelrinia.printer.diy.adapter.TemplateAdapter
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.util.bind.StateHolder
import network.NetworkMonitor

/**
 * categoryId is kept in the arguments, so a page the system recreates through the no-argument
 * constructor loads its own category.
 */
class TemplateMarketContentFragment(categoryId: Int = 0) :
    ViewBindingFragment<FragmentTemplateMarketContentBinding>() {

    init {
        arguments = Bundle().apply { putInt("category_id", categoryId) }
    }

    /**
     * Read from the bundle on every access; the init block always puts a value there, so
     * requireArguments does not throw.
     */
    val categoryId: Int
        get() = requireArguments().getInt("category_id")

    val requester = PrintRequester()

    lateinit var states: TemplateMarketContentStates
    lateinit var adapter: TemplateAdapter
    var networkMonitor: NetworkMonitor? = null

    /**
     * Set in loadTemplates and cleared by the observer after every response, successful or not.
     */
    var isLoading = false

    /** 通知当前标签是否为空的监听器 */
    var dataChangeListener: DataChangeListener? = null

    class TemplateMarketContentStates : StateHolder() {
        /**
         * One mutable list collects every loaded page; the observer appends to it and sets the
         * same instance again.
         */
        val templates = State<MutableList<LabelTemplateResponse.Data.LabelTagBean>>(mutableListOf())
        val pending = State(false)
        /**
         * Holds the last requested page, so the observer shows the empty state only when page 1
         * comes back empty.
         */
        val page = State(1)
        val categoryIdState = State(0)
        @JvmField val isDataEmpty = State(false)
    }

    override fun initViewModel() {
        // Must run before initDataBinding and onViewCreated, because both read the lateinit states
        // and adapter.
        states = getFragmentScopeViewModel(TemplateMarketContentStates::class.java)
        adapter = TemplateAdapter(requireContext(), R.layout.item_template)
        adapter.setOnItemClickListener(TemplateMarketItemClickListener(this))
    }


    override fun initDataBinding() {
        mBinding?.let {
            it.vm = states
            it.adapter = adapter
            it.refreshListener = TemplateMarketRefreshListener(this)
            it.loadMoreListener = TemplateMarketLoadMoreListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        states.toolbarTitle.set(getString(R.string.diy_template_gallery))

        // 初始状态
        mBinding?.multipleStatusView?.showLoading()

        // 数据观察
        requester.mTemplateCategoriesContentResult
            .observe(viewLifecycleOwner, FunctionObserver(10) { it as DataResult<LabelTemplateResponse>
                if (it.responseStatus.isSuccess) {
                    val list: List<LabelTemplateResponse.Data.LabelTagBean> =
                        it.result.data.list

                    // For example, an empty page 3 matches neither branch: the items already shown
                    // stay and only isLoading is reset.
                    val currentPage = states.page.get() ?: 1
                    if (list.isNotEmpty()) {
                        val currentList = states.templates.get() ?: mutableListOf()
                        // After loadTemplates(1) has replaced the list with an empty one, the
                        // first page starts clean and later pages add to it.
                        currentList.addAll(list)
                        adapter.setData(currentList)
                        states.templates.set(currentList)
                        // 当有数据时，通知监听器当前标签非空
                        dataChangeListener?.onDataChange(false)
                        mBinding?.multipleStatusView?.showContent()
                    } else if (list.isEmpty() && currentPage == 1) {
                        // 通知监听器当前标签为空（仅在第一页加载时检查）
                        dataChangeListener?.onDataChange(true)
                        mBinding?.multipleStatusView?.showEmpty()
                    }
                } else if (states.templates.get().isNullOrEmpty()) {
                    mBinding?.multipleStatusView?.showNoNetwork()
                }
                isLoading = false
            })

        // 初次加载 - 先检查网络状态
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
        // Any null along the way gives false: no active network, no capabilities, or no
        // NET_CAPABILITY_INTERNET.
        val isInternetAvailable = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        
        if (!isInternetAvailable) {
            // 初始无网络连接，显示网络错误状态
            mBinding?.multipleStatusView?.showNoNetwork()
        } else {
            loadTemplates(1, categoryId)
        }

        // 监听网络状态
        networkMonitor?.unregister(requireContext())
        networkMonitor = NetworkMonitor(requireContext()) { available ->
            com.bumptech.glide.FileBitmapFunctions.launchIo {
                // Reloads only when the list is empty, the network is back and no request is in
                // flight, so regaining the network after content loaded does nothing.
                if (states.templates.get().isNullOrEmpty() && available && !isLoading) {
                    mBinding?.multipleStatusView?.showLoading()
                    loadTemplates(1, categoryId)
                }
            }
        }
        networkMonitor?.register(requireContext())
    }

    fun loadTemplates(page: Int, categoryId: Int) {
        isLoading = true
        states.page.set(page)
        states.categoryIdState.set(categoryId)
        // Page 1 replaces the list, so a refresh does not append to the old items.
        if (page == 1) {
            states.templates.set(mutableListOf())
        }
        val request = CategoryPageRequest(page, categoryId)
        requester.getTemplateCategoriesContent(request)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The monitor stays registered from view teardown until here; onViewCreated unregisters it
        // before creating a new one.
        networkMonitor?.unregister(requireContext())
    }
}
