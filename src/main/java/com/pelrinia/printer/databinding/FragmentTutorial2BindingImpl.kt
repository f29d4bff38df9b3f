/*
 * Keeps a tutorial screen's views in step with a TutorialStates holder plus click and page-click
 * variables, using one dirty mask. Setters and onFieldChange only set mask bits and ask for a
 * rebind. executeBindings later takes and clears the mask under the lock, then updates just the
 * views whose bits are set. Two observed fields, the step position and the banner list, are
 * registered during executeBindings, so their later changes come back through onFieldChange. Taps
 * on the two text links go through numbered ClickCallbackListener instances into
 * _internalCallbackOnClick, which reads the click proxy only at tap time.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener


import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.kunminx.architecture.ui.state.State
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.BR
import com.pelrinia.printer.begin.bean.TutorialBanner
import com.pelrinia.printer.begin.ui.TutorialFragment
import com.pelrinia.printer.begin.ui.TutorialClickProxy
import com.pelrinia.printer.begin.ui.EmptyPageClickListener
import com.pelrinia.printer.label.window.MultiActionRunnable

class FragmentTutorial2BindingImpl : FragmentTutorial2Binding, ClickCallbackHandler {
    private val mCallback251: View.OnClickListener
    private val mCallback250: View.OnClickListener
    /**
     * Bit map used throughout: 0x1 step, 0x2 banner list, 0x4 vm, 0x8 click, 0x10 page-click
     * listener, 0x20 full refresh. The -1 start value is replaced by invalidateAll at the end of
     * the constructor.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
    )

    /**
     * The 2 passed up is the number of observed local fields, matching ids 0 and 1 in
     * onFieldChange. Slots 0 to 3 of bindings hold views tagged in the layout, and their tags are
     * cleared below. Slots 4 to 6 hold views found through the id table in sViewsWithIds.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 2, bindings[2] as BannerViewPager?, bindings[4] as ImageView?,
        bindings[1] as TextView?, bindings[3] as TextView?, bindings[5] as TextView?, bindings[6] as TextView?
    ) {
        bannerView.tag = null
        mboundView0 = bindings[0] as ConstraintLayout?
        mboundView0!!.tag = null
        tvSkip.tag = null
        tvStartLink.tag = null
        setRootTag(root)
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick
        // switches on.
        mCallback250 = ClickCallbackListener(this, 1)
        mCallback251 = ClickCallbackListener(this, 2)
        // Sets only the full-refresh bit, so the first executeBindings pass updates every view.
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
            // 32 is 0x20, the full-refresh bit. Every test in executeBindings includes it, so all
            // views are rewritten.
            mDirtyFlags = 32
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmTutorialPosition(`object` as State<Int>?, fieldId)
            1 -> return onChangeVmBannerList(`object` as State<List<TutorialBanner>>?, fieldId)
        }
        return false
    }

    /**
     * Only a whole-object change (BR._all) of the step state marks bit 0x1. Any other field id
     * returns false and triggers no rebind.
     */
    private fun onChangeVmTutorialPosition(VmTutorialPosition: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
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
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout.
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

    override fun setVm(Vm: TutorialFragment.TutorialStates?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(BR.vm)
        super.requestRebind()
    }

    override fun setPageClickListener(PageClickListener: EmptyPageClickListener?) {
        mPageClickListener = PageClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        notifyPropertyChanged(BR.pageClickListener)
        super.requestRebind()
    }

    /**
     * Bit 0x8 is never tested in executeBindings. The click proxy is read from mClick at tap time,
     * so a new proxy takes effect without touching any view.
     */
    override fun setClick(Click: TutorialClickProxy?) {
        mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(BR.click)
        super.requestRebind()
    }

    /**
     * Takes and clears the mask under the lock, so changes arriving during this pass set fresh
     * bits for the next pass rather than being lost.
     */
    override fun executeBindings() {
        var tutorialPositionGet = 0
        var BannerListGet: List<TutorialBanner>? = null
        var flag: Long
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val PageClickListener = mPageClickListener
        // 39 is 0x27: step, banner list, vm or full refresh. Example: after setVm the mask is 0x4,
        // so both nested tests (0x25 and 0x26) pass, and both observed fields are re-read and
        // re-registered on the new vm.
        if (flag and 39 != 0L) {
            if (flag and 0x25 != 0L) {
                val tutorialPositionLiveData = vm?.step
                // Points local field 0 at the current step state, so its later changes reach
                // onFieldChange with id 0. With a null vm, state or value, the position falls back
                // to 0.
                updateRegistration(0, tutorialPositionLiveData)
                tutorialPositionGet = tutorialPositionLiveData?.get() ?: 0
            }
            if (flag and 0x26 != 0L) {
                val BannerList = vm?.deviceList
                updateRegistration(1, BannerList)
                BannerListGet = BannerList?.get()
            }
        }
        // 0x30 means the page-click listener was set or a full refresh is due.
        if (flag and 0x30 != 0L) {
            com.bumptech.glide.PrinterUtil.setupTutorialBanner(this.bannerView, PageClickListener)
        }
        if (flag and 0x26 != 0L) {
            val bannerView: View = this.bannerView
            // hand a non-empty banner list to the view on its message queue
            if (BannerListGet != null && !BannerListGet.isEmpty()) {
                bannerView.post(MultiActionRunnable(11, bannerView, BannerListGet))
            }
        }
        // setCurrentItem runs at once, while a list handed over just above is only delivered when
        // the posted runnable runs.
        if (flag and 0x25 != 0L) {
            this.bannerView.setCurrentItem(tutorialPositionGet)
        }
        // 0x20 is set only by invalidateAll, so the debounced listeners are attached once per full
        // refresh rather than on every change.
        if (flag and 0x20 != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback250, tvSkip)
            ViewBindingAdapters.setDebouncedClickListener(mCallback251, tvStartLink)
        }
    }

    // Listener Stub Implementations
    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        val Click = mClick
        // sourceId 1 comes from mCallback250 on tvSkip and 2 from mCallback251 on tvStartLink.
        // With no click proxy set, a tap does nothing.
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
            // Maps layout view ids that carry no binding tag to slots 4, 5 and 6 of the bindings
            // array.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362624, 4)
            sViewsWithIds.put(2131363524, 5)
            sViewsWithIds.put(2131363525, 6)
        }
    }
}
