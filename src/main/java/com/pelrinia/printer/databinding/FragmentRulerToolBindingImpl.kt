/*
 * Binds a ruler tool screen's views to a RulerToolStates view model, a click handler and a
 * RulerScaleHandler, and passes two of them on to an included toolbar binding. Each setter, and
 * each change in an observed State, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those flags under the lock and refreshes only the views
 * whose bit mask matches. The vm.unit State drives an action posted to the ruler, while vm.scale
 * is bound both ways to etCm through a text watcher. Clicks on etCm reach onRulerInputShow through
 * the listener created in init.
 */
package com.pelrinia.printer.databinding

import callback.ClickCallbackHandler
import callback.ClickCallbackListener

import app.binding.ViewBindingAdapters

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Nullable
import androidx.camera.core.processing.DeferredViewAction
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner

import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.ui.RulerScaleHandler
import com.pelrinia.printer.diy.ui.RulerToolClickHandler
import com.pelrinia.printer.diy.ui.RulerToolFragment

import yanzhikai.ruler.BooheeRuler

/**
 * bindings holds the views found by mapBindings: slot 0 is the root, slot 3 is the included
 * toolbar, and slots 4 to 6 come from sViewsWithIds. The 3 passed up is the count of observable
 * local fields, ids 0 to 2 in onFieldChange.
 */
class FragmentRulerToolBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentRulerToolBinding(
    bindingComponent,
    root,
    3,
    bindings[1] as BooheeRuler?,
    bindings[5] as ConstraintLayout?,
    bindings[2] as TextView?,
    bindings[3] as IncludeToolbarPrintBinding?,
    bindings[4] as ImageView?,
    bindings[6] as TextView?
), ClickCallbackHandler {

    /**
     * Scans root into 7 binding slots using the static include and id tables, then delegates to
     * the private constructor.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent,
            root,
            7,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * Bits are 0x1 vm.unit, 0x2 toolbar binding, 0x4 vm.scale, 0x8 callback, 0x10 vm, 0x20 click
     * and 0x40 full refresh. The value starts at -1 (every bit set) until invalidateAll in init
     * replaces it with 64. Every read and write holds the lock on this.
     */
    private var mDirtyFlags: Long = -1


    // views
    private val mboundView0: ConstraintLayout

    /**
     * Built once in init and installed on etCm only during a full-refresh pass.
     */
    private val mCallback186: View.OnClickListener?
    private var etCmandroidTextAttrChanged =
        InverseBindingListener {
            // Inverse half of the two-way text binding, which pushes etCm's text into vm.scale. If
            // vm or scale is null, the edit is dropped. Setting scale fires onChangeVmCmStr, which
            // flags 0x4 and rebinds the text.
            val textString = TextViewBindingAdapter.getTextString(etCm)
            val vm = mVm
            if (vm != null) {
                val vmCmStrGet = vm.scale
                vmCmStrGet?.set(textString)
            }
        }

    /**
     * Flag 0x20 makes executeBindings hand the handler to the toolbar include; the handler is also
     * read directly on each click.
     */
    override fun setClick(@Nullable clickHandler: RulerToolClickHandler?) {
        mClick = clickHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Flag 0x10 is in the 0x59, 0x54 and 0x50 masks, so a new vm re-reads unit and scale,
     * re-registers both States and is passed to the toolbar. Because 0x10 and 0x60 is 0, the click
     * handler is not pushed again.
     */
    override fun setVm(@Nullable Vm: RulerToolFragment.RulerToolStates?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * The included toolbar binding gets the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includeTitle!!.lifecycleOwner = lifecycleOwner
    }

    /**
     * Pending work exists if any local flag is set or the included binding has its own pending
     * work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includeTitle!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only 0x40. Every mask in executeBindings contains 0x40, so the next pass refreshes
     * every view and installs the listeners; the include is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        includeTitle!!.invalidateAll()
        requestRebind()
    }

    /**
     * Local field 0 is vm.unit and 2 is vm.scale, as registered in executeBindings, while 1 is the
     * included toolbar. Unknown ids report no change.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmCmValue(
                `object` as State<String?>?,
                fieldId
            )
            1 -> return onChangeIncludeTitle(
                `object` as IncludeToolbarPrintBinding?,
                fieldId
            )
            2 -> return onChangeVmCmStr(
                `object` as State<String?>?,
                fieldId
            )
        }
        return false
    }

    /**
     * Only a whole-object change (fieldId 0) sets 0x1. Other field ids return false, so no rebind
     * is requested.
     */
    private fun onChangeVmCmValue(
        aVm: State<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 is in no mask of executeBindings, so it only forces a pass that ends in
     * executeBindingsOn for the include.
     */
    private fun onChangeIncludeTitle(
        includeTitle: IncludeToolbarPrintBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x4, so the next pass re-reads vm.scale and resets etCm's text.
     */
    private fun onChangeVmCmStr(
        aVm: State<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun setVariable(
        variableId: Int,
        @Nullable variable: Any?
    ): Boolean {
        var variableSet = true
        // These ids match the ids sent by notifyPropertyChanged in the three setters; any other id
        // returns false.
        if (34 == variableId) {
            setRulerToolCallback(variable as RulerScaleHandler?)
        } else if (45 == variableId) {
            setVm(variable as RulerToolFragment.RulerToolStates?)
        } else if (12 == variableId) {
            setClick(variable as RulerToolClickHandler?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Flag 0x8 falls only in 0x59, so a new callback posts the ruler action again with the current
     * unit.
     */
    override fun setRulerToolCallback(@Nullable rulerToolCallback: RulerScaleHandler?) {
        mRulerToolCallback = rulerToolCallback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun executeBindings() {
        var javaLangStringVmCmValueStr: String? = null
        var javaLangStringVmCmStrStr: String? = null
        var vmCmStrGet: State<String?>? = null
        var vmCmValueGet: State<String?>? = null
        var dirtyFlags: Long
        // Flags are read and cleared under the lock, so a change made during this pass marks a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var rulerToolCallback = mRulerToolCallback
        var vm = mVm
        var click = mClick
        // Mask 0x59 covers unit, callback, vm and full refresh. updateRegistration moves local
        // field 0 onto the current unit State, even when that State is null.
        val javaLangStringJavaLangStringVmCmValueStr =
            if (dirtyFlags and 0x59L != 0L) {
                if (vm != null) {
                    vmCmValueGet = vm.unit
                }
                updateRegistration(0, vmCmValueGet)
                if (vmCmValueGet != null) {
                    javaLangStringVmCmValueStr = vmCmValueGet.get()
                }
                javaLangStringVmCmValueStr
            } else {
                null
            }
        if (dirtyFlags and 0x54L != 0L) {
            if (vm != null) {
                vmCmStrGet = vm.scale
            }
            updateRegistration(2, vmCmStrGet)
            if (vmCmStrGet != null) {
                javaLangStringVmCmStrStr = vmCmStrGet.get()
            }
        }
        if (dirtyFlags and 0x59L != 0L) {
            // The action is queued on the ruler rather than applied now. It carries the unit text,
            // 14 and the callback, and any of these may be null.
            booheeRuler!!.post(
                DeferredViewAction(
                    booheeRuler,
                    javaLangStringJavaLangStringVmCmValueStr,
                    14,
                    rulerToolCallback
                )
            )
        }
        // Listeners are installed only on a full refresh and stay in place for later passes.
        if (dirtyFlags and 0x40L != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback186, etCm)
            TextViewBindingAdapter.setTextWatcher(
                etCm,
                null as TextViewBindingAdapter.BeforeTextChanged?,
                null as TextViewBindingAdapter.OnTextChanged?,
                null as TextViewBindingAdapter.AfterTextChanged?,
                etCmandroidTextAttrChanged
            )
        }
        // Mask 0x54 means scale, vm or full refresh.
        if (dirtyFlags and 0x54L != 0L) {
            TextViewBindingAdapter.setText(etCm, javaLangStringVmCmStrStr)
        }
        if (dirtyFlags and 0x60L != 0L) {
            includeTitle!!.setClickInclude(click)
        }
        if (dirtyFlags and 0x50L != 0L) {
            includeTitle!!.setVmInclude(vm)
        }
        // Runs the include's own pending bindings after its variables have been set above.
        executeBindingsOn(includeTitle)
    }

    /**
     * sourceId is ignored, and a click with no handler set does nothing.
     */
    override fun _internalCallbackOnClick(
        sourceId: Int,
        callbackArg0: View
    ) { // Click callback listener.
        val clickFlag = mClick != null
        if (clickFlag) {
           mClick!!.onRulerInputShow()
        }
    }

    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        @Nullable
        private val sViewsWithIds: SparseIntArray?

        init {
            // Slot 0, the root, holds an include whose binding takes slot 3.
            sIncludes = ViewDataBinding.IncludedLayouts(7)
            sIncludes.setIncludes(
                0,
                arrayOf("include_toolbar_print"),
                intArrayOf(3),
                intArrayOf(R.layout.include_toolbar_print)
            )
            sViewsWithIds = SparseIntArray()
            // Views that have ids but no expressions get slots 4, 5 and 6.
            sViewsWithIds.put(2131362610, 4)
            sViewsWithIds.put(2131362079, 5)
            sViewsWithIds.put(2131363339, 6)
        }
    }

    /**
     * Bound views have their tags cleared and root gets the binding's tag; invalidateAll runs last
     * to queue the first full pass.
     */
    init {
        booheeRuler!!.setTag(null)
        etCm!!.setTag(null)
        setContainedBinding(includeTitle)
        mboundView0 =
            bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        setRootTag(root)
        // listeners
        mCallback186 = ClickCallbackListener(this, 1)
        invalidateAll()
    }

}
