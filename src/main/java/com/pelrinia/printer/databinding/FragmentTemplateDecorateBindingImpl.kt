/*
 * Connects a layout of image views, an input field, a font seek bar, a refreshable font list and a
 * status view to a state object and a set of listeners. Each setter stores its variable, sets a
 * dirty bit and requests a rebind, and onFieldChange sets the bit of whichever observed state
 * field changed. executeBindings then takes and clears all bits under a lock, reads only the
 * fields whose bits are set, registers a listener on each one, and pushes the values into the
 * views. Taps reach _internalCallbackOnClick as numbered source ids, which either forward to the
 * click proxy or change the fragment's state directly.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import app.binding.RecyclerViewUtils
import android.content.Context
import android.graphics.Bitmap
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewBindingAdapters as ViewBindings
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.kunminx.architecture.ui.state.State
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.diy.ui.TemplateDecorateClickProxy
import com.pelrinia.printer.diy.ui.TemplateDecorateFragment
import com.pelrinia.printer.diy.ui.TemplateDecorateLoadMoreListener
import com.pelrinia.printer.diy.ui.TemplateDecorateProgressListener
import com.pelrinia.printer.diy.ui.TemplateDecorateRefreshListener
import com.pelrinia.printer.diy.ui.TemplateDecorateReloadClickListener
import com.pelrinia.printer.diy.view.FontSeekBar
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.view.MyMultipleStatusView
import app.binding.StatusViewBindings
import app.banner.BannerBindings
import refresh.SmartRefreshBindingAdapter

/**
 * Gives the superclass 24 mapped views by index. The 12 is the number of observable slots, which
 * matches localFieldId 0 through 11 in updateRegistration and onFieldChange. Indices 0, 13, 14 and
 * 19 are kept here as private fields.
 */
class FragmentTemplateDecorateBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentTemplateDecorateBinding(
    bindingComponent, root, 12,
    bindings[15] as ConstraintLayout, bindings[11] as ConstraintLayout, bindings[8] as ConstraintLayout,
    bindings[23] as ConstraintLayout, bindings[9] as AppCompatEditText, bindings[22] as ConstraintLayout, bindings[18] as ImageView,
    bindings[1] as ImageView, bindings[12] as ImageView, bindings[17] as ImageView, bindings[5] as ImageView, bindings[3] as ImageView,
    bindings[10] as View, bindings[7] as View, bindings[20] as SmartRefreshLayout, bindings[16] as FontSeekBar, bindings[6] as TextView,
    bindings[4] as TextView, bindings[2] as TextView, bindings[21] as RecyclerView
), ClickCallbackHandler {
    // Bits 0..11: observed vm fields, 12..18: variables, 19: full rebind
    private var mDirtyFlags: Long = -1L
    /**
     * Root view, kept here only so its tag can be cleared; no binding expression touches it.
     */
    private val mboundView0: ConstraintLayout
    /**
     * Its icon follows secondaryLabelRes, and a tap sends source id 10.
     */
    private val mboundView13: ImageView
    /**
     * A tap sends source id 11, which calls templateClick.
     */
    private val mboundView14: ImageView
    /**
     * Status view that is driven by loadState and given the reload listener.
     */
    private val mboundView19: MyMultipleStatusView
    /**
     * One listener per tappable view, each built in init with a fixed source id. They never change
     * after construction, so executeBindings attaches them only on a full rebind.
     */
    private val mCallback100: View.OnClickListener?
    private val mCallback99: View.OnClickListener?
    private val mCallback94: View.OnClickListener?
    private val mCallback90: View.OnClickListener?
    private val mCallback101: View.OnClickListener?
    private val mCallback95: View.OnClickListener?
    private val mCallback91: View.OnClickListener?
    private val mCallback102: View.OnClickListener?
    private val mCallback96: View.OnClickListener?
    private val mCallback92: View.OnClickListener?
    private val mCallback98: View.OnClickListener?
    private val mCallback97: View.OnClickListener?
    private val mCallback93: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds)
    )

    /**
     * Runs after mapBindings has located every view. Each setTag(null) clears the binding marker
     * the layout put on that view.
     */
    init {
        clFont.setTag(null)
        clTemplate.setTag(null)
        clTemplateCenterBg.setTag(null)
        etTemplate.setTag(null)
        ivAddFont.setTag(null)
        ivBack.setTag(null)
        ivFont.setTag(null)
        ivMinus.setTag(null)
        ivPrint.setTag(null)
        ivSave.setTag(null)
        ivTemplateBottomBg.setTag(null)
        ivTemplateTopBg.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView13 = bindings[13] as ImageView
        mboundView13.setTag(null)
        mboundView14 = bindings[14] as ImageView
        mboundView14.setTag(null)
        mboundView19 = bindings[19] as MyMultipleStatusView
        mboundView19.setTag(null)
        refreshFont.setTag(null)
        seekBarFont.setTag(null)
        tvPrint.setTag(null)
        tvSave.setTag(null)
        tvToolbarTitle.setTag(null)
        typefaceRecyclerView.setTag(null)
        // Ties this binding to the root view so the binding can be found from that view.
        setRootTag(root)
        // Source ids run from 1 to 13 and match the branches of _internalCallbackOnClick; each
        // field's number is 89 plus its id.
        mCallback100 = ClickCallbackListener(this, 11)
        mCallback99 = ClickCallbackListener(this, 10)
        mCallback94 = ClickCallbackListener(this, 5)
        mCallback90 = ClickCallbackListener(this, 1)
        mCallback101 = ClickCallbackListener(this, 12)
        mCallback95 = ClickCallbackListener(this, 6)
        mCallback91 = ClickCallbackListener(this, 2)
        mCallback102 = ClickCallbackListener(this, 13)
        mCallback96 = ClickCallbackListener(this, 7)
        mCallback92 = ClickCallbackListener(this, 3)
        mCallback98 = ClickCallbackListener(this, 9)
        mCallback97 = ClickCallbackListener(this, 8)
        mCallback93 = ClickCallbackListener(this, 4)
        // Replaces the initial -1 with only the full-rebind bit, then schedules the first
        // executeBindings pass.
        invalidateAll()
    }

    /**
     * Bit 12 (4096) is part of all twelve vm masks, such as 0x81001. A new vm therefore re-reads
     * every observed field and moves every registration to the new object's fields, and a null vm
     * drops them all. 45 is the same id that setVariable routes here.
     */
    override fun setVm(vm: TemplateDecorateFragment.TemplateDecorateStates?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4096
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * No mask in executeBindings tests bit 18 (262144). The click listeners read mClick at tap
     * time, so a new proxy takes effect on the next tap without any view update.
     */
    override fun setClick(click: TemplateDecorateClickProxy?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 262144
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Bit 14 (16384) pairs with the full-rebind bit in mask 0x84000, so only the font list setup
     * runs again.
     */
    override fun setAdapter2(adapter2: TypefaceAdapter?) {
        this.mAdapter2 = adapter2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16384
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * Bit 13 (8192) re-applies only the status view's retry listener, through mask 0x82000.
     */
    override fun setMultipleStatusViewListener(viewListener: TemplateDecorateReloadClickListener?) {
        this.mMultipleStatusViewListener = viewListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8192
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    /**
     * Bit 16 (65536) re-applies only the seek bar listener, through mask 0x90000.
     */
    override fun setFontSeekBarChangeListener(progressListener: TemplateDecorateProgressListener?) {
        this.mFontSeekBarChangeListener = progressListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 65536
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * Bit 15 (32768) re-applies only the refresh listener, through mask 0x88000.
     */
    override fun setRefreshFontListener(refreshFontListener: TemplateDecorateRefreshListener?) {
        this.mRefreshFontListener = refreshFontListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32768
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    /**
     * Bit 17 (131072) re-applies only the load-more listener, through mask 0xa0000.
     */
    override fun setLoadMoreFont(loadMoreFont: TemplateDecorateLoadMoreListener?) {
        this.mLoadMoreFont = loadMoreFont
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 131072
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    /**
     * Sends a variable to its typed setter by id, and the cast throws if the value has the wrong
     * type. An id this layout does not use returns false, so the caller can tell the variable was
     * not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (45 == variableId) {
            setVm(variable as TemplateDecorateFragment.TemplateDecorateStates?)
        } else if (26 == variableId) {
            setMultipleStatusViewListener(variable as TemplateDecorateReloadClickListener?)
        } else if (4 == variableId) {
            setAdapter2(variable as TypefaceAdapter?)
        } else if (31 == variableId) {
            setRefreshFontListener(variable as TemplateDecorateRefreshListener?)
        } else if (19 == variableId) {
            setFontSeekBarChangeListener(variable as TemplateDecorateProgressListener?)
        } else if (23 == variableId) {
            setLoadMoreFont(variable as TemplateDecorateLoadMoreListener?)
        } else {
            // 12 is the click proxy; every other remaining id is unknown here.
            if (12 != variableId) {
                return false
            }
            setClick(variable as TemplateDecorateClickProxy?)
        }
        return true
    }

    /**
     * Each vm block runs when its own low bit, bit 12 (new vm) or bit 19 (full rebind) is set. A
     * skipped block leaves its local at null, 0, 0.0f or false, but the view update that uses it
     * tests the same mask, so those defaults never reach a view.
     */
    public override fun executeBindings() {
        var vmSeekProgress: Int
        var vmToggleLabelRes: Int?
        var vmSecondaryLabelRes: Int?
        var vmLoadState: Int
        var vmThumbBitmap: Bitmap?
        var vmPrintBitmap: Bitmap?
        var vmTemplateBitmap: Bitmap?
        var vmToolbarTitle: String?
        var vmTextSize: Float
        var vmStatusText: String?
        var vmFontPanelVisible: Boolean
        var vmFontSize: Float

        // Reading and clearing the flags in one locked step means a change that arrives while
        // views are being updated sets a fresh bit and starts another pass, rather than being
        // lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Local copies hold the variables steady, so a setter called during this pass cannot mix
        // old and new values.
        val vm = mVm
        val multipleStatusViewListener = mMultipleStatusViewListener
        val adapter2 = mAdapter2
        val refreshFontListener = mRefreshFontListener
        val fontSeekBarChangeListener = mFontSeekBarChangeListener
        val loadMoreFont = mLoadMoreFont
        // Mask 0x81001 is bit 0 (toggleLabelRes changed), bit 12 (new vm) and bit 19 (full rebind)
        // combined. Every vm block below follows the same pattern with its own low bit.
        if ((dirtyFlags and 0x81001L) != 0L) {
            var vmToggleLabelResRef: ObservableField<Int>? = null
            if (vm != null) {
                vmToggleLabelResRef = vm.toggleLabelRes
            }
            // Registering slot 0 makes a change to this field reach onFieldChange with
            // localFieldId 0; passing null drops the old listener.
            updateRegistration(0, vmToggleLabelResRef)
            if (vmToggleLabelResRef != null) {
                vmToggleLabelRes = vmToggleLabelResRef.get()
            } else {
                vmToggleLabelRes = null
            }
        } else {
            vmToggleLabelRes = null
        }
        if ((dirtyFlags and 0x81002L) != 0L) {
            var vmSeekProgressRef: ObservableField<Int?>? = null
            if (vm != null) {
                vmSeekProgressRef = vm.seekProgress
            }
            updateRegistration(1, vmSeekProgressRef)
            // safeUnbox turns null into 0, so a missing vm or an unset value gives a progress of
            // 0.
            vmSeekProgress = ViewDataBinding.safeUnbox(vmSeekProgressRef?.get())
        } else {
            vmSeekProgress = 0
        }
        if ((dirtyFlags and 0x81004L) != 0L) {
            var vmSecondaryLabelResRef: ObservableField<Int>? = null
            if (vm != null) {
                vmSecondaryLabelResRef = vm.secondaryLabelRes
            }
            updateRegistration(2, vmSecondaryLabelResRef)
            if (vmSecondaryLabelResRef != null) {
                vmSecondaryLabelRes = vmSecondaryLabelResRef.get()
            } else {
                vmSecondaryLabelRes = null
            }
        } else {
            vmSecondaryLabelRes = null
        }
        if ((dirtyFlags and 0x81008L) != 0L) {
            var vmLoadStateRef: ObservableField<Int?>? = null
            if (vm != null) {
                vmLoadStateRef = vm.loadState
            }
            updateRegistration(3, vmLoadStateRef)
            // A null load state unboxes to 0 and is passed to the status view as 0.
            vmLoadState = ViewDataBinding.safeUnbox(vmLoadStateRef?.get())
        } else {
            vmLoadState = 0
        }
        if ((dirtyFlags and 0x81010L) != 0L) {
            var vmThumbBitmapRef: ObservableField<Bitmap>? = null
            if (vm != null) {
                vmThumbBitmapRef = vm.thumbBitmap
            }
            updateRegistration(4, vmThumbBitmapRef)
            if (vmThumbBitmapRef != null) {
                vmThumbBitmap = vmThumbBitmapRef.get()
            } else {
                vmThumbBitmap = null
            }
        } else {
            vmThumbBitmap = null
        }
        if ((dirtyFlags and 0x81020L) != 0L) {
            var vmPrintBitmapRef: ObservableField<Bitmap>? = null
            if (vm != null) {
                vmPrintBitmapRef = vm.printBitmap
            }
            updateRegistration(5, vmPrintBitmapRef)
            if (vmPrintBitmapRef != null) {
                vmPrintBitmap = vmPrintBitmapRef.get()
            } else {
                vmPrintBitmap = null
            }
        } else {
            vmPrintBitmap = null
        }
        if ((dirtyFlags and 0x81040L) != 0L) {
            var vmTemplateBitmapRef: ObservableField<Bitmap>? = null
            if (vm != null) {
                vmTemplateBitmapRef = vm.templateBitmap
            }
            updateRegistration(6, vmTemplateBitmapRef)
            if (vmTemplateBitmapRef != null) {
                vmTemplateBitmap = vmTemplateBitmapRef.get()
            } else {
                vmTemplateBitmap = null
            }
        } else {
            vmTemplateBitmap = null
        }
        if ((dirtyFlags and 0x81080L) != 0L) {
            var vmToolbarTitleRef: ObservableField<String>? = null
            if (vm != null) {
                vmToolbarTitleRef = vm.toolbarTitle
            }
            updateRegistration(7, vmToolbarTitleRef)
            if (vmToolbarTitleRef != null) {
                vmToolbarTitle = vmToolbarTitleRef.get()
            } else {
                vmToolbarTitle = null
            }
        } else {
            vmToolbarTitle = null
        }
        if ((dirtyFlags and 0x81100L) != 0L) {
            var vmTextSizeRef: ObservableField<Float?>? = null
            if (vm != null) {
                vmTextSizeRef = vm.textSize
            }
            updateRegistration(8, vmTextSizeRef)
            // Null becomes 0.0f, which then goes to the input field as its pixel text size.
            vmTextSize = ViewDataBinding.safeUnbox(vmTextSizeRef?.get())
        } else {
            vmTextSize = 0.0f
        }
        if ((dirtyFlags and 0x81200L) != 0L) {
            var vmStatusTextRef: ObservableField<String>? = null
            if (vm != null) {
                vmStatusTextRef = vm.statusText
            }
            updateRegistration(9, vmStatusTextRef)
            if (vmStatusTextRef != null) {
                vmStatusText = vmStatusTextRef.get()
            } else {
                vmStatusText = null
            }
        } else {
            vmStatusText = null
        }
        if ((dirtyFlags and 0x81400L) != 0L) {
            var vmFontPanelVisibleRef: ObservableField<Boolean?>? = null
            if (vm != null) {
                vmFontPanelVisibleRef = vm.fontPanelVisible
            }
            updateRegistration(10, vmFontPanelVisibleRef)
            // Null becomes false.
            vmFontPanelVisible = ViewDataBinding.safeUnbox(vmFontPanelVisibleRef?.get())
        } else {
            vmFontPanelVisible = false
        }
        if ((dirtyFlags and 0x81800L) != 0L) {
            var vmFontSizeRef: ObservableField<Float?>? = null
            if (vm != null) {
                vmFontSizeRef = vm.fontSize
            }
            updateRegistration(11, vmFontSizeRef)
            // Null becomes 0.0f, so the seek bar later receives 0 after toInt.
            vmFontSize = ViewDataBinding.safeUnbox(vmFontSizeRef?.get())
        } else {
            vmFontSize = 0.0f
        }
        // seekProgress is passed to setLayoutHeight for clFont; the seek bar's own value comes
        // from fontSize further down.
        if ((dirtyFlags and 0x81002L) != 0L) {
            BannerBindings.setLayoutHeight(clFont, vmSeekProgress)
        }
        if ((dirtyFlags and 0x81400L) != 0L) {
            // The same flag is passed to both clFont and clTemplate.
            ViewBindingAdapters.setVisibilityVisible(clFont, vmFontPanelVisible)
            ViewBindingAdapters.setVisibilityVisible(clTemplate, vmFontPanelVisible)
        }
        if ((dirtyFlags and 0x81020L) != 0L) {
            ViewBindingAdapters.setBackgroundBitmap(clTemplateCenterBg, vmPrintBitmap)
        }
        // Runs only when bit 19 is set, because the click listeners, the status-bar margin and the
        // seek bar range depend on no variable. ivMinus and ivAddFont use setClickListener, while
        // every other view here uses setDebouncedClickListener.
        if ((dirtyFlags and 0x80000L) != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback96, clTemplateCenterBg)
            ViewBindingAdapters.setClickListener(mCallback102, ivAddFont)
            ViewBindingAdapters.applyStatusBarTopMargin(ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback90, ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback98, ivFont)
            ViewBindingAdapters.setClickListener(mCallback101, ivMinus)
            ViewBindingAdapters.setDebouncedClickListener(mCallback93, ivPrint)
            ViewBindingAdapters.setDebouncedClickListener(mCallback91, ivSave)
            ViewBindingAdapters.setDebouncedClickListener(mCallback97, ivTemplateBottomBg)
            ViewBindingAdapters.setDebouncedClickListener(mCallback95, ivTemplateTopBg)
            ViewBindingAdapters.setDebouncedClickListener(mCallback99, mboundView13)
            ViewBindingAdapters.setDebouncedClickListener(mCallback100, mboundView14)
            // The range from 16 to 100 matches the clamps in the branches for source ids 12 and 13
            // in _internalCallbackOnClick.
            seekBarFont.setMaxValue(100)
            seekBarFont.setMinValue(16)
            ViewBindingAdapters.setDebouncedClickListener(mCallback94, tvPrint)
            ViewBindingAdapters.setDebouncedClickListener(mCallback92, tvSave)
        }
        if ((dirtyFlags and 0x81200L) != 0L) {
            etTemplate.setHint(vmStatusText)
        }
        if ((dirtyFlags and 0x81100L) != 0L) {
            // The value is in pixels. The click handlers compute it as screen width divided by
            // printerStatus, times fontSize.
            etTemplate.setTextSize(TypedValue.COMPLEX_UNIT_PX, vmTextSize)
        }
        if ((dirtyFlags and 0x81001L) != 0L) {
            // ivFont's icon follows toggleLabelRes, which the branches for source ids 9 and 10
            // overwrite.
            ViewBindingAdapters.loadIcon(ivFont, vmToggleLabelRes)
        }
        if ((dirtyFlags and 0x81010L) != 0L) {
            ViewBindingAdapters.setBackgroundBitmap(ivTemplateBottomBg, vmThumbBitmap)
        }
        if ((dirtyFlags and 0x81040L) != 0L) {
            ViewBindingAdapters.setBackgroundBitmap(ivTemplateTopBg, vmTemplateBitmap)
        }
        if ((dirtyFlags and 0x81004L) != 0L) {
            ViewBindingAdapters.loadIcon(mboundView13, vmSecondaryLabelRes)
        }
        if ((dirtyFlags and 0x82000L) != 0L) {
            StatusViewBindings.setRetryListener(mboundView19, multipleStatusViewListener)
        }
        if ((dirtyFlags and 0x81008L) != 0L) {
            // The status view receives the unboxed loadState, which is 0 when the value is null.
            StatusViewBindings.setStatus(mboundView19, vmLoadState)
        }
        if ((dirtyFlags and 0xa0000L) != 0L) {
            SmartRefreshBindingAdapter.setOnLoadMoreListener(refreshFont, loadMoreFont)
        }
        if ((dirtyFlags and 0x88000L) != 0L) {
            SmartRefreshBindingAdapter.setOnRefreshListener(refreshFont, refreshFontListener)
        }
        if ((dirtyFlags and 0x90000L) != 0L) {
            seekBarFont.setOnSeekBarChangeListener(fontSeekBarChangeListener)
        }
        if ((dirtyFlags and 0x81800L) != 0L) {
            // toInt truncates, so a fontSize of 23.7 sets the seek bar to 23.
            seekBarFont.setValue(vmFontSize.toInt())
        }
        if ((dirtyFlags and 0x81080L) != 0L) {
            TextViewBindingAdapter.setText(tvToolbarTitle, vmToolbarTitle)
        }
        if ((dirtyFlags and 0x84000L) != 0L) {
            RecyclerViewUtils.setupLinearList(typefaceRecyclerView, adapter2, 4)
        }
    }

    /**
     * Returns true while any dirty bit is set, including bit 18, which no block in executeBindings
     * reads.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0.toLong()) true else false
        }
    }

    /**
     * Overwrites the flags rather than ORing into them. Bit 19 alone appears in every mask, so it
     * forces every block to run, including the listener setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 524288
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, and handler n sets
     * bit 1 << n. Returning true asks for a rebind; false means the change is ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // The slots hold 0 toggleLabelRes, 1 seekProgress, 2 secondaryLabelRes, 3 loadState, 4
            // thumbBitmap, 5 printBitmap, 6 templateBitmap, 7 toolbarTitle, 8 textSize, 9
            // statusText, 10 fontPanelVisible and 11 fontSize.
            0 -> return onChangeVmFontImg(`object` as State<Int?>?, fieldId)
            1 -> return onChangeVmFontHeight(`object` as State<Int?>?, fieldId)
            2 -> return onChangeVmInputImg(`object` as State<Int?>?, fieldId)
            3 -> return onChangeVmStatusViewStatus(`object` as State<Int?>?, fieldId)
            4 -> return onChangeVmTemplateBottom(`object` as State<Bitmap?>?, fieldId)
            5 -> return onChangeVmTemplateCenter(`object` as State<Bitmap?>?, fieldId)
            6 -> return onChangeVmTemplateTop(`object` as State<Bitmap?>?, fieldId)
            7 -> return onChangeVmToolbarTitle(`object` as State<String?>?, fieldId)
            8 -> return onChangeVmEditFontSize(`object` as State<Float?>?, fieldId)
            9 -> return onChangeVmEditTextHint(`object` as State<String?>?, fieldId)
            10 -> return onChangeVmIsFont(`object` as State<Boolean?>?, fieldId)
            11 -> return onChangeVmSeekBarValue(`object` as State<Float?>?, fieldId)
            else -> return false
        }
    }

    /**
     * fieldId 0 is what an ObservableField reports when its value is set. Any other property id
     * leaves the flags alone and returns false.
     */
    private fun onChangeVmFontImg(state: State<Int?>?, localId: Int): Boolean {
        if (localId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    /**
     * For slot 1, seekProgress; bit 0x2 runs the clFont height update again.
     */
    private fun onChangeVmFontHeight(state: State<Int?>?, localId: Int): Boolean {
        if (localId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onChangeVmInputImg(state: State<Int?>?, localId: Int): Boolean {
        if (localId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x4L }
            return true
        }
        return false
    }

    /**
     * For slot 3, loadState; bit 0x8 sends the new status to the status view.
     */
    private fun onChangeVmStatusViewStatus(state: State<Int?>?, localId: Int): Boolean {
        if (localId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x8L }
            return true
        }
        return false
    }

    private fun onChangeVmTemplateBottom(state: State<Bitmap?>?, localId: Int): Boolean {
        if (localId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x10L }
            return true
        }
        return false
    }

    private fun onChangeVmTemplateCenter(state: State<Bitmap?>?, localId: Int): Boolean {
        if (localId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x20L }
            return true
        }
        return false
    }

    private fun onChangeVmTemplateTop(state: State<Bitmap?>?, localId: Int): Boolean {
        if (localId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x40L }
            return true
        }
        return false
    }

    private fun onChangeVmToolbarTitle(state: State<String?>?, localId: Int): Boolean {
        if (localId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x80L }
            return true
        }
        return false
    }

    /**
     * For slot 8, textSize; bit 0x100 resizes the input text.
     */
    private fun onChangeVmEditFontSize(state: State<Float?>?, localId: Int): Boolean {
        if (localId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x100L }
            return true
        }
        return false
    }

    private fun onChangeVmEditTextHint(state: State<String?>?, localId: Int): Boolean {
        if (localId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x200L }
            return true
        }
        return false
    }

    private fun onChangeVmIsFont(state: State<Boolean?>?, localId: Int): Boolean {
        if (localId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x400L }
            return true
        }
        return false
    }

    /**
     * For slot 11, fontSize; bit 0x800 moves the seek bar.
     */
    private fun onChangeVmSeekBarValue(state: State<Float?>?, localId: Int): Boolean {
        if (localId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x800L }
            return true
        }
        return false
    }

    /**
     * sourceId comes from the ClickCallbackListener built in init. Ids 2 and 3 (ivSave, tvSave)
     * share one action, as do 4 and 5 (ivPrint, tvPrint) and 6, 7, 8 and 11 (the template views).
     * A null mClick makes every tap a no-op.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        when (sourceId) {
            // Source id 1 comes from ivBack.
            1 -> {
                val click = mClick
                if (click != null) {
                    click.backClick()
                }
            }
            // Source id 2 comes from ivSave.
            2 -> {
                val click = mClick
                if (click != null) {
                    click.saveClick()
                }
            }
            3 -> {
                val click = mClick
                if (click != null) {
                    click.saveClick()
                }
            }
            // 4 comes from ivPrint and 5 from tvPrint; both call previewClick.
            4 -> {
                val click = mClick
                if (click != null) {
                    click.previewClick()
                }
            }
            5 -> {
                val click = mClick
                if (click != null) {
                    click.previewClick()
                }
            }
            // 6 comes from ivTemplateTopBg, 7 from clTemplateCenterBg and 8 from
            // ivTemplateBottomBg.
            6 -> {
                val click = mClick
                if (click != null) {
                    click.templateClick()
                }
            }
            7 -> {
                val click = mClick
                if (click != null) {
                    click.templateClick()
                }
            }
            8 -> {
                val click = mClick
                if (click != null) {
                    click.templateClick()
                }
            }
            // Source id 9 comes from ivFont. It calls no proxy method: it writes fixed values into
            // toggleLabelRes and secondaryLabelRes, whose listeners run loadIcon again on ivFont
            // and mboundView13, and then hides the keyboard.
            9 -> {
                val click = mClick
                if (click != null) {
                    val fragment = click.fragment
                    fragment.states.toggleLabelRes.set(2131755463)
                    fragment.states.secondaryLabelRes.set(2131755468)
                    fragment.hideKeyboard()
                }
            }
            // Source id 10 comes from mboundView13. It writes the other pair of fixed values into
            // the same two fields, so ids 9 and 10 switch those two icons back and forth.
            10 -> {
                val click = mClick
                if (click != null) {
                    val fragment = click.fragment
                    fragment.states.toggleLabelRes.set(2131755462)
                    fragment.states.secondaryLabelRes.set(2131755469)
                    val fontFlag = fragment.states.keyboardOpen.get()
                    // The != true test also covers null, so an unset keyboardOpen counts as closed
                    // and the keyboard is requested.
                    if (fontFlag != true) {
                        // Focus the input and bring up the soft keyboard
                        val etTemplate: View = fragment.mBinding!!.etTemplate
                        // Focus is requested first because showSoftInput acts only for the view
                        // that has input focus.
                        etTemplate.requestFocus()
                        val imm = etTemplate.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(etTemplate, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
            // Source id 11 comes from mboundView14.
            11 -> {
                val click = mClick
                if (click != null) {
                    click.templateClick()
                }
            }
            // Source id 12 comes from ivMinus, and a null fontSize counts as 16. For example, 20
            // gives 19; 16.5 gives 15.5, which is below 16, so the result is 16; null gives 15, so
            // the result is 16.
            12 -> {
                val click = mClick
                if (click != null) {
                    val fragment = click.fragment
                    val size = fragment.states.fontSize.get()
                    // One step smaller, no lower than 16
                    val newSize = if ((size ?: 16.0f) - 1.0f < 16.0f) 16.0f else (size ?: 16.0f) - 1.0f
                    // For example, a screen width of 1080 and a printerStatus of 360 give 3 × 19 =
                    // 57 px.
                    val clickFontHeight = ViewUtils.getScreenWidth().toFloat() / PrinterModelUtils.printerStatus * newSize

                    // textSize is set before fontSize. Each set fires its own change, which marks
                    // bit 0x100 (input text size) and bit 0x800 (seek bar value) for the next
                    // pass.
                    fragment.states.textSize.set(clickFontHeight)
                    fragment.states.fontSize.set(newSize)
                }
            }
            // Source id 13 comes from ivAddFont, and a null fontSize counts as 16, so the first
            // tap gives 17. Any size above 99 ends at 100.
            13 -> {
                val click = mClick
                if (click != null) {
                    val fragment = click.fragment
                    val size = fragment.states.fontSize.get()
                    // One step larger, no higher than 100
                    val newSize = if ((size ?: 16.0f) + 1.0f > 100.0f) 100.0f else (size ?: 16.0f) + 1.0f
                    // Uses the same pixel formula as id 12, so the input text grows in step with
                    // fontSize.
                    val clickFontHeight = ViewUtils.getScreenWidth().toFloat() / PrinterModelUtils.printerStatus * newSize

                    fragment.states.textSize.set(clickFontHeight)
                    fragment.states.fontSize.set(newSize)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Shared by every instance and read by the secondary constructor's call to mapBindings.
     */
    companion object {
        /**
         * This layout has no included layouts.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray

        /**
         * Two views that have ids but no binding expressions go to indices 22 and 23, which the
         * superclass constructor receives as ConstraintLayouts.
         */
        init {
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(2131362461, 22)
            viewsWithIds.put(2131362150, 23)
            sViewsWithIds = viewsWithIds
        }
    }
}
