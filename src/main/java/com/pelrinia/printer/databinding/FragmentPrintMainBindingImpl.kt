/*
 * Binds the print main screen's header views and a swappable content area to a PrintMainStates
 * object and six listener or adapter variables, redrawing only the parts that changed. Setters and
 * state-change callbacks each OR one bit into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears that mask, reads and re-registers only the states whose bits are set, and
 * pushes the values into the views. The content area is rebuilt from one of three child bindings
 * whenever the layout choice, the lifecycle owner or any forwarded variable changes. Clicks on
 * five views reach _internalCallbackOnClick by source id and are routed to the ClickProxy.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.LabelRecordAdapter
import com.pelrinia.printer.diy.ui.ClickProxy
import com.pelrinia.printer.diy.ui.PrintMainBannerClickListener
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.diy.ui.PrintMainLoadMoreListener
import com.pelrinia.printer.diy.ui.PrintMainRefreshListener
import com.pelrinia.printer.paper.view.activity.SelectPaperActivity
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.ViewUtils

class FragmentPrintMainBindingImpl : FragmentPrintMainBinding, ClickCallbackHandler {
    /**
     * Bits 1 to 64 mark observed state indexes 0 to 6. Bits 128 to 4096 mark the variables vm,
     * page listener, load-more listener, adapter, click and refresh listener. 8192 (0x2000) means
     * rebind everything. 0x4000 and 0x8000 are only set inside executeBindings, to choose the
     * connect text.
     */
    private var mDirtyFlags: Long
    private val boundView0: ConstraintLayout
    /**
     * Image at slot 2, whose click uses callback 1 and whose picture comes from vm.printerName.
     */
    private val boundView2: ImageView
    /**
     * Each listener carries an id from 1 to 5, the same ids that _internalCallbackOnClick switches
     * on.
     */
    private val clickCallback5: View.OnClickListener?
    private val clickCallback3: View.OnClickListener?
    private val clickCallback1: View.OnClickListener?
    private val clickCallback4: View.OnClickListener?
    private val clickCallback2: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            11,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * Each slot index in the mapBindings array belongs to one fixed view, so the index used in
     * each cast must match the layout. The 7 is the number of observed state indexes, which
     * matches indexes 0 to 6 in onFieldChange.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        arrayOfAny: Array<Any>?
    ) : super(
        bindingComponent,
        view,
        7,
        arrayOfAny!![8] as ConstraintLayout,
        arrayOfAny[7] as FrameLayout,
        arrayOfAny[10] as ImageView,
        arrayOfAny[1] as CardView,
        arrayOfAny[6] as ImageView,
        arrayOfAny[4] as View,
        arrayOfAny[5] as TextView,
        arrayOfAny[9] as TextView,
        arrayOfAny[3] as TextView
    ) {
        // This value is overwritten by invalidateAll at the end of the constructor.
        mDirtyFlags = -1L
        clConnectState.setTag(null as Any?)
        dynamicContainer.setTag(null as Any?)
        ivDevice.setTag(null as Any?)
        ivSelectPaper.setTag(null as Any?)
        boundView0 = arrayOfAny[0] as ConstraintLayout
        boundView0.setTag(null as Any?)
        boundView2 = arrayOfAny[2] as ImageView
        boundView2.setTag(null as Any?)
        redDot.setTag(null as Any?)
        tvConnect.setTag(null as Any?)
        tvConnect2.setTag(null as Any?)
        tvDevice.setTag(null as Any?)
        setRootTag(view)
        // The callbacks are created only after every view field is assigned, because they hold
        // this binding.
        clickCallback5 = ClickCallbackListener(this, 5)
        clickCallback3 = ClickCallbackListener(this, 3)
        clickCallback1 = ClickCallbackListener(this, 1)
        clickCallback4 = ClickCallbackListener(this, 4)
        clickCallback2 = ClickCallbackListener(this, 2)
        // Runs last, so the first executeBindings sees 0x2000 and runs every block, including the
        // one-time click-listener setup.
        invalidateAll()
    }

    override fun executeBindings() {
        // Takes and clears the mask under the lock, so a change arriving during binding sets a
        // fresh bit for the next pass and is not lost.
        var l: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val vm = mVm
        val pageClickListener = mPageClickListener
        val loadMoreListener = mLoadMoreListener
        val adapter = mAdapter
        val clickListener = mClick
        val refreshListener = mRefreshListener
        var equipmentUrl: String? = null
        var isSupportSelectPaper = false
        var printMainLayout = 0
        var isConnectedForSelection = false
        var objLifecycleOwner: Any? = null
        var printName: String? = null
        var isConnected = false
        // 0x3fff covers bits 0 to 13. The derived bits 0x4000 and 0x8000 cannot be set yet at this
        // point.
        if ((l and 0x3fffL) != 0L) {
            // Each state mask is 0x2000 | 0x80 | its own field bit. A state is re-read on a full
            // rebind, on a new vm, or when that state itself changes.
            if ((l and 0x2081L) != 0L) {
                val equipmentUrlField = vm?.printerName
                // Re-points index 0 at the current State object. With a null vm this passes null,
                // and the value stays at its default.
                updateRegistration(0, equipmentUrlField)
                equipmentUrl = equipmentUrlField?.get()
            }
            if ((l and 0x2082L) != 0L) {
                val supportSelectPaperField = vm?.hasPaperModel
                updateRegistration(1, supportSelectPaperField)
                // safeUnbox turns a null Boolean into false, so a missing vm hides the paper
                // selector.
                isSupportSelectPaper = safeUnbox(supportSelectPaperField?.get())
            }
            val connectedFlags = l and 0x2084L
            if (connectedFlags != 0L) {
                val connectedField = vm?.isConnected
                updateRegistration(2, connectedField)
                isConnected = safeUnbox(connectedField?.get())
                // remember which connect text the state needs
                l = if (isConnected) {
                    // Because these bits are set only here, the text choice below is made only in
                    // a pass that actually read isConnected.
                    l or 0x8000L
                } else {
                    l or 0x4000L
                }
            }
            // 0x3fa8 covers the full-rebind bit, all six variables, and state indexes 3 and 5. A
            // change to any of them rebuilds the content area.
            if ((l and 0x3fa8L) != 0L) {
                val printMainLayoutField = vm?.layoutRes
                val lifecycleOwnerField = vm?.lifecycleOwner
                // The layout and the lifecycle owner are registered together, so a change to
                // either one triggers a rebuild.
                updateRegistration(3, printMainLayoutField)
                updateRegistration(5, lifecycleOwnerField)
                val layout = printMainLayoutField?.get()
                objLifecycleOwner = lifecycleOwnerField?.get()
                printMainLayout = safeUnbox(layout)
            }
            // Index 4 reads the same vm.isConnected as index 2, but under its own bit 16.
            // clConnectState's selection follows bit 16, not bit 4.
            if ((l and 0x2090L) != 0L) {
                val connectedField = vm?.isConnected
                updateRegistration(4, connectedField)
                isConnectedForSelection = safeUnbox(connectedField?.get())
            }
            if ((l and 0x20c0L) != 0L) {
                val printNameField = vm?.model
                updateRegistration(6, printNameField)
                printName = printNameField?.get()
            }
        }
        val layoutFlags = l and 0x3fa8L
        // string resource ids for the disconnected and connected text
        val disconnectedText = if ((l and 0x4000L) != 0L) 2132017152 else 0
        val connectedText = if ((l and 0x8000L) != 0L) 2132017153 else 0
        val connectFlags = l and 0x2084L
        // Example: isConnected changes to true, so bit 4 is set, l gains 0x8000, and connectText
        // becomes connectedText. When connectFlags is 0, the 0 here is never applied, because the
        // block below is skipped.
        val connectText = if (connectFlags != 0L) {
            if (isConnected) {
                connectedText
            } else {
                disconnectedText
            }
        } else {
            0
        }
        // Listeners are attached only on a full rebind. They stay valid after setClick, because
        // every callback reads mClick when the click happens.
        if ((l and 0x2000L) != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(clickCallback5, clConnectState)
            ViewBindingAdapters.applyStatusBarTopMargin(ivDevice)
            ViewBindingAdapters.setDebouncedClickListener(clickCallback4, ivSelectPaper)
            ViewBindingAdapters.setDebouncedClickListener(clickCallback1, boundView2)
            ViewBindingAdapters.setDebouncedClickListener(clickCallback3, tvConnect)
            ViewBindingAdapters.setDebouncedClickListener(clickCallback2, tvDevice)
        }
        if ((l and 0x2090L) != 0L) {
            clConnectState.setSelected(isConnectedForSelection)
        }
        // Example: setClick ORs in 2048, and 2048 AND 0x3fa8 is nonzero. The layout and owner are
        // re-read, and a new child binding replaces the old one.
        if (layoutFlags != 0L) {
            // the dynamic container hosts the layout chosen by printMainLayout
            val container = dynamicContainer
            val layoutInflaterFrom = LayoutInflater.from(container.getContext())
            val that4: ViewDataBinding
            // Any other value, including the 0 that comes from a null vm or a null state, falls
            // through to the learn layout.
            if (printMainLayout == 2131558725) {
                // Inflated without attaching; it is added to the container below, after the old
                // child is removed.
                val labelBinding = PrintMainLabelBinding.inflate(layoutInflaterFrom, container, false)
                that4 = labelBinding
                labelBinding.setVm(vm)
                labelBinding.setClick(clickListener)
                labelBinding.setPageClickListener(pageClickListener)
                labelBinding.setAdapter(adapter)
                labelBinding.setRefreshListener(refreshListener)
                labelBinding.setLoadMoreListener(loadMoreListener)
                // The lifecycleOwner state must hold a LifecycleOwner or null whenever the
                // container is rebuilt. Any other value makes this cast throw, and a null vm leads
                // here with a null owner, which is passed on as null.
                that4.setLifecycleOwner(objLifecycleOwner as LifecycleOwner?)
            } else if (printMainLayout == 2131558727) {
                // This binding receives only vm, click and page listener. Changes to the adapter
                // or to the refresh or load-more listener still rebuild it.
                val wideBinding = PrintMainWideBinding.inflate(layoutInflaterFrom, container, false)
                that4 = wideBinding
                wideBinding.setVm(vm)
                wideBinding.setClick(clickListener)
                wideBinding.setPageClickListener(pageClickListener)
                that4.setLifecycleOwner(objLifecycleOwner as LifecycleOwner?)
            } else {
                val learnBinding = PrintMainLearnBinding.inflate(layoutInflaterFrom, container, false)
                that4 = learnBinding
                learnBinding.setVm(vm)
                learnBinding.setClick(clickListener)
                learnBinding.setPageClickListener(pageClickListener)
                that4.setLifecycleOwner(objLifecycleOwner as LifecycleOwner?)
            }
            // Clearing first keeps exactly one child in the container. Each pass creates a
            // brand-new child binding.
            container.removeAllViews()
            container.addView(that4.getRoot())
        }
        if ((l and 0x2082L) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(ivSelectPaper, isSupportSelectPaper)
        }
        if ((l and 0x2081L) != 0L) {
            ViewBindingAdapters.loadImageOrDefault(boundView2, equipmentUrl)
        }
        // All connect-dependent views update together from the isConnected value read under bit 4.
        if (connectFlags != 0L) {
            redDot.setSelected(isConnected)
            tvConnect.setSelected(isConnected)
            tvConnect.setText(connectText)
            tvConnect2.setText(connectText)
            tvDevice.setSelected(isConnected)
        }
        if ((l and 0x20c0L) != 0L) {
            TextViewBindingAdapter.setText(tvDevice, printName)
        }
    }

    /**
     * True while any bit is pending, including bits set after the last executeBindings took its
     * snapshot.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replacing the mask with 0x2000 is enough, because that bit is part of every mask tested in
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8192L
        }
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(fieldIndex: Int, obj: Any?, fieldId: Int): Boolean {
        when (fieldIndex) {
            0 -> return onChangeVmEquipmentUrl(obj as State<String>?, fieldId)
            1 -> return onChangeVmIsSupportSelectPaper(obj as State<Boolean>?, fieldId)
            2 -> return onChangeVmIsConnected(obj as State<Boolean>?, fieldId)
            3 -> return onChangeVmPrintMainLayout(obj as State<Int>?, fieldId)
            4 -> return onChangeVmIsConnected1(obj as State<Boolean>?, fieldId)
            5 -> return onChangeVmPrintLifecycleOwner(obj as State<Any>?, fieldId)
            6 -> return onChangeVmPrintName(obj as State<String>?, fieldId)
            else -> return false
        }
    }

    /**
     * Only fieldId 0, a change of the whole value, sets the bit and returns true. Any other id is
     * ignored. The handlers below follow the same rule, each with its own bit.
     */
    private fun onChangeVmEquipmentUrl(obj: State<String>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            true
        }
    }

    private fun onChangeVmIsSupportSelectPaper(obj: State<Boolean>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            true
        }
    }

    /**
     * Bit 4 updates the connect text and the selected state of redDot, tvConnect and tvDevice.
     */
    private fun onChangeVmIsConnected(obj: State<Boolean>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            true
        }
    }

    /**
     * Bit 8 falls inside 0x3fa8, so a layout change inflates a new child binding.
     */
    private fun onChangeVmPrintMainLayout(obj: State<Int>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            true
        }
    }

    /**
     * Bit 16 only drives clConnectState's selected state.
     */
    private fun onChangeVmIsConnected1(obj: State<Boolean>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            true
        }
    }

    /**
     * Bit 32 also falls inside 0x3fa8, so a new lifecycle owner rebuilds the content area.
     */
    private fun onChangeVmPrintLifecycleOwner(obj: State<Any>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
            }
            true
        }
    }

    private fun onChangeVmPrintName(obj: State<String>?, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
            }
            true
        }
    }

    /**
     * Bit 128 is in every state mask, so a new vm re-reads and re-registers all seven states and
     * rebuilds the content area.
     */
    override fun setVm(printMainStates: PrintMainFragment.PrintMainStates?) {
        mVm = printMainStates
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Bit 256 only reaches the content rebuild, which forwards the listener to whichever child is
     * chosen.
     */
    override fun setPageClickListener(listener: PrintMainBannerClickListener?) {
        mPageClickListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 256L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    override fun setLoadMoreListener(listener: PrintMainLoadMoreListener?) {
        mLoadMoreListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 512L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * The adapter is only forwarded to the label layout, but bit 1024 rebuilds the content area
     * whichever layout is chosen.
     */
    override fun setAdapter(adapter: LabelRecordAdapter?) {
        mAdapter = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Besides rebuilding the content area, the new proxy is picked up by every header click on its
     * next click.
     */
    override fun setClick(clickProxy: ClickProxy?) {
        mClick = clickProxy
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2048L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun setRefreshListener(listener: PrintMainRefreshListener?) {
        mRefreshListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4096L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    /**
     * Each id is the one its setter passes to notifyPropertyChanged. An id not listed here returns
     * false and changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var b = true
        if (45 == variableId) {
            setVm(value as PrintMainFragment.PrintMainStates?)
        } else if (28 == variableId) {
            setPageClickListener(value as PrintMainBannerClickListener?)
        } else if (24 == variableId) {
            setLoadMoreListener(value as PrintMainLoadMoreListener?)
        } else if (1 == variableId) {
            setAdapter(value as LabelRecordAdapter?)
        } else if (12 == variableId) {
            setClick(value as ClickProxy?)
        } else {
            b = if (32 != variableId) {
                false
            } else {
                setRefreshListener(value as PrintMainRefreshListener?)
                true
            }
        }
        return b
    }

    /**
     * Views map to ids as follows: 1 is boundView2, 2 is tvDevice, 3 is tvConnect, 4 is
     * ivSelectPaper, and 5 is clConnectState. With a null mClick, every click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        when (sourceId) {
            1 -> {
                val clickProxy = mClick
                if (clickProxy != null) {
                    // The branch uses PrinterModelUtils.printerConnected at click time, not the
                    // isConnected state bound to the view. The two can differ until the next
                    // rebind.
                    if (PrinterModelUtils.printerConnected) {
                        clickProxy.fragment.startScanDevice(2)
                    } else {
                        clickProxy.connectClick()
                    }
                }
            }
            2 -> {
                val clickProxy = mClick
                if (clickProxy != null) {
                    if (PrinterModelUtils.printerConnected) {
                        clickProxy.fragment.startScanDevice(2)
                    } else {
                        clickProxy.connectClick()
                    }
                }
            }
            3 -> {
                val clickProxy = mClick
                if (clickProxy != null) {
                    if (PrinterModelUtils.printerConnected) {
                        clickProxy.fragment.startScanDevice(2)
                    } else {
                        clickProxy.connectClick()
                    }
                }
            }
            4 -> {
                // Opens SelectPaperActivity from the fragment's context, obtained through
                // requireContext.
                val clickProxyAnon: ClickProxy?
                clickProxyAnon = mClick
                if (clickProxyAnon != null) {
                    ViewUtils.startActivity(clickProxyAnon.fragment.requireContext(), SelectPaperActivity::class.java)
                }
            }
            // Unlike ids 1 to 3, this id ignores the connection state and always calls
            // connectClick.
            5 -> {
                val clickProxy = mClick
                if (clickProxy != null) {
                    clickProxy.connectClick()
                }
            }
        }
    }

    companion object {
        /**
         * There are no included layouts. Only ivUserDoc is looked up by id, into slot 10;
         * mapBindings finds the other slots another way.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = null as ViewDataBinding.IncludedLayouts?
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.ivUserDoc, 10)
        }
    }
}
