/*
 * Binds a scan-device screen to a ScanDeviceStates view model and a ScanClickProxy, keeping view
 * visibility, the toolbar title and click handling in step with them. Setters and State change
 * callbacks each raise a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose masks match. Six State fields
 * of the view model are watched as local fields 0 to 5, and eleven click listeners report a source
 * number back to _internalCallbackOnClick, which calls into the proxy or its fragment.
 */
package com.pelrinia.printer.databinding

import callback.ClickCallbackHandler
import callback.ClickCallbackListener

import app.binding.ViewBindingAdapters

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.diy.bean.DeviceItem
import com.pelrinia.printer.diy.ui.ScanClickProxy
import com.pelrinia.printer.diy.ui.ScanDeviceFragment
import com.pelrinia.printer.util.PrinterModelUtils

import prefs.PrefsHolder

import java.util.Locale

import refresh.SmartRefreshBindingAdapter

/**
 * Receives the 31 views found by mapBindings: slots 0 to 14 come from views tagged in the layout
 * and slots 15 to 30 from sViewsWithIds. The 6 passed up is the number of observable local fields,
 * which matches the ids handled in onFieldChange.
 */
@Suppress("UNCHECKED_CAST")
class FragmentScanDeviceBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentScanDeviceBinding(
    bindingComponent, root, 6,
    bindings[20] as ConstraintLayout?, bindings[15] as ConstraintLayout?, bindings[19] as ConstraintLayout?,
    bindings[4] as Group?, bindings[1] as ImageView?, bindings[10] as ImageView?, bindings[30] as ImageView?,
    bindings[21] as ImageView?, bindings[23] as ImageView?, bindings[25] as ImageView?,
    bindings[16] as LottieAnimationView?, bindings[6] as RecyclerView?,
    bindings[5] as TextView?, bindings[11] as TextView?, bindings[12] as TextView?, bindings[13] as TextView?,
    bindings[24] as TextView?, bindings[28] as TextView?, bindings[7] as TextView?, bindings[29] as TextView?,
    bindings[22] as TextView?, bindings[26] as TextView?, bindings[8] as TextView?, bindings[3] as TextView?,
    bindings[17] as TextView?, bindings[18] as TextView?, bindings[2] as TextView?,
    bindings[27] as View?
), ClickCallbackHandler {

    /**
     * Walks the inflated root once and fills an array of 31 slots, which the private constructor
     * then casts to the view fields; sIncludes is null, so no included layouts are mapped.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds)
    )

    /**
     * Each listener carries the source number given to it in init, not the number in its name, and
     * passes that number to _internalCallbackOnClick. The listeners are attached to views only in
     * the 0x100 pass of executeBindings.
     */
    private val mCallback289: View.OnClickListener
    private val mCallback285: View.OnClickListener
    private val mCallback281: View.OnClickListener
    private val mCallback286: View.OnClickListener
    private val mCallback282: View.OnClickListener
    private val mCallback279: View.OnClickListener
    private val mCallback287: View.OnClickListener
    private val mCallback283: View.OnClickListener
    private val mCallback288: View.OnClickListener
    private val mCallback284: View.OnClickListener
    private val mCallback280: View.OnClickListener

    /**
     * Bits 0x1 to 0x20 mark the six State fields, 0x40 the view model, 0x80 the click proxy and
     * 0x100 a full rebind. The starting value of -1 is replaced by 0x100 when init calls
     * invalidateAll.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: ConstraintLayout
    private val mboundView14: TextView
    private val mboundView9: ConstraintLayout

    /**
     * The layout tags used to locate views are cleared once mapping is done. The three bound views
     * that have no field in the base class are kept here, and the !! calls fail at once if slot 0,
     * 9 or 14 was not found.
     */
    init {
        groupStatus1.tag = null
        ivBack.tag = null
        ivFailBack.tag = null
        mboundView0 = (bindings[0] as ConstraintLayout?)!!.apply {
            tag = null
        }
        mboundView14 = (bindings[14] as TextView?)!!.apply {
            tag = null
        }
        mboundView9 = (bindings[9] as ConstraintLayout?)!!.apply {
            tag = null
        }
        rvDeviceList.tag = null
        tvClearData.tag = null
        tvFailSkip.tag = null
        tvFindPrinter.tag = null
        tvFindPrinter2.tag = null
        tvNeedHelp.tag = null
        tvScanConnect.tag = null
        tvSkip.tag = null
        tvToolbarTitle.tag = null
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root)
        // The listeners are built before invalidateAll, so the first full pass finds every field
        // set when it attaches them.
        mCallback289 = ClickCallbackListener(this, 11)
        mCallback285 = ClickCallbackListener(this, 7)
        mCallback281 = ClickCallbackListener(this, 3)
        mCallback286 = ClickCallbackListener(this, 8)
        mCallback282 = ClickCallbackListener(this, 4)
        mCallback279 = ClickCallbackListener(this, 1)
        mCallback287 = ClickCallbackListener(this, 9)
        mCallback283 = ClickCallbackListener(this, 5)
        mCallback288 = ClickCallbackListener(this, 10)
        mCallback284 = ClickCallbackListener(this, 6)
        mCallback280 = ClickCallbackListener(this, 2)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Taking and zeroing the flags under the lock means a change reported while this pass runs
        // sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        // These defaults hold when vm is null: every flag passes false to the adapters and the
        // title passes null.
        var isPrinter = false
        var toolbarTitle: String? = null
        var isSearch = false
        var isScan = false
        var isSkip = false
        var isNotSkip = false
        var isSearchAgain = false
        // 0x17f covers bits 0x1 to 0x40 plus 0x100, so a pass raised only by setClick (0x80) reads
        // nothing from vm.
        if ((0x17fL and dirtyFlags) != 0L) {
            // Each sub-mask is one State bit plus 0x40 and 0x100. Replacing vm or running a full
            // invalidate therefore re-reads all six fields, while a single State change re-reads
            // only its own. For example, isSearch firing sets 0x4, which matches only 0x144 here
            // and the groupStatus1 block below.
            if ((dirtyFlags and 0x141L) != 0L) {
                val vmIsPrinter = vm?.isPrinter
                // Moves the listener for local field 0 onto the current State object, so events
                // from a replaced model's State stop reaching this binding; with a null vm nothing
                // stays registered.
                updateRegistration(0, vmIsPrinter)
                // safeUnbox turns a missing value into false, so an unset State reads the same as
                // false.
                isPrinter = ViewDataBinding.safeUnbox(vmIsPrinter?.get())
            }
            if ((dirtyFlags and 0x142L) != 0L) {
                val vmToolbarTitle = vm?.toolbarTitle
                updateRegistration(1, vmToolbarTitle)
                toolbarTitle = vmToolbarTitle?.get()
            }
            if ((dirtyFlags and 0x144L) != 0L) {
                val vmIsSearch = vm?.isSearch
                updateRegistration(2, vmIsSearch)
                isSearch = ViewDataBinding.safeUnbox(vmIsSearch?.get())
            }
            if ((dirtyFlags and 0x148L) != 0L) {
                val vmIsScan = vm?.isScan
                updateRegistration(3, vmIsScan)
                isScan = ViewDataBinding.safeUnbox(vmIsScan?.get())
            }
            if ((dirtyFlags and 0x150L) != 0L) {
                val vmIsSkip = vm?.isSkip
                updateRegistration(4, vmIsSkip)
                isSkip = ViewDataBinding.safeUnbox(vmIsSkip?.get())
                // The plain negation of isSkip, which drives both back buttons opposite to the two
                // skip views.
                isNotSkip = ViewDataBinding.safeUnbox(!isSkip)
            }
            if ((dirtyFlags and 0x160L) != 0L) {
                val vmIsSearchAgain = vm?.isSearchAgain
                updateRegistration(5, vmIsSearchAgain)
                isSearchAgain = ViewDataBinding.safeUnbox(vmIsSearchAgain?.get())
            }
        }
        if ((0x144L and dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(this.groupStatus1, isSearch)
        }
        if ((0x150L and dirtyFlags) != 0L) {
            // back buttons toggle between visible and invisible, keeping their space
            val ivBack: View = this.ivBack
            // Only VISIBLE and INVISIBLE are swapped; a back button that is GONE is left as it is.
            if (isNotSkip && ivBack.visibility == View.INVISIBLE) {
                ivBack.visibility = View.VISIBLE
            } else if (!isNotSkip && ivBack.visibility == View.VISIBLE) {
                ivBack.visibility = View.INVISIBLE
            }
            val ivFailBack: View = this.ivFailBack
            if (isNotSkip && ivFailBack.visibility == View.INVISIBLE) {
                ivFailBack.visibility = View.VISIBLE
            } else if (!isNotSkip && ivFailBack.visibility == View.VISIBLE) {
                ivFailBack.visibility = View.INVISIBLE
            }
            ViewBindingAdapters.setVisibilityVisible(this.tvFailSkip, isSkip)
            ViewBindingAdapters.setVisibilityVisible(this.tvSkip, isSkip)
        }
        // 0x100 is set only by invalidateAll, so status-bar margins and click listeners are
        // applied on a full rebind and never on a State or setVm change.
        if ((0x100L and dirtyFlags) != 0L) {
            ViewBindingAdapters.applyStatusBarTopMargin(this.ivBack)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback279, this.ivBack)
            ViewBindingAdapters.applyStatusBarTopMargin(this.ivFailBack)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback285, this.ivFailBack)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback289, this.mboundView14)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback284, this.mboundView9)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback281, this.tvClearData)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback286, this.tvFailSkip)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback287, this.tvFindPrinter)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback288, this.tvFindPrinter2)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback282, this.tvNeedHelp)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback283, this.tvScanConnect)
            ViewBindingAdapters.setDebouncedClickListener(this.mCallback280, this.tvSkip)
        }
        if ((0x160L and dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(this.mboundView9, isSearchAgain)
        }
        if ((0x141L and dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(this.rvDeviceList, isPrinter)
        }
        if ((0x148L and dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(this.tvScanConnect, isScan)
        }
        if ((0x142L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvToolbarTitle, toolbarTitle)
        }
    }

    /**
     * Returns true while any flag, including the 0x80 bit from setClick, waits for executeBindings
     * to clear it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags rather than adding to them. 0x100 alone is enough, because every mask in
     * executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration, from 0 to 5, and each slot maps to
     * one State field. Any other id returns false, so nothing is marked dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeVmIsPrinter(`object` as State<Boolean>?, fieldId)
            }
            1 -> {
                onChangeVmToolbarTitle(`object` as State<String>?, fieldId)
            }
            2 -> {
                onChangeVmIsSearch(`object` as State<Boolean>?, fieldId)
            }
            3 -> {
                onChangeVmIsScan(`object` as State<Boolean>?, fieldId)
            }
            4 -> {
                onChangeVmIsSkip(`object` as State<Boolean>?, fieldId)
            }
            5 -> {
                onChangeVmIsSearchAgain(`object` as State<Boolean>?, fieldId)
            }
            else -> false
        }
    }

    /**
     * Only fieldId 0, a change of the whole State value, sets the bit and returns true; any other
     * id is ignored. The five sibling handlers below follow the same rule, each with its own bit.
     */
    private fun onChangeVmIsPrinter(vm: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmToolbarTitle(vm: State<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsSearch(vm: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsScan(vm: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsSkip(vm: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsSearchAgain(vm: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x80 appears in no mask of executeBindings, because the listeners read mClick only when
     * a view is clicked. The rebind still runs and clears the flag.
     */
    override fun setClick(click: ScanClickProxy?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * 45 and 12 are the only variable ids this binding accepts. Any other id returns false, so the
     * caller knows the variable was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (45 == variableId) {
            setVm(variable as ScanDeviceFragment.ScanDeviceStates?)
        } else {
            if (12 != variableId) {
                return false
            }
            setClick(variable as ScanClickProxy?)
        }
        return true
    }

    /**
     * Sets 0x40, which is part of every State mask, so the next pass re-reads and re-registers all
     * six fields of the new model.
     */
    override fun setVm(vm: ScanDeviceFragment.ScanDeviceStates?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Dispatches by source number. 1 ivBack, 7 ivFailBack, 9 tvFindPrinter and 10 tvFindPrinter2
     * go back; 6 mboundView9 and 11 mboundView14 call scanClick; 5 tvScanConnect starts a scan. 2
     * tvSkip and 8 tvFailSkip set the delete result and finish; 3 tvClearData prunes the device
     * list; 4 tvNeedHelp opens a help page.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        // sourceId is the number given to the ClickCallbackListener when it was built in init.
        // Every case does nothing while mClick is null.
        when (sourceId) {
            1 -> {
                val click = mClick
                if (click != null) {
                    click.backClick()
                }
            }
            2 -> {
                val click = mClick
                if (click != null) {
                    val fragment = click.fragment
                    // equipmentDeleteResult (the tutorial opens its sample print on it) is set before the activity is finished.
                    fragment.mEquipmentModel.equipmentDeleteResult.setValue(true)
                    fragment.requireActivity().finish()
                }
            }
            3 -> {
                val click = mClick
                if (click != null) {
                    val fragment = click.fragment
                    // The scanned list is emptied outright, while deviceItems keeps its connected
                    // entry.
                    fragment.mStates.scannedDevices.get()?.clear()
                    val devices = fragment.mStates.deviceItems.get()
                    // keep the currently connected printer, drop stored details of all others
                    var connectedItem: DeviceItem? = null
                    // When devices is null, no details are deleted from the store, and the clear
                    // and re-add below do nothing either.
                    if (devices != null) {
                        for (item in devices) {
                            // A device is kept only when its mac equals printerFirmware and a
                            // connection is flagged. When two entries share that mac, only the
                            // last one is kept, and the details of both are kept as well.
                            if (PrinterModelUtils.printerFirmware.equals(item.mac) && PrinterModelUtils.printerConnected) {
                                connectedItem = item
                                continue
                            }
                            val mac: String = item.mac
                            fragment.printDetailsDao.deleteByMacPrintDetails(mac)
                        }
                    }
                    // Example: items A, B and C, with B's mac equal to printerFirmware and
                    // printerConnected true. The details of A and C are deleted, and the list
                    // becomes just B. With printerConnected false, all three are deleted and the
                    // list ends empty.
                    fragment.mStates.deviceItems.get()?.clear()
                    if (connectedItem != null) {
                        fragment.mStates.deviceItems.get()?.add(connectedItem)
                    }
                    // The whole list has been replaced, so every row of the adapter is refreshed
                    // rather than one change being reported per item.
                    fragment.mDeviceAdapter.notifyDataSetChanged()
                }
            }
            4 -> {
                val click = mClick
                if (click != null) {
                    val sp = PrefsHolder.mSp
                    // A stored "default" becomes the device locale's language and "zh-rHK" becomes
                    // "zh-Hant"; any other stored value is passed on as it is.
                    var language = sp.getString("USER_LANGUAGE", "default")
                    if (language == "default") {
                        language = Locale.getDefault().language
                    } else if (language == "zh-rHK") {
                        language = "zh-Hant"
                    }
                    // The resolved language and PrinterModelUtils.model fill the two placeholders,
                    // in that order.
                    val url = String.format(
                        "https://faq.printer.example/tutorial?lang=%s&equipment=%s",
                        language, PrinterModelUtils.model
                    )
                    val fragment: Fragment = click.fragment
                    val context = fragment.requireContext()
                    // The page title comes from a string resource of the fragment and is passed to
                    // openWebPage with the context and the url.
                    val title: String = fragment.getString(2132017408)
                    SmartRefreshBindingAdapter.openWebPage(context, url, title)
                }
            }
            5 -> {
                val click = mClick
                if (click != null) {
                    click.startScan()
                }
            }
            6 -> {
                val click = mClick
                if (click != null) {
                    click.scanClick()
                }
            }
            7 -> {
                val click = mClick
                if (click != null) {
                    click.backClick()
                }
            }
            // Runs the same steps as case 2: it sets equipmentDeleteResult first, then finishes
            // the activity.
            8 -> {
                val click = mClick
                if (click != null) {
                    val fragment = click.fragment
                    fragment.mEquipmentModel.equipmentDeleteResult.setValue(true)
                    fragment.requireActivity().finish()
                }
            }
            9 -> {
                val click = mClick
                if (click != null) {
                    click.backClick()
                }
            }
            10 -> {
                val click = mClick
                if (click != null) {
                    click.backClick()
                }
            }
            11 -> {
                val click = mClick
                if (click != null) {
                    click.scanClick()
                }
            }
        }
    }

    /**
     * sIncludes is null because the layout has no included layouts. sViewsWithIds maps each view
     * id that carries no binding expression to its slot, from 15 to 30, in the array filled by
     * mapBindings.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(2131362153, 15)
            put(2131362775, 16)
            put(2131363496, 17)
            put(2131363497, 18)
            put(2131362154, 19)
            put(2131362077, 20)
            put(2131362616, 21)
            put(2131363463, 22)
            put(2131362617, 23)
            put(2131363417, 24)
            put(2131362618, 25)
            put(2131363476, 26)
            put(2131363658, 27)
            put(2131363422, 28)
            put(2131363429, 29)
            put(2131362615, 30)
        }
    }
}
