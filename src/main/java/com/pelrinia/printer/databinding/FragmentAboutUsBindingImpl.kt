/*
 * Binds the About Us fragment's views, including a contained toolbar binding, to an AboutUsStates
 * view model and a click handler. Setters and observed changes set bits in mDirtyFlags.
 * executeBindings clears those bits, shows the version text, forwards vm and click into the
 * toolbar binding, and then runs the toolbar's own pending bindings. Invalidation, the pending
 * check and the lifecycle owner are all passed on to the toolbar. The one click listener, on
 * tvCheckVersion, either starts a software upgrade check or requests firmware data, depending on
 * the current version text.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener

import app.binding.ViewBindingAdapters as ViewBindings

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner

import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.BR
import com.pelrinia.printer.user.ui.AboutUsClickHandler
import com.pelrinia.printer.user.ui.AboutUsFragment
import com.pelrinia.printer.user.ui.AboutUsFragment.AboutUsStates
import com.pelrinia.printer.user.ui.AboutUsToastUpgradeListener
import com.pelrinia.printer.print.manager.SoftwareUpgradeManager
import com.pelrinia.printer.util.PopupUtils

/**
 * Bit layout of mDirtyFlags: 0x1 toolbar, 0x2 versionText, 0x4 vm, 0x8 click, 0x10 full
 * invalidation.
 */
class FragmentAboutUsBindingImpl : FragmentAboutUsBinding, ClickCallbackHandler {
    @NonNull
    private val mboundView0: ConstraintLayout

    @Nullable
    private val mCallback294: View.OnClickListener?
    private var mDirtyFlags: Long = -1

    /**
     * Builds a 6-entry array, with the included toolbar placed at slot 3 as sIncludes declares.
     */
    constructor(bindingComponent: DataBindingComponent?, @NonNull view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds)
    ) {
    }

    /**
     * 2 observed fields: slot 0 is the toolbar binding, slot 1 is vm.versionText.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        2,
        bindings[3] as IncludeToolbarBinding,
        bindings[4] as ImageView,
        bindings[5] as TextView,
        bindings[1] as TextView,
        bindings[2] as TextView
    ) {
        // Registers includeTitle as a child of this binding, so the child's rebind requests are
        // handled through this binding.
        setContainedBinding(includeTitle)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        tvAppVersion.setTag(null)
        tvCheckVersion.setTag(null)
        setRootTag(root)
        // listeners
        mCallback294 = ClickCallbackListener(this, 1)
        invalidateAll()
    }

    /**
     * Sets only 0x10, which every mask in executeBindings contains, and invalidates the toolbar
     * too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        includeTitle.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has dirty bits or if the toolbar binding still has
     * pending bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (includeTitle.hasPendingBindings()) {
            true
        } else false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeIncludeTitle(
                `object` as IncludeToolbarBinding?,
                fieldId
            )

            1 -> return onChangeVmVersionStr(
                `object` as State<String?>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeIncludeTitle(includeTitle: IncludeToolbarBinding?, fieldId: Int): Boolean {
        return if (fieldId != BR._all) {
            false
        } else {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
            true
        }
    }

    private fun onChangeVmVersionStr(vmVersionStr: State<String?>?, fieldId: Int): Boolean {
        return if (fieldId != BR._all) {
            false
        } else {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
            true
        }
    }

    /**
     * Gives the toolbar binding the same lifecycle owner as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includeTitle.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * 45 is vm and 12 is click; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (45 == variableId) {
            setVm(variable as AboutUsStates?)
        } else {
            if (12 != variableId) {
                return false
            }
            setClick(variable as AboutUsClickHandler?)
        }
        return true
    }

    override fun setVm(vm: AboutUsStates?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setClick(click: AboutUsClickHandler?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // localize variables for thread safety
        val mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val vm: AboutUsStates? = mVm
        val click: AboutUsClickHandler? = mClick
        // 0x16 is 0x10, 0x4 and 0x2, so full invalidation, a new vm or a versionText change
        // re-reads versionText and re-registers it on slot 1.
        val dirtyFlags = mDirtyFlags and 0x16
        var vmVersionStrGet: String? = null
        if (dirtyFlags != 0L) {
            val vmVersionStrState = if (vm != null) vm.versionText else null
            updateRegistration(1, vmVersionStrState)
            vmVersionStrGet = vmVersionStrState?.get()
        }
        // 0x18 means a new click handler or full invalidation, and 0x14 means a new vm or full
        // invalidation; both values are handed into the toolbar binding.
        if (mDirtyFlags and 0x18 != 0L) {
            includeTitle.setClickInclude(click)
        }
        if (mDirtyFlags and 0x14 != 0L) {
            includeTitle.setVmInclude(vm)
        }
        // Attached only on full invalidation, which the constructor triggers.
        if (mDirtyFlags and 0x10 != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback294, tvCheckVersion)
        }
        if (dirtyFlags != 0L) {
            TextViewBindingAdapter.setText(tvAppVersion, vmVersionStrGet)
        }
        // Runs after the vm and click values are forwarded, so the toolbar applies them in the
        // same pass.
        ViewDataBinding.executeBindingsOn(includeTitle)
    }

    // Listener Stub Implementations
    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        // click
        val click: AboutUsClickHandler? = mClick
        // Only one listener exists, so sourceId is not checked. Nothing happens while no click
        // handler is set.
        if (click != null) {
            val fragment: AboutUsFragment = click.fragment
            // A null version text is coerced here so the indexOf call below always has a string to
            // work on.
            val versionStr: String = fragment.mStates.versionText.get() ?: ""
            val targetText: String = fragment.getString(2132017202)
            // If the version text contains a specific string resource, a software upgrade check
            // runs with a toast listener; otherwise firmware data is requested and a loading popup
            // is shown.
            if (versionStr.indexOf(targetText) != -1) {
                val context: Context = fragment.requireContext()
                SoftwareUpgradeManager.softwareUpgradeIfNeed(
                    context,
                    AboutUsToastUpgradeListener(fragment),
                    true
                )
            } else {
                fragment.printRequester.getFirmwareData()
                val context: Context = fragment.requireContext()
                PopupUtils.showLoading(context, fragment.getString(2132017896))
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            // The toolbar layout is included under root slot 0 into slot 3; views at slots 4 and 5
            // are found by id only.
            sIncludes = ViewDataBinding.IncludedLayouts(6)
            sIncludes.setIncludes(
                0,
                arrayOf("include_toolbar"),
                intArrayOf(3),
                intArrayOf(2131558566)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362571, 4)
            sViewsWithIds.put(2131363315, 5)
        }
    }
}
