/*
 * Binds a graphic preview screen: a PhotoView shows a bitmap held in a State on the view model,
 * and seven views forward clicks to a click listener. setVm, setClick, changes to the observed
 * State and invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears those bits under the lock, re-reads the bitmap when bit 0x1, 0x2 or 0x8 is set,
 * and attaches the click listeners only on a full invalidation (0x8). A click comes back through
 * _internalCallbackOnClick with a source id, which chooses the method to call on the current click
 * listener.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import runnable.ViewPostRunnable

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.kunminx.architecture.ui.state.State
import com.luck.picture.lib.photoview.PhotoView
import com.pelrinia.printer.material.ui.GraphicPreviewActivity.GraphicPreviewStates
import com.pelrinia.printer.material.ui.PreviewClickListener

/**
 * Slots 1 and 3 to 9 of the mapped bindings array go to the base class, and slots 0 and 2 are kept
 * here, so the indices must match the mapping made in the secondary constructor.
 */
class ActivityGraphicPreviewBindingImpl private constructor(component: DataBindingComponent?, root: View?, bindings: Array<Any?>,) : ActivityGraphicPreviewBinding(component, root, 1, bindings[9] as ConstraintLayout, bindings[1] as ImageView, bindings[7] as ImageView, bindings[5] as ImageView, bindings[3] as ImageView, bindings[8] as TextView, bindings[6] as TextView, bindings[4] as TextView), ClickCallbackHandler {
    // view holder for all nodes
    private val mboundView0: ConstraintLayout
    private val mboundView2: PhotoView
    private val mCallback144: View.OnClickListener
    private val mCallback145: View.OnClickListener
    private val mCallback142: View.OnClickListener
    private val mCallback143: View.OnClickListener
    private val mCallback140: View.OnClickListener
    private val mCallback141: View.OnClickListener
    private val mCallback139: View.OnClickListener
    /**
     * Bits: 0x1 the bitmap State changed, 0x2 vm set, 0x4 click set, 0x8 full invalidation; init
     * replaces the starting -1 through invalidateAll.
     */
    private var mDirtyFlags = -1L

    /**
     * Maps 10 slots, which covers indices 0 to 9 used below.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds))

    init {
        this.ivBack.tag = null
        ivPrint.tag = null
        ivRedact.tag = null
        ivSave.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView2 = bindings[2] as PhotoView
        mboundView2.tag = null
        tvPrint.tag = null
        tvRedact.tag = null
        tvSave.tag = null
        setRootTag(root)
        // listeners
        mCallback139 = ClickCallbackListener(this, 1)
        // Source ids come in pairs, one for the icon and one for the label: 1 back, 2 and 3 save,
        // 4 and 5 editor, 6 and 7 preview.
        mCallback144 = ClickCallbackListener(this, 6)
        mCallback145 = ClickCallbackListener(this, 7)
        mCallback142 = ClickCallbackListener(this, 4)
        mCallback143 = ClickCallbackListener(this, 5)
        mCallback140 = ClickCallbackListener(this, 2)
        mCallback141 = ClickCallbackListener(this, 3)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Because 0x8 is inside the 0xB mask, a full invalidation
            // also re-reads the bitmap.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // These ids match the ones passed to notifyPropertyChanged in the setters; an unknown
            // id returns false.
            45 -> setVm(variable as GraphicPreviewStates?)
            12 -> setClick(variable as PreviewClickListener?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setVm(Vm: GraphicPreviewStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setClick(Click: PreviewClickListener?) {
        this.mClick = Click
        synchronized(this) {
            // Bit 0x4 is outside both masks in executeBindings, so a new click listener changes no
            // view. Example: 0x4 and 0xB is 0 and 0x4 and 0x8 is 0, so nothing runs; clicks read
            // mClick when they happen.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the State registered by updateRegistration(0, ...) in
            // executeBindings.
            0 -> return onChangeVmImgBitmap(`object` as State<Bitmap?>?, fieldId)
        }
        return false
    }

    private fun onChangeVmImgBitmap(VmImgBitmap: State<Bitmap?>?, fieldId: Int): Boolean {
        when (fieldId) {
            // Only field id 0 marks the bitmap dirty; other field ids return false and trigger no
            // rebind.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // and causes another pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var vmImgBitmap: Bitmap? = null
        val vm = mVm
        if (dirtyFlags and 0xBL != 0L) {
            // read vm.bitmap and observe it
            val vmBitmapState = if (vm != null) vm.bitmap else null
            // Registers the State of the current vm for slot 0, so a new vm moves observation to
            // its State. With a null vm the registration is dropped and the bitmap stays null.
            updateRegistration(0, vmBitmapState)
            if (vmBitmapState != null) {
                vmImgBitmap = vmBitmapState.get()
            }
        }
        // Listeners and the status bar margin are applied only on a full invalidation, not on
        // every vm or bitmap change.
        if (dirtyFlags and 0x8L != 0L) {
            ViewBindingAdapters.applyStatusBarTopMargin(ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback139, ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback144, ivPrint)
            ViewBindingAdapters.setDebouncedClickListener(mCallback142, ivRedact)
            ViewBindingAdapters.setDebouncedClickListener(mCallback140, ivSave)
            ViewBindingAdapters.setDebouncedClickListener(mCallback145, tvPrint)
            ViewBindingAdapters.setDebouncedClickListener(mCallback143, tvRedact)
            ViewBindingAdapters.setDebouncedClickListener(mCallback141, tvSave)
        }
        if (dirtyFlags and 0xBL != 0L) {
            // A null vm or State still reaches this line with a null bitmap.
            mboundView2.setImageBitmap(vmImgBitmap)
            mboundView2.post(ViewPostRunnable(mboundView2, 5))
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // click != null
        val click = mClick
        when (sourceId) {
            1 -> {
                // click != null
                if (click != null) {
                    // click.backClick()
                    click.backClick()
                }
            }
            2 -> {
                // click != null
                if (click != null) {
                    // click.saveClick()
                    click.saveClick()
                }
            }
            3 -> {
                // click != null
                if (click != null) {
                    // click.saveClick()
                    click.saveClick()
                }
            }
            4 -> {
                // click != null
                if (click != null) {
                    // click.openEditor()
                    click.openEditor()
                }
            }
            5 -> {
                // click != null
                if (click != null) {
                    // click.openEditor()
                    click.openEditor()
                }
            }
            6 -> {
                // click != null
                if (click != null) {
                    // click.previewClick()
                    click.previewClick()
                }
            }
            7 -> {
                // click != null
                if (click != null) {
                    // click.previewClick()
                    click.previewClick()
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps a view id to slot 9, the ConstraintLayout passed to the base constructor.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(2131362077, 9)
        }
    }
}
