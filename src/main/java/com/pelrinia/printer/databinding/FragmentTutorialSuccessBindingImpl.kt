/*
 * Binds a tutorial success screen whose only behavior is a debounced start link. The link launches
 * the main activity and closes the current one. No fields are observed. setClick and invalidateAll
 * set dirty bits, and executeBindings attaches the listener only on a full refresh.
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

import com.bumptech.glide.PrinterUtil
import com.pelrinia.printer.BR
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.begin.ui.TutorialSuccessFragment
import com.pelrinia.printer.begin.ui.TutorialSuccessFragmentRef

class FragmentTutorialSuccessBindingImpl : FragmentTutorialSuccessBinding, ClickCallbackHandler {
    private val mCallback146: View.OnClickListener
    /**
     * Bits: 0x2 click, 0x4 full refresh. The -1 start value gives way to invalidateAll in the
     * constructor.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
    )

    /**
     * 0 observed fields are passed up. Slots 0 and 1 hold tagged views, and slot 2 comes from the
     * id table.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 0, bindings[2] as TextView?, bindings[1] as TextView?
    ) {
        mboundView0 = bindings[0] as ConstraintLayout?
        mboundView0!!.tag = null
        tvStartLink.tag = null
        setRootTag(root)
        // The 1 given here is the sourceId passed back to _internalCallbackOnClick.
        mCallback146 = ClickCallbackListener(this, 1)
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
            mDirtyFlags = 4
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.vm == variableId) {
            setVm(variable as TutorialSuccessFragment.TutorialSuccessStates?)
        } else if (BR.click == variableId) {
            setClick(variable as TutorialSuccessFragmentRef?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the holder only. No dirty bit, notification or rebind follows, and executeBindings
     * does not read it.
     */
    override fun setVm(Vm: TutorialSuccessFragment.TutorialSuccessStates?) {
        mVm = Vm
    }

    override fun setClick(Click: TutorialSuccessFragmentRef?) {
        mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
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
        // Only the full-refresh bit attaches the listener. setClick's 0x2 changes nothing here
        // because mClick is read at tap time.
        if (flag and 0x4 != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback146, tvStartLink)
        }
    }

    // Listener Stub Implementations
    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        // localize variables for thread safety
        val click = mClick
        // A tap before setClick does nothing. The host activity is finished after the main
        // activity is started. requireContext and requireActivity throw if the fragment is
        // detached.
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
            // Maps one untagged view id to slot 2.
            sViewsWithIds.put(2131363462, 2)
        }
    }
}
