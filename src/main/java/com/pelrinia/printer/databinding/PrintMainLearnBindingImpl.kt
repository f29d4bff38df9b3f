/*
 * Binds a layout holding a banner and five function tiles to three variables: a
 * PrintMainFragment.PrintMainStates, a PrintMainBannerClickListener and a ClickProxy. Each setter
 * stores its variable, sets one dirty bit and asks for a rebind. executeBindings later takes all
 * bits at once and reapplies only the parts whose inputs changed. The banner list State is
 * observed in slot 0, so its changes come back through onFieldChange as their own bit. Tile taps
 * go through numbered ClickCallbackListener instances into _internalCallbackOnClick, which reads
 * whatever ClickProxy is set at the moment of the tap.
 */
package com.pelrinia.printer.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.banner.BannerBindings
import app.binding.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.bumptech.glide.PrinterUtil
import com.kunminx.architecture.ui.state.State
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.diy.ui.ClickProxy
import com.pelrinia.printer.diy.ui.DiyActivity
import com.pelrinia.printer.diy.ui.PrintMainBannerClickListener
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.diy.ui.ToolboxActivity
import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.pelrinia.printer.util.ViewUtils

/**
 * The os slots come from mapBindings: indices 0 to 6 are tagged views and 7 to 17 come through
 * sViewsWithIds. They are passed to the base binding in its field order, so reordering a cast
 * would give a field the wrong view.
 */
class PrintMainLearnBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : PrintMainLearnBinding(
    component, view, 1, os[1] as BannerViewPager, os[2] as ConstraintLayout, os[6] as ConstraintLayout,
    os[3] as ConstraintLayout, os[4] as ConstraintLayout, os[5] as ConstraintLayout, os[7] as ImageView,
    os[9] as ImageView, os[16] as ImageView, os[10] as ImageView, os[12] as ImageView, os[14] as ImageView,
    os[8] as TextView, os[17] as TextView, os[11] as TextView, os[13] as TextView, os[15] as TextView
), ClickCallbackHandler {
    /**
     * Starts with every bit set, so the binding counts as pending until init's invalidateAll
     * narrows the flags to 0x10.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout
    /**
     * The number in a field name does not match the sourceId it carries; for example, mCallback230
     * carries 1.
     */
    private val mCallback233: View.OnClickListener?
    private val mCallback231: View.OnClickListener?
    private val mCallback234: View.OnClickListener?
    private val mCallback232: View.OnClickListener?
    private val mCallback230: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, sIncludes, sViewsWithIds))

    /**
     * The listeners must exist before invalidateAll, because the first pass (flag 0x10) is what
     * attaches them to the tiles.
     */
    init {
        bannerView.tag = null
        clFunction1.tag = null
        clFunction2.tag = null
        clFunction3.tag = null
        clFunction4.tag = null
        clFunction5.tag = null
        mboundView0 = os[0] as ConstraintLayout
        mboundView0.tag = null
        setRootTag(view)
        mCallback233 = ClickCallbackListener(this, 4)
        mCallback231 = ClickCallbackListener(this, 2)
        mCallback234 = ClickCallbackListener(this, 5)
        mCallback232 = ClickCallbackListener(this, 3)
        mCallback230 = ClickCallbackListener(this, 1)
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
        // Only field id 0, the whole-object change, sets bit 0x1 so that the next pass re-reads
        // the list. Any other id leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * The vm owns bannerList, so bit 0x2 is part of mask 0x13, and swapping the vm re-registers
     * and re-reads the list.
     */
    override fun setVm(vm: PrintMainFragment.PrintMainStates?) {
        mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Bit 0x8 is in no mask used by executeBindings. The tile listeners read mClick only when a
     * tile is tapped, so a new ClickProxy takes effect without rebinding any view.
     */
    override fun setClick(click: ClickProxy?) {
        mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Bit 0x4 is in mask 0x14 only, so a new listener reruns setupBanner without resubmitting the
     * banner items.
     */
    override fun setPageClickListener(pageClickListener: PrintMainBannerClickListener?) {
        mPageClickListener = pageClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    /**
     * Routes by variable id: 45 goes to vm, 28 to pageClickListener and 12 to click. Any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (45 == variableId) {
            setVm(variable as PrintMainFragment.PrintMainStates?)
        } else if (28 == variableId) {
            setPageClickListener(variable as PrintMainBannerClickListener?)
        } else {
            if (12 != variableId) {
                return false
            }
            setClick(variable as ClickProxy?)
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
     * Replaces the flags rather than ORing into them. Because 0x10 is in every mask, it alone
     * makes the next pass redo all bindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    // dirty bits: 0x1 bannerList, 0x2 vm, 0x4 pageClickListener, 0x8 click, 0x10 everything
    public override fun executeBindings() {
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // this pass sets bits for the next pass instead of losing them.
        var flag: Long
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val pageClickListener = mPageClickListener
        var javaUtilListBannerListList: List<BannerResponse.Data>? = null
        var boolRoot = false
        // Mask 0x13 covers a list change, a vm change and a full refresh. For example, after setVm
        // alone the flag is 0x2, and 0x2 and 0x13 is 0x2, so the list is re-read; after
        // setPageClickListener alone the flag is 0x4 and this block is skipped.
        if (flag and 0x13L != 0L) {
            var vmBannerList: State<MutableList<BannerResponse.Data>>? = null
            if (vm != null) {
                vmBannerList = vm.bannerList
            }
            // Ties the current State to onFieldChange slot 0. With a null vm, the State passed
            // here is null as well.
            updateRegistration(0, vmBannerList)
            if (vmBannerList != null) {
                javaUtilListBannerListList = vmBannerList.get()
            }
            // A non-empty list gives true and an empty list gives false. A null list leaves
            // boolRoot false before the negation, so it also gives true.
            if (javaUtilListBannerListList != null) {
                boolRoot = javaUtilListBannerListList.isEmpty()
            }
            boolRoot = !boolRoot
        }
        if (flag and 0x13L != 0L) {
            BannerBindings.submitBannerItems(bannerView, javaUtilListBannerListList)
            ViewBindingAdapters.setVisibilityVisible(bannerView, boolRoot)
        }
        if (flag and 0x14L != 0L) {
            BannerBindings.setupBanner(bannerView, pageClickListener)
        }
        // Tiles map to sourceIds as follows: clFunction1→1, clFunction2→5, clFunction3→2,
        // clFunction4→3, clFunction5→4.
        if (flag and 0x10L != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback230, this.clFunction1)
            ViewBindingAdapters.setDebouncedClickListener(mCallback234, this.clFunction2)
            ViewBindingAdapters.setDebouncedClickListener(mCallback231, this.clFunction3)
            ViewBindingAdapters.setDebouncedClickListener(mCallback232, this.clFunction4)
            ViewBindingAdapters.setDebouncedClickListener(mCallback233, this.clFunction5)
        }
    }

    /**
     * Each case does nothing while mClick is null. The cases that start an activity call
     * requireActivity, which throws if the fragment is detached.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val click = mClick
                if (click != null) {
                    PrinterUtil.logEvent("nada_editnote_click_d20")
                    val activity = click.fragment.requireActivity()
                    ViewUtils.startActivity(activity, DiyActivity::class.java)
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
                    click.documentClick()
                }
            }
            4 -> {
                val click = mClick
                if (click != null) {
                    click.templateClick()
                }
            }
            5 -> {
                val click = mClick
                if (click != null) {
                    val activity = click.fragment.requireActivity()
                    ViewUtils.startActivity(activity, ToolboxActivity::class.java)
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Gives the id'd but untagged views array slots 7 to 17, which mapBindings then fills.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131362539, 7)
            sViewsWithIds.put(2131363385, 8)
            sViewsWithIds.put(2131362540, 9)
            sViewsWithIds.put(2131362542, 10)
            sViewsWithIds.put(2131363387, 11)
            sViewsWithIds.put(2131362543, 12)
            sViewsWithIds.put(2131363388, 13)
            sViewsWithIds.put(2131362544, 14)
            sViewsWithIds.put(2131363389, 15)
            sViewsWithIds.put(2131362541, 16)
            sViewsWithIds.put(2131363386, 17)
        }
    }
}
