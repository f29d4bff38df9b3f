/*
 * Binds a label-record screen's views to a view-model of observable State fields, to refresh and
 * load-more handlers, to a list adapter and to a click-actions object. All change tracking goes
 * through one 64-bit dirty mask: bits 0x1–0x800 belong to the twelve State fields by local id,
 * 0x1000–0x10000 to the five variables, and 0x20000 means rebind everything. Setters and field
 * listeners only set bits and ask for a rebind. executeBindings later reads and clears the mask
 * and touches only the views whose bits are set. Seven click listeners send their source id back
 * into one dispatcher that reads the current click-actions object at tap time.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import app.binding.RecyclerViewUtils
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kunminx.architecture.ui.state.State
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelrinia.printer.BR
import com.pelrinia.printer.diy.adapter.LabelRecord2Adapter
import com.pelrinia.printer.label.ui.ItemClickProxy
import com.pelrinia.printer.label.ui.LabelRecordActions
import com.pelrinia.printer.label.ui.LabelRecordActivity
import com.pelrinia.printer.label.ui.LoadMoreHandler
import com.pelrinia.printer.label.ui.RefreshHandler
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtils
import refresh.SmartRefreshBindingAdapter

/**
 * Takes the view array built by mapBindings and passes fixed slots to the parent, so each index
 * must match the slot mapBindings fills; 12 is how many State fields the parent tracks, matching
 * the twelve local ids in onFieldChange.
 */
class ActivityLabelRecordBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    mapBindings: Array<Any?>
) : ActivityLabelRecordBinding(
    bindingComponent, root, 12,
    mapBindings[12] as ConstraintLayout,
    mapBindings[15] as ConstraintLayout,
    mapBindings[17] as ClassicsHeader,
    mapBindings[1] as ImageView,
    mapBindings[8] as ImageView,
    mapBindings[6] as ImageView,
    mapBindings[10] as SmartRefreshLayout,
    mapBindings[11] as RecyclerView,
    mapBindings[14] as TextView,
    mapBindings[9] as TextView,
    mapBindings[7] as TextView,
    mapBindings[2] as TextView,
    mapBindings[4] as TextView,
    mapBindings[13] as TextView,
    mapBindings[3] as View,
    mapBindings[5] as View,
    mapBindings[16] as View
), ClickCallbackHandler {

    /**
     * Public entry point: mapBindings walks the tree under root into an 18-slot array, placing
     * views by their binding tags or through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds)
    )

    /**
     * Starts with every bit set, so the first pass counts as dirty even before invalidateAll
     * narrows the mask to 0x20000.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Slot 0 is the root layout, which the parent constructor does not receive, so it is kept
     * here.
     */
    private val mboundView0: ConstraintLayout = mapBindings[0] as ConstraintLayout
    /**
     * The seven listeners map to views by source id: 1 ivBack, 2 tvManuscript, 3 tvPrintRecord, 4
     * ivManage, 5 tvManage, 6 tvSelectAll, 7 tvDelete.
     */
    private val mCallback209: View.OnClickListener?
    private val mCallback206: View.OnClickListener?
    private val mCallback210: View.OnClickListener?
    private val mCallback211: View.OnClickListener?
    private val mCallback207: View.OnClickListener?
    private val mCallback212: View.OnClickListener?
    private val mCallback208: View.OnClickListener?

    init {
        // Clears the tag each bound view carried in the layout once mapBindings has used it to
        // find the view.
        clBottom.setTag(null)
        ivBack.setTag(null)
        ivEmpty.setTag(null)
        ivManage.setTag(null)
        mboundView0.setTag(null)
        refreshLayout.setTag(null)
        rvList.setTag(null)
        tvDelete.setTag(null)
        tvEmpty.setTag(null)
        tvManage.setTag(null)
        tvManuscript.setTag(null)
        tvPrintRecord.setTag(null)
        tvSelectAll.setTag(null)
        viewManuscript.setTag(null)
        viewPrintRecord.setTag(null)
        // Stores this binding on the root so the root view can be mapped back to it.
        setRootTag(root)
        // Each listener forwards its source id to _internalCallbackOnClick
        mCallback209 = ClickCallbackListener(this, 4)
        mCallback206 = ClickCallbackListener(this, 1)
        mCallback210 = ClickCallbackListener(this, 5)
        mCallback211 = ClickCallbackListener(this, 6)
        mCallback207 = ClickCallbackListener(this, 2)
        mCallback212 = ClickCallbackListener(this, 7)
        mCallback208 = ClickCallbackListener(this, 3)
        // Sets the mask to the full-rebind bit alone, so the first pass reads all fields and also
        // attaches the click listeners.
        invalidateAll()
    }

    /**
     * Each variable setter stores the value, sets its own dirty bit, notifies observers of the
     * variable's BR id and schedules a rebind, but does not touch any view itself.
     */
    override fun setVm(state: LabelRecordActivity.LabelRecordStates?) {
        mVm = state
        // The vm bit 0x1000 is inside all twelve field masks (0x21xxx), so a new vm makes every
        // field be read again and its listener registered again.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
        notifyPropertyChanged(BR.vm)
        super.requestRebind()
    }

    override fun setLoadMoreListener(handler: LoadMoreHandler?) {
        mLoadMoreListener = handler
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
        notifyPropertyChanged(BR.loadMoreListener)
        super.requestRebind()
    }

    /**
     * Bit 0x4000 lies outside 0x21fff, so setting the adapter alone skips every vm read and runs
     * only the setupLinearList step.
     */
    override fun setAdapter(adapter: LabelRecord2Adapter?) {
        mAdapter = adapter
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
        notifyPropertyChanged(BR.adapter)
        super.requestRebind()
    }

    override fun setRefreshListener(handler: RefreshHandler?) {
        mRefreshListener = handler
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }
        notifyPropertyChanged(BR.refreshListener)
        super.requestRebind()
    }

    override fun setClick(actions: LabelRecordActions?) {
        mClick = actions
        // No test in executeBindings uses bit 0x10000; the click handlers read mClick only when a
        // tap happens, so a new value takes effect on the next tap.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
        notifyPropertyChanged(BR.click)
        super.requestRebind()
    }

    /**
     * Dispatches by BR id; returns false for an id this layout does not declare, and the `as` cast
     * throws if a non-null value has the wrong type.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        if (BR.vm == variableId) {
            setVm(variable as LabelRecordActivity.LabelRecordStates?)
        } else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener(variable as LoadMoreHandler?)
        } else if (BR.adapter == variableId) {
            setAdapter(variable as LabelRecord2Adapter?)
        } else if (BR.refreshListener == variableId) {
            setRefreshListener(variable as RefreshHandler?)
        } else if (BR.click == variableId) {
            setClick(variable as LabelRecordActions?)
        } else {
            handled = false
        }
        return handled
    }

    /**
     * True while any bit is still set, meaning a change is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 131072L }
        requestRebind()
    }

    /**
     * Local ids 0–11 must match the ids passed to updateRegistration in executeBindings; any other
     * id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onChangeVmDeleteEnabled(`object` as State<Boolean>?, fieldId)
        1 -> onChangeVmIsManageFile(`object` as State<Boolean>?, fieldId)
        2 -> onChangeVmPrintRecordView(`object` as State<Boolean>?, fieldId)
        3 -> onChangeVmTemplateColor(`object` as State<Int>?, fieldId)
        4 -> onChangeVmSelectStr(`object` as State<String>?, fieldId)
        5 -> onChangeVmPrintRecordColor(`object` as State<Int>?, fieldId)
        6 -> onChangeVmDeleteStr(`object` as State<String>?, fieldId)
        7 -> onChangeVmTemplateView(`object` as State<Boolean>?, fieldId)
        8 -> onChangeVmIsRecord(`object` as State<Boolean>?, fieldId)
        9 -> onChangeVmDeleteBg(`object` as State<Int>?, fieldId)
        10 -> onChangeVmIsManageEnabled(`object` as State<Boolean>?, fieldId)
        11 -> onChangeVmIsManage(`object` as State<Boolean>?, fieldId)
        else -> false
    }

    /**
     * Each handler reacts only to BR._all, a whole-value change of the State, and ignores other
     * field ids; returning true makes the parent schedule a rebind for the bit just set.
     */
    private fun onChangeVmDeleteEnabled(state: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        return true
    }

    private fun onChangeVmIsManageFile(state: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        return true
    }

    private fun onChangeVmPrintRecordView(state: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        return true
    }

    private fun onChangeVmTemplateColor(state: State<Int>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        return true
    }

    private fun onChangeVmSelectStr(state: State<String>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
        return true
    }

    private fun onChangeVmPrintRecordColor(state: State<Int>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
        return true
    }

    private fun onChangeVmDeleteStr(state: State<String>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
        return true
    }

    private fun onChangeVmTemplateView(state: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
        return true
    }

    private fun onChangeVmIsRecord(state: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
        return true
    }

    private fun onChangeVmDeleteBg(state: State<Int>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
        return true
    }

    private fun onChangeVmIsManageEnabled(state: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
        return true
    }

    private fun onChangeVmIsManage(state: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
        return true
    }

    /**
     * Every step is guarded by a mask of its own bit, the vm bit 0x1000 and the full bit 0x20000.
     * Example: a change in showEmpty sets 0x100, and only the 0x21100 steps run, updating ivEmpty,
     * refreshLayout and tvEmpty.
     */
    override fun executeBindings() {
        // Takes the mask and clears it in one locked step, so a change that arrives during the
        // pass sets fresh bits for the next pass and is not lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Variables are copied to locals once, so the whole pass uses one consistent set even if a
        // setter runs meanwhile.
        val vm = mVm
        val loadMoreListener = mLoadMoreListener
        val adapter = mAdapter
        val refreshListener = mRefreshListener
        // These defaults stay in place when vm is null or a field's bit is clear; safeUnbox also
        // turns a null value into false or 0.
        var deleteEnabled = false
        var isManageFile = false
        var printRecordView = false
        var templateColor = 0
        var selectStr: String? = null
        var printRecordColor = 0
        var deleteStr: String? = null
        var templateView = false
        var isRecord = false
        var notRecord = false
        var deleteBg: Int? = null
        var isManageEnabled = false
        var isManage = false
        // Read the view-model fields whose dirty bits (or the full-rebind bit 0x20000) are set
        if ((dirtyFlags and 0x21fffL) != 0L) {
            // Local names do not follow the vm field names: deleteEnabled comes from
            // showRightIcon, isManage from selectAll, selectStr from title, and so on; the view
            // steps below use the local names.
            if ((dirtyFlags and 0x21001L) != 0L) {
                val field = vm?.showRightIcon
                // Links this State to local id 0, so later set() calls on it come back through
                // onFieldChange(0, …) and set bit 0x1.
                updateRegistration(0, field)
                deleteEnabled = ViewDataBinding.safeUnbox(field?.get())
            }
            if ((dirtyFlags and 0x21002L) != 0L) {
                val field = vm?.allSelected
                updateRegistration(1, field)
                isManageFile = ViewDataBinding.safeUnbox(field?.get())
            }
            if ((dirtyFlags and 0x21004L) != 0L) {
                val field = vm?.showRightText
                updateRegistration(2, field)
                printRecordView = ViewDataBinding.safeUnbox(field?.get())
            }
            if ((dirtyFlags and 0x21008L) != 0L) {
                val field = vm?.titleTextColor
                updateRegistration(3, field)
                templateColor = ViewDataBinding.safeUnbox(field?.get())
            }
            if ((dirtyFlags and 0x21010L) != 0L) {
                val field = vm?.title
                updateRegistration(4, field)
                // String fields are passed on as is, so a null vm or a null value reaches setText
                // as null.
                selectStr = field?.get()
            }
            if ((dirtyFlags and 0x21020L) != 0L) {
                val field = vm?.titleBackgroundColor
                updateRegistration(5, field)
                printRecordColor = ViewDataBinding.safeUnbox(field?.get())
            }
            if ((dirtyFlags and 0x21040L) != 0L) {
                val field = vm?.subtitle
                updateRegistration(6, field)
                deleteStr = field?.get()
            }
            if ((dirtyFlags and 0x21080L) != 0L) {
                val field = vm?.showBack
                updateRegistration(7, field)
                templateView = ViewDataBinding.safeUnbox(field?.get())
            }
            if ((dirtyFlags and 0x21100L) != 0L) {
                val field = vm?.showEmpty
                updateRegistration(8, field)
                isRecord = ViewDataBinding.safeUnbox(field?.get())
                // Computed in the same guarded block as isRecord, so refreshLayout always gets the
                // opposite of the flag given to ivEmpty and tvEmpty.
                notRecord = ViewDataBinding.safeUnbox(!isRecord)
            }
            if ((dirtyFlags and 0x21200L) != 0L) {
                val field = vm?.rightIcon
                updateRegistration(9, field)
                // Stays nullable and is passed to setBackgroundResourceId as is, so a missing vm yields
                // null rather than 0.
                deleteBg = field?.get()
            }
            if ((dirtyFlags and 0x21400L) != 0L) {
                val field = vm?.hasData
                updateRegistration(10, field)
                isManageEnabled = ViewDataBinding.safeUnbox(field?.get())
            }
            if ((dirtyFlags and 0x21800L) != 0L) {
                val field = vm?.selectAll
                updateRegistration(11, field)
                isManage = ViewDataBinding.safeUnbox(field?.get())
            }
        }
        // Checked outside the read block, but with the same mask as the read of isManage, so
        // clBottom is only updated on a pass that has just read that value.
        if ((dirtyFlags and 0x21800L) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(clBottom, isManage)
        }
        // Runs only on a full rebind: the status-bar margin and all seven debounced listeners are
        // set up once, not on each field change.
        if ((dirtyFlags and 0x20000L) != 0L) {
            ViewBindingAdapters.applyStatusBarTopMargin(ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback206, ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback209, ivManage)
            ViewBindingAdapters.setDebouncedClickListener(mCallback212, tvDelete)
            ViewBindingAdapters.setDebouncedClickListener(mCallback210, tvManage)
            ViewBindingAdapters.setDebouncedClickListener(mCallback207, tvManuscript)
            ViewBindingAdapters.setDebouncedClickListener(mCallback208, tvPrintRecord)
            ViewBindingAdapters.setDebouncedClickListener(mCallback211, tvSelectAll)
        }
        // Example: showEmpty true makes ivEmpty and tvEmpty visible-flagged true and refreshLayout
        // false; false flips all three.
        if ((dirtyFlags and 0x21100L) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(ivEmpty, isRecord)
            ViewBindingAdapters.setVisibilityVisible(refreshLayout, notRecord)
            ViewBindingAdapters.setVisibilityVisible(tvEmpty, isRecord)
        }
        if ((dirtyFlags and 0x21400L) != 0L) {
            // ivManage takes two separate states: enabled from hasData here and selected from
            // allSelected just below.
            ivManage.setEnabled(isManageEnabled)
        }
        if ((dirtyFlags and 0x21002L) != 0L) {
            ivManage.setSelected(isManageFile)
        }
        // The load-more (0x2000) and refresh (0x8000) listeners are attached on their own bits, so
        // replacing one does not attach the other again.
        if ((dirtyFlags and 0x22000L) != 0L) {
            SmartRefreshBindingAdapter.setOnLoadMoreListener(refreshLayout, loadMoreListener)
        }
        if ((dirtyFlags and 0x28000L) != 0L) {
            SmartRefreshBindingAdapter.setOnRefreshListener(refreshLayout, refreshListener)
        }
        if ((dirtyFlags and 0x24000L) != 0L) {
            // Runs when the adapter or the full bit changes; the adapter and the 2 are passed
            // unchanged to setupLinearList.
            RecyclerViewUtils.setupLinearList(rvList, adapter, 2)
        }
        if ((dirtyFlags and 0x21001L) != 0L) {
            tvDelete.setEnabled(deleteEnabled)
        }
        if ((dirtyFlags and 0x21200L) != 0L) {
            ViewBindingAdapters.setBackgroundResourceId(tvDelete, deleteBg)
        }
        if ((dirtyFlags and 0x21040L) != 0L) {
            TextViewBindingAdapter.setText(tvDelete, deleteStr)
        }
        if ((dirtyFlags and 0x21008L) != 0L) {
            ViewBindingAdapters.setTextColorRes(templateColor, tvManuscript)
        }
        if ((dirtyFlags and 0x21020L) != 0L) {
            ViewBindingAdapters.setTextColorRes(printRecordColor, tvPrintRecord)
        }
        if ((dirtyFlags and 0x21010L) != 0L) {
            TextViewBindingAdapter.setText(tvSelectAll, selectStr)
        }
        if ((dirtyFlags and 0x21080L) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(viewManuscript, templateView)
        }
        if ((dirtyFlags and 0x21004L) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(viewPrintRecord, printRecordView)
        }
    }

    /**
     * Each branch reads mClick at tap time, so with no click object set a tap does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val callback = mClick
                // Source 1 (ivBack) finishes the activity held by the click object.
                if (callback != null) callback.activity.finish()
            }
            2 -> {
                val callback = mClick
                // Sources 2 and 3 (tvManuscript, tvPrintRecord) pass tab index 0 or 1 to
                // applyTabState.
                if (callback != null) callback.applyTabState(0)
            }
            3 -> {
                val callback = mClick
                if (callback != null) callback.applyTabState(1)
            }
            4 -> {
                val callback = mClick
                // Sources 4 (ivManage) and 5 (tvManage) run the same action.
                if (callback != null) callback.toggleSelectAll()
            }
            5 -> {
                val callback = mClick
                if (callback != null) callback.toggleSelectAll()
            }
            6 -> {
                val callback = mClick
                if (callback != null) {
                    val activity = callback.activity
                    // Source 6 (tvSelectAll) flips manageMode first, and the loop then copies the
                    // new value into every row's isSelect.
                    activity.manageMode = !activity.manageMode
                    val adapter = activity.mLabelRecordAdapter
                    val manageMode = activity.manageMode
                    // Example: entering manage mode with 3 rows sets all 3 isSelect to true;
                    // leaving it sets all 3 to false. notifyDataSetChanged then redraws every row.
                    for (bean in adapter.dataList) {
                        bean.isSelect = manageMode
                    }
                    adapter.notifyDataSetChanged()
                    // Decides from the flag after the flip, so the first branch sets the texts and
                    // icon for the state just entered.
                    if (activity.manageMode) {
                        activity.mStates.title.set(activity.getString(2132017241))
                        // Formats the subtitle with the row count, so it follows the list size at
                        // the time of the tap.
                        activity.mStates.subtitle.set(activity.getString(2132017324, adapter.dataList.size))
                        activity.mStates.rightIcon.set(2131231286)
                        activity.mStates.showRightIcon.set(true)
                    } else {
                        activity.mStates.title.set(activity.getString(2132017795))
                        activity.mStates.subtitle.set(activity.getString(2132017321))
                        activity.mStates.rightIcon.set(2131231287)
                        activity.mStates.showRightIcon.set(false)
                    }
                }
            }
            7 -> {
                val callback = mClick
                if (callback != null) {
                    val activity = callback.activity
                    val popup = CommonPopupView(activity)
                    popup.popupContent = activity.getString(2132017323)
                    // Source 7 (tvDelete) opens a centered popup with its content text set and an
                    // ItemClickProxy built with the activity and 1 as its callback, before it is
                    // shown.
                    popup.iCommonPopupView = ItemClickProxy(activity, 1)
                    PopupUtils.showCenterPopup(popup, true)
                }
            }
        }
    }

    /**
     * Shared layout data passed to mapBindings by the public constructor.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = null
            val v = SparseIntArray()
            // These three views are found by resource id rather than by binding tag, filling slots
            // 15, 16 and 17: the two parent slots read from indexes 15 and 16 and the
            // ClassicsHeader from 17.
            v.put(2131362155, 15)
            v.put(2131363674, 16)
            v.put(2131362425, 17)
            sViewsWithIds = v
        }
    }
}
