/*
 * Binds the label print preview screen's views to a LabelPrintPreviewStates holder and sends the
 * screen's clicks back to the activity reached through a LabelPrintPreviewHolder. Each observed
 * State and each of the three variables owns one bit in a shared dirty mask. Change callbacks and
 * setters set these bits under a lock. executeBindings then takes and clears the mask, re-reads
 * only the States whose own bit, the vm bit or the full-refresh bit is set, and writes the values
 * into text, enabled state, visibility and rotation. Click listeners are attached during a full
 * refresh, and all of them lead into one callback that switches on a source id to run the spacing,
 * copies, Excel preview, back and print actions.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.bluetooth.PrinterInfo
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.brabenia.common.util.CommonUtils
import com.kunminx.architecture.ui.state.State
import com.xuexiang.xui.widget.tabbar.TabControlView
import com.pelrinia.printer.BR
import com.pelrinia.printer.R
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.label.ui.CopiesWatcher
import com.pelrinia.printer.label.ui.ExcelDataClickHandler
import com.pelrinia.printer.label.ui.ExecutePrintConsumer
import com.pelrinia.printer.label.ui.LabelPrintPreviewActivity
import com.pelrinia.printer.label.ui.LabelPrintPreviewActivity.LabelPrintPreviewStates
import com.pelrinia.printer.label.ui.LabelPrintPreviewHolder
import com.pelrinia.printer.label.view.LabelPreviewViewGroup
import com.pelrinia.printer.label.window.ExcelDataPopupView
import com.pelrinia.printer.printer.PrinterEventHintManager
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterUtils
import app.locator.Printer
import app.locator.PrinterInstanceHolder

/**
 * Holds the view references mapped from the inflated layout together with the dirty-bit
 * bookkeeping. As a ClickCallbackHandler it receives, through _internalCallbackOnClick, every
 * click from the ClickCallbackListener objects created in the constructor.
 */
open class ActivityLabelPrintPreviewBindingImpl : ActivityLabelPrintPreviewBinding, ClickCallbackHandler {

    /**
     * Bit layout: 0x1 to 0x1000 are the thirteen observed States (local field ids 0 to 12), 0x2000
     * is vm, 0x4000 is textWatcher, 0x8000 is click and 0x10000 is a full refresh. The starting
     * value of -1 marks every bit until the constructor's invalidateAll narrows it to 0x10000.
     * Each read and write happens inside synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    /**
     * The watcher last added to etCopiesNum. It is kept so that the next rebind can remove it
     * before adding the new one; without it, swapping textWatcher would leave both listeners
     * attached.
     */
    private var mOldTextWatcher: CopiesWatcher? = null

    /**
     * Reports true while any dirty bit is set, that is, between a change notification or setter
     * and the next executeBindings, which clears the mask.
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
     * Assigns the mask rather than OR-ing into it, leaving only the 0x10000 bit. Every mask tested
     * in executeBindings includes that bit, so the next pass re-reads every State, re-attaches the
     * watcher and attaches the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 65536
        }
        requestRebind()
    }

    /**
     * Called for an observable registered through updateRegistration. localFieldId is the slot
     * number passed there, so slot 0 is excelPreview and slot 12 is horizontallyNumStr. Any id
     * outside 0 to 12 returns false, which tells the caller that no rebind is needed. The casts
     * rely on each slot only ever being registered with the matching State type.
     */
    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmExcelPreview(any as State<String?>?, fieldId)
            1 -> onChangeVmEtStart(any as State<String?>?, fieldId)
            2 -> onChangeVmSpecStr(any as State<String?>?, fieldId)
            3 -> onChangeVmPrintEnable(any as State<Boolean?>?, fieldId)
            4 -> onChangeVmVerticallyNumStr(any as State<String?>?, fieldId)
            5 -> onChangeVmCopiesAddEnabled(any as State<Boolean?>?, fieldId)
            6 -> onChangeVmToolbarTitle(any as State<String?>?, fieldId)
            7 -> onChangeVmIsExcelPreview(any as State<Boolean?>?, fieldId)
            8 -> onChangeVmEtEnd(any as State<String?>?, fieldId)
            9 -> onChangeVmCopiesMinusEnabled(any as State<Boolean?>?, fieldId)
            10 -> onChangeVmLabelHorizontal(any as State<Boolean?>?, fieldId)
            11 -> onChangeVmCopiesNumStr(any as State<String?>?, fieldId)
            12 -> onChangeVmHorizontallyNumStr(any as State<String?>?, fieldId)
            else -> false
        }
    }

    /**
     * All thirteen onChange handlers share this shape. Only BR._all, the whole-object
     * notification, sets the slot's bit (0x1 here, up to 0x1000 for slot 12) and returns true so
     * that a rebind is scheduled. Any other fieldId is ignored and returns false.
     */
    private fun onChangeVmExcelPreview(vmExcelPreview: State<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }

            else -> return false
        }
    }

    private fun onChangeVmEtStart(vmEtStart: State<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2
                }
                return true
            }

            else -> return false
        }
    }

    private fun onChangeVmSpecStr(vmSpecStr: State<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4
                }
                return true
            }

            else -> return false
        }
    }

    private fun onChangeVmPrintEnable(vmPrintEnable: State<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8
                }
                return true
            }

            else -> return false
        }
    }

    private fun onChangeVmVerticallyNumStr(vmVerticallyNumStr: State<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10
                }
                return true
            }

            else -> return false
        }
    }

    private fun onChangeVmCopiesAddEnabled(vmCopiesAddEnabled: State<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20
                }
                return true
            }

            else -> return false
        }
    }

    private fun onChangeVmToolbarTitle(vmToolbarTitle: State<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40
                }
                return true
            }

            else -> return false
        }
    }

    private fun onChangeVmIsExcelPreview(vmIsExcelPreview: State<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80
                }
                return true
            }

            else -> return false
        }
    }

    private fun onChangeVmEtEnd(vmEtEnd: State<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100
                }
                return true
            }

            else -> return false
        }
    }

    private fun onChangeVmCopiesMinusEnabled(vmCopiesMinusEnabled: State<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Slot 10's bit, 0x400, drives the rotation of ivDirection rather than a text or an enabled
     * state.
     */
    private fun onChangeVmLabelHorizontal(vmLabelHorizontal: State<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400
                }
                return true
            }

            else -> return false
        }
    }

    private fun onChangeVmCopiesNumStr(vmCopiesNumStr: State<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Slot 12 owns the highest field bit, 0x1000. That is why its mask in executeBindings reads
     * 0x13000 instead of following the 0x12xxx pattern of the other slots.
     */
    private fun onChangeVmHorizontallyNumStr(vmHorizontallyNumStr: State<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Maps the BR ids 45, 42 and 12 to setVm, setTextWatcher and setClick. For any other id
     * nothing is stored and false is returned, so the caller can tell that the variable is unknown
     * to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            45 -> {
                setVm(variable as LabelPrintPreviewStates?)
            }

            42 -> {
                setTextWatcher(variable as CopiesWatcher?)
            }

            12 -> {
                setClick(variable as LabelPrintPreviewHolder?)
            }

            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Replacing vm sets 0x2000, which appears in every State mask. The next pass therefore
     * re-reads all thirteen States from the new holder and moves each registration over to it.
     * notifyPropertyChanged(45) informs listeners registered on this binding itself.
     */
    override fun setVm(Vm: LabelPrintPreviewStates?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Sets 0x4000, which only the watcher block tests, so replacing the watcher rebinds nothing
     * else.
     */
    override fun setTextWatcher(TextWatcher: CopiesWatcher?) {
        mTextWatcher = TextWatcher
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000
        }
        notifyPropertyChanged(42)
        super.requestRebind()
    }

    /**
     * The click callback reads the holder when each click arrives, so no block in executeBindings
     * tests its bit 0x8000; requestRebind still schedules a pass.
     */
    override fun setClick(Click: LabelPrintPreviewHolder?) {
        mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Works in two phases: it first reads values for the dirty slots while refreshing their
     * registrations, then writes them to the views. A value whose read block did not run keeps its
     * null, 0.0f or false default, but it is not written either, because the write uses the same
     * mask. Example: if only copiesNumStr changed, dirtyFlags is 0x800; 0x800 and 0x12800 is
     * nonzero, so the text of etCopiesNum is refreshed and every other block is skipped.
     */
    override fun executeBindings() {
        // The mask is copied and zeroed in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit and schedules another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Local copies keep the pass consistent if setVm or setTextWatcher runs during it.
        val vm: LabelPrintPreviewStates? = mVm
        val textWatcher: CopiesWatcher? = mTextWatcher
        var vmSpecStrGet: String? = null
        var vmVerticallyNumStrGet: String? = null
        var vmEtStartGet: String? = null
        var vmExcelPreviewGet: String? = null
        var vmHorizontallyNumStrGet: String? = null
        var vmEtEndGet: String? = null
        var vmToolbarTitleGet: String? = null
        var vmCopiesNumStrGet: String? = null
        var rotationRotation = 0.0f
        var vmCopiesAddEnabledGet = false
        var vmCopiesMinusEnabledGet = false
        var vmPrintEnableGet = false
        var vmIsExcelPreviewGet = false
        // 0x13fff is the union of all field bits, the vm bit and the full-refresh bit. When none
        // of them is set, as when only the watcher or click changed, no State is read at all.
        if (dirtyFlags and 0x13fffL != 0L) {
            // Each mask has the form 0x10000 | 0x2000 | the slot's bit. A State is therefore
            // re-read when it fired, when vm was replaced, or on a full refresh.
            if (dirtyFlags and 0x12001L != 0L) {
                val javaLangStringVmExcelPreview: State<String>? = vm?.excelPreview
                // updateRegistration points slot 0's listener at the current State and drops the
                // one held for a previous vm. When vm is null it is given null, and the value
                // stays null.
                updateRegistration(0, javaLangStringVmExcelPreview)
                vmExcelPreviewGet = javaLangStringVmExcelPreview?.get()
            }
            if (dirtyFlags and 0x12002L != 0L) {
                val javaLangStringVmEtStart: State<String>? = vm?.etStart
                updateRegistration(1, javaLangStringVmEtStart)
                vmEtStartGet = javaLangStringVmEtStart?.get()
            }
            if (dirtyFlags and 0x12004L != 0L) {
                val javaLangStringVmSpecStr: State<String>? = vm?.specStr
                updateRegistration(2, javaLangStringVmSpecStr)
                vmSpecStrGet = javaLangStringVmSpecStr?.get()
            }
            if (dirtyFlags and 0x12008L != 0L) {
                val javaLangBooleanVmPrintEnable: State<Boolean>? = vm?.printEnable
                updateRegistration(3, javaLangBooleanVmPrintEnable)
                // safeUnbox turns a null Boolean into false. A missing vm or an unset State
                // therefore disables the print button rather than throwing.
                vmPrintEnableGet = ViewDataBinding.safeUnbox(javaLangBooleanVmPrintEnable?.get())
            }
            if (dirtyFlags and 0x12010L != 0L) {
                val javaLangStringVmVerticallyNumStr: State<String>? = vm?.verticallyNumStr
                updateRegistration(4, javaLangStringVmVerticallyNumStr)
                vmVerticallyNumStrGet = javaLangStringVmVerticallyNumStr?.get()
            }
            if (dirtyFlags and 0x12020L != 0L) {
                val javaLangBooleanVmCopiesAddEnabled: State<Boolean>? = vm?.copiesAddEnabled
                updateRegistration(5, javaLangBooleanVmCopiesAddEnabled)
                vmCopiesAddEnabledGet = ViewDataBinding.safeUnbox(javaLangBooleanVmCopiesAddEnabled?.get())
            }
            if (dirtyFlags and 0x12040L != 0L) {
                val javaLangStringVmToolbarTitle: State<String>? = vm?.toolbarTitle
                updateRegistration(6, javaLangStringVmToolbarTitle)
                vmToolbarTitleGet = javaLangStringVmToolbarTitle?.get()
            }
            if (dirtyFlags and 0x12080L != 0L) {
                val javaLangBooleanVmIsExcelPreview: State<Boolean>? = vm?.isExcelPreview
                updateRegistration(7, javaLangBooleanVmIsExcelPreview)
                vmIsExcelPreviewGet = ViewDataBinding.safeUnbox(javaLangBooleanVmIsExcelPreview?.get())
            }
            if (dirtyFlags and 0x12100L != 0L) {
                val javaLangStringVmEtEnd: State<String>? = vm?.etEnd
                updateRegistration(8, javaLangStringVmEtEnd)
                vmEtEndGet = javaLangStringVmEtEnd?.get()
            }
            if (dirtyFlags and 0x12200L != 0L) {
                val javaLangBooleanVmCopiesMinusEnabled: State<Boolean>? = vm?.copiesMinusEnabled
                updateRegistration(9, javaLangBooleanVmCopiesMinusEnabled)
                vmCopiesMinusEnabledGet = ViewDataBinding.safeUnbox(javaLangBooleanVmCopiesMinusEnabled?.get())
            }
            if (dirtyFlags and 0x12400L != 0L) {
                val javaLangBooleanVmLabelHorizontal: State<Boolean>? = vm?.labelHorizontal
                updateRegistration(10, javaLangBooleanVmLabelHorizontal)
                // A null orientation also unboxes to false, so an unset State shows the direction
                // icon turned by 90 degrees, the same as a vertical label.
                val vmLabelHorizontalJavaLangBooleanFalse =
                    ViewDataBinding.safeUnbox(javaLangBooleanVmLabelHorizontal?.get())
                dirtyFlags = dirtyFlags or if (vmLabelHorizontalJavaLangBooleanFalse) 262144L else 131072L
                // a vertical label turns the direction icon by 90 degrees
                rotationRotation = if (vmLabelHorizontalJavaLangBooleanFalse) 0.0f else 90.0f
            }
            if (dirtyFlags and 0x12800L != 0L) {
                val javaLangStringVmCopiesNumStr: State<String>? = vm?.copiesNumStr
                updateRegistration(11, javaLangStringVmCopiesNumStr)
                vmCopiesNumStrGet = javaLangStringVmCopiesNumStr?.get()
            }
            if (dirtyFlags and 0x13000L != 0L) {
                val javaLangStringVmHorizontallyNumStr: State<String>? = vm?.horizontallyNumStr
                updateRegistration(12, javaLangStringVmHorizontallyNumStr)
                vmHorizontallyNumStrGet = javaLangStringVmHorizontallyNumStr?.get()
            }
        }
        // Only the full-refresh bit attaches listeners, which happens in the pass that follows the
        // constructor's invalidateAll. btnConfirm, ivBack and mboundView1 get debounced listeners,
        // while the spacing and copies steppers get plain ones.
        if (dirtyFlags and 0x10000L != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback278, btnConfirm)
            ViewBindingAdapters.setDebouncedClickListener(mCallback271, ivBack)
            ViewBindingAdapters.setClickListener(mCallback277, ivCopiesAdd)
            ViewBindingAdapters.setClickListener(mCallback276, ivCopiesMinus)
            ViewBindingAdapters.setClickListener(mCallback273, ivHorizontallyAdd)
            ViewBindingAdapters.setClickListener(mCallback272, ivHorizontallyMinus)
            ViewBindingAdapters.setClickListener(mCallback275, ivVerticallyAdd)
            ViewBindingAdapters.setClickListener(mCallback274, ivVerticallyMinus)
            ViewBindingAdapters.setDebouncedClickListener(mCallback270, mboundView1)
        }
        if (dirtyFlags and 0x12008L != 0L) {
            // btnConfirm follows printEnable through PrinterUtils.setViewEnabledWithAlpha; when vm
            // is null the value is false.
            PrinterUtils.setViewEnabledWithAlpha(btnConfirm, vmPrintEnableGet)
        }
        if (dirtyFlags and 0x12080L != 0L) {
            // The start and end range rows and the Excel preview entry share one flag, so they are
            // shown or hidden together.
            ViewBindingAdapters.setVisibilityVisible(clEnd, vmIsExcelPreviewGet)
            ViewBindingAdapters.setVisibilityVisible(clStart, vmIsExcelPreviewGet)
            ViewBindingAdapters.setVisibilityVisible(mboundView1, vmIsExcelPreviewGet)
        }
        // This runs when textWatcher is set and on every full invalidate. Each run replaces the
        // previously added watcher on etCopiesNum with the current one.
        if (dirtyFlags and 0x14000L != 0L) {
            mOldTextWatcher?.let { etCopiesNum.removeTextChangedListener(it) }
            etCopiesNum.addTextChangedListener(textWatcher)
            mOldTextWatcher = textWatcher
        }
        if (dirtyFlags and 0x12800L != 0L) {
            // The watcher block comes first in the same pass, so a text change written here
            // reaches the newly attached watcher rather than the one it replaced.
            TextViewBindingAdapter.setText(etCopiesNum, vmCopiesNumStrGet)
        }
        if (dirtyFlags and 0x12100L != 0L) {
            TextViewBindingAdapter.setText(etEnd, vmEtEndGet)
        }
        if (dirtyFlags and 0x12002L != 0L) {
            TextViewBindingAdapter.setText(etStart, vmEtStartGet)
        }
        if (dirtyFlags and 0x12020L != 0L) {
            ivCopiesAdd.isEnabled = vmCopiesAddEnabledGet
        }
        if (dirtyFlags and 0x12200L != 0L) {
            ivCopiesMinus.isEnabled = vmCopiesMinusEnabledGet
        }
        // rotationRotation is only set when the labelHorizontal read block ran, and this write
        // tests the same mask, so the default 0.0f is never applied by accident.
        if (dirtyFlags and 0x12400L != 0L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ivDirection.rotation = rotationRotation
        }
        if (dirtyFlags and 0x12001L != 0L) {
            // mboundView2, taken from bindings slot 2, shows the excelPreview string.
            TextViewBindingAdapter.setText(mboundView2, vmExcelPreviewGet)
        }
        if (dirtyFlags and 0x13000L != 0L) {
            TextViewBindingAdapter.setText(tvHorizontallyNum, vmHorizontallyNumStrGet)
        }
        if (dirtyFlags and 0x12040L != 0L) {
            TextViewBindingAdapter.setText(tvLabelTitle, vmToolbarTitleGet)
        }
        if (dirtyFlags and 0x12004L != 0L) {
            TextViewBindingAdapter.setText(tvPaperInfo, vmSpecStrGet)
        }
        if (dirtyFlags and 0x12010L != 0L) {
            TextViewBindingAdapter.setText(tvVerticallyNum, vmVerticallyNumStrGet)
        }
    }

    // listener Methods
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // sourceId is the number each ClickCallbackListener received in the constructor. 1 is
        // mboundView1, 2 is ivBack, 3 and 4 are the horizontal minus and plus, 5 and 6 are the
        // vertical minus and plus, 7 and 8 are the copies minus and plus, and 9 is btnConfirm.
        // Every case reads mClick at click time and does nothing while it is null.
        when (sourceId) {
            1 -> {
                val mClick = this.mClick
                if (mClick != null) {
                    // mClick.vm gives the LabelPrintPreviewActivity, whose states, Excel model and
                    // label view feed the popup.
                    val activity: LabelPrintPreviewActivity = mClick.vm
                    val horizontal: Boolean = activity.mStates.labelHorizontal.get() ?: false
                    val labelWidth: Int = activity.mStates.labelWidth.get() ?: 40
                    // Example: when labelWidth and labelHeight are unset, the defaults 40 and 30
                    // give a 320 by 240 target for a horizontal label and 240 by 320 for a
                    // vertical one.
                    val labelHeight: Int = activity.mStates.labelHeight.get() ?: 30
                    // width and height are swapped for a vertical label
                    val windowWidth: Int = if (horizontal) labelWidth * 8 else labelHeight * 8
                    val windowHeight: Int = if (horizontal) labelHeight * 8 else labelWidth * 8
                    val popupView = ExcelDataPopupView(activity)
                    // The popup receives the selected rows, the chosen keys (an empty list when
                    // resultEvent has no value), the column list, whether the first row is a
                    // header, and the current preview position (0 when unset).
                    popupView.excelAllData = activity.mExcelDataModel.selectedRows
                    popupView.selectKeyList = activity.mExcelDataModel.resultEvent.value ?: ArrayList()
                    popupView.subscriptList = activity.mExcelDataModel.columns
                    popupView.hasKey = activity.mExcelDataModel.firstRowHeader
                    popupView.position = activity.mStates.previewPosition.get() ?: 0
                    popupView.mLabelPreviewViewGroup = activity.mLabelView
                    popupView.targetWidth = windowWidth.toFloat()
                    popupView.targetHeight = windowHeight.toFloat()
                    popupView.horizontal = horizontal
                    popupView.iExcelDataPopupView = ExcelDataClickHandler(activity)
                    PopupUtils.showBottomPopupSimple(popupView, false)
                }
            }

            2 -> {
                val mClick2 = this.mClick
                if (mClick2 != null) {
                    // Back only finishes the activity; nothing is saved from this screen here.
                    mClick2.vm.finish()
                }
            }

            3 -> {
                val mClick3 = this.mClick
                if (mClick3 != null) {
                    val activity: LabelPrintPreviewActivity = mClick3.vm
                    // Minus passes false and plus passes true to adjustByQuarter, along with the
                    // current value as a string. The Float result is stored twice: as the
                    // activity's horizontallyNum and in the horizontallyNumStr State. That State's
                    // change makes the next pass rewrite tvHorizontallyNum. nudgeViews then
                    // receives 0 here and 1 for plus.
                    val offset: Float = LabelPrintPreviewActivity.adjustByQuarter(activity, false, activity.horizontallyNum.toString())
                    activity.horizontallyNum = offset
                    activity.mStates.horizontallyNumStr.set(offset.toString())
                    activity.mLabelView.nudgeViews(0)
                }
            }

            4 -> {
                val mClick4 = this.mClick
                if (mClick4 != null) {
                    val activity: LabelPrintPreviewActivity = mClick4.vm
                    val offset: Float = LabelPrintPreviewActivity.adjustByQuarter(activity, true, activity.horizontallyNum.toString())
                    activity.horizontallyNum = offset
                    activity.mStates.horizontallyNumStr.set(offset.toString())
                    activity.mLabelView.nudgeViews(1)
                }
            }

            5 -> {
                val mClick2 = this.mClick
                if (mClick2 != null) {
                    val activity: LabelPrintPreviewActivity = mClick2.vm
                    // The vertical pair mirrors the horizontal one using verticallyNum and
                    // verticallyNumStr, passing 2 for minus and 3 for plus to nudgeViews.
                    val offset: Float = LabelPrintPreviewActivity.adjustByQuarter(activity, false, activity.verticallyNum.toString())
                    activity.verticallyNum = offset
                    activity.mStates.verticallyNumStr.set(offset.toString())
                    activity.mLabelView.nudgeViews(2)
                }
            }

            6 -> {
                val mClick2 = this.mClick
                if (mClick2 != null) {
                    val activity: LabelPrintPreviewActivity = mClick2.vm
                    val offset: Float = LabelPrintPreviewActivity.adjustByQuarter(activity, true, activity.verticallyNum.toString())
                    activity.verticallyNum = offset
                    activity.mStates.verticallyNumStr.set(offset.toString())
                    activity.mLabelView.nudgeViews(3)
                }
            }

            7 -> {
                val mClick2 = this.mClick
                if (mClick2 != null) {
                    val activity: LabelPrintPreviewActivity = mClick2.vm
                    // The copies steppers change pageIndex through adjustByOne, with false for
                    // minus and true for plus. The result is then written straight into
                    // etCopiesNum rather than through copiesNumStr, so the change reaches the
                    // attached CopiesWatcher.
                    activity.pageIndex = LabelPrintPreviewActivity.adjustByOne(activity, false, activity.pageIndex.toString())
                    activity.mBinding.etCopiesNum.setText(activity.pageIndex.toString())
                    // Places the cursor after the last digit so that typing continues from the end
                    // of the new number.
                    activity.mBinding.etCopiesNum.setSelection(
                        activity.mBinding.etCopiesNum.getText().length
                    )
                }
            }

            8 -> {
                val mClick2 = this.mClick
                if (mClick2 != null) {
                    val activity: LabelPrintPreviewActivity = mClick2.vm
                    activity.pageIndex = LabelPrintPreviewActivity.adjustByOne(activity, true, activity.pageIndex.toString())
                    activity.mBinding.etCopiesNum.setText(activity.pageIndex.toString())
                    activity.mBinding.etCopiesNum.setSelection(
                        activity.mBinding.etCopiesNum.getText().length
                    )
                }
            }

            9 -> {
                val mClick2 = this.mClick
                if (mClick2 != null) {
                    val activity: LabelPrintPreviewActivity = mClick2.vm
                    // Printing first validates the range fields, then checks connection and
                    // permissions, then printer status. Each failing step returns after showing
                    // feedback or starting the next step elsewhere.
                    val pkgOptEtStart: String = activity.mBinding.etStart.getText().toString()
                    val etEnd: String = activity.mBinding.etEnd.getText().toString()
                    // Example: start 5 and end 3 both parse, so the start_error toast is shown. A
                    // start that is empty or 'a' skips this whole block and ends at input_error
                    // below.
                    if (pkgOptEtStart.length > 0 && etEnd.length > 0 &&
                        pkgOptEtStart.toIntOrNull() != null && etEnd.toIntOrNull() != null
                    ) {
                        // Both fields are known here to hold values that parse as Int.
                        if (pkgOptEtStart.toInt() > etEnd.toInt()) {
                            val message: String = activity.getString(R.string.start_error)
                            if (message.isNotEmpty()) {
                                // CommonUtils provides one shared toast and its text view. This
                                // sets the text on that instance and shows it for the short
                                // duration; an empty resource string shows nothing.
                                CommonUtils.textView.setText(message)
                                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                                CommonUtils.toast.show()
                            }
                            return
                        }
                        // Both location permissions are always in the list. From API level S
                        // onward the two Bluetooth runtime permissions are added, giving four in
                        // total.
                        val Permission = arrayListOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            Permission.add(Manifest.permission.BLUETOOTH_CONNECT)
                            Permission.add(Manifest.permission.BLUETOOTH_SCAN)
                        }
                        // Permissions are checked only while no printer is connected. If any one
                        // is missing, the whole list is requested at once; if all are granted, the
                        // device scan is opened. Either way, printing does not start from this
                        // tap.
                        if (!PrinterModelUtils.printerConnected) {
                            for (permission in Permission) {
                                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                                    activity.permissionLauncher.launch(Permission.toTypedArray())
                                    return
                                }
                            }
                            activity.openScanDevice()
                            return
                        }
                        // A null printerInfo falls through to the status hint, as do an open
                        // cover, paper out or overheating.
                        val printerInfo: PrinterInfo? =
                            (PrinterInstanceHolder.getInstance() as PrinterManagerImpl).printerInfo
                        if (printerInfo != null && !printerInfo.isCoverOpen && !printerInfo.isPaperOut && !printerInfo.isOverheated) {
                            val printer: Printer = PrinterInstanceHolder.getInstance()
                            (printer as PrinterManagerImpl).queryBusyState(ExecutePrintConsumer(activity))
                            return
                        }
                        // Reached when printerInfo is null or reports any of the three faults
                        // checked above.
                        PrinterEventHintManager.showPrinterStatusHint(activity)
                        return
                    }
                    // This is reached only when the start or end field is empty or not a valid Int.
                    val message: String = activity.getString(R.string.input_error)
                    if (message.isNotEmpty()) {
                        CommonUtils.textView.setText(message)
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                }
            }

            else -> {
            }
        }
    }

    companion object {
        /**
         * There are no included layouts, so mapBindings has none to resolve.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps each listed layout id to a fixed slot, from 21 to 34, in the bindings array that
         * mapBindings fills.
         */
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.image_direction, 21)
            sViewsWithIds.put(R.id.cl_end, 22)
            sViewsWithIds.put(R.id.tv_paper_hint, 23)
            sViewsWithIds.put(R.id.cl_print_options, 24)
            sViewsWithIds.put(R.id.cl_start, 25)
            sViewsWithIds.put(R.id.tv_paper_info, 26)
            sViewsWithIds.put(R.id.tv_label_title, 27)
            sViewsWithIds.put(R.id.label_view, 28)
            sViewsWithIds.put(R.id.label_preview_dialog, 29)
            sViewsWithIds.put(R.id.cl_end_label, 30)
            sViewsWithIds.put(R.id.tv_label_start, 31)
            sViewsWithIds.put(R.id.tv_label_end, 32)
            sViewsWithIds.put(R.id.cl_horizontal_spacing, 33)
            sViewsWithIds.put(R.id.tv_vertical_spacing, 34)
        }
    }

    /**
     * The views at slots 1 and 2 are kept in this class rather than passed to the superclass
     * constructor: a LinearLayout whose visibility and click follow the Excel preview flag, and
     * the TextView for excelPreview.
     */
    private val mboundView1: LinearLayout
    private val mboundView2: TextView
    /**
     * There is one listener per clickable view, each tagged with the source id that
     * _internalCallbackOnClick switches on. They are created once in the constructor and attached
     * only during a full refresh.
     */
    private val mCallback277: View.OnClickListener?
    private val mCallback273: View.OnClickListener?
    private val mCallback278: View.OnClickListener?
    private val mCallback274: View.OnClickListener?
    private val mCallback270: View.OnClickListener?
    private val mCallback275: View.OnClickListener?
    private val mCallback271: View.OnClickListener?
    private val mCallback276: View.OnClickListener?
    private val mCallback272: View.OnClickListener?

    constructor(
        bindingComponent: DataBindingComponent?, root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds))

    /**
     * The public constructor asks mapBindings for 35 slots, indexes 0 to 34, which this one
     * unpacks by index. The 13 gives the base class one local field slot per State handled in
     * onFieldChange. The arguments follow the superclass's parameter order, not slot order.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        13,
        bindings.get(20) as Button?,
        bindings.get(24) as ConstraintLayout?,
        bindings.get(33) as ConstraintLayout?,
        bindings.get(9) as ConstraintLayout?,
        bindings.get(0) as ConstraintLayout?,
        bindings.get(22) as ConstraintLayout?,
        bindings.get(30) as ConstraintLayout?,
        bindings.get(25) as ConstraintLayout?,
        bindings.get(7) as ConstraintLayout?,
        bindings.get(18) as EditText?,
        bindings.get(10) as EditText?,
        bindings.get(8) as EditText?,
        bindings.get(3) as ImageView?,
        bindings.get(19) as ImageView?,
        bindings.get(17) as ImageView?,
        bindings.get(6) as ImageView?,
        bindings.get(13) as ImageView?,
        bindings.get(11) as ImageView?,
        bindings.get(16) as ImageView?,
        bindings.get(14) as ImageView?,
        bindings.get(21) as LabelPreviewViewGroup?,
        bindings.get(28) as ConstraintLayout?,
        bindings.get(27) as TabControlView?,
        bindings.get(23) as TextView?,
        bindings.get(12) as TextView?,
        bindings.get(4) as TextView?,
        bindings.get(31) as TextView?,
        bindings.get(32) as TextView?,
        bindings.get(5) as TextView?,
        bindings.get(26) as TextView?,
        bindings.get(34) as TextView?,
        bindings.get(15) as TextView?,
        bindings.get(29) as View?
    ) {
        // Clears the tags through which mapBindings located each bound view, so those views start
        // with a null tag.
        btnConfirm.tag = null
        clEnd.tag = null
        clLabel.tag = null
        clStart.tag = null
        etCopiesNum.tag = null
        etEnd.tag = null
        etStart.tag = null
        ivBack.tag = null
        ivCopiesAdd.tag = null
        ivCopiesMinus.tag = null
        ivDirection.tag = null
        ivHorizontallyAdd.tag = null
        ivHorizontallyMinus.tag = null
        ivVerticallyAdd.tag = null
        ivVerticallyMinus.tag = null
        mboundView1 = bindings.get(1) as LinearLayout
        mboundView1.tag = null
        mboundView2 = bindings.get(2) as TextView
        mboundView2.tag = null
        tvHorizontallyNum.tag = null
        tvLabelTitle.tag = null
        tvPaperInfo.tag = null
        tvVerticallyNum.tag = null
        // setRootTag stores this binding on the root view, so it can later be looked up from that
        // view.
        setRootTag(root)
        // listeners
        mCallback277 = ClickCallbackListener(this, 8)
        // Example of the mapping: mCallback277 carries id 8 and is attached to ivCopiesAdd, so a
        // tap there runs case 8 and calls adjustByOne with true.
        mCallback273 = ClickCallbackListener(this, 4)
        mCallback278 = ClickCallbackListener(this, 9)
        mCallback274 = ClickCallbackListener(this, 5)
        mCallback270 = ClickCallbackListener(this, 1)
        mCallback275 = ClickCallbackListener(this, 6)
        mCallback271 = ClickCallbackListener(this, 2)
        mCallback276 = ClickCallbackListener(this, 7)
        mCallback272 = ClickCallbackListener(this, 3)
        // Runs last, after every listener field has been set. The first pass therefore attaches
        // all nine listeners and binds every State, and requestRebind inside invalidateAll
        // schedules that pass.
        invalidateAll()
    }
}
