/*
 * Binds a wide layout to a PrintMainFragment.PrintMainStates, a banner page listener and a
 * ClickProxy. Setters record dirty bits and request a rebind. executeBindings takes the bits once,
 * then reloads the banner items from vm.bannerList and sets the banner's visibility, configures
 * the banner's page clicks, and on a full refresh attaches debounced tile listeners. The observed
 * banner State reports back through onFieldChange slot 0. Taps arrive in _internalCallbackOnClick
 * with the listener's id and act through the ClickProxy that is set at that moment.
 */
package com.pelrinia.printer.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.banner.BannerBindings
import app.binding.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.kunminx.architecture.ui.state.State
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.ui.ClickProxy
import com.pelrinia.printer.diy.ui.PrintMainBannerClickListener
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.diy.ui.WebPrintActivity
import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.pelrinia.printer.scan.ui.ScanImgActivity
import com.pelrinia.printer.util.ViewUtils

/**
 * Binds the wide layout: a banner fed from vm.bannerList, plus four print tiles and the tattoo
 * tile (id v_tattoo_print, no binding slot) routed through ClickCallbackListener ids 1 to 5.
 */
class PrintMainWideBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : PrintMainWideBinding(
    component, view, 1, os[1] as BannerViewPager, os[2] as View, os[3] as View, os[5] as View, os[4] as View
), ClickCallbackHandler {
    /**
     * Every bit is set until init's invalidateAll replaces them with 0x10.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout
    /**
     * Field numbers differ from the ids they carry; for example, mCallback109 carries 1 and
     * mCallback113 carries 5.
     */
    private val mCallback111: View.OnClickListener?
    private val mCallback112: View.OnClickListener?
    private val mCallback110: View.OnClickListener?
    private val mCallback109: View.OnClickListener?
    private val mCallback113: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds))

    /**
     * mboundView0 is slot 0, which the base constructor never receives, so it is read here. The
     * listeners are created before invalidateAll so that the first pass can attach them.
     */
    init {
        bannerView.tag = null
        mboundView0 = os[0] as ConstraintLayout
        mboundView0.tag = null
        vDocPrint.tag = null
        vImagePrint.tag = null
        vScan.tag = null
        vWebPrint.tag = null
        setRootTag(view)
        mCallback111 = ClickCallbackListener(this, 3)
        mCallback112 = ClickCallbackListener(this, 4)
        mCallback110 = ClickCallbackListener(this, 2)
        mCallback109 = ClickCallbackListener(this, 1)
        mCallback113 = ClickCallbackListener(this, 5)
        invalidateAll()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeVmBannerList(`object` as State<List<BannerResponse.Data>>?, fieldId)
            }
            else -> false
        }
    }

    private fun onChangeVmBannerList(
        vmBannerList: State<List<BannerResponse.Data>>?,
        fieldId: Int
    ): Boolean {
        // Only the whole-object change (field id 0) marks bit 0x1. Any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVm(vm: PrintMainFragment.PrintMainStates?) {
        mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Bit 0x4 is in none of the masks used by executeBindings, because taps read mClick only when
     * they happen.
     */
    override fun setClick(click: ClickProxy?) {
        mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Bit 0x8 is in mask 0x18 only, so setupBanner reruns but the banner items are not
     * resubmitted.
     */
    override fun setPageClickListener(pageClickListener: PrintMainBannerClickListener?) {
        mPageClickListener = pageClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    /**
     * Uses the same ids the setters notify with: 45 for vm, 12 for click and 28 for
     * pageClickListener. Unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (45 == variableId) {
            setVm(variable as PrintMainFragment.PrintMainStates?)
        } else if (12 == variableId) {
            setClick(variable as ClickProxy?)
        } else {
            if (28 != variableId) {
                return false
            }
            setPageClickListener(variable as PrintMainBannerClickListener?)
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Overwrites any pending bits with 0x10, which every mask includes, so the next pass redoes
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    // dirty bits: 0x1 bannerList, 0x2 vm, 0x4 click, 0x8 pageClickListener, 0x10 everything
    public override fun executeBindings() {
        // Taking and clearing the flags under one lock keeps any bits a setter sets during this
        // pass for the next one.
        var flag: Long
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val pageClickListener = mPageClickListener
        var javaUtilListBannerListList: List<BannerResponse.Data>? = null
        var boolRoot = false
        // Mask 0x13 covers a list change, a vm change and a full refresh. For example, flag 0x8
        // from setPageClickListener gives 0x8 and 0x13 = 0, so the list is neither re-read nor
        // resubmitted.
        if (flag and 0x13L != 0L) {
            var vmBannerList: State<MutableList<BannerResponse.Data>>? = null
            if (vm != null) {
                vmBannerList = vm.bannerList
            }
            // Moves the slot 0 observation onto the current vm's State, so later changes to that
            // State land in onFieldChange.
            updateRegistration(0, vmBannerList)
            if (vmBannerList != null) {
                javaUtilListBannerListList = vmBannerList.get()
            }
            // A null list stays false and is negated to true, an empty list gives false, and a
            // non-empty list gives true. That result is passed as the banner's visibility.
            if (javaUtilListBannerListList != null) {
                boolRoot = javaUtilListBannerListList.isEmpty()
            }
            boolRoot = !boolRoot
        }
        if (flag and 0x13L != 0L) {
            BannerBindings.submitBannerItems(bannerView, javaUtilListBannerListList)
            ViewBindingAdapters.setVisibilityVisible(bannerView, boolRoot)
        }
        // Runs on a full refresh or when the page listener changes; for example, the first pass
        // gives 0x10 and 0x18 = 0x10.
        if (flag and 0x18L != 0L) {
            BannerBindings.setupBanner(bannerView, pageClickListener)
        }
        if (flag and 0x10L != 0L) {
            // Tile to sourceId: vDocPrint→1, vImagePrint→2, vScan→4, vWebPrint→3. vWebPrint opens
            // WebPrintActivity, while vScan opens the document scan (ScanImgActivity).
            ViewBindingAdapters.setDebouncedClickListener(mCallback109, this.vDocPrint)
            ViewBindingAdapters.setDebouncedClickListener(mCallback110, this.vImagePrint)
            ViewBindingAdapters.setDebouncedClickListener(mCallback112, this.vScan)
            ViewBindingAdapters.setDebouncedClickListener(mCallback111, this.vWebPrint)
            // This view is found by id on each full refresh rather than kept in a field.
            ViewBindingAdapters.setDebouncedClickListener(mCallback113, root.findViewById(R.id.v_tattoo_print))
        }
    }

    /**
     * Each case acts only while a ClickProxy is set. Cases 3 and 4 call requireActivity on
     * click.fragment, which throws while the fragment is detached.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val click = mClick
                if (click != null) {
                    click.documentClick()
                }
            }
            2 -> {
                val click = mClick
                if (click != null) {
                    click.imgEditClick()
                }
            }
            3 -> {
                val click = mClick
                if (click != null) {
                    val activity = click.fragment.requireActivity()
                    ViewUtils.startActivity(activity, WebPrintActivity::class.java)
                }
            }
            4 -> {
                val click = mClick
                if (click != null) {
                    ViewUtils.startActivity(click.fragment.requireActivity(), ScanImgActivity::class.java)
                }
            }
            5 -> mClick?.tattooClick()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Null because all six slots are found through tags, so mapBindings needs no id table
         * here.
         */
        private val sViewsWithIds: SparseIntArray? = null
    }
}
