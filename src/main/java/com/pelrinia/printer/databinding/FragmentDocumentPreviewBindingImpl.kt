/*
 * Binds the document preview screen's views to a DocumentPreviewStates holder, a page-change
 * callback and a click handler, and redraws only what has changed. Setters and observable-field
 * notifications each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, re-reads only the states whose masks match, and pushes
 * icons, texts and the pager adapter to the views. The fourteen click listeners are attached only
 * after invalidateAll, and each one routes through _internalCallbackOnClick by source id to
 * whatever handler is set when the click happens.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.BR
import com.pelrinia.printer.base.adapter.MyPagerAdapter
import com.pelrinia.printer.document.ui.DocumentPreviewClickHandler
import com.pelrinia.printer.document.ui.DocumentPreviewFragment

/**
 * The 7 passed up is the number of observable local fields, matching localFieldId 0 to 6 in
 * onFieldChange. Each typed view field is taken from a fixed slot of the objects array that
 * mapBindings filled.
 */
class FragmentDocumentPreviewBindingImpl private constructor(component: DataBindingComponent?, view: View, objects: Array<Any?>) : FragmentDocumentPreviewBinding(component, view, 7, objects[23] as ConstraintLayout, objects[22] as ConstraintLayout, objects[24] as CardView, objects[11] as ImageView, objects[1] as ImageView, objects[9] as ImageView, objects[17] as ImageView, objects[13] as ImageView, objects[5] as ImageView, objects[25] as ImageView, objects[2] as ImageView, objects[7] as ImageView, objects[10] as ImageView, objects[12] as TextView, objects[18] as TextView, objects[14] as TextView, objects[6] as TextView, objects[16] as TextView, objects[3] as TextView, objects[8] as TextView, objects[19] as TextView, objects[20] as View, objects[21] as View, objects[4] as ViewPager2), ClickCallbackHandler {

	companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the resource ids of views that have no binding expressions to their slots 19 to 25
         * in the objects array, so mapBindings can still place them.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(2131363515, 19)
            sViewsWithIds.put(2131363662, 20)
            sViewsWithIds.put(2131363663, 21)
            sViewsWithIds.put(2131362137, 22)
            sViewsWithIds.put(2131362124, 23)
            sViewsWithIds.put(2131362218, 24)
            sViewsWithIds.put(2131362579, 25)
        }
    }
    /**
     * Bits 0 to 6 mark the seven observed State fields in localFieldId order, 0x80 the vm, 0x100
     * the page-change callback, 0x200 the click handler and 0x400 a full invalidation. The initial
     * -1 is replaced by 0x400 when init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    /**
     * The callback currently registered on viewPager, kept so that a later bind can unregister it
     * before registering a replacement.
     */
    private var mRegisteredPageChangeCallback: DocumentPreviewFragment.PageChangeCallback? = null

    /*
     * CALLBACK LISTENERS
    */
    private val mCallback117: View.OnClickListener?
    private val mCallback125: View.OnClickListener?
    private val mCallback121: View.OnClickListener?
    private val mCallback118: View.OnClickListener?
    private val mCallback114: View.OnClickListener?
    private val mCallback126: View.OnClickListener?
    private val mCallback122: View.OnClickListener?
    private val mCallback119: View.OnClickListener?
    private val mCallback113: View.OnClickListener?
    private val mCallback115: View.OnClickListener?
    private val mCallback123: View.OnClickListener?
    private val mCallback116: View.OnClickListener?
    private val mCallback124: View.OnClickListener?
    private val mCallback120: View.OnClickListener?

    private val mboundView15: ConstraintLayout
    private val mboundView0: ConstraintLayout

    /**
     * mapBindings walks the inflated tree for 26 views and returns them in slot order for the
     * primary constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 26, sIncludes, sViewsWithIds))

    /**
     * mapBindings has already used the view tags to fill objects, so each bound view's tag is
     * cleared here.
     */
    init {
        ivAll.setTag(null)
        ivBack.setTag(null)
        ivClose.setTag(null)
        ivCurrent.setTag(null)
        ivCustomize.setTag(null)
        ivPage.setTag(null)
        ivPrint.setTag(null)
        ivRange.setTag(null)
        ivSure.setTag(null)
        mboundView0 = objects[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView15 = objects[15] as ConstraintLayout
        mboundView15.setTag(null)
        tvAll.setTag(null)
        tvCurrent.setTag(null)
        tvCustomize.setTag(null)
        tvPage.setTag(null)
        tvPageNum.setTag(null)
        tvPrint.setTag(null)
        tvRange.setTag(null)
        viewPager.setTag(null)
        setRootTag(view)
        // Each listener carries a source id from 1 to 14 that _internalCallbackOnClick switches
        // on; which view gets which id is decided in the 0x400 block of executeBindings.
        mCallback117 = ClickCallbackListener(this, 5)
        mCallback125 = ClickCallbackListener(this, 13)
        mCallback121 = ClickCallbackListener(this, 9)
        mCallback118 = ClickCallbackListener(this, 6)
        mCallback114 = ClickCallbackListener(this, 2)
        mCallback126 = ClickCallbackListener(this, 14)
        mCallback122 = ClickCallbackListener(this, 10)
        mCallback119 = ClickCallbackListener(this, 7)
        mCallback113 = ClickCallbackListener(this, 1)
        mCallback115 = ClickCallbackListener(this, 3)
        mCallback123 = ClickCallbackListener(this, 11)
        mCallback116 = ClickCallbackListener(this, 4)
        mCallback124 = ClickCallbackListener(this, 12)
        mCallback120 = ClickCallbackListener(this, 8)
        // Sets only 0x400, which every mask in executeBindings includes, so the first pass binds
        // everything.
        invalidateAll()
    }

    /**
     * Only a BR._all notification counts: it sets bit 0x01, and returning true lets
     * ViewDataBinding schedule a rebind. Any other field id returns false and changes nothing.
     */
    private fun onChangeVmCustomizeImg(state: State<Int>, int: Int): Boolean {
        return if (int == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000001
                true
            }
        } else false
    }

    /**
     * Same pattern for the page range text, bit 0x02.
     */
    private fun onChangeVmPageRangeStr(state: State<String?>, int: Int): Boolean {
        return if (int == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000002
                true
            }
        } else false
    }

    /**
     * Same pattern for the fragment list, bit 0x04.
     */
    private fun onChangeVmFragmentList(state: State<List<Fragment>>, int: Int): Boolean {
        return if (int == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000004
                true
            }
        } else false
    }

    /**
     * Same pattern for the all-pages icon, bit 0x08.
     */
    private fun onChangeVmAllImg(state: State<Int>, int: Int): Boolean {
        return if (int == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000008
                true
            }
        } else false
    }

    /**
     * Same pattern for the print icon, bit 0x10.
     */
    private fun onChangeVmPageImg(state: State<Int>, int: Int): Boolean {
        return if (int == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000010
                true
            }
        } else false
    }

    /**
     * Same pattern for the page indicator text, bit 0x20.
     */
    private fun onChangeVmPageNumStr(state: State<String?>, int: Int): Boolean {
        return if (int == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000020
                true
            }
        } else false
    }

    /**
     * Same pattern for the current-page icon, bit 0x40.
     */
    private fun onChangeVmCurrentImg(state: State<Int>, int: Int): Boolean {
        return if (int == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x00000040
                true
            }
        } else false
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, so for example
     * slot 2 is always the fragment list; unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmCustomizeImg(`object` as State<Int>, fieldId)
            1 -> onChangeVmPageRangeStr(`object` as State<String?>, fieldId)
            2 -> onChangeVmFragmentList(`object` as State<List<Fragment>>, fieldId)
            3 -> onChangeVmAllImg(`object` as State<Int>, fieldId)
            4 -> onChangeVmPageImg(`object` as State<Int>, fieldId)
            5 -> onChangeVmPageNumStr(`object` as State<String?>, fieldId)
            6 -> onChangeVmCurrentImg(`object` as State<Int>, fieldId)
            else -> false
        }
    }

    /**
     * Ids 45, 27 and 12 are the same ids each setter passes to notifyPropertyChanged; any other id
     * is rejected with false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            45 -> setVm(value as DocumentPreviewFragment.DocumentPreviewStates?)
            27 -> setPageChangeCallback(value as DocumentPreviewFragment.PageChangeCallback?)
            12 -> setClick(value as DocumentPreviewClickHandler?)
            else -> variableSet = false
        }
        return variableSet
    }

	/**
	 * Bit 0x80 is in every state mask, so a new holder makes all seven states be re-read and
	 * re-registered. A null vm pushes nulls to the icons and texts.
	 */
	public override fun setVm(Vm: DocumentPreviewFragment.DocumentPreviewStates?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000080
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

	/**
	 * Bit 0x100 appears only in mask 0x584, so just the pager block reruns and swaps the
	 * registered callback.
	 */
	public override fun setPageChangeCallback(PageChangeCallback: DocumentPreviewFragment.PageChangeCallback?) {
        this.mPageChangeCallback = PageChangeCallback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000100
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

	/**
	 * Bit 0x200 is in no mask of executeBindings; clicks read mClick when they happen, so a new
	 * handler works without rewriting any view.
	 */
	public override fun setClick(Click: DocumentPreviewClickHandler?) {
        mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000200
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val vm = mVm
        val pageChangeCallback = mPageChangeCallback
        // A value stays null when its mask misses, but the view update further down is guarded by
        // the same mask, so a skipped null never reaches a view.
        val VmAllImgInt: Int?
        val VmCurrentImgInt: Int?
        val VmCustomizeImgInt: Int?
        val VmPageImgInt: Int?
        val VmPageRangeStrStr: String?
        val VmFragmentList: List<Fragment>?
        val VmPageNumStrStr: String?
        if (dirtyFlags and 0x5ffL != 0L) {
            // Example: a notification from allPagesIcon sets only 0x08, so of these masks only
            // 0x488 matches and only ivAll's icon is reloaded. The outer 0x5ff test covers every
            // bit except 0x200.
            if (dirtyFlags and 0x481L != 0L) {
                val customizeImg = vm?.customPagesIcon
                // Moves the slot-0 listener to the current observable, so later changes to it
                // arrive through onFieldChange with localFieldId 0.
                updateRegistration(0, customizeImg)
                VmCustomizeImgInt = customizeImg?.get()
            } else {
                VmCustomizeImgInt = null
            }
            if (dirtyFlags and 0x482L != 0L) {
                val pageRangeStr = vm?.pageRange
                updateRegistration(1, pageRangeStr)
                VmPageRangeStrStr = pageRangeStr?.get()
            } else {
                VmPageRangeStrStr = null
            }
            // This mask also holds 0x100, so a new page-change callback re-reads the list too,
            // because registration happens inside the pager block.
            if (dirtyFlags and 0x584L != 0L) {
                val fragmentList = vm?.pageFragments
                updateRegistration(2, fragmentList)
                VmFragmentList = fragmentList?.get()
            } else {
                VmFragmentList = null
            }
            if (dirtyFlags and 0x488L != 0L) {
                val allImg = vm?.allPagesIcon
                updateRegistration(3, allImg)
                VmAllImgInt = allImg?.get()
            } else {
                VmAllImgInt = null
            }
            if (dirtyFlags and 0x490L != 0L) {
                val pageImg = vm?.printIconRes
                updateRegistration(4, pageImg)
                VmPageImgInt = pageImg?.get()
            } else {
                VmPageImgInt = null
            }
            if (dirtyFlags and 0x4a0L != 0L) {
                val pageNumStr = vm?.pageIndicatorText
                updateRegistration(5, pageNumStr)
                VmPageNumStrStr = pageNumStr?.get()
            } else {
                VmPageNumStrStr = null
            }
            if (dirtyFlags and 0x4c0L != 0L) {
                val currentImg = vm?.currentPageIcon
                updateRegistration(6, currentImg)
                VmCurrentImgInt = currentImg?.get()
            } else {
                VmCurrentImgInt = null
            }
        } else {
            VmAllImgInt = null
            VmCurrentImgInt = null
            VmCustomizeImgInt = null
            VmPageImgInt = null
            VmPageRangeStrStr = null
            VmFragmentList = null
            VmPageNumStrStr = null
        }
        // Only invalidateAll sets 0x400 and no setter does, so these listeners are attached once
        // per invalidation. The handler itself is resolved at click time.
        if (dirtyFlags and 0x400L != 0L) {
            // click listeners and layout setup, bound only after invalidateAll
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback120, this.ivAll)
            ViewBindingAdapters.applyStatusBarTopMargin(this.ivBack)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback113, this.ivBack)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback118, this.ivClose)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback125, this.ivCurrent)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback122, this.ivCustomize)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback114, this.ivPrint)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback116, this.ivRange)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback119, this.ivSure)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback124, this.mboundView15)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback121, this.tvAll)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback126, this.tvCurrent)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback123, this.tvCustomize)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback115, this.tvPrint)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback117, this.tvRange)
        }
        // Each icon and text below is written only when its own state bit, the vm bit or the
        // invalidate bit is set.
        if (dirtyFlags and 0x488L != 0L) {
            ViewBindingAdapters.loadIcon(this.ivAll, VmAllImgInt)
        }
        if (dirtyFlags and 0x4c0L != 0L) {
            ViewBindingAdapters.loadIcon(this.ivCurrent, VmCurrentImgInt)
        }
        if (dirtyFlags and 0x481L != 0L) {
            ViewBindingAdapters.loadIcon(this.ivCustomize, VmCustomizeImgInt)
        }
        if (dirtyFlags and 0x490L != 0L) {

            // ivPage shows printIconRes and has no click listener.
            ViewBindingAdapters.loadIcon(this.ivPage, VmPageImgInt)
        }
        if (dirtyFlags and 0x482L != 0L) {
            TextViewBindingAdapter.setText(this.tvPage, VmPageRangeStrStr)
        }
        if (dirtyFlags and 0x4a0L != 0L) {
            TextViewBindingAdapter.setText(this.tvPageNum, VmPageNumStrStr)
        }
        if (dirtyFlags and 0x584L != 0L) {
            // the pager is only set up once there are fragments to show
            if (!VmFragmentList.isNullOrEmpty()) {
                // Needs the pager's context to be a FragmentActivity, or the cast throws. A fresh
                // adapter is built on every pass that has a non-empty list, and a null or empty
                // list leaves the old adapter and callback in place.
                val adapter = MyPagerAdapter(this.viewPager.context as FragmentActivity)
                adapter.fragments = ArrayList()
                adapter.fragments = VmFragmentList
                this.viewPager.adapter = adapter
                this.viewPager.isUserInputEnabled = true
                // Unregistering the previous callback first keeps at most one callback from this
                // binding on the pager, even when the same callback object is bound again.
                mRegisteredPageChangeCallback?.let { this.viewPager.unregisterOnPageChangeCallback(it) }
                mRegisteredPageChangeCallback = pageChangeCallback
                if (pageChangeCallback != null) {
                    this.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                }
            }
        }
    }

    /**
     * Source ids come from the ClickCallbackListener instances built in init. Every branch does
     * nothing while mClick is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            // Id 1 comes from ivBack.
            1 -> {
                val click = mClick
                click?.backClick()
            }
            // Ids 2 and 3 come from ivPrint and tvPrint, and both open the preview.
            2 -> {
                val click = mClick
                click?.previewClick()
            }
            3 -> {
                val click = mClick
                click?.previewClick()
            }
            // Ids 4, 5 and 6 come from ivRange, tvRange and ivClose, and all three call
            // syncPageRange.
            4 -> {
                val click = mClick
                click?.syncPageRange()
            }
            5 -> {
                val click = mClick
                click?.syncPageRange()
            }
            6 -> {
                val click = mClick
                click?.syncPageRange()
            }
            // Id 7 comes from ivSure and works directly on the fragment's states instead of going
            // through a single handler method.
            7 -> {
                val click = mClick
                if (click != null) {
                    run {
                        val st = click.fragment.mStates
                        // A null total counts as 0. Totals of 0, 1 or 2 reset the indicator text
                        // to defaultPageRange, and larger totals leave it unchanged; the icon
                        // update and hiding of the page number run in every case.
                        when (st.pageTotal.get() ?: 0) {
                            0, 1 -> st.pageIndicatorText.set(click.fragment.defaultPageRange)
                            2 -> {
                                click.fragment.mStates.pageIndicatorText.set(click.fragment.defaultPageRange)
                            }
                            else -> {
                            }
                        }
                        DocumentPreviewFragment.updateSelectIcon(click.fragment)
                        click.fragment.hidePageNumber()
                    }
                }
            }
            // Ids 8 and 9 come from ivAll and tvAll and select page state 0.
            8 -> {
                val click = mClick
                click?.applyPageState((0))
            }
            9 -> {
                val click = mClick
                click?.applyPageState((0))
            }
            // Ids 10, 11 and 12 come from ivCustomize, tvCustomize and the mboundView15 container,
            // and select page state 2.
            10 -> {
                val click = mClick
                click?.applyPageState((2))
            }
            11 -> {
                val click = mClick
                click?.applyPageState((2))
            }
            12 -> {
                val click = mClick
                click?.applyPageState((2))
            }
            // Ids 13 and 14 come from ivCurrent and tvCurrent and select page state 1.
            13 -> {
                val click = mClick
                click?.applyPageState(1)
            }
            14 -> {
                val click = mClick
                click?.applyPageState(1)
            }
        }
    }

    /**
     * Any set bit, including the click-handler bit that executeBindings ignores, counts as a
     * pending binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns rather than ORs, which loses nothing, because 0x400 alone already selects every
     * block in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x00000400
        }
        requestRebind()
    }
}
