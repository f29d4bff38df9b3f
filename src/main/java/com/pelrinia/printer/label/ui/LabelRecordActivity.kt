/*
 * Shows the user's label templates in a paged list, and lets rows be selected and deleted in a
 * batch. initViewModel creates the activity-scoped states and the adapter, and wires the adapter's
 * listeners. onCreate reads mStates right after super.onCreate, so initViewModel must have run by
 * then or the lateinit access throws. onCreate picks the preview size and template type from the
 * printer model, observes the requester's results and loads page 1. initDataBinding hands the
 * states, adapter and click, refresh and load-more handlers to the layout. A successful batch
 * delete removes the selected rows locally.
 */
package com.pelrinia.printer.label.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.brabenia.common.retrofit.base.BaseResponse
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityLabelRecordBinding
import com.pelrinia.printer.diy.adapter.LabelRecord2Adapter
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean
import com.pelrinia.printer.util.PrinterModelUtils
import prefs.PrefsHolder

/**
 * 标签记录的界面
 */
class LabelRecordActivity : ViewBindingActivity<ActivityLabelRecordBinding>() {

    lateinit var mStates: LabelRecordStates

    lateinit var mLabelRecordAdapter: LabelRecord2Adapter

    /**
     * 管理模式开关
     */
    var manageMode = false

    /**
     * Observable UI states bound to the layout as vm. They are fetched activity-scoped, so the
     * delete callback and setSelectAll change the same instance.
     */
    class LabelRecordStates:ViewModel(){
        val title = State("")
        val subtitle = State("")

        val showEmpty = State(true)

        val pageBean = State(
            CategoryPageBean(
                0, "", "", 0, "", 1, "", 1, 0, 0, 0, "", "", 0, 0, 1, "", 0, "", 0, "", 0.0, true
            )
        )

        val selectedCount = State(0)

        // 颜色资源 id
        val titleTextColor = State(R.color.gray_f2)

        val showBack = State(true)

        // 颜色资源 id
        val titleBackgroundColor = State(R.color.black_33)

        val showRightText = State(false)

        // 图标资源 id
        val rightIcon = State(R.drawable.bg_btn_delete_disabled)

        val showRightIcon = State(false)

        val allSelected = State(false)

        val selectAll = State(false)

        val hasData = State(true)

        val pageIndex = State(1)

        /**
         * The default 103 matches the N20 branch and the fallback used before the first request.
         */
        val templateType = State(103)

        val previewWidth = State(0)
        val previewHeight = State(0)

        /**
         * Collects every loaded page in order. It is cleared when page 1 is requested.
         */
        val templateList = State<MutableList<CategoryPageBean>>(mutableListOf())
    }

    override fun initViewModel() {
        mStates = getActivityScopeViewModel(LabelRecordStates::class.java)
        mLabelRecordAdapter = LabelRecord2Adapter(this, R.layout.item_label_record2)

        mLabelRecordAdapter.moreListener = LabelRecordClickHandler(this)

        mLabelRecordAdapter.setOnItemClickListener (RecordItemClickListener(this))

    }

    val requester = PrintRequester()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.common_activity_label_record)
        mStates.title.set(title)
        mStates.subtitle.set(getString(R.string.common_advertisement_current))


        // After a successful delete, rows are removed through the iterator, which avoids a
        // ConcurrentModificationException while the list is being walked.
        requester.mBatchDeleteTemplateResResult.observe(this,ObserverFunctionAdapter<DataResult<BaseResponse>>(2){

            if (it.responseStatus.isSuccess) {
                // 移除已选中的条目
                val iterator = (mLabelRecordAdapter.dataList as MutableList<CategoryPageBean>).iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().isSelect) {
                        iterator.remove()
                    }
                }
                mLabelRecordAdapter.notifyDataSetChanged()
            }
        })

        // RenameTemplateListener renames the row's bean in place; its row is redrawn once the server has it.
        requester.mUpdateTemplateResult.observe(this) {
            if (it.responseStatus.isSuccess) mLabelRecordAdapter.notifyDataSetChanged()
        }

        // A non-empty page is appended. An empty page 1 switches to the empty state. An empty
        // later page changes nothing, so the list keeps what it already shows.
        requester.mTemplateResResult.observe(this, ObserverFunctionAdapter<DataResult<CategoryPageResponse>>(2) {
            if (it.responseStatus.isSuccess) {
                val categoryPageData = it.result.data
                val list = categoryPageData.list

                // This is the page stored by the latest requestTemplates call, which tells a first
                // page from a load-more.
                val pageIndex = mStates.pageIndex.get() ?: 1

                if (!list.isNullOrEmpty()) {
                    mStates.hasData.set(true)
                    mStates.showEmpty.set(false)

                    // For example, page 1 with 10 items makes the list 10 long. Page 2 with 10
                    // more makes it 20, and setData gets all 20.
                    val lists = mStates.templateList.get() ?: mutableListOf()
                    lists.addAll(list)
                    mLabelRecordAdapter.setData(lists)
                    mStates.templateList.set(lists)


                } else if (list.isNullOrEmpty() && pageIndex == 1) {
                    mStates.hasData.set(false)
                    mStates.showEmpty.set(true)
                }
            }
        })

        // Other models keep the defaults: template type 103 and a 0 by 0 preview.
        val pageType = PrinterModelUtils.model
        if (pageType == "N20") {


            mStates.previewWidth.set(103)
            mStates.previewHeight.set(125)

            mStates.templateType.set(103)
        } else if (pageType == "N12"){
            mStates.previewWidth.set(142)
            mStates.previewHeight.set(144)

            mStates.templateType.set(142)
        }

        val templateType = mStates.templateType.get() ?: 103

        requestTemplates(1, templateType)

    }

    /**
     * Stores the page and type before sending the request, so the result observer can read them.
     * Page 1 resets templateList, so a refresh replaces the rows instead of adding to them.
     */
    fun requestTemplates(pageIndex: Int, templateType: Int) {

        mStates.pageIndex.set(pageIndex)
        mStates.templateType.set(templateType)
        if (pageIndex == 1) {
            mStates.templateList.set(ArrayList())
        }

        val shared = PrefsHolder.mSp
        // Falls back to -1 when no user id is stored. The value is sent as the request's last
        // argument.
        val user_id = shared.getInt("USER_ID", -1)

        val request = CategoryPageRequest(pageIndex, templateType, null, null,user_id )
        requester.getTemplateRes(request)

    }

    override fun initDataBinding() {
        mBinding.run {
            vm = mStates
            click = LabelRecordActions(this@LabelRecordActivity)
            adapter = mLabelRecordAdapter

            refreshListener = RefreshHandler(this@LabelRecordActivity)

            loadMoreListener = LoadMoreHandler(this@LabelRecordActivity)
        }
    }

    companion object {

        const val START_PAGE = 0

        /**
         * Sets both allSelected and selectAll to the given value, switches the adapter's
         * selectMode and redraws every row. The delete callback calls it with false before
         * collecting the ids.
         */
        fun setSelectAll(
            activity: LabelRecordActivity,
            selected: Boolean
        ) {

            activity.mStates.allSelected.set(selected)

            if (selected) {
                // 设置选中状态
                activity.mStates.selectAll.set(true)
            } else {
                activity.mStates.selectAll.set(false)
            }
            (activity.mLabelRecordAdapter as LabelRecord2Adapter).selectMode = selected



            activity.mLabelRecordAdapter.notifyDataSetChanged()
        }
    }

}
