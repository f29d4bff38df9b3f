/*
 * Binds a tutorial screen to a TutorialStates holder, adding button and title text to the banner,
 * position and click wiring. Four observed fields (button text, step, banner list and title) are
 * registered while executeBindings runs, and they report back through onFieldChange with ids 0 to
 * 3. Setters and field changes set bits in one dirty mask and request a rebind. executeBindings
 * takes and clears the mask under the lock and touches only the views tied to set bits. Taps on
 * the skip and start links reach _internalCallbackOnClick through listeners numbered 1 and 2.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener


import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.kunminx.architecture.ui.state.State
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.BR
import com.pelrinia.printer.begin.bean.TutorialBanner
import com.pelrinia.printer.begin.ui.TutorialFragment
import com.pelrinia.printer.begin.ui.TutorialClickProxy
import com.pelrinia.printer.begin.ui.EmptyPageClickListener
import com.pelrinia.printer.label.window.MultiActionRunnable

class FragmentTutorialBindingImpl : FragmentTutorialBinding, ClickCallbackHandler {
    private val mCallback189: View.OnClickListener
    private val mCallback188: View.OnClickListener
    /**
     * Bit map: 0x1 button text, 0x2 step, 0x4 banner list, 0x8 title, 0x10 vm, 0x20 click, 0x40
     * page-click listener, 0x80 full refresh. invalidateAll in the constructor overwrites the -1
     * start value.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    )

    /**
     * 4 is the number of observed local fields, ids 0 to 3. Slots 0 to 4 of bindings hold
     * layout-tagged views, and their tags are cleared below. Slot 5 comes from the id table.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 4, bindings[3] as BannerViewPager?, bindings[1] as TextView?, bindings[4] as TextView?, bindings[2] as TextView?, bindings[5] as TextView?
    ) {
        bannerView.tag = null
        mboundView0 = bindings[0] as ConstraintLayout?
        mboundView0!!.tag = null
        tvSkip.tag = null
        tvStartLink.tag = null
        tvWelcome.tag = null
        setRootTag(root)
        // The numbers are the sourceId values: 1 for the skip link and 2 for the start link, as
        // wired in executeBindings.
        mCallback189 = ClickCallbackListener(this, 2)
        mCallback188 = ClickCallbackListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 128 is 0x80, which every test in executeBindings includes. The next pass therefore
            // rewrites all views and attaches the click listeners.
            mDirtyFlags = 128
        }
        requestRebind()
    }

    /**
     * localFieldId is the id used in updateRegistration. An unknown id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmBtnStr(`object` as State<String?>?, fieldId)
            1 -> return onChangeVmTutorialPosition(`object` as State<Int>?, fieldId)
            2 -> return onChangeVmBannerList(`object` as State<List<TutorialBanner>>?, fieldId)
            3 -> return onChangeVmTutorialTitle(`object` as State<String?>?, fieldId)
        }
        return false
    }

    private fun onChangeVmBtnStr(VmBtnStr: State<String?>?, fieldId: Int): Boolean {
        // Only a whole-object change marks bit 0x1; other field ids are ignored and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeVmTutorialPosition(VmTutorialPosition: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeVmBannerList(
        VmBannerList: State<List<TutorialBanner>>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    private fun onChangeVmTutorialTitle(VmTutorialTitle: State<String?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    /**
     * Returns false for ids this layout does not declare, leaving nothing stored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.vm == variableId) {
            setVm(variable as TutorialFragment.TutorialStates?)
        } else if (BR.click == variableId) {
            setClick(variable as TutorialClickProxy?)
        } else if (BR.pageClickListener == variableId) {
            setPageClickListener(variable as EmptyPageClickListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Setting vm marks 0x10, which every observed-field test includes. All four fields are
     * therefore re-read and re-registered against the new holder.
     */
    override fun setVm(Vm: TutorialFragment.TutorialStates?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        notifyPropertyChanged(BR.vm)
        super.requestRebind()
    }

    override fun setPageClickListener(PageClickListener: EmptyPageClickListener?) {
        mPageClickListener = PageClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40
        }
        notifyPropertyChanged(BR.pageClickListener)
        super.requestRebind()
    }

    /**
     * Bit 0x20 is checked nowhere in executeBindings. mClick is read when a tap arrives, so no
     * view needs rewriting.
     */
    override fun setClick(Click: TutorialClickProxy?) {
        mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        notifyPropertyChanged(BR.click)
        super.requestRebind()
    }

    /**
     * Clearing the mask inside the lock means a change that lands mid-pass sets new bits and gets
     * its own later pass.
     */
    override fun executeBindings() {
        var btnStrGet: String? = null
        var tutorialPositionGet = 0
        var BannerListGet: List<TutorialBanner>? = null
        var tutorialTitleGet: String? = null
        var flag: Long
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val PageClickListener = mPageClickListener
        // 0x9f covers the four field bits, vm and full refresh. Example: a title change alone
        // gives mask 0x8. Only the 0x98 test passes, so just the title is re-read and only
        // tvWelcome is updated below.
        if (flag and 0x9f != 0L) {
            if (flag and 0x91 != 0L) {
                val btnStr = vm?.btnStr
                updateRegistration(0, btnStr)
                btnStrGet = btnStr?.get()
            }
            if (flag and 0x92 != 0L) {
                val tutorialPositionLiveData = vm?.step
                updateRegistration(1, tutorialPositionLiveData)
                // Falls back to 0 when vm, the step state or its value is null.
                tutorialPositionGet = tutorialPositionLiveData?.get() ?: 0
            }
            if (flag and 0x94 != 0L) {
                val BannerList = vm?.deviceList
                updateRegistration(2, BannerList)
                BannerListGet = BannerList?.get()
            }
            if (flag and 0x98 != 0L) {
                val tutorialTitle = vm?.title
                updateRegistration(3, tutorialTitle)
                tutorialTitleGet = tutorialTitle?.get()
            }
        }

        // 0xc0 means the page-click listener changed or a full refresh is due.
        if (flag and 0xc0 != 0L) {
            com.bumptech.glide.PrinterUtil.setupTutorialBanner(this.bannerView, PageClickListener)
        }
        if (flag and 0x94 != 0L) {
            val bannerView: View = this.bannerView
            // hand a non-empty banner list to the view on its message queue
            if (BannerListGet != null && !BannerListGet.isEmpty()) {
                bannerView.post(MultiActionRunnable(11, bannerView, BannerListGet))
            }
        }
        // Runs immediately, before any banner list posted above is delivered.
        if (flag and 0x92 != 0L) {
            this.bannerView.setCurrentItem(tutorialPositionGet)
        }
        // Only a full refresh attaches the debounced listeners, so they are set once unless
        // invalidateAll is called again.
        if (flag and 0x80 != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback188, tvSkip)
            ViewBindingAdapters.setDebouncedClickListener(mCallback189, tvStartLink)
        }
        if (flag and 0x91 != 0L) {
            // A null button string, from a missing vm or state, is passed to the adapter as is.
            TextViewBindingAdapter.setText(this.tvStartLink, btnStrGet)
        }
        if (flag and 0x98 != 0L) {
            TextViewBindingAdapter.setText(this.tvWelcome, tutorialTitleGet)
        }
    }

    // Listener Stub Implementations
    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        val Click = mClick
        // sourceId 1 is the skip link and 2 the start link. A tap before setClick does nothing.
        if (sourceId == 1) {
            if ((Click != null)) {
                Click.skip()
            }
        }
        else if (sourceId == 2) {
            if ((Click != null)) {
                Click.startLink()
            }
        }
    }

    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts?

        @Nullable
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            // Only slot 5 is located by id; all other bound views carry binding tags.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131363525, 5)
        }
    }
}
