/*
 * Binds the settings screen's layout to its state holder, function-list adapter and click proxy,
 * and passes the state and the click proxy into an included toolbar binding. Setters OR bits into
 * a locked dirty mask and request a rebind. executeBindings clears the mask, pushes changed
 * variables into the toolbar child, sets up the grid list and then runs the child's own pending
 * bindings in the same pass. Invalidation, pending-binding checks and the lifecycle owner all
 * reach the child as well, which keeps parent and child in step. One text view opens a centred
 * information popup when clicked.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import app.binding.RecyclerViewUtils
import callback.ClickCallbackHandler
import callback.ClickCallbackListener

import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.BR
import com.pelrinia.printer.R
import com.pelrinia.printer.user.adapter.UserFunctionAdapter
import com.pelrinia.printer.user.ui.SettingClickProxy
import com.pelrinia.printer.user.ui.SettingFragment
import com.pelrinia.printer.user.ui.SettingPopupListener
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtils

/**
 * The included toolbar binding comes from slot 3 of the mapped array. The 1 passed up is the
 * number of observed objects, which is the toolbar binding itself.
 */
class FragmentSettingBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        os: Array<Any?>,
) : FragmentSettingBinding(bindingComponent, root, 1
        , os[3] as IncludeToolbarBinding
), ClickCallbackHandler {

    // Dirty bits: 0x1 includeTitle, 0x2 vm, 0x4 adapter, 0x8 click, 0x10 full rebind
    private var mDirtyFlags: Long = -0x1
    private val mboundView0: ConstraintLayout
    private val mboundView1: RecyclerView
    private val mboundView2: TextView
    private val mCallback187: View.OnClickListener?

    init {
        // Links the toolbar binding to this binding as its container.
        setContainedBinding(includeTitle)
        mboundView0 = os[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView1 = os[1] as RecyclerView
        mboundView1.tag = null
        mboundView2 = os[2] as TextView
        mboundView2.tag = null
        setRootTag(root)
        mCallback187 = ClickCallbackListener(this, 1)
        // Only bit 0x10 is set, and every branch in executeBindings tests it, so the first pass
        // applies everything.
        invalidateAll()
    }

    /**
     * mapBindings returns 4 slots, and sIncludes tells it to place the include_toolbar binding in
     * slot 3.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val vm = mVm
        val adapter = mAdapter
        val click = mClick
        // 0x18 means the click proxy changed or a full rebind is due. 0x12 and 0x14 pair vm and
        // adapter with full rebind in the same way.
        val hasClickInclude = dirtyFlags and 0x18L != 0L
        if (hasClickInclude) {
            includeTitle.setClickInclude(click)
        }
        if (dirtyFlags and 0x12L != 0L) {
            includeTitle.setVmInclude(vm)
        }
        if (dirtyFlags and 0x14L != 0L) {
            // The adapter must already be set when a full rebind runs, because the non-null
            // assertion throws if mAdapter is null.
            RecyclerViewUtils.setupGridList(mboundView1, adapter!!, 0)
        }
        if (dirtyFlags and 0x10L != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback187, mboundView2)
        }
        // Runs the toolbar's bindings now, after its variables were set above, so its changes land
        // in this pass rather than a later one.
        executeBindingsOn(includeTitle)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the toolbar counts as pending here, since executeBindings is what drives
        // the child.
        if (includeTitle.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        // The child is invalidated as well, so a full rebind also redraws the toolbar.
        includeTitle.invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            45 -> setVm(variable as SettingFragment.SettingStates?)
            1 -> setAdapter(variable as UserFunctionAdapter?)
            12 -> setClick(variable as SettingClickProxy?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setVm(vm: SettingFragment.SettingStates?) {
        mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setAdapter(adapter: UserFunctionAdapter?) {
        this.mAdapter = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setClick(click: SettingClickProxy?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }


    /**
     * The toolbar is given the same lifecycle owner as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includeTitle.setLifecycleOwner(lifecycleOwner)
    }


    override fun onFieldChange(index: Int, obj: Any?, fieldId: Int): Boolean {
        return when (index) {
            0 -> onChangeIncludeTitle(obj as IncludeToolbarBinding?, fieldId)
            else -> false
        }
    }

    /**
     * Only a whole-object change marks bit 0x1 and asks for a rebind. Other field ids return
     * false.
     */
    private fun onChangeIncludeTitle(index: IncludeToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * sourceId is not checked, because the only listener created here has id 1 and is attached to
     * the text view in slot 2.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        val mClick = mClick
        if (mClick != null) {
            val fragment = mClick.fragment
            val context = fragment.requireContext()
            val popupView = CommonPopupView(context)
            popupView.popupTitle = fragment.getString(2132017774)
            val content = fragment.getString(2132017775)
            popupView.popupContent = content
            // The content text is aligned to the start edge, and the popup's callbacks go to a new
            // SettingPopupListener.
            popupView.contentGravity = Gravity.START
            popupView.iCommonPopupView = SettingPopupListener()
            PopupUtils.showCenterPopup(popupView)
        }
    }

    companion object {
        /**
         * Declares one include: the include_toolbar layout goes into slot 3 of the 4-slot array,
         * under the root in slot 0.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(4).apply {
            setIncludes(0, arrayOf("include_toolbar"), intArrayOf(3), intArrayOf(R.layout.include_toolbar))
        }
        private val sViewsWithIds: SparseIntArray? = null
    }
}
