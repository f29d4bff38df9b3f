/*
 * Shows sticker material for a category chosen from tabs, fetched page by page through
 * PrintRequester and cached per category. loadData asks for the category list when the device has
 * internet, and a NetworkMonitor calls it again once the network returns while no categories are
 * held. loadStickers either serves cached items or requests a page. The sticker result observer
 * then adds that page to the cache, using the page and categoryId states to find where it belongs.
 * loadState drives which status view is shown.
 */
package com.pelrinia.printer.material.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.brabenia.common.util.CommonUtils.logDisabled
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentMaterialMainBinding
import com.pelrinia.printer.material.adapter.GraphicContentAdapter
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.util.bind.StateHolder
import network.NetworkMonitor

class MaterialMainFragment : ViewBindingFragment<FragmentMaterialMainBinding>() {

    /**
     * Lateinit and assigned in initViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStates: MaterialMainStates

    val requester = PrintRequester()

    lateinit var mGraphicContentAdapter: GraphicContentAdapter

    private var networkMonitor: NetworkMonitor? =null

    /**
     * Decides whether a page for categoryId comes from pageCache or the network, assuming 50 items
     * per fetched page. An empty cache entry with page 1 forces a fetch. An empty entry with any
     * later page changes nothing but categoryId.
     */
    fun loadStickers(page: Int, categoryId: Int) {
        mStates.pageCache.get()?.let {
            val categoryList = it[categoryId]
            if (categoryList.isNullOrEmpty() && page == 1) {
                //强制刷新
                mStates.page.set(page)
                requester.getStickerImages(page, categoryId)
            } else if (categoryList.isNullOrEmpty().not()) {
                // Rounds the cached count up to whole pages. For example, 120 items gives 120 % 50
                // = 20, so 120 / 50 + 1 = 3 pages. Asking for page 4 fetches, while asking for
                // page 2 shows the cache and sets page to 3.
                val pageConut =
                    if (categoryList!!.size % 50 == 0) categoryList!!.size / 50 else categoryList!!.size / 50 + 1
                if (page > pageConut) {
                    // 页面满50条数据还要继续加载  page更新
                    // 从接口去数据
                    mStates.page.set(page)
                    requester.getStickerImages(page, categoryId)
                } else {
                    //缓存已经有数据  直接展示出来
                    mStates.page.set(pageConut)
                    // 0: content shown
                    mStates.loadState.set(0)
                    mGraphicContentAdapter.setData(categoryList)
                }
            }
        }

        // The sticker result observer reads categoryId to choose which cache entry receives the
        // fetched items.
        mStates.categoryId.set(categoryId)
    }

    fun loadData() {
        // requireContext throws when the fragment is not attached, so a call from the network
        // monitor callback after detach returns here instead.
        if (!isAdded) {
            logDisabled("MaterialMainFragment", "loadData fragment is not added")
            return
        }
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as disconnected.
        val isConnected = cm.activeNetwork?.let { network ->
            cm.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } ?: false
        if (isConnected) {
            // 1: loading
            mStates.loadState.set(1)
            requester.getGraphicCategory(
                CategoryRequest(
                    2,
                    1
                )
            )
        } else {
            // 4: no network
            mStates.loadState.set(4)
        }
    }

    override fun initViewModel() {
        // Both the states and the adapter must exist here, since initDataBinding and onViewCreated
        // read them.
        mStates = getFragmentScopeViewModel(MaterialMainStates::class.java)
        mGraphicContentAdapter = GraphicContentAdapter(requireContext())
        mGraphicContentAdapter.mOnItemClickListener = MaterialMainItemClickListener(this)

    }

    override fun initDataBinding() {
        mBinding?.apply {
            vm = mStates
            click = GraphicPreviewBackHandler()
            adapter = mGraphicContentAdapter
            tabSelectedListener = MaterialMainCategoryTabListener(this@MaterialMainFragment)
            tabSelectedListener2 = MaterialMainTabStyleListener(this@MaterialMainFragment)
            multipleStatusViewListener = MaterialMainClickListener(this@MaterialMainFragment)
            loadMoreSticker = MaterialMainLoadMoreListener(this@MaterialMainFragment)
            refreshStickerListener = MaterialMainRefreshListener(this@MaterialMainFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        networkMonitor?.unregister(requireContext())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.material_title))
        // Drops a monitor left from an earlier view of this fragment, so creating the view again
        // does not leave an extra callback registered.
        networkMonitor?.unregister(requireContext())
        networkMonitor = NetworkMonitor(requireContext()){ hasNetwork ->
            com.bumptech.glide.FileBitmapFunctions.launchIo {
                val is_empty = mStates.categories.get().isNullOrEmpty()
                // Reloads only while no categories are held, so regaining the network after a
                // successful load does not request them again.
                if (is_empty && hasNetwork){
                    loadData()
                }
            }
        }
        networkMonitor?.register(requireContext())
        requester.mGraphicCategoryResult.observe(viewLifecycleOwner, Observer {
            if (it.responseStatus.isSuccess) {
                mStates.loaded.set(true)
                val list = it.result.data
                // Keeps the first non-empty category list; later successful results do not replace
                // it.
                if (list.isNotEmpty() && (mStates.categories.get().isNullOrEmpty())) {
                    mStates.categories.set(ArrayList(list))
                }
            } else {
                mStates.loaded.set(false)
                // 3: load error
                mStates.loadState.set(3)
            }

        })

        loadData()

        requester.mStickerImagesResult.observe(viewLifecycleOwner, Observer {
            if (it.responseStatus.isSuccess) {
                mStates.loaded.set(true)
                mStates.loadState.set(0)
                val list = it.result.data.list
                val pageMap = mStates.pageCache.get()
                // These defaults match the initial State values.
                val categoryId = mStates.categoryId.get() ?: 0
                val page = mStates.page.get() ?: 1
                // An empty later page only leaves loadState at 0, while an empty first page shows
                // the no data state.
                if (list.isNotEmpty()) {
                    pageMap?.let {
                        // categoryList is read before the insertion below, so on a first page the
                        // append block stays skipped and the items are not added twice. A page
                        // above 1 with no cache entry is dropped.
                        val categoryList = it!![categoryId]
                        if (page == 1 && categoryList == null) {
                            it[categoryId] = list.toMutableList()
                            mStates.pageCache.set(it)
                            mGraphicContentAdapter.setData(list.toMutableList())
                        }
                        if (categoryList != null) {
                            categoryList!!.addAll(list)
                            it[categoryId] = categoryList!!
                            mStates.pageCache.set(it)
                            mGraphicContentAdapter.setData(categoryList!!.toMutableList())
                        }
                    }
                } else if (list.isEmpty() && page == 1) {
                    // 2: no data
                    mStates.loadState.set(2)
                }
            } else {
                mStates.loadState.set(3)
            }

        })

    }

    /**
     * Fragment-scoped state shared with the data-bound layout and with the listeners that receive
     * this fragment.
     */
    class MaterialMainStates : StateHolder() {
        // 0 content, 1 loading, 2 no data, 3 error, 4 no network
        val loadState = State(1)
        val items = State<List<StickerCategoryResponse.Data.Children>>(ArrayList())
        val categories = State<List<StickerCategoryResponse.Data>>(ArrayList())
        val page = State(1)
        val categoryId = State(0)
        /**
         * Holds the items for each category id in fetch order; loadStickers derives the page count
         * from each list's size.
         */
        val pageCache = State(HashMap<Int, MutableList<CategoryPageResponse.Data.CategoryPageBean>>())
        val loaded = State(false)
    }

}
