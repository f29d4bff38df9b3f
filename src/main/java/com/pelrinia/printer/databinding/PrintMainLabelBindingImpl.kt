/*
 * Binds a screen's views to a view-state holder and five listener or adapter objects, and routes
 * six view clicks back to a click proxy. Each setter stores its object, ORs one bit into
 * mDirtyFlags and requests a rebind. Each of the six observed State fields sets its own bit
 * through onFieldChange when it changes. executeBindings takes and clears the bits under the lock
 * and reapplies only the view updates whose mask overlaps them; bit 0x1000, set by invalidateAll,
 * matches every mask. Clicks arrive through ClickCallbackListener instances numbered 1 to 6 and
 * are dispatched in _internalCallbackOnClick, which reads mClick at click time.
 */
package com.pelrinia.printer.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerBindings
import app.binding.RecyclerViewUtils
import app.binding.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import refresh.SmartRefreshBindingAdapter
import com.kunminx.architecture.ui.state.State
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.diy.adapter.LabelRecordAdapter
import com.pelrinia.printer.diy.ui.ClickProxy
import com.pelrinia.printer.diy.ui.PrintMainBannerClickListener
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.diy.ui.PrintMainLoadMoreListener
import com.pelrinia.printer.diy.ui.PrintMainRefreshListener
import com.pelrinia.printer.label.ui.LabelRecordActivity
import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.pelrinia.printer.util.ViewUtils

/**
 * Implements ClickCallbackHandler so the six ClickCallbackListener fields can call back into
 * _internalCallbackOnClick with their numeric ids.
 */
open class PrintMainLabelBindingImpl : PrintMainLabelBinding, ClickCallbackHandler {
    private val mboundView0: ConstraintLayout
    /**
     * Views from binding slots 0 and 9 that have no superclass field; slot 9 receives the adapter
     * in executeBindings.
     */
    private val mboundView9: RecyclerView
    /**
     * Each listener carries the id given in the constructor, from 1 for mCallback103 up to 6 for
     * mCallback108. That id, not the field name, selects the branch in _internalCallbackOnClick.
     */
    private val mCallback103: View.OnClickListener
    private val mCallback104: View.OnClickListener
    private val mCallback105: View.OnClickListener
    private val mCallback106: View.OnClickListener
    private val mCallback107: View.OnClickListener
    private val mCallback108: View.OnClickListener
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x1000.
     * Bits 0x1 to 0x20 track the six State fields, 0x40 to 0x800 the six setters, and 0x1000 a
     * full rebind. Every change is made under synchronized(this).
     */
    private var mDirtyFlags: Long = -1
    /**
     * Dispatches a variable id to its setter through an unchecked cast, so a value of the wrong
     * type fails with ClassCastException. An unmatched id changes nothing and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (45 == variableId) {
            setVm(variable as PrintMainFragment.PrintMainStates?)
        }
        else if (24 == variableId) {
            setLoadMoreListener(variable as PrintMainLoadMoreListener?)
        }
        else if (1 == variableId) {
            setAdapter(variable as LabelRecordAdapter?)
        }
        else if (32 == variableId) {
            setRefreshListener(variable as PrintMainRefreshListener?)
        }
        else if (28 == variableId) {
            setPageClickListener(variable as PrintMainBannerClickListener?)
        }
        else if (12 == variableId) {
            setClick(variable as ClickProxy?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    /**
     * Bit 0x40 is in every State-read mask from 0x1041 to 0x1060, so a new holder re-reads and
     * re-registers all six State fields on the next bind.
     */
    override fun setVm(Vm: PrintMainFragment.PrintMainStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }
    /**
     * Bit 0x80 matches only the load-more listener block in executeBindings.
     */
    override fun setLoadMoreListener(LoadMoreListener: PrintMainLoadMoreListener?) {
        this.mLoadMoreListener = LoadMoreListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }
    /**
     * Bit 0x100 matches only the setupLinearList call on mboundView9.
     */
    override fun setAdapter(Adapter: LabelRecordAdapter?) {
        this.mAdapter = Adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }
    override fun setRefreshListener(RefreshListener: PrintMainRefreshListener?) {
        this.mRefreshListener = RefreshListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }
    override fun setPageClickListener(PageClickListener: PrintMainBannerClickListener?) {
        this.mPageClickListener = PageClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }
    /**
     * No mask in executeBindings contains 0x800, so this rebind updates no view. A new proxy still
     * takes effect because every click branch reads mClick when the click fires.
     */
    override fun setClick(Click: ClickProxy?) {
        this.mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = this.mVm
        val loadMoreListener = this.mLoadMoreListener
        val adapter = this.mAdapter
        val refreshListener = this.mRefreshListener
        val pageClickListener = this.mPageClickListener
        var vmTemplateBgGet: Int? = null
        var vmBannerListGet: List<BannerResponse.Data>? = null
        var vmBannerListNotEmpty = false
        var vmRecordBgGet: Int? = null
        var vmTemplateColorGet = 0
        var vmRecordColorGet = 0
        var vmIsRecordGet = false
        var vmIsRecordNot = false
        // Mask 0x107f covers the six State bits, the vm bit 0x40 and 0x1000; outside it no State
        // is read and the locals keep their defaults. Example: a change to bannerList alone sets
        // 0x2, so only the 0x1042 read and the banner item block below run.
        if ((dirtyFlags and 0x107fL) != 0L) {
            if ((dirtyFlags and 0x1041L) != 0L) {
                // read vm.templateBg
                val vmTemplateBg = vm?.iconRes
                // Registering under local id 0 routes later changes of this State to onFieldChange
                // case 0. With a null vm, null is registered, which drops the earlier registration
                // for that id.
                updateRegistration(0, vmTemplateBg)
                vmTemplateBgGet = vmTemplateBg?.get()
            }
            if ((dirtyFlags and 0x1042L) != 0L) {
                // read vm.bannerList; a missing list counts as not empty
                val vmBannerList = vm?.bannerList
                updateRegistration(1, vmBannerList)
                vmBannerListGet = vmBannerList?.get()
                vmBannerListNotEmpty = !(vmBannerListGet?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x1044L) != 0L) {
                // read vm.recordBg
                val vmRecordBg = vm?.buttonIconRes
                updateRegistration(2, vmRecordBg)
                vmRecordBgGet = vmRecordBg?.get()
            }
            if ((dirtyFlags and 0x1048L) != 0L) {
                // read vm.templateColor
                val vmTemplateColor = vm?.textColorRes
                updateRegistration(3, vmTemplateColor)
                // safeUnbox turns a null State or value into 0, so a missing colour reaches
                // setTextColorRes as 0.
                vmTemplateColorGet = ViewDataBinding.safeUnbox(vmTemplateColor?.get())
            }
            if ((dirtyFlags and 0x1050L) != 0L) {
                // read vm.recordColor
                val vmRecordColor = vm?.backgroundColorRes
                updateRegistration(4, vmRecordColor)
                vmRecordColorGet = ViewDataBinding.safeUnbox(vmRecordColor?.get())
            }
            if ((dirtyFlags and 0x1060L) != 0L) {
                // read vm.isRecord
                val vmIsRecord = vm?.showEmptyView
                updateRegistration(5, vmIsRecord)
                // A null vm or value unboxes to false, which hides the empty views and shows the
                // refresh layout.
                vmIsRecordGet = ViewDataBinding.safeUnbox(vmIsRecord?.get())
                vmIsRecordNot = !vmIsRecordGet
            }
        }
        if ((dirtyFlags and 0x1042L) != 0L) {
            // The item list is passed even when null, and visibility follows the flag computed
            // above.
            BannerBindings.submitBannerItems(this.bannerViewLabel, vmBannerListGet)
            ViewBindingAdapters.setVisibilityVisible(this.bannerViewLabel, vmBannerListNotEmpty)
        }
        // Runs on a new banner click listener or on a full rebind; in a full rebind it runs after
        // the items are submitted above.
        if ((dirtyFlags and 0x1400L) != 0L) {
            BannerBindings.setupBanner(this.bannerViewLabel, pageClickListener)
        }
        // The click listeners depend on no variable, so they are attached only on a full rebind,
        // which the constructor triggers once.
        if ((dirtyFlags and 0x1000L) != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback103, this.clLabelFunction1)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback104, this.clLabelFunction2)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback108, this.ivMore)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback107, this.tvMore)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback105, this.tvMyTemplate)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback106, this.tvPrintRecord)
        }
        if ((dirtyFlags and 0x1060L) != 0L) {
            // The empty image and text get the flag and the refresh layout gets its negation, so
            // the two always receive opposite values.
            ViewBindingAdapters.setVisibilityVisible(this.ivEmpty, vmIsRecordGet)
            ViewBindingAdapters.setVisibilityVisible(this.refreshLayout, vmIsRecordNot)
            ViewBindingAdapters.setVisibilityVisible(this.tvEmpty, vmIsRecordGet)
        }
        if ((dirtyFlags and 0x1100L) != 0L) {
            // A null adapter is passed through unchanged.
            RecyclerViewUtils.setupLinearList(this.mboundView9, adapter, 2)
        }
        if ((dirtyFlags and 0x1080L) != 0L) {
            SmartRefreshBindingAdapter.setOnLoadMoreListener(this.refreshLayout, loadMoreListener)
        }
        if ((dirtyFlags and 0x1200L) != 0L) {
            SmartRefreshBindingAdapter.setOnRefreshListener(this.refreshLayout, refreshListener)
        }
        if ((dirtyFlags and 0x1041L) != 0L) {
            // tvMyTemplate takes its background from iconRes (null when vm is null) and its text
            // colour from textColorRes.
            ViewBindingAdapters.setBackgroundResourceId(this.tvMyTemplate, vmTemplateBgGet)
        }
        if ((dirtyFlags and 0x1048L) != 0L) {
            ViewBindingAdapters.setTextColorRes(vmTemplateColorGet, this.tvMyTemplate)
        }
        if ((dirtyFlags and 0x1044L) != 0L) {
            // tvPrintRecord takes its background from buttonIconRes and its text colour from
            // backgroundColorRes.
            ViewBindingAdapters.setBackgroundResourceId(this.tvPrintRecord, vmRecordBgGet)
        }
        if ((dirtyFlags and 0x1050L) != 0L) {
            ViewBindingAdapters.setTextColorRes(vmRecordColorGet, this.tvPrintRecord)
        }
    }
    companion object {
        /**
         * sIncludes is null because no included layouts are mapped. sViewsWithIds assigns binding
         * slots 12 to 19 to views located by their id rather than by a binding tag.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?
        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362556, 12)
            sViewsWithIds.put(2131363404, 13)
            sViewsWithIds.put(2131362557, 14)
            sViewsWithIds.put(2131362558, 15)
            sViewsWithIds.put(2131363405, 16)
            sViewsWithIds.put(2131362559, 17)
            sViewsWithIds.put(2131362489, 18)
            sViewsWithIds.put(2131362425, 19)
        }
    }
    /**
     * Maps the root's views into a 20-slot array and hands it to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds)) {
    }
    /**
     * The 6 passed to super is the number of local observable ids, matching cases 0 to 5 of
     * onFieldChange. The remaining arguments fill the superclass view fields in order from the
     * listed slots.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 6
        , bindings[1] as BannerViewPager
        , bindings[2] as ConstraintLayout
        , bindings[3] as ConstraintLayout
        , bindings[19] as ClassicsHeader
        , bindings[18] as ImageView
        , bindings[10] as ImageView
        , bindings[12] as ImageView
        , bindings[14] as ImageView
        , bindings[15] as ImageView
        , bindings[17] as ImageView
        , bindings[7] as ImageView
        , bindings[8] as SmartRefreshLayout
        , bindings[11] as TextView
        , bindings[13] as TextView
        , bindings[16] as TextView
        , bindings[6] as TextView
        , bindings[4] as TextView
        , bindings[5] as TextView
        ) {
        // Clears the tags that mapBindings used to find these views, so no leftover binding tag
        // stays on them.
        this.bannerViewLabel.setTag(null)
        this.clLabelFunction1.setTag(null)
        this.clLabelFunction2.setTag(null)
        this.ivEmpty.setTag(null)
        this.ivMore.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView9 = bindings[9] as RecyclerView
        this.mboundView9.setTag(null)
        this.refreshLayout.setTag(null)
        this.tvEmpty.setTag(null)
        this.tvMore.setTag(null)
        this.tvMyTemplate.setTag(null)
        this.tvPrintRecord.setTag(null)
        // setRootTag links the root view back to this binding.
        setRootTag(root)
        // listeners
        this.mCallback103 = ClickCallbackListener(this, 1)
        // These ids are the sourceId values handled in _internalCallbackOnClick: 1 and 2 call the
        // proxy, 3 and 4 load templates, and 5 and 6 open a screen.
        this.mCallback104 = ClickCallbackListener(this, 2)
        this.mCallback105 = ClickCallbackListener(this, 3)
        this.mCallback106 = ClickCallbackListener(this, 4)
        this.mCallback107 = ClickCallbackListener(this, 5)
        this.mCallback108 = ClickCallbackListener(this, 6)
        // Runs after the callbacks exist, because the full bind it schedules attaches them to the
        // views.
        invalidateAll()
    }
    override fun hasPendingBindings(): Boolean  {
        synchronized(this) {
            // Any remaining bit, including one from a State change, counts as pending work.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    override fun invalidateAll()  {
        synchronized(this) {
            // Replaces rather than ORs the flags. Because 0x1000 is in every mask, the next bind
            // reapplies every view anyway.
            mDirtyFlags = 0x1000L
        }
        requestRebind()
    }
    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 iconRes, 1
     * bannerList, 2 buttonIconRes, 3 textColorRes, 4 backgroundColorRes, 5 showEmptyView.
     * Returning true makes the base class schedule a rebind; unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean  {
        when (localFieldId) {
            0 -> {
                return onChangeVmTemplateBg(observable as State<Int>?, fieldId)
            }
            1 -> {
                return onChangeVmBannerList(observable as State<List<BannerResponse.Data>>?, fieldId)
            }
            2 -> {
                return onChangeVmRecordBg(observable as State<Int>?, fieldId)
            }
            3 -> {
                return onChangeVmTemplateColor(observable as State<Int>?, fieldId)
            }
            4 -> {
                return onChangeVmRecordColor(observable as State<Int>?, fieldId)
            }
            5 -> {
                return onChangeVmIsRecord(observable as State<Boolean>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeVmTemplateBg(vmTemplateBg: State<Int>?, fieldId: Int): Boolean {
        // Only fieldId 0, the whole-object change, marks the State dirty. Any other field id is
        // ignored and returns false, so no rebind follows.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmBannerList(vmBannerList: State<List<BannerResponse.Data>>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 0x2 triggers both the banner list read and the banner item and
                    // visibility update.
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmRecordBg(vmRecordBg: State<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 0x4 re-reads buttonIconRes and resets tvPrintRecord's background.
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmTemplateColor(vmTemplateColor: State<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 0x8 re-reads textColorRes and resets tvMyTemplate's text colour.
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmRecordColor(vmRecordColor: State<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 0x10 re-reads backgroundColorRes and resets tvPrintRecord's text colour.
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmIsRecord(vmIsRecord: State<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 0x20 re-reads showEmptyView and flips the empty views and refresh layout
                    // together.
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    /**
     * sourceId is the id each ClickCallbackListener was built with: 1 clLabelFunction1, 2
     * clLabelFunction2, 3 tvMyTemplate, 4 tvPrintRecord, 5 tvMore, 6 ivMore. Every branch does
     * nothing when mClick is null, and an unknown id is ignored.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?): Unit {
        when(sourceId) {
            3 -> {
                val clickProxy = mClick
                val clickNull = clickProxy != null

                if (clickNull) {
                    // The !! cannot throw here, because this branch runs only after the null check
                    // on the same local.
                    val fragment = clickProxy!!.fragment
                    // setupN12ModelStatus runs before paperWidth is read, and both run before loadTemplates.
                    PrintMainFragment.setupN12ModelStatus(fragment, 0)
                    val clickFragmentMStatesPaperWidthGet = fragment.mStates.paperWidth.get()
                    // a missing width falls back to 0
                    fragment.loadTemplates(1, clickFragmentMStatesPaperWidthGet ?: 0)
                }
            }
            4 -> {
                val click = mClick
                val clickJavaLangObjectNull = click != null

                if (clickJavaLangObjectNull) {
                    val fragment = click!!.fragment
                    // Mirrors case 3 with status 1 and the paper height instead of status 0 and
                    // the width.
                    PrintMainFragment.setupN12ModelStatus(fragment, 1)
                    val paperHeightGet = fragment.mStates.paperHeight.get()
                    // a missing height falls back to 0
                    fragment.loadTemplates(1, paperHeightGet ?: 0)
                }
            }
            1 -> {
                val clickProxy = mClick

                // With no proxy set, the click has no effect.
                clickProxy?.templateClick()
            }
            2 -> {
                val clickProxy = mClick

                // Same null handling as case 1, calling scanClick instead.
                clickProxy?.scanClick()
            }
            5 -> {
                val click = mClick
                val clickNull = click != null

                if (clickNull) {
                    val fragment = click!!.fragment
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // when the click arrives.
                    val requireActivity = fragment.requireActivity()
                    val labelRecordActivityClass = LabelRecordActivity::class.java

                    // Cases 5 and 6 do the same thing, so tvMore and ivMore both open
                    // LabelRecordActivity.
                    ViewUtils.startActivity(requireActivity, labelRecordActivityClass)
                }
            }
            6 -> {
                val clickProxy = mClick
                val clickNull = clickProxy != null

                if (clickNull) {
                    val clickProxyFragment = clickProxy!!.fragment
                    // Same steps as case 5, for the ivMore click.
                    val clickFragmentRequireActivity = clickProxyFragment.requireActivity()
                    val labelRecordActivityClass2 = LabelRecordActivity::class.java

                    ViewUtils.startActivity(clickFragmentRequireActivity, labelRecordActivityClass2)
                }
            }
        }
    }
}
