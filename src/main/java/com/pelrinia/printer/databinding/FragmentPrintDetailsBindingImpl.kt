/*
 * Binds the print details screen, which combines an included toolbar binding, a preview image, a
 * grid RecyclerView and a disconnect button. Setters OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears them, updates the matching views and then runs the
 * toolbar binding's own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are
 * all passed on to the toolbar binding, so both stay in step. A click on the disconnect button
 * reaches _internalCallbackOnClick, which shows a centered confirmation popup through the fragment
 * held by the click handler.
 */
package com.pelrinia.printer.databinding

import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import app.binding.RecyclerViewUtils
import app.binding.ViewBindingAdapters
import popup.PopupCallback
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.PrintDetailsAdapter
import com.pelrinia.printer.diy.ui.PrintDetailsBackHandler
import com.pelrinia.printer.diy.ui.PrintDetailsFragment
import com.pelrinia.printer.util.CircleImageView
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtils

class FragmentPrintDetailsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentPrintDetailsBinding(bindingComponent, root, 1, bindings[4] as IncludeToolbarBinding, bindings[1] as CircleImageView, bindings[3] as TextView, bindings[5] as TextView), ClickCallbackHandler {
    /**
     * Bits: 1 toolbar binding change, 2 vm, 4 adapter, 8 imgUrl, 16 click, 32 full rebind. The -1
     * starting value is replaced by 32 when init calls invalidateAll.
     */
    private var mDirtyFlags = -1L
    @Nullable
    private val mCallback254: View.OnClickListener?
    @NonNull
    private val mboundView0: ConstraintLayout
    @NonNull
    private val mboundView2: RecyclerView

    constructor(@Nullable bindingComponent: DataBindingComponent?, @NonNull root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    )

    /**
     * Only a fieldId of 0 marks bit 1. Any other fieldId returns false.
     */
    private fun onChangeIncludeTitle(includeBinding: IncludeToolbarBinding, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Work still pending in the toolbar binding counts as pending here as well.
        return if (includeTitle.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        // Invalidating the child first means the executeBindingsOn call at the end of the next
        // pass rebinds the toolbar completely.
        includeTitle.invalidateAll()
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeIncludeTitle(`object` as IncludeToolbarBinding, fieldId)
            }
        }
        return false
    }

    override fun setLifecycleOwner(@Nullable lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includeTitle.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVm(@Nullable vm: PrintDetailsFragment.PrintDetailsStates?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setAdapter(@Nullable adapter: PrintDetailsAdapter?) {
        this.mAdapter = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setImgUrl(@Nullable imgUrl: String?) {
        this.mImgUrl = imgUrl
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun setClick(@Nullable click: PrintDetailsBackHandler?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * sourceId is not checked because only one callback, id 1, is created. With no click handler
     * set, the click does nothing. Otherwise the handler's fragment supplies the context and the
     * tip string for the popup.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        mClick?.let { handler ->
            val fragment = handler.fragment
            val mContext = fragment.requireContext()
            val popupView = CommonPopupView(mContext)
            val popupContent = fragment.getString(R.string.dialog_disconnect_tip)
            popupView.popupContent = popupContent
            popupView.iCommonPopupView = PopupCallback(fragment, 25)
            PopupUtils.showCenterPopup(popupView)
        }

    }

    override fun setVariable(variableId: Int, @Nullable value: Any?): Boolean {
        var variableSet = true
        if (45 == variableId) {
            setVm(value as PrintDetailsFragment.PrintDetailsStates?)
        } else if (1 == variableId) {
            setAdapter(value as PrintDetailsAdapter?)
        } else if (20 == variableId) {
            setImgUrl(value as String?)
        } else if (12 == variableId) {
            setClick(value as PrintDetailsBackHandler?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val state4: PrintDetailsFragment.PrintDetailsStates? = this.mVm
        val adapter5: PrintDetailsAdapter? = this.mAdapter
        val imgUrl: String? = this.mImgUrl
        val click: PrintDetailsBackHandler? = this.mClick
        // 0x30 is the full rebind bit or click, so the toolbar receives the handler from this
        // binding whenever it changes.
        if (dirtyFlags and 0x30L != 0L) {
            this.includeTitle.setClickInclude(click)
        }
        if (dirtyFlags and 0x22L != 0L) {
            this.includeTitle.setVmInclude(state4)
        }
        if (dirtyFlags and 0x28L != 0L) {
            ViewBindingAdapters.loadImageOrDefault(this.ivPrint, imgUrl)
        }
        if (dirtyFlags and 0x24L != 0L) {
            // While no adapter is set, the grid is left untouched rather than configured with
            // null.
            if (adapter5 != null) {
                RecyclerViewUtils.setupGridList(this.mboundView2, adapter5, 0)
            }
        }
        if (dirtyFlags and 0x20L != 0L) {
            // Only bit 32 reaches this step, so the debounced listener is installed once at
            // construction and then kept.
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback254, this.tvDisconnect)
        }
        // Runs after the values above are passed to includeTitle, so the toolbar binds with the
        // current vm and click.
        executeBindingsOn(includeTitle)
    }

    companion object {
        /**
         * Sized for the 6 entries that mapBindings creates. Slot 0, the root layout, includes
         * include_toolbar, whose binding is stored at index 4.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(6)
        private val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(0, arrayOf<String>("include_toolbar"), intArrayOf(4), intArrayOf(R.layout.include_toolbar))
            // tv_cancel_disconnect is found by id rather than by tag and lands at index 5, which
            // the superclass receives as a TextView.
            sViewsWithIds.put(R.id.tv_cancel_disconnect, 5)
        }
    }

    init {
        // Registers includeTitle as a child binding of this one before any binding pass runs.
        this.setContainedBinding(includeTitle)
        this.ivPrint.setTag(null as Any?)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null as Any?)
        this.mboundView2 = bindings[2] as RecyclerView
        this.mboundView2.setTag(null as Any?)
        this.tvDisconnect.setTag(null)
        setRootTag(root)
        // Source id 1 routes clicks back to _internalCallbackOnClick. The listener is created
        // before invalidateAll, so the first pass installs a non-null listener.
        mCallback254 = ClickCallbackListener(this, 1)
        invalidateAll()
    }
}
