/*
 * Shows a paged list of label templates for a chosen category and size, fetched through
 * PrintRequester. requestTemplates stores the page and category in LabelTemplateStates and sends
 * the request. The mTemplateResResult observer then fills the adapter and switches the
 * multiple-status view. initViewModel must run before initDataBinding, because binding reads
 * mStates and the adapter, and both are lateinit. onViewCreated also supplies the curtain's size
 * list and sets the tab captions from CategoryPrefs.
 */
package com.pelrinia.printer.label.ui

import android.os.Bundle
import android.view.View
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentLabelTemplateBinding
import com.pelrinia.printer.label.adapter.LabelTemplateAdapter
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.util.bind.StateHolder
import com.pelrinia.printer.util.view.MyMultipleStatusView
import app.core.CategoryPrefs

class LabelTemplateFragment : ViewBindingFragment<FragmentLabelTemplateBinding>() {

    // ViewModel
    lateinit var mStates: LabelTemplateStates

    // 请求
    val printRequester = PrintRequester()

    // RecyclerView Adapter
    lateinit var mLabelTemplateAdapter: LabelTemplateAdapter

    // 状态视图
    var statusView: MyMultipleStatusView? = null

    /**
     * @param pageIndex 页码
     * @param categoryId 分类 id
     * @param width 宽度
     * @param height 高度
     */
    fun requestTemplates(pageIndex: Int, categoryId: Int, width: Double?, height: Double?) {
        mStates.pageIndex.set(pageIndex)
        mStates.categoryId.set(categoryId)
        // Page 1 empties the stored list before requesting. Later pages keep earlier results so
        // the new page can be appended.
        if (pageIndex == 1) {
            val emptyList = ArrayList<CategoryPageResponse.Data.CategoryPageBean>()
            mStates.templates.set(emptyList)
        }
        val request = CategoryPageRequest(pageIndex, categoryId, width, height)
        printRequester.getTemplateRes(request)
    }


    override fun initDataBinding() {
        mBinding?.apply {
            vm = mStates
            click = EmptyUiHolder()
            refreshListener = LabelTemplateRefreshListener(this@LabelTemplateFragment)
            loadMoreListener = LabelTemplateLoadMoreListener(this@LabelTemplateFragment)
            adapter = mLabelTemplateAdapter
        }
        statusView = mBinding?.multipleStatusView
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(LabelTemplateStates::class.java)
        mLabelTemplateAdapter = LabelTemplateAdapter(requireContext(), R.layout.item_label_template)
        mLabelTemplateAdapter.setOnItemClickListener(CategoryItemClickListener(this))
    }

    class LabelTemplateStates : StateHolder() {
        val pageIndex = State(1)        // 页码
        val categoryId = State(0)       // 分类 id
        val isEmpty = State(false)      // 是否为空
        val templates = State(ArrayList<CategoryPageResponse.Data.CategoryPageBean>())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 分类选择监听
        mBinding?.templateTap?.mCurtainLayout?.onCategorySelectListener = TemplateSelectListener(this)
        printRequester.mTemplateResResult.observe(viewLifecycleOwner, ObserverFunctionAdapter<DataResult<CategoryPageResponse>>(1) { result ->
            if (result.responseStatus.isSuccess) {
                val list = result.result.data.list
                // The reply is taken to belong to the page last requested. A null page falls back
                // to 1.
                val pageIndex = mStates.pageIndex.get() ?: 1
                if (list.isNotEmpty()) {
                    mStates.isEmpty.set(false)
                    // 分类下的模板数据
                    val templates = mStates.templates.get() ?: ArrayList()
                    // Page 1 replaces the list, and later pages append to it. For example, 20
                    // items on page 2 after 20 from page 1 gives 40.
                    pageIndex.takeIf { it == 1 }?.run { templates.clear() }
                    templates.addAll(list)
                    mLabelTemplateAdapter.setData(templates)
                    mStates.templates.set(templates)
                    statusView?.showContent()
                } else if (list.isEmpty() && pageIndex == 1) {
                    mStates.isEmpty.set(true)
                    statusView?.showEmpty()
                }
            } else {
                statusView?.showError()
            }
            Unit
        })
        printRequester.mSizeResult.observe(viewLifecycleOwner, ObserverFunctionAdapter<DataResult<SizeResponse>>(2) { result ->
            if (result.responseStatus.isSuccess) {
                result.result.data.toMutableList().apply {
                    // A 0x0 entry is put first in the size list, and the caption code below shows
                    // 0 by 0 as unlimited. On failure the list holds only that entry.
                    add(0, SizeResponse.SizeData(0, 0))
                    mBinding?.templateTap?.mCurtainLayout?.sizeData = this
                }
            } else {
                mBinding?.templateTap?.mCurtainLayout?.sizeData = listOf(SizeResponse.SizeData(0, 0))
            }
        })
        // With no saved size, 0x0 is used and gives the unlimited caption. A saved width of 40 and
        // height of 30 gives "40x30mm".
        val sizeData = CategoryPrefs.getCategorySize() ?: SizeResponse.SizeData(0, 0)
        // A null or empty saved name falls back to the unlimited type text.
        val categoryName = CategoryPrefs.getCategoryName().takeIf { !it.isNullOrEmpty() }
            ?: getString(R.string.unlimited_type_text)
        mBinding?.templateTap?.setTypeText(categoryName)
        val categorySize =
            if (sizeData.width == 0 && sizeData.height == 0) getString(R.string.unlimited_spec_label)
            else "${sizeData.width}x${sizeData.height}mm"
        mBinding?.templateTap?.setSizeText(categorySize)
    }
}
