/*
 * Binds the scan-document screen's views to a ScanDocStates holder, an adapter for the horizontal
 * group list, a pager callback and a click proxy. Setters and observable-change handlers only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes those bits and updates
 * only the views whose masks they match. Bits 0x1 to 0x1000 stand for the thirteen observed State
 * fields, 0x2000 to 0x10000 for the four variables, and 0x20000 for a full invalidation. Clicks on
 * seven views arrive through listener ids 1 to 7 and go to whatever click proxy is set at the
 * moment of the click.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.adapter.ViewPagerAdapter
import com.pelrinia.printer.scan.adapter.ScanGroupAdapter
import com.pelrinia.printer.scan.ui.ScanDocFragment

/**
 * Implements ClickCallbackHandler so the seven ClickCallbackListener instances made in the
 * constructor can route back into _internalCallbackOnClick with their ids.
 */
class FragmentScanDocBindingImpl : FragmentScanDocBinding, ClickCallbackHandler {

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces it with 0x20000. Every read and write is done under
     * synchronized(this), because setters, change handlers and executeBindings all touch it.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Remembers the callback last registered on viewPager, so the next pager rebind can unregister
     * it before registering the current one.
     */
    private var mRegisteredPagerCallback: ScanDocFragment.ViewPagerCallback? = null

    /**
     * mapBindings walks the root hierarchy into a 16-slot array; sViewsWithIds sends the guideline
     * to slot 15.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds))

    /**
     * Passes 13 as the number of observable slots, matching localFieldIds 0 to 12 used in
     * executeBindings and onFieldChange, then hands the named views to the base class by array
     * index.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 13,
        bindings[12] as ConstraintLayout,
        bindings[15] as ConstraintLayout,
        bindings[1] as ImageView,
        bindings[5] as ImageView,
        bindings[10] as ImageView,
        bindings[4] as ImageView,
        bindings[9] as RecyclerView,
        bindings[14] as TextView,
        bindings[6] as TextView,
        bindings[13] as TextView,
        bindings[2] as TextView,
        bindings[11] as ViewPager2
    ) {
        // Each captured view's tag is cleared, and setRootTag then records this binding on the
        // root.
        this.clBottom.tag = null
        this.ivBack.tag = null
        this.ivEmpty.tag = null
        this.ivGroupManage.tag = null
        this.ivManage.tag = null
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.tag = null
        this.mboundView3 = bindings[3] as ImageView
        this.mboundView3.tag = null
        this.mboundView7 = bindings[7] as TextView
        this.mboundView7.tag = null
        this.mboundView8 = bindings[8] as ConstraintLayout
        this.mboundView8.tag = null
        this.rvGroup.tag = null
        this.tvDelete.tag = null
        this.tvEmpty.tag = null
        this.tvSelectAll.tag = null
        this.tvToolbarTitle.tag = null
        this.viewPager.tag = null
        setRootTag(root)
        // listeners
        mCallback15 = ClickCallbackListener(this, 6)
        mCallback11 = ClickCallbackListener(this, 2)
        mCallback16 = ClickCallbackListener(this, 7)
        mCallback12 = ClickCallbackListener(this, 3)
        mCallback13 = ClickCallbackListener(this, 4)
        mCallback14 = ClickCallbackListener(this, 5)
        mCallback10 = ClickCallbackListener(this, 1)
        // Sets only the 0x20000 bit, but every mask in executeBindings includes it, so the first
        // pass updates all views and attaches the click listeners.
        invalidateAll()
    }

    /**
     * Any set bit means some variable, field or invalidation has not yet reached the views.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: 0x20000 alone already matches every mask, so earlier bits
            // need not be kept.
            mDirtyFlags = 0x20000L
        }
        requestRebind()
    }

    /**
     * Routes a variable by its binding id. A false return for any other id tells the caller that
     * this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            45 -> setVm(variable as ScanDocFragment.ScanDocStates?)
            1 -> setAdapter(variable as ScanGroupAdapter?)
            44 -> setViewPagerCallback(variable as ScanDocFragment.ViewPagerCallback?)
            12 -> setClick(variable as ScanDocFragment.ClickProxy?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * 0x2000 is part of every field mask (0x22001 and the rest), so a new states holder makes the
     * next pass re-read and re-register all thirteen fields.
     */
    override fun setVm(vm: ScanDocFragment.ScanDocStates?) {
        mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * 0x4000 appears only in the rvGroup mask 0x24000, so a new adapter touches just the group
     * list.
     */
    override fun setAdapter(adapter: ScanGroupAdapter?) {
        mAdapter = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * 0x8000 appears only in the pager mask 0x2A008, so swapping the callback rebuilds the pager
     * adapter and re-registers the callback.
     */
    override fun setViewPagerCallback(viewPagerCallback: ScanDocFragment.ViewPagerCallback?) {
        mViewPagerCallback = viewPagerCallback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    /**
     * 0x10000 matches no view mask, so setting the proxy changes no view; the proxy is read fresh
     * on each click.
     */
    override fun setClick(click: ScanDocFragment.ClickProxy?) {
        mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Locals start at null, false or 0 and keep those values when their field is not re-read
        // in this pass. Each view block uses the same mask as the read that feeds it, so a default
        // is written only when the field itself reads as empty.
        var vmDeleteBg: Int? = null
        var vmToolbarTitle: String? = null
        var vmSelectAllStr: String? = null
        var vmSelectBgGet: Int? = null
        var vmDeleteStr: String? = null
        var vmIsDocBoolean = false
        var vmFragments: List<Fragment>? = null
        var vmIsManageGet = false
        var vmIsManageEnabledGet = false
        var vmIsDocGet = false
        var vmIsDoc1Get = false
        var vmSelectTextColorGet = 0
        var vmPagerPosition2Int = 0
        var vmIsManageFileBoolean = false
        var vmIsManageFileGet = false

        // The flags are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets bits for the next pass rather than being wiped.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val adapter = mAdapter
        val viewPagerCallback = mViewPagerCallback
        // 0x2BFFF covers the thirteen field bits, vm, the pager callback and invalidation, so an
        // adapter or click change alone skips all field reads. Each inner mask is the field's own
        // bit plus 0x2000 and 0x20000. For example, a pager-position change sets 0x400, which
        // matches only 0x22400, so only viewPager.currentItem is written.
        if (dirtyFlags and 0x2BFFFL != 0L) {
            if (dirtyFlags and 0x22001L != 0L) {
                // updateRegistration ties slot 0 to this State, so a later change calls
                // onFieldChange with localFieldId 0. With vm null the field is null, the get is
                // skipped, and safeUnbox turns null into false, which makes vmIsDocGet true.
                val field = vm?.isDoc
                updateRegistration(0, field)
                vmIsDocBoolean = safeUnbox(field?.get() as Boolean?)
                vmIsDocGet = !vmIsDocBoolean
            }
            if (dirtyFlags and 0x22002L != 0L) {
                val field = vm?.isManageFile
                updateRegistration(1, field)
                vmIsManageFileGet = safeUnbox(field?.get() as Boolean?)
                vmIsManageFileBoolean = vmIsManageFileGet
            }
            if (dirtyFlags and 0x22004L != 0L) {
                val field = vm?.selectAllStr
                updateRegistration(2, field)
                vmSelectAllStr = field?.get()
            }
            // This mask also includes 0x8000, so a new pager callback re-reads the fragment list
            // that the rebuild below needs.
            if (dirtyFlags and 0x2A008L != 0L) {
                val field = vm?.fragments
                updateRegistration(3, field)
                vmFragments = field?.get()
            }
            if (dirtyFlags and 0x22010L != 0L) {
                // The same isDoc State is registered again under slot 4, whose bit 0x10 drives
                // only mboundView8's visibility.
                val field = vm?.isDoc
                updateRegistration(4, field)
                vmIsDoc1Get = safeUnbox(field?.get() as Boolean?)
            }
            if (dirtyFlags and 0x22020L != 0L) {
                val field = vm?.selectBg
                updateRegistration(5, field)
                vmSelectBgGet = field?.get()
            }
            if (dirtyFlags and 0x22040L != 0L) {
                val field = vm?.selectTextColor
                updateRegistration(6, field)
                vmSelectTextColorGet = safeUnbox(field?.get() as Int?)
            }
            if (dirtyFlags and 0x22080L != 0L) {
                val field = vm?.toolbarTitle
                updateRegistration(7, field)
                vmToolbarTitle = field?.get()
            }
            if (dirtyFlags and 0x22100L != 0L) {
                val field = vm?.deleteStr
                updateRegistration(8, field)
                vmDeleteStr = field?.get()
            }
            if (dirtyFlags and 0x22200L != 0L) {
                val field = vm?.deleteBg
                updateRegistration(9, field)
                vmDeleteBg = field?.get()
            }
            if (dirtyFlags and 0x22400L != 0L) {
                val field = vm?.pagerPosition
                updateRegistration(10, field)
                // An unset position unboxes to 0, which selects the first page when written below.
                vmPagerPosition2Int = safeUnbox(field?.get() as Int?)
            }
            if (dirtyFlags and 0x22800L != 0L) {
                val field = vm?.isManageEnabled
                updateRegistration(11, field)
                vmIsManageEnabledGet = safeUnbox(field?.get() as Boolean?)
            }
            if (dirtyFlags and 0x23000L != 0L) {
                val field = vm?.isManage
                updateRegistration(12, field)
                vmIsManageGet = safeUnbox(field?.get() as Boolean?)
            }
        }
        // isManageFile both shows clBottom and marks ivManage as selected.
        if (dirtyFlags and 0x22002L != 0L) {
            ViewBindingAdapters.setVisibilityVisible(clBottom, vmIsManageFileBoolean)
            ivManage.isSelected = vmIsManageFileGet
        }
        // Only a full invalidation applies the status-bar margin and attaches the debounced
        // listeners; the listener fields are vals, so later passes have nothing new to attach.
        if (dirtyFlags and 0x20000L != 0L) {
            ViewBindingAdapters.applyStatusBarTopMargin(ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback10, ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback14, ivGroupManage)
            ViewBindingAdapters.setDebouncedClickListener(mCallback12, ivManage)
            ViewBindingAdapters.setDebouncedClickListener(mCallback11, mboundView3)
            ViewBindingAdapters.setDebouncedClickListener(mCallback13, mboundView7)
            ViewBindingAdapters.setDebouncedClickListener(mCallback16, tvDelete)
            ViewBindingAdapters.setDebouncedClickListener(mCallback15, tvSelectAll)
        }
        // isDoc true shows ivManage, while false shows ivEmpty, tvEmpty and mboundView7.
        if (dirtyFlags and 0x22001L != 0L) {
            ViewBindingAdapters.setVisibilityVisible(ivEmpty, vmIsDocGet)
            ViewBindingAdapters.setVisibilityVisible(ivManage, vmIsDocBoolean)
            ViewBindingAdapters.setVisibilityVisible(mboundView7, vmIsDocGet)
            ViewBindingAdapters.setVisibilityVisible(tvEmpty, vmIsDocGet)
        }
        if (dirtyFlags and 0x23000L != 0L) {
            ivGroupManage.isSelected = vmIsManageGet
        }
        // ivManage is written by three blocks: selection from isManageFile, visibility from isDoc,
        // and enabled state from isManageEnabled.
        if (dirtyFlags and 0x22800L != 0L) {
            ivManage.isEnabled = vmIsManageEnabledGet
        }
        if (dirtyFlags and 0x22010L != 0L) {
            ViewBindingAdapters.setVisibilityVisible(mboundView8, vmIsDoc1Get)
        }
        // Runs when the adapter changes or on a full invalidation; a null adapter is passed
        // through as it is.
        if (dirtyFlags and 0x24000L != 0L) {
            RecyclerViewUtils.setupHorizontalList(rvGroup, adapter)
        }
        if (dirtyFlags and 0x22200L != 0L) {
            ViewBindingAdapters.setBackgroundResourceId(tvDelete, vmDeleteBg)
        }
        if (dirtyFlags and 0x22100L != 0L) {
            TextViewBindingAdapter.setText(tvDelete, vmDeleteStr)
        }
        if (dirtyFlags and 0x22020L != 0L) {
            ViewBindingAdapters.setBackgroundResourceId(tvSelectAll, vmSelectBgGet)
        }
        if (dirtyFlags and 0x22040L != 0L) {
            // Takes the colour id first and the view second, the reverse of the neighbouring
            // background call.
            ViewBindingAdapters.setTextColorRes(vmSelectTextColorGet, tvSelectAll)
        }
        if (dirtyFlags and 0x22004L != 0L) {
            TextViewBindingAdapter.setText(tvSelectAll, vmSelectAllStr)
        }
        if (dirtyFlags and 0x22080L != 0L) {
            TextViewBindingAdapter.setText(tvToolbarTitle, vmToolbarTitle)
        }
        if (dirtyFlags and 0x22400L != 0L) {
            viewPager.currentItem = vmPagerPosition2Int
        }
        if (dirtyFlags and 0x2A008L != 0L) {
            // a new pager adapter is built from the fragment list on every rebind
            val fragments = vmFragments!!
            val callback = viewPagerCallback!!
            // The pager's context must be a FragmentActivity because the adapter is built from it;
            // otherwise the cast throws.
            val activity = viewPager.context as FragmentActivity
            val pagerAdapter = ViewPagerAdapter(activity)
            pagerAdapter.fragments = fragments
            pagerAdapter.notifyDataSetChanged()
            viewPager.adapter = pagerAdapter
            // Unregistering the previous callback first keeps only one registered, so page changes
            // are not reported once per past rebind.
            mRegisteredPagerCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            viewPager.registerOnPageChangeCallback(callback)
            mRegisteredPagerCallback = callback
        }
    }

    /**
     * Called by the ClickCallbackListener instances with the id each was built with. The proxy is
     * read at click time, so a click before setClick, or after it is set to null, does nothing.
     * Ids outside 1 to 7 match no branch.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        when (sourceId) {
            1 -> {
                // click != null
                val click = mClick
                if (click != null) {
                    click.backClick()
                }
            }
            2 -> {
                // click != null
                val click = mClick
                if (click != null) {
                    click.addClick()
                }
            }
            3 -> {
                // click != null
                val click = mClick
                if (click != null) {
                    click.manageClick()
                }
            }
            4 -> {
                // click != null
                val click = mClick
                if (click != null) {
                    click.scanClick()
                }
            }
            5 -> {
                // click != null
                val click = mClick
                if (click != null) {
                    click.manageGroupClick()
                }
            }
            6 -> {
                // click != null
                val click = mClick
                if (click != null) {
                    click.selectAllClick()
                }
            }
            7 -> {
                // click != null
                val click = mClick
                if (click != null) {
                    click.deleteClick()
                }
            }
        }
    }

    /**
     * Called when a registered State reports a change. The slot number picks the handler, and a
     * false return means the change was ignored.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmIsDoc(observable as State<Boolean>?, fieldId)
            1 -> onChangeVmIsManageFile(observable as State<Boolean>?, fieldId)
            2 -> onChangeVmSelectAllStr(observable as State<String>?, fieldId)
            3 -> onChangeVmFragments(observable as State<List<Fragment>>?, fieldId)
            4 -> onChangeVmIsDoc1(observable as State<Boolean>?, fieldId)
            5 -> onChangeVmSelectBg(observable as State<Int>?, fieldId)
            6 -> onChangeVmSelectTextColor(observable as State<Int>?, fieldId)
            7 -> onChangeVmToolbarTitle(observable as State<String>?, fieldId)
            8 -> onChangeVmDeleteStr(observable as State<String>?, fieldId)
            9 -> onChangeVmDeleteBg(observable as State<Int>?, fieldId)
            10 -> onChangeVmPagerPosition(observable as State<Int>?, fieldId)
            11 -> onChangeVmIsManageEnabled(observable as State<Boolean>?, fieldId)
            12 -> onChangeVmIsManage(observable as State<Boolean>?, fieldId)
            else -> false
        }
    }

    /**
     * Each handler marks its slot's bit (1 shl slot, here 0x1) only for fieldId 0, which stands
     * for the whole value changing; any other property id is ignored. This bit refreshes the
     * empty-state views and ivManage's visibility.
     */
    private fun onChangeVmIsDoc(vmIsDoc: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * 0x2 refreshes clBottom's visibility and ivManage's selection.
     */
    private fun onChangeVmIsManageFile(vmIsManageFile: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmSelectAllStr(vmSelectAllStr: State<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * 0x8 rebuilds the pager adapter from the new list and re-registers the current callback.
     */
    private fun onChangeVmFragments(vmFragments: State<List<Fragment>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Slot 4 watches the same isDoc State as slot 0 but marks 0x10, which only mboundView8's
     * visibility block reads.
     */
    private fun onChangeVmIsDoc1(vmIsDoc: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeVmSelectBg(vmSelectBg: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeVmSelectTextColor(vmSelectTextColor: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeVmToolbarTitle(vmToolbarTitle: State<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeVmDeleteStr(vmDeleteStr: State<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeVmDeleteBg(vmDeleteBg: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * 0x400 leads only to the currentItem write.
     */
    private fun onChangeVmPagerPosition(vmPagerPosition: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsManageEnabled(vmIsManageEnabled: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * 0x1000 is the highest field bit; the variable bits start just above it at 0x2000.
     */
    private fun onChangeVmIsManage(vmIsManage: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * sViewsWithIds sends the guideline to slot 15, so mapBindings captures it along with the
     * tagged views.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.guideline, 15)
        }
    }

    /**
     * Views kept privately by this class and not passed to the base constructor.
     */
    private val mboundView0: ConstraintLayout

    private val mboundView3: ImageView

    private val mboundView7: TextView

    private val mboundView8: ConstraintLayout

    /**
     * Each of the seven listeners is created once in the constructor and attached only when the
     * 0x20000 bit is set.
     */
    private val mCallback15: View.OnClickListener?

    private val mCallback11: View.OnClickListener?

    private val mCallback16: View.OnClickListener?

    private val mCallback12: View.OnClickListener?

    private val mCallback13: View.OnClickListener?

    private val mCallback14: View.OnClickListener?

    private val mCallback10: View.OnClickListener?
}
