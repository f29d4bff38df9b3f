/*
 * Shows a category's stickers in a paged list and keeps every page fetched for each category in
 * mStates.categoryStickers, so returning to a category shows cached data instead of requesting it
 * again. loadPage chooses between the cache and a network request. Responses arrive through
 * requester.mStickerImagesResult, observed in onViewCreated, which appends them under the category
 * in mStates.categoryId and sets status for the status view. The binding reads mStates and the
 * adapter, so initViewModel must have created them before initDataBinding runs.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.mvvm.response.DataResult
import android.os.Bundle
import android.view.View
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentDiyStickerBinding
import com.pelrinia.printer.diy.adapter.DiyStickerAdapter
import com.pelrinia.printer.diy.view.NoteLayout
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.bind.StateHolder

/**
 * The category id is kept in the arguments and the editor is the host screen's note, so a
 * recreated fragment has both.
 */
class DiyStickerFragment() :
    ViewBindingFragment<FragmentDiyStickerBinding>() {

    /**
     * Android recreates fragments through the no-argument constructor and gives them back these
     * arguments.
     */
    constructor(categoryId: Int) : this() {
        // The key "categoryId" must match the one read by the categoryId getter.
        arguments = Bundle().apply { putInt("categoryId", categoryId) }
    }

    /**
     * Bundle.getInt returns 0 when the key is absent.
     */
    val categoryId: Int get() = requireArguments().getInt("categoryId")
    /**
     * Throws ClassCastException if the host activity is not DiyActivity.
     */
    val editor: NoteLayout get() = (requireActivity() as DiyActivity).mBinding.nlNote

    class DiyStickerStates : StateHolder() {
        // status: 1 initial, 0 loaded, 2 empty, 3 request failed, 4 not found (404)
        val status: State<Int> = State(1)
        /**
         * The last page requested, or on a cache hit the highest page the cache covers.
         */
        val page: State<Int> = State(1)
        /**
         * The category under which the observer files incoming pages.
         */
        val categoryId: State<Int> = State(0)
        /**
         * Maps a category id to all stickers fetched so far for it, in page order.
         */
        val categoryStickers: State<HashMap<Int, MutableList<CategoryPageResponse.Data.CategoryPageBean>>> =
            State(hashMapOf())
    }

    val requester = PrintRequester()
    lateinit var mStates: DiyStickerStates
    lateinit var mDiyStickerAdapter: DiyStickerAdapter

    /**
     * For example, 120 cached stickers give 120 / 50 = 2 with remainder 20, so currentMaxPage is
     * 3. Asking for page 4 requests it. Asking for page 2 shows the cache and sets page to 3. If
     * nothing is cached and page is above 1, nothing is requested or shown.
     */
    fun loadPage(page: Int, categoryId: Int) {
        val categoryStickers = mStates.categoryStickers.get()
        if (categoryStickers != null) {
            val categorySticker = categoryStickers[categoryId]
            // A missing or empty cache entry is only fetched from page 1.
            if (categorySticker.isNullOrEmpty() && page == 1) {
                mStates.page.set(page)
                requester.getStickerImages(page, categoryId)
            } else {
                categorySticker?.let {
                    if (it.isNotEmpty()) {
                        // 50 stickers per page
                        val currentMaxPage = if (it.size % 50 == 0) it.size / 50 else it.size / 50 + 1
                        if (page > currentMaxPage) {
                            mStates.page.set(page)
                            requester.getStickerImages(page, categoryId)
                        } else {
                            mStates.page.set(currentMaxPage)
                            mStates.status.set(0)
                            mDiyStickerAdapter.setData(it)
                        }
                    }
                }
            }
        }

        // This runs in every case, even when nothing was requested, so later responses are stored
        // under this category.
        mStates.categoryId.set(categoryId)
    }

    override fun initDataBinding() {
        mBinding?.apply {
            vm = mStates
            adapter = mDiyStickerAdapter
            refreshStickerListener = DiyStickerRefreshListener(this@DiyStickerFragment)
            loadMoreSticker = DiyStickerLoadMoreListener(this@DiyStickerFragment)
            multipleStatusViewListener =
                DiyStickerClickListener(this@DiyStickerFragment)
        }
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(DiyStickerStates::class.java)
        mDiyStickerAdapter = DiyStickerAdapter(requireContext(), R.layout.item_sticker)
        mDiyStickerAdapter.setOnItemClickListener(DiyStickerItemClickListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requester.mStickerImagesResult.observe(viewLifecycleOwner) { dataResult -> dataResult as DataResult<CategoryPageResponse>
            if (dataResult.responseStatus.isSuccess) {
                mStates.status.set(0)
                val newData = dataResult.result.data.list.toMutableList()
                val categoryStickers = mStates.categoryStickers.get()
                val priorCategoryId = mStates.categoryId.get() ?: 0
                val page = mStates.page.get() ?: 1

                // An empty page 1 sets status 2 (empty). An empty later page leaves the list
                // unchanged.
                if (newData.isEmpty()) {
                    if (newData.isEmpty() && page == 1) {
                        mStates.status.set(2)
                    }
                } else {
                    if (categoryStickers != null) {
                        val categorySticker = categoryStickers[priorCategoryId]
                        // The first page of a category with no entry creates the entry. The let
                        // block below is skipped because categorySticker is null, so the data is
                        // not added twice.
                        if (page == 1 && categorySticker == null) {
                            categoryStickers[priorCategoryId] = newData
                            mStates.categoryStickers.set(categoryStickers)
                            mDiyStickerAdapter.setData(newData)
                        }
                        categorySticker?.let {
                            it.addAll(newData)
                            categoryStickers[priorCategoryId] = it
                            mStates.categoryStickers.set(categoryStickers)
                            // The adapter gets a copy, so it does not share the cached list that
                            // later pages append to.
                            mDiyStickerAdapter.setData(it.toMutableList())
                        }
                    }
                }

            } else {
                // The response code is compared as a string. Only "404" maps to status 4, and
                // every other failure maps to 3.
                if (dataResult.responseStatus.responseCode == "404") {
                    mStates.status.set(4)
                } else {
                    mStates.status.set(3)
                }
            }
        }

        // This loads or shows page 1 of this fragment's category after the result observer is
        // registered.
        loadPage(1, categoryId)
    }
}
