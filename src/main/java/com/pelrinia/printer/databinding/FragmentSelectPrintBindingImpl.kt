/*
 * Binds the printer-selection screen's layout to its state holder, device adapter and click
 * handler, and carries out the three click actions. Setters and observable-field changes OR bits
 * into a shared dirty mask under a lock, then request a rebind. executeBindings later swaps the
 * mask for zero and touches only the views whose bits were set. The confirm button's enabled state
 * and the toolbar title follow two observed State fields, which are registered again whenever the
 * state holder changes. Clicks arrive through numbered callback listeners that read the click
 * handler at click time, so a handler set after binding still takes effect.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import app.binding.RecyclerViewUtils
import callback.ClickCallbackHandler
import callback.ClickCallbackListener

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.PrinterUtil
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.BR
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.adapter.PrintDeviceAdapter
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.begin.ui.SelectPrintBackHandler
import com.pelrinia.printer.begin.ui.SelectPrintFragment
import com.pelrinia.printer.begin.window.NormalPopupView
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterNameFilter
import com.pelrinia.printer.util.ViewUtils

import app.locator.PrinterInstanceHolder
import prefs.PrefsHolder

/**
 * Views are picked by index from the array that mapBindings fills: slots 5, 7, 6, 1 and 2 go to
 * the parent's fields, and slots 0, 3 and 4 are kept here. The 2 passed up is the number of
 * observed fields.
 */
class FragmentSelectPrintBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        os: Array<Any?>,
) : FragmentSelectPrintBinding(bindingComponent, root, 2
        , os[5] as TextView
        , os[7] as CardView
        , os[6] as ConstraintLayout
        , os[1] as ImageView
        , os[2] as TextView
), ClickCallbackHandler {

    // Dirty bits: 0x1 isSelectModel, 0x2 toolbarTitle, 0x4 vm, 0x8 adapter, 0x10 click, 0x20 full rebind
    private var mDirtyFlags: Long = -0x1
    private val mboundView0: ConstraintLayout
    private val mboundView3: ImageView
    private val mboundView4: RecyclerView
    /**
     * Each clickable view gets its own listener, and the id given to ClickCallbackListener is the
     * sourceId that _internalCallbackOnClick switches on: 1 is the back icon, 2 is the image in
     * slot 3 and 3 is the confirm button.
     */
    private val mCallback9: View.OnClickListener?
    private val mCallback7: View.OnClickListener?
    private val mCallback8: View.OnClickListener?

    init {
        btnConfirm.tag = null
        ivBack.tag = null
        mboundView0 = os[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView3 = os[3] as ImageView
        mboundView3.tag = null
        mboundView4 = os[4] as RecyclerView
        mboundView4.tag = null
        tvToolbarTitle.tag = null
        setRootTag(root)
        mCallback9 = ClickCallbackListener(this, 3)
        mCallback7 = ClickCallbackListener(this, 1)
        mCallback8 = ClickCallbackListener(this, 2)
        // invalidateAll replaces the all-ones starting mask with only the full-rebind bit 0x20.
        // That is enough, because every branch in executeBindings also tests 0x20.
        invalidateAll()
    }

    /**
     * mapBindings walks the inflated tree and returns 8 slots, using sViewsWithIds to place the
     * two views that carry only an id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags: Long
        // The snapshot and clear happen under the same lock the setters use, so a change that
        // arrives during binding sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val vmGetToolbarTitle: String?
        var vmGetIsSelectModel = false
        val vm = mVm
        val adapter = mAdapter
        // 0x27 is the union of the two State bits, the vm bit and full rebind. For example, setVm
        // alone leaves 0x4, which matches both 0x25 and 0x26, so both fields are read again and
        // registered on the new vm.
        if (dirtyFlags and 0x27L != 0L) {

            if (dirtyFlags and 0x25L != 0L) {
                val vmIsSelectModel = vm?.hasSelection
                // Registering in slot 0 sends later changes of this State to onFieldChange with
                // index 0.
                updateRegistration(0, vmIsSelectModel)
                // safeUnbox turns a null value into false, so with no vm or no value the confirm
                // button ends up disabled.
                vmGetIsSelectModel = safeUnbox(vmIsSelectModel?.get())
            }
            if (dirtyFlags and 0x26L != 0L) {
                val vmToolbarTitle = vm?.toolbarTitle
                updateRegistration(1, vmToolbarTitle)
                vmGetToolbarTitle = vmToolbarTitle?.get()

            } else {
                vmGetToolbarTitle = null
            }
        } else {
            vmGetToolbarTitle = null
        }
        // 0x28 covers an adapter change or a full rebind. The list is set up again with whatever
        // adapter is current, even a null one.
        if (dirtyFlags and 0x28L != 0L) {
            RecyclerViewUtils.setupLinearList(mboundView4, adapter, 2)
        }
        // The listeners and the status-bar margin depend on no variable, so they are applied only
        // on a full rebind.
        if (dirtyFlags and 0x20L != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback9, btnConfirm)
            ViewBindingAdapters.applyStatusBarTopMargin(ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback7, ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback8, mboundView3)
        }
        // Both enabled and selected mirror whether a device is chosen, so the button's look and
        // its clickability always agree.
        if (dirtyFlags and 0x25L != 0L) {
            btnConfirm.isEnabled = vmGetIsSelectModel
            btnConfirm.isSelected = vmGetIsSelectModel
        }
        if (dirtyFlags and 0x26L != 0L) {
            TextViewBindingAdapter.setText(tvToolbarTitle, vmGetToolbarTitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * The ids are the BR constants of the layout variables. Any other id returns false, which
     * tells the caller the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            45 -> setVm(variable as SelectPrintFragment.SelectPrintStates?)
            1 -> setAdapter(variable as PrintDeviceAdapter?)
            12 -> setClick(variable as SelectPrintBackHandler?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Sets the vm dirty bit before asking for a rebind, and the next executeBindings reads both
     * observed fields from this object.
     */
    override fun setVm(vm: SelectPrintFragment.SelectPrintStates?) {
        mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setAdapter(adapter: PrintDeviceAdapter?) {
        this.mAdapter = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * No branch in executeBindings tests the click bit 0x10. The handler is read from mClick only
     * when a click arrives.
     */
    override fun setClick(click: SelectPrintBackHandler?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }


    /**
     * index is the registration slot from updateRegistration, where 0 is the selection State and 1
     * is the title State. Returning true tells the base class that a rebind is needed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(index: Int, obj: Any?, fieldId: Int): Boolean {
        return when (index) {
            0 -> onChangeVmIsSelectModel(obj as State<Boolean>?, fieldId)
            1 -> onChangeVmToolbarTitle(obj as State<String>?, fieldId)
            else -> false
        }
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1. Any other field id returns false, so no
     * rebind follows.
     */
    private fun onChangeVmIsSelectModel(index: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    
    private fun onChangeVmToolbarTitle(index: State<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        when (sourceId) {
            1 -> {


                // The property is copied to a local so that the null check and the call see the
                // same handler.
                val mClick = mClick
                mClick?.backClick()
            }
            2 -> {


                val mClick = mClick
                if (mClick != null) {
                    val fragment = mClick.fragment
                    val context = fragment.requireContext()
                    val title = fragment.getString(2132017428)
                    val content = fragment.getString(2132017249)
                    val confirmText = fragment.getString(2132017247)
                    val popupView = NormalPopupView(context, title, content, confirmText)
                    // The popup width is 80% of the screen width: a 1080 px screen gives 864.
                    val popupWidth = ViewUtils.getScreenWidth() * 0.8f
                    PopupUtils.showCenterPopup(popupView, popupWidth = popupWidth.toInt())
                }
            }
            3 -> {


                val mClick = mClick
                if (mClick != null) {
                    val fragment = mClick.fragment
                    val printDeviceAdapter = fragment.mPrintDeviceAdapter
                    // A selectedPosition of -1 or a null device list means nothing is chosen, and
                    // then the click has no effect.
                    val selectedPosition = printDeviceAdapter.selectedPosition
                    val items = printDeviceAdapter.devices
                    val equipment: EquipmentResponse.Equipment? =
                            if (selectedPosition != -1 && items != null) items[selectedPosition] else null
                    if (equipment != null) {
                        val equipmentName = equipment.equipmentName
                        // Drop the current connection when another printer model is chosen
                        if ((PrinterInstanceHolder.getInstance() as PrinterManagerImpl).isConnected
                                && equipmentName != PrinterModelUtils.model) {
                            (PrinterInstanceHolder.getInstance() as PrinterManagerImpl).disconnect()
                        }
                        // The choice is saved first to the equipment model, then to the shared
                        // PrinterModelUtils values, the paper rules and preferences.
                        fragment.mEquipmentModel.equipmentSaveResult.setValue(equipmentName)
                        fragment.mEquipmentModel.selectedIndex = equipment.equipmentId
                        fragment.mEquipmentModel.equipmentImgUrl = equipment.equipmentImgUrl
                        // The name must be stored before the next step, because the width lookup
                        // reads PrinterModelUtils.model, not the local value.
                        PrinterModelUtils.model = equipmentName
                        PrinterModelUtils.printerStatus = PrinterNameFilter.instance
                                .getPrinterSpecification(PrinterModelUtils.model).width
                        PrinterModelUtils.printDensity = 0.125f
                        PaperRules.resetPaper(equipmentName)
                        PrinterModelUtils.paperWidthIndex = equipment.equipmentId
                        val equipmentImgUrl = equipment.equipmentImgUrl
                        PrinterModelUtils.modelName = equipmentImgUrl
                        PrefsHolder.put(equipmentName, "USER_EQUIPMENT")
                        // Flips the tutorial skip flag. A null value counts as false, so the first
                        // flip sets it to true.
                        val showTutorial = fragment.mTutorialModel.skipResult.value
                        val booleanValue = showTutorial ?: false
                        fragment.mTutorialModel.skipResult.setValue(!booleanValue)
                        val context = fragment.requireContext()
                        // When switching devices, PrinterUtil opens the main screen. Otherwise
                        // MainActivity starts with ARGS_IS_FIRST_CONNECT set to true. In both
                        // cases the hosting activity finishes, so going back does not return here.
                        if (fragment.mIsSwitchDevice) {
                            PrinterUtil.startMainActivity(context)
                        } else {
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("ARGS_IS_FIRST_CONNECT", true)
                            context.startActivity(intent)
                        }
                        fragment.requireActivity().finish()
                    }
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * These views have ids but no bindings. They map to slots 6 and 7 of the array, which the
         * constructor casts to ConstraintLayout and CardView.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.tv_more_devices, 6)
            put(R.id.cv_confirm_button, 7)
        }
    }
}
