/*
 * Binds the user main screen: a toolbar title that follows the view-model's observable
 * toolbarTitle, a grid RecyclerView fed by an adapter, and two clickable areas that open device
 * selection and settings. Setters and observed-field changes only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * just the views whose bits are set. Clicks pass through two fixed listeners to
 * _internalCallbackOnClick, which reads mClick only when the click arrives.
 */
package com.pelrinia.printer.databinding

import callback.ClickCallbackHandler
import callback.ClickCallbackListener

import app.binding.RecyclerViewUtils
import app.binding.ViewBindingAdapters

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.begin.ui.StartActivity
import com.pelrinia.printer.user.adapter.UserFunctionAdapter
import com.pelrinia.printer.user.ui.UserSettingActivity
import com.pelrinia.printer.user.ui.UserMainClickHandler
import com.pelrinia.printer.user.ui.UserMainFragment
import com.pelrinia.printer.util.bind.StateHolder

/**
 * The 1 passed to the base class is the number of observable slots this binding can register, and
 * the toolbar title State uses slot 0.
 */
class FragmentUserMainBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentUserMainBinding(
    component,
    view,
    1,
    bindings[3] as ConstraintLayout,
    bindings[5] as ConstraintLayout,
    bindings[6] as ImageView,
    bindings[7] as ImageView,
    bindings[2] as RecyclerView,
    bindings[1] as TextView
), ClickCallbackHandler {

    /**
     * mapBindings fills 8 slots: slots 0 to 4 are found by layout tags, and slots 5 to 7 by the
     * view ids listed in sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds))

    // bit 0: vm.toolbarTitle, bit 1: vm, bit 2: adapter, bit 3: click, bit 4: initial bind
    private var mDirtyFlags: Long = -1L
    private val boundView0: ConstraintLayout
    private val boundView4: ConstraintLayout
    private val clickListener1: View.OnClickListener?
    private val clickListener2: View.OnClickListener?

    init {
        clEquipment.tag = null
        boundView0 = bindings[0] as ConstraintLayout
        boundView0.tag = null
        boundView4 = bindings[4] as ConstraintLayout
        boundView4.tag = null
        rvUser.tag = null
        tvToolbarTitle.tag = null
        setRootTag(view)
        // Source ids 1 and 2 are the two cases handled in _internalCallbackOnClick: equipment area
        // and settings area.
        clickListener1 = ClickCallbackListener(this, 1)
        clickListener2 = ClickCallbackListener(this, 2)
        // This replaces the -1 initial value with bit 4 alone, so the first executeBindings
        // attaches listeners, reads the title and sets up the list if an adapter is already
        // present.
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            // Slot 0 is the only slot ever registered, so any other local id reports no change.
            0 -> onChangeVmToolbarTitle(observable as State<String?>?, fieldId)
            else -> false
        }
    }

    private fun onChangeVmToolbarTitle(vmToolbarTitle: State<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            // Field id 0 means the whole observable changed; other ids return false, so they mark
            // nothing dirty.
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
            else -> {}
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var vmToolbarTitle: String? = null
        val vm: StateHolder? = mVm
        var state: ObservableField<*>? = null
        val adapter: UserFunctionAdapter? = mAdapter
        // Mask 0x13 covers the title, the view-model and a full bind; for example, setVm sets 0x2,
        // and 0x2 & 0x13 is nonzero, so the title is re-read, while 0x2 & 0x14 and 0x2 & 0x10 are
        // zero, so the list and listeners stay as they are.
        if ((dirtyFlags and 0x13L) != 0L) {
            if (vm != null) {
                state = vm.toolbarTitle
            }
            // This registers the new State in slot 0 so its changes come back through
            // onFieldChange; a null State clears the slot, and the title is then set to null.
            updateRegistration(0, state)
            if (state != null) {
                vmToolbarTitle = state.get() as String?
            }
        }
        // The listeners are fixed vals created once, so they are attached only on the full bind
        // and never on later partial rebinds.
        if ((dirtyFlags and 0x10L) != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(clickListener1, clEquipment)
            ViewBindingAdapters.setDebouncedClickListener(clickListener2, boundView4)
            ViewBindingAdapters.applyStatusBarTopMargin(tvToolbarTitle)
        }
        // 0x14 means the adapter was replaced or a full rebind is due. A null adapter is
        // skipped.
        if ((dirtyFlags and 0x14L) != 0L && adapter != null) {
            RecyclerViewUtils.setupGridList(rvUser, adapter, 0)
        }
        if ((dirtyFlags and 0x13L) != 0L) {
            TextViewBindingAdapter.setText(tvToolbarTitle, vmToolbarTitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x10L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // These ids match the ones passed to notifyPropertyChanged in the setters; an unknown
            // id changes nothing and returns false.
            45 -> setVm(variable as UserMainFragment.UserMainStates?)
            1 -> setAdapter(variable as UserFunctionAdapter?)
            12 -> setClick(variable as UserMainClickHandler?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setVm(vm: UserMainFragment.UserMainStates?) {
        mVm = vm
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setAdapter(adapter: UserFunctionAdapter?) {
        this.mAdapter = adapter
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setClick(click: UserMainClickHandler?) {
        this.mClick = click
        // Bit 3 is not tested in executeBindings, because mClick is read when a click happens
        // rather than bound to a view.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // A click does nothing while mClick is null; requireContext throws if the handler's
            // fragment is not attached.
            1 -> {
                val clickClEquipment = mClick
                if (clickClEquipment != null) {
                    val context = clickClEquipment.fragment.requireContext()
                    val intent = Intent(context, StartActivity::class.java)
                    // StartActivity is opened from the context with USER_SET_ID set to 1 and
                    // SELECT_DEVICE set to true.
                    intent.putExtra("USER_SET_ID", 1)
                    intent.putExtra("SELECT_DEVICE", true)
                    context.startActivity(intent)
                }
            }
            2 -> {
                val clickGotoSetting = mClick
                if (clickGotoSetting != null) {
                    val fragment: Fragment = clickGotoSetting.fragment
                    val context = fragment.requireContext()
                    // Unlike case 1, the settings screen is started through the fragment itself,
                    // without extras.
                    fragment.startActivity(Intent(context, UserSettingActivity::class.java))
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(2131362159, 5)
            sViewsWithIds.put(2131362526, 6)
            sViewsWithIds.put(2131362621, 7)
        }
    }
}
