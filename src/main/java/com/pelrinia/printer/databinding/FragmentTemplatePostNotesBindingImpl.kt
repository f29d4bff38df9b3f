/*
 * Binds the template post-notes screen's views to a TemplatePostNotesStates holder and a set of
 * listener objects, and turns view clicks into calls on a click proxy or into direct edits of that
 * holder's state. Setters and observed State changes only OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and pushes just the affected values
 * into the views. Ten State fields of the holder are watched under local ids 0 to 9, so their
 * changes come back through onFieldChange. Clicks arrive at _internalCallbackOnClick carrying the
 * source id each ClickCallbackListener was built with.
 */
package com.pelrinia.printer.databinding

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerBindings
import app.binding.RecyclerViewUtils
import app.binding.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.kunminx.architecture.ui.state.State
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelrinia.printer.BR
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.diy.ui.TemplatePostNotesClickListener
import com.pelrinia.printer.diy.ui.TemplatePostNotesClickProxy
import com.pelrinia.printer.diy.ui.TemplatePostNotesFragment
import com.pelrinia.printer.diy.ui.TemplatePostNotesLoadMoreListener
import com.pelrinia.printer.diy.ui.TemplatePostNotesProgressListener
import com.pelrinia.printer.diy.ui.TemplatePostNotesRefreshListener
import com.pelrinia.printer.diy.view.FontSeekBar
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.view.MyMultipleStatusView
import app.binding.StatusViewBindings
import refresh.SmartRefreshBindingAdapter

/**
 * The private constructor takes the array that mapBindings filled, indexed by binding slot, and
 * hands the views to the superclass by slot number. The 10 passed along matches the ten local
 * observable ids 0 to 9 used with updateRegistration and onFieldChange. Slots 0, 11, 12 and 17 are
 * kept here as private fields instead of being passed up.
 */
class FragmentTemplatePostNotesBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentTemplatePostNotesBinding(
    bindingComponent, root, 10,
    bindings[13] as ConstraintLayout,
    bindings[9] as ConstraintLayout,
    bindings[21] as ConstraintLayout,
    bindings[8] as AppCompatEditText,
    bindings[20] as ConstraintLayout,
    bindings[16] as ImageView,
    bindings[1] as ImageView,
    bindings[10] as ImageView,
    bindings[15] as ImageView,
    bindings[5] as ImageView,
    bindings[3] as ImageView,
    bindings[7] as View,
    bindings[18] as SmartRefreshLayout,
    bindings[14] as FontSeekBar,
    bindings[6] as TextView,
    bindings[4] as TextView,
    bindings[2] as TextView,
    bindings[19] as RecyclerView
), ClickCallbackHandler {

    /**
     * Asks mapBindings for 22 slots, indices 0 to 21, so every bindings[n] cast in the private
     * constructor, up to bindings[21], has a place in the array.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds))

    /**
     * Each bit marks one input that changed. Bits 0x1 to 0x200 are the ten observed State fields
     * in local-id order, 0x400 is vm, 0x800 to 0x8000 are the four listener setters and adapter2,
     * 0x10000 is click, and 0x20000 means rebind everything. The initial -1 is replaced by
     * invalidateAll at the end of init.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Views in slots 0, 11, 12 and 17 have no field in the superclass, so this class keeps them
     * itself in order to bind them.
     */
    private val mboundView0: ConstraintLayout

    private val mboundView11: ImageView

    private val mboundView12: ImageView

    private val mboundView17: MyMultipleStatusView

    /**
     * Each callback wraps this binding with a source id from 1 to 11, and that id picks the branch
     * in _internalCallbackOnClick. Which view gets which id is fixed in the full-rebind block of
     * executeBindings.
     */
    private val mCallback148: View.OnClickListener?
    private val mCallback156: View.OnClickListener?
    private val mCallback152: View.OnClickListener?
    private val mCallback149: View.OnClickListener?
    private val mCallback157: View.OnClickListener?
    private val mCallback153: View.OnClickListener?
    private val mCallback158: View.OnClickListener?
    private val mCallback154: View.OnClickListener?
    private val mCallback150: View.OnClickListener?
    private val mCallback155: View.OnClickListener?
    private val mCallback151: View.OnClickListener?

    init {
        // Clears the tags that mapBindings used to locate each bound view.
        this.clFont.setTag(null)
        this.clTemplate.setTag(null)
        this.etPostNotes.setTag(null)
        this.ivAddFont.setTag(null)
        this.ivBack.setTag(null)
        this.ivFont.setTag(null)
        this.ivMinus.setTag(null)
        this.ivPrint.setTag(null)
        this.ivSave.setTag(null)
        this.ivTemplateBg.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView11 = bindings[11] as ImageView
        this.mboundView11.setTag(null)
        this.mboundView12 = bindings[12] as ImageView
        this.mboundView12.setTag(null)
        this.mboundView17 = bindings[17] as MyMultipleStatusView
        this.mboundView17.setTag(null)
        this.refreshFont.setTag(null)
        this.seekBarFont.setTag(null)
        this.tvPrint.setTag(null)
        this.tvSave.setTag(null)
        this.tvToolbarTitle.setTag(null)
        this.typefaceRecyclerView.setTag(null)
        // Tags the root view with this binding so that it can be found again from the view.
        setRootTag(root)
        // listeners
        mCallback148 = ClickCallbackListener(this, 1)
        // The ids run 1 to 11 without gaps. They must stay in step with the branches of
        // _internalCallbackOnClick.
        mCallback156 = ClickCallbackListener(this, 9)
        mCallback152 = ClickCallbackListener(this, 5)
        mCallback149 = ClickCallbackListener(this, 2)
        mCallback157 = ClickCallbackListener(this, 10)
        mCallback153 = ClickCallbackListener(this, 6)
        mCallback158 = ClickCallbackListener(this, 11)
        mCallback154 = ClickCallbackListener(this, 7)
        mCallback150 = ClickCallbackListener(this, 3)
        mCallback155 = ClickCallbackListener(this, 8)
        mCallback151 = ClickCallbackListener(this, 4)

        // Runs last because the first full pass attaches the mCallback listeners, so all of them
        // must already exist by then.
        invalidateAll()
    }

    /**
     * Assigns 0x20000 instead of ORing it in. This loses no work, because every mask tested in
     * executeBindings includes 0x20000, so one full pass covers all earlier bits.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L
        }
        requestRebind()
    }

    /**
     * Any set bit, including the lone 0x20000 left by invalidateAll, counts as pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Routes a variable by its BR id to the matching typed setter. An unknown id returns false and
     * changes nothing. A value of the wrong type fails at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.vm == variableId) {
            setVm(variable as TemplatePostNotesFragment.TemplatePostNotesStates?)
        } else if (BR.multipleStatusViewListener == variableId) {
            setMultipleStatusViewListener(variable as TemplatePostNotesClickListener?)
        } else if (BR.adapter2 == variableId) {
            setAdapter2(variable as TypefaceAdapter?)
        } else if (BR.refreshFontListener == variableId) {
            setRefreshFontListener(variable as TemplatePostNotesRefreshListener?)
        } else if (BR.fontSeekBarChangeListener == variableId) {
            setFontSeekBarChangeListener(variable as TemplatePostNotesProgressListener?)
        } else if (BR.loadMoreFont == variableId) {
            setLoadMoreFont(variable as TemplatePostNotesLoadMoreListener?)
        } else if (BR.click == variableId) {
            setClick(variable as TemplatePostNotesClickProxy?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks 0x400. Every State read in executeBindings tests this bit, so a new holder makes all
     * ten fields be read again and re-registered.
     */
    override fun setVm(Vm: TemplatePostNotesFragment.TemplatePostNotesStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(BR.vm)
        super.requestRebind()
    }

    /**
     * Marks 0x800, which only drives setRetryListener on the status view in slot 17.
     */
    override fun setMultipleStatusViewListener(MultipleStatusViewListener: TemplatePostNotesClickListener?) {
        this.mMultipleStatusViewListener = MultipleStatusViewListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(BR.multipleStatusViewListener)
        super.requestRebind()
    }

    /**
     * Marks 0x1000, which only drives setupLinearList on typefaceRecyclerView.
     */
    override fun setAdapter2(Adapter2: TypefaceAdapter?) {
        this.mAdapter2 = Adapter2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(BR.adapter2)
        super.requestRebind()
    }

    override fun setRefreshFontListener(RefreshFontListener: TemplatePostNotesRefreshListener?) {
        this.mRefreshFontListener = RefreshFontListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(BR.refreshFontListener)
        super.requestRebind()
    }

    override fun setFontSeekBarChangeListener(FontSeekBarChangeListener: TemplatePostNotesProgressListener?) {
        this.mFontSeekBarChangeListener = FontSeekBarChangeListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(BR.fontSeekBarChangeListener)
        super.requestRebind()
    }

    override fun setLoadMoreFont(LoadMoreFont: TemplatePostNotesLoadMoreListener?) {
        this.mLoadMoreFont = LoadMoreFont
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(BR.loadMoreFont)
        super.requestRebind()
    }

    /**
     * Marks 0x10000, but no mask in executeBindings tests that bit. The proxy is read from mClick
     * each time a click arrives.
     */
    override fun setClick(Click: TemplatePostNotesClickProxy?) {
        this.mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(BR.click)
        super.requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, arg: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmFontImg(arg as State<Int?>?, fieldId)
            }
            1 -> {
                return onChangeVmFontHeight(arg as State<Int?>?, fieldId)
            }
            2 -> {
                return onChangeVmInputImg(arg as State<Int?>?, fieldId)
            }
            3 -> {
                return onChangeVmStatusViewStatus(arg as State<Int?>?, fieldId)
            }
            4 -> {
                return onChangeVmToolbarTitle(arg as State<String?>?, fieldId)
            }
            5 -> {
                return onChangeVmEditFontSize(arg as State<Float?>?, fieldId)
            }
            6 -> {
                return onChangeVmEditTextHint(arg as State<String?>?, fieldId)
            }
            7 -> {
                return onChangeVmIsFont(arg as State<Boolean?>?, fieldId)
            }
            8 -> {
                return onChangeVmSeekBarValue(arg as State<Float?>?, fieldId)
            }
            9 -> {
                return onChangeVmTemplateImg(arg as State<Bitmap?>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only a fieldId of BR._all marks the bit and returns true. Any other field id leaves
     * mDirtyFlags unchanged and returns false. The nine handlers below follow the same pattern
     * with their own bit.
     */
    private fun onChangeVmFontImg(Vm: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmFontHeight(Vm: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmInputImg(Vm: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmStatusViewStatus(Vm: State<Int?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeVmToolbarTitle(Vm: State<String?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeVmEditFontSize(Vm: State<Float?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeVmEditTextHint(Vm: State<String?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsFont(Vm: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeVmSeekBarValue(Vm: State<Float?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeVmTemplateImg(Vm: State<Bitmap?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Takes the flags and zeroes them in one locked step, so a change that lands during this
        // pass sets fresh bits for the next pass and is not lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // localize variables for thread safety
        val vm: TemplatePostNotesFragment.TemplatePostNotesStates? = mVm
        val multipleStatusViewListener: TemplatePostNotesClickListener? = mMultipleStatusViewListener
        val adapter2: TypefaceAdapter? = mAdapter2
        val refreshFontListener: TemplatePostNotesRefreshListener? = mRefreshFontListener
        val fontSeekBarChangeListener: TemplatePostNotesProgressListener? = mFontSeekBarChangeListener
        val loadMoreFont: TemplatePostNotesLoadMoreListener? = mLoadMoreFont
        // These defaults are what the views receive when vm or a State is null. For example, with
        // no vm a full pass gives clFont a layout height of 0 and hides nothing, because isFont
        // stays false.
        var templateImg: Bitmap? = null
        var fontHeight = 0
        var statusViewStatus = 0
        var editFontSize = 0f
        var toolbarTitle: String? = null
        var isFont = false
        var inputImg: Int? = null
        var fontImg: Int? = null
        var editTextHint: String? = null
        var seekBarValue = 0f
        // 0x207ff is the union of bits 0x1 to 0x400 with 0x20000. No State is read unless the
        // holder, one of its fields, or a full rebind is involved.
        if ((dirtyFlags and 0x207ffL) != 0L) {
            // Each mask joins 0x20000, 0x400 and one field bit. Here 0x20401 re-reads fontImg
            // after a full rebind, a new vm, or a fontImg change.
            if ((dirtyFlags and 0x20401L) != 0L) {
                // read vm.fontImg
                val vmFontImg = vm?.fontImg
                // Moves the watch for id 0 onto the current State, or drops it when the State is
                // null, so later set calls on it come back through onFieldChange.
                updateRegistration(0, vmFontImg)
                fontImg = vmFontImg?.get()
            }
            if ((dirtyFlags and 0x20402L) != 0L) {
                // read vm.fontHeight
                val vmFontHeight = vm?.fontHeight
                updateRegistration(1, vmFontHeight)
                // safeUnbox turns a null Int into 0, so a missing or empty State never reaches
                // setLayoutHeight as null.
                fontHeight = ViewDataBinding.safeUnbox(vmFontHeight?.get())
            }
            if ((dirtyFlags and 0x20404L) != 0L) {
                // read vm.inputImg
                val vmInputImg = vm?.inputImg
                updateRegistration(2, vmInputImg)
                inputImg = vmInputImg?.get()
            }
            if ((dirtyFlags and 0x20408L) != 0L) {
                // read vm.statusViewStatus
                val vmStatusViewStatus = vm?.statusViewStatus
                updateRegistration(3, vmStatusViewStatus)
                statusViewStatus = ViewDataBinding.safeUnbox(vmStatusViewStatus?.get())
            }
            if ((dirtyFlags and 0x20410L) != 0L) {
                // read vm.toolbarTitle
                val vmToolbarTitle = vm?.toolbarTitle
                updateRegistration(4, vmToolbarTitle)
                toolbarTitle = vmToolbarTitle?.get()
            }
            if ((dirtyFlags and 0x20420L) != 0L) {
                // read vm.editFontSize
                val vmEditFontSize = vm?.editFontSize
                updateRegistration(5, vmEditFontSize)
                editFontSize = ViewDataBinding.safeUnbox(vmEditFontSize?.get())
            }
            if ((dirtyFlags and 0x20440L) != 0L) {
                // read vm.editTextHint
                val vmEditTextHint = vm?.editTextHint
                updateRegistration(6, vmEditTextHint)
                editTextHint = vmEditTextHint?.get()
            }
            if ((dirtyFlags and 0x20480L) != 0L) {
                // read vm.isFont
                val vmIsFont = vm?.isFont
                updateRegistration(7, vmIsFont)
                isFont = ViewDataBinding.safeUnbox(vmIsFont?.get())
            }
            if ((dirtyFlags and 0x20500L) != 0L) {
                // read vm.seekBarValue
                val vmSeekBarValue = vm?.seekBarValue
                updateRegistration(8, vmSeekBarValue)
                seekBarValue = ViewDataBinding.safeUnbox(vmSeekBarValue?.get())
            }
            if ((dirtyFlags and 0x20600L) != 0L) {
                // read vm.templateImg
                val vmTemplateImg = vm?.templateImg
                updateRegistration(9, vmTemplateImg)
                // Unlike the other fields, templateImg is left null here when the State is
                // missing.
                if (vmTemplateImg != null) {
                    templateImg = vmTemplateImg.get()
                }
            }
        }
        if ((dirtyFlags and 0x20402L) != 0L) {
            BannerBindings.setLayoutHeight(clFont, fontHeight)
        }
        if ((dirtyFlags and 0x20480L) != 0L) {
            // clFont and clTemplate both take the same isFont value, so both follow one Boolean.
            ViewBindingAdapters.setVisibilityVisible(clFont, isFont)
            ViewBindingAdapters.setVisibilityVisible(clTemplate, isFont)
        }
        if ((dirtyFlags and 0x20440L) != 0L) {
            etPostNotes.hint = editTextHint
        }
        if ((dirtyFlags and 0x20420L) != 0L) {
            // the size is given in pixels
            etPostNotes.setTextSize(0, editFontSize)
        }
        // Runs only on a full rebind. ivAddFont and ivMinus get setClickListener, while the other
        // views get setDebouncedClickListener.
        if ((dirtyFlags and 0x20000L) != 0L) {
            ViewBindingAdapters.setClickListener(mCallback158, ivAddFont)
            ViewBindingAdapters.applyStatusBarTopMargin(ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback148, ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback154, ivFont)
            ViewBindingAdapters.setClickListener(mCallback157, ivMinus)
            ViewBindingAdapters.setDebouncedClickListener(mCallback151, ivPrint)
            ViewBindingAdapters.setDebouncedClickListener(mCallback149, ivSave)
            ViewBindingAdapters.setDebouncedClickListener(mCallback153, ivTemplateBg)
            ViewBindingAdapters.setDebouncedClickListener(mCallback155, mboundView11)
            ViewBindingAdapters.setDebouncedClickListener(mCallback156, mboundView12)
            // The 16 to 100 range matches the clamps applied by click ids 10 and 11.
            seekBarFont.setMaxValue(100f.toInt())
            seekBarFont.setMinValue(16f.toInt())
            ViewBindingAdapters.setDebouncedClickListener(mCallback152, tvPrint)
            ViewBindingAdapters.setDebouncedClickListener(mCallback150, tvSave)
        }
        if ((dirtyFlags and 0x20401L) != 0L) {
            ViewBindingAdapters.loadIcon(ivFont, fontImg)
        }
        if ((dirtyFlags and 0x20600L) != 0L) {
            ViewBindingAdapters.setBackgroundBitmap(ivTemplateBg, templateImg)
        }
        if ((dirtyFlags and 0x20404L) != 0L) {
            ViewBindingAdapters.loadIcon(mboundView11, inputImg)
        }
        if ((dirtyFlags and 0x20800L) != 0L) {
            // Re-run only when the listener is replaced or on a full rebind, since the status
            // value is bound separately under bit 0x8.
            StatusViewBindings.setRetryListener(mboundView17, multipleStatusViewListener)
        }
        if ((dirtyFlags and 0x20408L) != 0L) {
            StatusViewBindings.setStatus(mboundView17, statusViewStatus)
        }
        if ((dirtyFlags and 0x28000L) != 0L) {
            SmartRefreshBindingAdapter.setOnLoadMoreListener(refreshFont, loadMoreFont)
        }
        if ((dirtyFlags and 0x22000L) != 0L) {
            SmartRefreshBindingAdapter.setOnRefreshListener(refreshFont, refreshFontListener)
        }
        if ((dirtyFlags and 0x24000L) != 0L) {
            // Runs when fontSeekBarChangeListener is set, which also covers a full rebind.
            seekBarFont.setOnSeekBarChangeListener(fontSeekBarChangeListener!!)
        }
        if ((dirtyFlags and 0x20500L) != 0L) {
            // The Float is truncated toward zero, so 29.9 shows as 29.
            seekBarFont.setValue(seekBarValue.toInt())
        }
        if ((dirtyFlags and 0x20410L) != 0L) {
            TextViewBindingAdapter.setText(tvToolbarTitle, toolbarTitle)
        }
        if ((dirtyFlags and 0x21000L) != 0L) {
            // Re-runs whenever adapter2 is set or a full rebind happens, passing 4 along with the
            // adapter.
            RecyclerViewUtils.setupLinearList(typefaceRecyclerView, adapter2!!, 4)
        }
    }

    /**
     * Every click first reads mClick. While it is null, every source id does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        // read click
        val click: TemplatePostNotesClickProxy? = mClick
        if (click != null) {
            when (sourceId) {
                1 -> {
                    click.backClick()
                }
                // Ids 2 and 3 come from ivSave and tvSave, and ids 4 and 5 from ivPrint and
                // tvPrint, so each pair shares one action.
                2, 3 -> {
                    click.saveClick()
                }
                4, 5 -> {
                    click.previewClick()
                }
                // Id 6 is ivTemplateBg and id 9 is the image in slot 12.
                6, 9 -> {
                    click.templateClick()
                }
                // Both image states are set before hideKeyboard. Through the registrations they
                // mark bits 0x1 and 0x4 for the next pass.
                7 -> {
                    // Id 7 comes from ivFont. Both values are written straight into the holder's
                    // States instead of going through the proxy.
                    val fragment = click.fragment
                    fragment.mStates.fontImg.set(2131755463)
                    fragment.mStates.inputImg.set(2131755468)
                    fragment.hideKeyboard()
                }
                8 -> {
                    // Id 8 comes from the image in slot 11. It writes the other pair of values
                    // into fontImg and inputImg.
                    val fragment = click.fragment
                    fragment.mStates.fontImg.set(2131755462)
                    fragment.mStates.inputImg.set(2131755469)
                    // A null isSoftInputShown counts as not shown, so the keyboard is requested in
                    // that case too.
                    if (fragment.mStates.isSoftInputShown.get() != true) {
                        // focus the note field and bring up the keyboard
                        val binding = fragment.mBinding!!
                        val etPostNotes: View = binding.etPostNotes
                        etPostNotes.requestFocus()
                        // The flag 1 passed to showSoftInput is InputMethodManager.SHOW_IMPLICIT.
                        val systemService = etPostNotes.context.getSystemService("input_method")
                        (systemService as InputMethodManager).showSoftInput(etPostNotes, 1)
                    }
                }
                10 -> {
                    // one step smaller, not below 16
                    val fragment = click.fragment
                    // An empty seekBarValue is treated as 16, so the first press gives 15 and is
                    // raised back to 16. From 30 the result is 29.
                    val value = (fragment.mStates.seekBarValue.get() ?: 16f) - 1.0f
                    val size = if (value < 16.0f) 16.0f else value
                    // Scales the step to pixels by the ratio of screen width to
                    // PrinterModelUtils.printerStatus. For example, a screen twice printerStatus wide turns size
                    // 20 into 40 px, which etPostNotes then uses as a pixel size.
                    val fontSize = ViewUtils.getScreenWidth().toFloat() / PrinterModelUtils.printerStatus * size
                    // Both sets go through the States registered as ids 5 and 8, so the next pass
                    // resizes etPostNotes and moves seekBarFont.
                    fragment.mStates.editFontSize.set(fontSize)
                    fragment.mStates.seekBarValue.set(size)
                }
                11 -> {
                    // one step larger, not above 100
                    val fragment = click.fragment
                    var size = (fragment.mStates.seekBarValue.get() ?: 16f) + 1.0f
                    if (size > 100.0f) {
                        size = 100.0f
                    }
                    // Uses the same screen-width over printerStatus scale as id 10, so both steps
                    // keep editFontSize in step with seekBarValue.
                    val fontSize = ViewUtils.getScreenWidth().toFloat() / PrinterModelUtils.printerStatus * size
                    fragment.mStates.editFontSize.set(fontSize)
                    fragment.mStates.seekBarValue.set(size)
                }
            }
        }
    }

    companion object {
        /**
         * No included layouts take part, so mapBindings gets null for them.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Two entries are looked up by key and placed in slots 20 and 21 of the bindings array.
         * The constructor passes those slots on as ConstraintLayouts.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(2131362461, 20)
            put(2131362150, 21)
        }
    }
}
