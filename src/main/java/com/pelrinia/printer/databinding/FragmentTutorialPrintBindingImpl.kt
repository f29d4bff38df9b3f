/*
 * Binds a tutorial print screen: a RecyclerView list fed by an adapter variable, and a skip link
 * that opens the main activity. No fields are observed, so onFieldChange always returns false.
 * Rebinding is driven only by setAdapter, setClick and invalidateAll. executeBindings takes and
 * clears the dirty mask under the lock. It then sets up the list when the adapter changed, and
 * attaches the skip listener on a full refresh.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import app.binding.RecyclerViewUtils
import callback.ClickCallbackHandler
import callback.ClickCallbackListener


import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.PrinterUtil
import com.pelrinia.printer.BR
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.begin.ui.TutorialPrintFragment
import com.pelrinia.printer.begin.ui.TutorialPrintFragmentRef
import com.pelrinia.printer.material.adapter.GraphicContentAdapter

class FragmentTutorialPrintBindingImpl : FragmentTutorialPrintBinding, ClickCallbackHandler {
    private val mCallback293: View.OnClickListener
    /**
     * Bits: 0x2 adapter, 0x4 click, 0x8 full refresh. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout?

    private val mboundView2: RecyclerView?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    /**
     * 0 observed fields are passed up. Slots 0 to 2 hold tagged views whose tags are cleared, and
     * slot 3 comes from the id table.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 0, bindings[1] as TextView?, bindings[3] as TextView?
    ) {
        mboundView0 = bindings[0] as ConstraintLayout?
        mboundView0!!.tag = null
        mboundView2 = bindings[2] as RecyclerView?
        mboundView2!!.tag = null
        tvSkip.tag = null
        setRootTag(root)
        mCallback293 = ClickCallbackListener(this, 1)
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
            mDirtyFlags = 8
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.vm == variableId) {
            setVm(variable as TutorialPrintFragment.TutorialPrintStates?)
        } else if (BR.adapter == variableId) {
            setAdapter(variable as GraphicContentAdapter?)
        } else if (BR.click == variableId) {
            setClick(variable as TutorialPrintFragmentRef?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Only stores the holder. It sets no dirty bit, notifies nothing and requests no rebind, and
     * executeBindings never reads it.
     */
    override fun setVm(Vm: TutorialPrintFragment.TutorialPrintStates?) {
        mVm = Vm
    }

    override fun setAdapter(Adapter: GraphicContentAdapter?) {
        mAdapter = Adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.adapter)
        super.requestRebind()
    }

    override fun setClick(Click: TutorialPrintFragmentRef?) {
        mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(BR.click)
        super.requestRebind()
    }

    override fun executeBindings() {
        var flag: Long
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0
        }
        val Adapter = mAdapter
        // 0xa means the adapter changed or a full refresh is due. Example: setAdapter alone gives
        // mask 0x2 and re-runs list setup, passing the new adapter as is, even when null.
        if (flag and 0xa != 0L) {
            RecyclerViewUtils.setupLinearList(mboundView2!!, Adapter, 2)
        }
        // Bit 0x4 from setClick is not tested here, because the click ref is read at tap time.
        if (flag and 0x8 != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback293, tvSkip)
        }
    }

    // Listener Stub Implementations
    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        // localize variables for thread safety
        val click = mClick
        // sourceId is not checked, since only one listener exists. requireContext and
        // requireActivity throw if the fragment is no longer attached when the tap arrives.
        if (click != null) {
            val `object` = MainActivity.NONE
            val fragment = click.fragment
            PrinterUtil.startMainActivity(fragment.requireContext())
            fragment.requireActivity().finish()
        }
    }

    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts?

        @Nullable
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            // Only slot 3 is located by id.
            sViewsWithIds.put(2131363516, 3)
        }
    }
}
