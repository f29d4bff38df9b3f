/*
 * Binds a banner-editing screen's views to a state holder (vm), a click proxy and a text watcher.
 * Each setter and each State change callback ORs one bit into mDirtyFlags. The framework then runs
 * executeBindings, which takes and clears the flags, re-reads and re-registers only the States
 * whose bit (or the vm or full-rebind bit) is set, and pushes the values into the views. Clicks on
 * two mode areas reach the proxy's fragment through _internalCallbackOnClick, and text typed into
 * etBanner flows back into vm.text through an inverse listener. The included toolbar binding
 * receives click and vm, and its own bindings run at the end of every pass.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.ui.BannerToolClickProxy
import com.pelrinia.printer.diy.ui.BannerToolFragment
import com.pelrinia.printer.diy.ui.BannerToolTextWatcher
import com.pelrinia.printer.diy.view.BannerView

class FragmentBannerToolBindingImpl : FragmentBannerToolBinding, ClickCallbackHandler {

    /**
     * Bit 0x2000 is checked only by the 0x6000 mask that hands the proxy to the toolbar. The two
     * mode-area callbacks read mClick when clicked, so they need no rebind. The flag is set before
     * requestRebind so that the pass it schedules sees it.
     */
    override fun setClick(@Nullable clickProxy: BannerToolClickProxy?) {
        mClick = clickProxy
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }


    /**
     * Bit 0x1000 is part of every State mask (0x5xxx), so replacing vm re-reads and re-registers
     * all ten States and also passes the new vm to the toolbar.
     */
    override fun setVm(@Nullable vm: BannerToolFragment.BannerToolStates?) {
        mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Bit 0x800 makes the next pass detach the previous watcher from etBanner and attach this one.
     */
    override fun setEditTextWatcher(@Nullable watcher: BannerToolTextWatcher?) {
        mEditTextWatcher = watcher
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    companion object {

        /**
         * The 16 binding slots hold the root at 0 and the included toolbar layout at 10. Views
         * found by id rather than by tag take slots 11 to 15.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(16)
            sIncludes.setIncludes(0,
                    arrayOf("include_toolbar_print"), intArrayOf(10), intArrayOf(R.layout.include_toolbar_print))

            sViewsWithIds.put(R.id.printSheetType, 11)
            sViewsWithIds.put(R.id.printImageType, 12)
            sViewsWithIds.put(R.id.printBottom, 13)
            sViewsWithIds.put(R.id.tv_counter, 14)
            sViewsWithIds.put(R.id.iv_bg, 15)
        }
    }

    /**
     * mapBindings fills a 16-entry array indexed by slot, which the private constructor casts into
     * typed view fields.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds))

    /**
     * The 11 is the number of observed local fields, matching localFieldId 0 to 10 in
     * onFieldChange. Every bindings index here must agree with the slots in the companion maps.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 11,
            bindings[12] as ConstraintLayout, bindings[15] as ConstraintLayout, bindings[13] as CardView,
            bindings[1] as EditText,
            bindings[10] as IncludeToolbarPrintBinding,
            bindings[4] as ImageView, bindings[7] as ImageView,
            bindings[9] as LinearLayout,
            bindings[5] as TextView,
            bindings[14] as TextView,
            bindings[11] as TextView,
            bindings[8] as TextView) {

        // Each bound view's tag is cleared once it is mapped.
        etBanner.setTag(null)

        // Registers the toolbar binding as contained in this one.
        setContainedBinding(includeTitle)
        ivHor.setTag(null)
        ivVer.setTag(null)
        linPreview.setTag(null)

        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as ConstraintLayout
        mboundView3.setTag(null)
        mboundView6 = bindings[6] as ConstraintLayout
        mboundView6.setTag(null)

        tvHor.setTag(null)
        tvVer.setTag(null)
        setRootTag(root)
        // listeners
        mCallback191 = ClickCallbackListener(this, 2)
        mCallback190 = ClickCallbackListener(this, 1)
        invalidateAll()
    }

    /**
     * Pending work is reported when this binding has unbound flags or when the toolbar binding has
     * pending work of its own. Only the read of the own flags is locked.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The flags are replaced with 0x4000 rather than ORed. 0x4000 is contained in every mask
     * tested in executeBindings, so the next pass runs every step.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000
        }
        includeTitle.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot number passed to updateRegistration: 1 to 10 for vm States and 0
     * for the toolbar. Returning true reports that a flag was set. Unknown slots return false and
     * leave the flags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeIncludeTitle(localFieldObj as IncludeToolbarPrintBinding, fieldId)
            }
            1 -> {
                return onChangeVmIsVertical(localFieldObj as State<Boolean>, fieldId)
            }
            2 -> {
                return onChangeVmBannerStr(localFieldObj as State<String>, fieldId)
            }
            3 -> {
                return onChangeVmVerBg(localFieldObj as State<Int>, fieldId)
            }
            4 -> {
                return onChangeVmHorBg(localFieldObj as State<Int>, fieldId)
            }
            5 -> {
                return onChangeVmVerTextColor(localFieldObj as State<Int>, fieldId)
            }
            6 -> {
                return onChangeVmBannerViewList(localFieldObj as State<List<BannerView>>, fieldId)
            }
            7 -> {
                return onChangeVmBannerFontSize(localFieldObj as State<String>, fieldId)
            }
            8 -> {
                return onChangeVmHorSrc(localFieldObj as State<Int>, fieldId)
            }
            9 -> {
                return onChangeVmHorTextColor(localFieldObj as State<Int>, fieldId)
            }
            10 -> {
                return onChangeVmVerSrc(localFieldObj as State<Int>, fieldId)
            }
        }
        return false
    }

    /**
     * Each onChange handler reacts only to fieldId 0, a change of the whole object, and sets that
     * slot's single bit. Any other fieldId returns false with no flag set.
     */
    private fun onChangeIncludeTitle(includeTitle: IncludeToolbarPrintBinding, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x2 re-reads enabled and reapplies the direction to every BannerView child of the
     * preview row.
     */
    private fun onChangeVmIsVertical(vmIsVertical: State<Boolean>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmBannerStr(vmBannerStr: State<String>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmVerBg(vmVerBg: State<Int>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmHorBg(vmHorBg: State<Int>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmVerTextColor(vmVerTextColor: State<Int>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x40 rebuilds the preview row's children from the list.
     */
    private fun onChangeVmBannerViewList(vmBannerViewList: State<List<BannerView>>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmBannerFontSize(vmBannerFontSize: State<String>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmHorSrc(vmHorSrc: State<Int>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmHorTextColor(vmHorTextColor: State<Int>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmVerSrc(vmVerSrc: State<Int>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400
                }
                return true
            }
        }
        return false
    }

    /**
     * Forwarded so that the toolbar binding observes with the same lifecycle owner as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includeTitle.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Variable ids 17, 45 and 12 are the same ids the matching setters pass to
     * notifyPropertyChanged. Returning false tells the caller the id belongs to no variable here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            17 -> setEditTextWatcher(variable as BannerToolTextWatcher?)
            45 -> {
                setVm(variable as BannerToolFragment.BannerToolStates?)
            }
            12 -> {
                setClick(variable as BannerToolClickProxy?)
            }
            else -> return false
        }
        return true
    }

    /**
     * mClick is copied to a local so that the null check and the call see the same proxy. With no
     * proxy, the click is dropped. Example: a tap on mboundView3 fires listener id 1, which calls
     * applyModeStates(true).
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            2 -> {
                val mClick = this.mClick
                if (mClick != null) {
                    mClick.fragment.applyModeStates(false)
                }
            }
            1 -> {
                val mClick = this.mClick
                if (mClick != null) {
                    mClick.fragment.applyModeStates(true)
                }
            }
        }
    }

    /**
     * Flags are taken and cleared under the lock. A change arriving during the pass sets fresh
     * bits and schedules another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var vmBannerViewListGet: List<BannerView>? = null
        var vmBannerFontSizeGet: String? = null
        var vmIsVerticalGet: Boolean? = null
        var vmVerBgGet: Int? = null
        var vmVerSrcGet: Int? = null
        var vmVerTextColorGetUnbox: Int = 0
        var vmHorTextColorGetUnbox: Int = 0
        var vmHorBgGet: Int? = null
        var vmIsVerticalGetSafeUnbox = false
        var vmBannerStrGet: String? = null
        var vmHorSrcGet: Int? = null

        val mEditTextWatcher = this.mEditTextWatcher
        val mVm = this.mVm
        val mClick = this.mClick

        var vmBannerStr: State<String>? = null
        var vmBannerViewList: State<List<BannerView>>? = null
        var vmBannerFontSize: State<String>? = null
        var vmHorBg: State<Int>? = null
        var vmVerTextColor: State<Int>? = null
        var vmHorSrc: State<Int>? = null
        var vmHorTextColor: State<Int>? = null
        var vmVerSrc: State<Int>? = null
        var vmVerBg: State<Int>? = null
        var vmIsVertical: State<Boolean>? = null

        // 0x57fe is the union of the ten State bits (0x2 through 0x400, 0x7fe) plus vm 0x1000 and
        // full 0x4000. A pass triggered only by the watcher, click or toolbar bit skips this whole
        // block.
        if (dirtyFlags and 0x57fe != 0L) {
            // Each mask is full | vm | one field bit. For example, 0x5002 re-reads enabled when
            // that State fires, when vm is replaced, or on a full rebind.
            if (dirtyFlags and 0x5002 != 0L) {
                // With a null vm the State stays null. updateRegistration then drops the old
                // listener, the read yields null, and safeUnbox turns that into false.
                if (mVm != null) vmIsVertical = mVm.enabled
                // updateRegistration swaps the observed object for this slot. The slot number must
                // equal the onFieldChange case that casts it.
                updateRegistration(1, vmIsVertical)
                vmIsVerticalGet = vmIsVertical?.get()
                vmIsVerticalGetSafeUnbox = ViewDataBinding.safeUnbox(vmIsVerticalGet)
            }
            if (dirtyFlags and 0x5004 != 0L) {
                if (mVm != null) vmBannerStr = mVm.text
                updateRegistration(2, vmBannerStr)
                vmBannerStrGet = vmBannerStr?.get()
            }
            if (dirtyFlags and 0x5008 != 0L) {
                if (mVm != null) vmVerBg = mVm.rightBackground
                updateRegistration(3, vmVerBg)
                vmVerBgGet = vmVerBg?.get()
            }
            if (dirtyFlags and 0x5010 != 0L) {
                if (mVm != null) vmHorBg = mVm.leftBackground
                updateRegistration(4, vmHorBg)
                vmHorBgGet = vmHorBg?.get()
            }
            if (dirtyFlags and 0x5020 != 0L) {
                if (mVm != null) vmVerTextColor = mVm.rightTint
                updateRegistration(5, vmVerTextColor)
                // safeUnbox maps a missing colour value to 0 before it reaches setTextColorRes.
                vmVerTextColorGetUnbox = ViewDataBinding.safeUnbox(vmVerTextColor?.get())
            }
            if (dirtyFlags and 0x5040 != 0L) {
                if (mVm != null) vmBannerViewList = mVm.items
                updateRegistration(6, vmBannerViewList)
                vmBannerViewListGet = vmBannerViewList?.get()
            }
            if (dirtyFlags and 0x5080 != 0L) {
                if (mVm != null) vmBannerFontSize = mVm.counter
                updateRegistration(7, vmBannerFontSize)
                vmBannerFontSizeGet = vmBannerFontSize?.get()
            }
            if (dirtyFlags and 0x5100 != 0L) {
                if (mVm != null) vmHorSrc = mVm.leftIcon
                updateRegistration(8, vmHorSrc)
                vmHorSrcGet = vmHorSrc?.get()
            }
            if (dirtyFlags and 0x5200 != 0L) {
                if (mVm != null) vmHorTextColor = mVm.leftColor
                updateRegistration(9, vmHorTextColor)
                vmHorTextColorGetUnbox = ViewDataBinding.safeUnbox(vmHorTextColor?.get())
            }
            if (dirtyFlags and 0x5400 != 0L) {
                if (mVm != null) vmVerSrc = mVm.rightIcon
                updateRegistration(10, vmVerSrc)
                vmVerSrcGet = vmVerSrc?.get()
            }
        }

        // 0x4800 is the watcher bit or the full bit.
        if (dirtyFlags and 0x4800 != 0L) {
            val oldWatcher = mOldEditTextWatcher
            // The previous watcher is removed before the new one is added, so repeated
            // setEditTextWatcher calls never leave two watchers on etBanner. Setting null only
            // removes.
            if (oldWatcher != null) this.etBanner.removeTextChangedListener(oldWatcher)
            if (mEditTextWatcher != null) this.etBanner.addTextChangedListener(mEditTextWatcher)
            mOldEditTextWatcher = mEditTextWatcher
        }

        // setText leaves the field alone when the text is already equal. Text typed by the user
        // and pushed back through text therefore does not reset the cursor.
        if (dirtyFlags and 0x5004 != 0L) {
            TextViewBindingAdapter.setText(this.etBanner, vmBannerStrGet)
        }
        // These run only on a full rebind. The inverse text listener and both click listeners are
        // attached once per invalidateAll, not on every change.
        if (dirtyFlags and 0x4000 != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etBanner, null, null, null, etBannerandroidTextAttrChanged)
            ViewBindingAdapters.setClickListener(mCallback190, this.mboundView3)
            ViewBindingAdapters.setClickListener(mCallback191, this.mboundView6)
        }
        // 0x6000 is the click bit or the full bit.
        if (dirtyFlags and 0x6000 != 0L) {
            this.includeTitle.setClickInclude(mClick)
        }
        // 0x5000 is the vm bit or the full bit.
        if (dirtyFlags and 0x5000 != 0L) {
            this.includeTitle.setVmInclude(mVm)
        }
        if (dirtyFlags and 0x5100 != 0L) {
            ViewBindingAdapters.loadIcon(this.ivHor, vmHorSrcGet)
        }
        if (dirtyFlags and 0x5400 != 0L) {
            ViewBindingAdapters.loadIcon(this.ivVer, vmVerSrcGet)
        }
        // Children are removed first, so a null or empty list leaves the row empty. A non-empty
        // list is re-added in order.
        if (dirtyFlags and 0x5040 != 0L) {
            this.linPreview.removeAllViews()
            if (vmBannerViewListGet != null && vmBannerViewListGet.isNotEmpty()) {
                // square items sized to the preview's height
                val playImgSize: Int = this.linPreview.getHeight()
                val layoutParams = LinearLayout.LayoutParams(playImgSize, playImgSize)
                vmBannerViewListGet.forEach {
                    this.linPreview.addView(it, layoutParams)
                }
            }
        }
        // This step runs after the list rebuild in the same pass. When both bits are set, freshly
        // added BannerViews get the direction too. Children of other types are skipped.
        if (dirtyFlags and 0x5002 != 0L) {
            val childCount: Int = this.linPreview.getChildCount()
            for (index in 0 until childCount) {
                val child = this.linPreview.getChildAt(index)
                if (child is BannerView) {
                    child.setVerticalDirection(vmIsVerticalGetSafeUnbox)
                }
            }
        }
        if (dirtyFlags and 0x5080 != 0L) {
            // The counter string is shown in mboundView2.
            TextViewBindingAdapter.setText(this.mboundView2, vmBannerFontSizeGet)
        }
        if (dirtyFlags and 0x5010 != 0L) {
            // The left background goes on mboundView3 and the right background on mboundView6.
            ViewBindingAdapters.setBackgroundResourceId(this.mboundView3, vmHorBgGet)
        }
        if (dirtyFlags and 0x5008 != 0L) {
            ViewBindingAdapters.setBackgroundResourceId(this.mboundView6, vmVerBgGet)
        }
        if (dirtyFlags and 0x5200 != 0L) {
            // Text colours are applied from the unboxed values, so a missing value arrives as 0.
            ViewBindingAdapters.setTextColorRes(vmHorTextColorGetUnbox, this.tvHor)
        }

        if (dirtyFlags and 0x5020 != 0L) {
            ViewBindingAdapters.setTextColorRes(vmVerTextColorGetUnbox, this.tvVer)
        }
        // The toolbar's pending bindings run last, after its click and vm were handed over above.
        ViewDataBinding.executeBindingsOn(includeTitle)
    }

    /**
     * mboundView3 and mboundView6 are the two clickable mode areas. mboundView2 shows the counter.
     */
    private val mboundView0: ConstraintLayout
    private val mboundView2: TextView
    private val mboundView3: ConstraintLayout
    private val mboundView6: ConstraintLayout
    private val mCallback191: View.OnClickListener
    private val mCallback190: View.OnClickListener

    /**
     * All bits start set. The constructor's invalidateAll replaces them with 0x4000.
     */
    private var mDirtyFlags: Long = -0x1L

    // The watcher currently attached to etBanner, removed before another is attached.
    private var mOldEditTextWatcher: BannerToolTextWatcher? = null

    /**
     * Attached to etBanner only during a full rebind. Writing vm.text sets bit 0x4, which runs
     * setText with the same text.
     */
    private val etBannerandroidTextAttrChanged = object : InverseBindingListener{
        // Copies the edited text into vm.text. With no vm set the edit is not stored.
        override fun onChange() {
            val vmTextBannerStrgetText = TextViewBindingAdapter.getTextString(etBanner)
            mVm?.text?.set(vmTextBannerStrgetText)
        }
    }
}
