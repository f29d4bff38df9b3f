/*
 * Binds an Excel-import file list screen: a toolbar with back, tutorial and manage buttons, an
 * empty placeholder, a RecyclerView of DocFileItem rows, and bottom import, select-all and delete
 * buttons. Three variables arrive through setVariable or the setters: an ImportExcelStates whose
 * eight State fields drive view properties, a DocFileAdapter for the list, and an
 * ImportExcelFragmentHolder whose fragment handles clicks. Each setter or State change ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits,
 * clears them and refreshes only the views tied to them. Clicks come through six
 * ClickCallbackListener instances keyed 1 to 6 and are routed in _internalCallbackOnClick, which
 * mostly changes the fragment's states so that the next rebind repaints the UI.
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
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brabenia.common.util.CommonUtils
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.document.adapter.DocFileAdapter
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.label.ui.ImportExcelConfirmListener
import com.pelrinia.printer.label.ui.ImportExcelFragment
import com.pelrinia.printer.label.ui.ImportExcelFragment.ImportExcelStates
import com.pelrinia.printer.label.ui.ImportExcelFragmentHolder
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtils

/**
 * The array given to the base constructor comes from mapBindings with 13 slots. Slot 0 is the
 * root, slots 11 and 12 are the divider and toolbar registered in sViewsWithIds, and the other
 * slots hold views reached by binding expressions. The value 8 matches the eight observable State
 * slots that onFieldChange handles.
 */
class FragmentLabelExcelListBindingImpl private constructor(
    components: DataBindingComponent?,
    root: View,
    arrays: Array<Any?>
) :
    FragmentLabelExcelListBinding(
        components,
        root,
        8,
        arrays[12] as ConstraintLayout,
        arrays[1] as ImageView,
        arrays[5] as ImageView,
        arrays[4] as ImageView,
        arrays[3] as ImageView,
        arrays[7] as RecyclerView,
        arrays[10] as TextView,
        arrays[6] as TextView,
        arrays[8] as TextView,
        arrays[9] as TextView,
        arrays[2] as TextView,
        arrays[11] as View
    ),
    ClickCallbackHandler {
    /**
     * Root layout from slot 0; it is kept so its tag can be cleared in init.
     */
    private val mboundView0: ConstraintLayout
    /**
     * Each listener wraps this binding plus a source id, and a click arrives in
     * _internalCallbackOnClick with that id. Going by the views they are attached to in
     * executeBindings: 1 is back, 2 tutorials, 3 manage, 4 import, 5 select all and 6 delete.
     */
    private val mCallback6: View.OnClickListener
    private val mCallback2: View.OnClickListener
    private val mCallback5: View.OnClickListener
    private val mCallback1: View.OnClickListener
    private val mCallback4: View.OnClickListener
    private val mCallback3: View.OnClickListener

    /**
     * mapBindings walks the view tree and fills the 13-slot array used by the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 13, sIncludes, sViewsWithIds)
    )

    /**
     * Every branch reads mClick at the moment of the click and does nothing when no holder has
     * been set, so clicks before setClick have no effect.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val click: ImportExcelFragmentHolder? = mClick
                if (click != null) {
                    // Back finishes the whole host activity, not just the fragment.
                    click.fragment.requireActivity().finish()
                }
            }
            2 -> {
                val click2: ImportExcelFragmentHolder? = mClick
                if (click2 != null) {
                    // The string is shown through the text view and toast held by CommonUtils, and
                    // only when it is non-empty.
                    val string = click2.fragment.getString(2132017446)
                    if (!string.isNullOrEmpty()) {
                        CommonUtils.textView.setText(string)
                        CommonUtils.toast.setDuration(0)
                        CommonUtils.toast.show()
                    }
                }
                return
            }
            3 -> {
                val click3: ImportExcelFragmentHolder? = mClick
                if (click3 != null) {
                    val fragment: ImportExcelFragment = click3.fragment
                    // Manage mode toggles only when the list has rows and manageEnabled is not
                    // false. A null manageEnabled counts as enabled.
                    if (!fragment.docFileAdapter.dataList.isEmpty()) {
                        val manageEnabledValue: Boolean? = fragment.states.manageEnabled.get()
                        val manageEnabled: Boolean = manageEnabledValue ?: true
                        if (manageEnabled) {
                            val currentValue: Boolean? = fragment.states.showList.get()
                            // A null showList counts as false, so the first tap turns manage mode
                            // on. Example: showList is null, so newValue is true, every row gets
                            // isManage true, and selectAllEnabled becomes true, which shows the
                            // delete and select-all buttons.
                            val newValue = !(currentValue ?: false)
                            fragment.states.showList.set(newValue)
                            for (obj: DocFileItem in fragment.docFileAdapter.dataList) {
                                obj.isManage = newValue
                            }
                            fragment.states.selectAllEnabled.set(newValue)
                            // The items' isManage flags are changed directly, so the adapter must
                            // be told to redraw every row.
                            fragment.docFileAdapter.notifyDataSetChanged()
                        }
                    }
                    return
                }
                return
            }
            4 -> {
                val click4: ImportExcelFragmentHolder? = mClick
                if (click4 != null) {
                    val fragment2: ImportExcelFragment = click4.fragment
                    // Opens the system document picker for openable files. The wildcard type is
                    // narrowed by the MIME_TYPES extra to .xlsx and two .xls types, and the result
                    // goes to the fragment's fileActivityLauncher.
                    val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                    intent.addCategory("android.intent.category.OPENABLE")
                    intent.setType("*/*")
                    intent.putExtra(
                        "android.intent.extra.MIME_TYPES",
                        arrayOf(
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                            "application/vnd.ms-excel",
                            "application/x-excel"
                        )
                    )
                    fragment2.fileActivityLauncher.launch(intent)
                }
            }
            5 -> {
                val click5: ImportExcelFragmentHolder? = mClick
                if (click5 != null) {
                    val fragment3: ImportExcelFragment = click5.fragment
                    // Select-all works as a toggle: if every row is already selected, all rows are
                    // cleared; otherwise all are selected. An empty list counts as all selected
                    // and takes the clearing branch. Example: with three rows and one unselected,
                    // allSelected is false, all three become selected, and selectionText is
                    // formatted with the count 3.
                    var allSelected: Boolean = true
                    for (obj: DocFileItem in fragment3.docFileAdapter.dataList) {
                        if (!obj.isSelect) {
                            allSelected = false
                        }
                    }
                    if (allSelected) {
                        for (obj2: DocFileItem in fragment3.docFileAdapter.dataList) {
                            obj2.isSelect = false
                        }
                        fragment3.states.actionText
                            .set(fragment3.getString(2132017795))
                        fragment3.states.selectionText
                            .set(fragment3.getString(2132017321))
                        // actionText, selectionText and iconRes are States bound to the
                        // tvSelectAll text, the tvDelete text and the tvDelete background, so the
                        // next rebind shows these values.
                        fragment3.states.iconRes.set(2131231287)
                    } else {
                        for (obj3: DocFileItem in fragment3.docFileAdapter.dataList) {
                            obj3.isSelect = true
                        }
                        fragment3.states.actionText
                            .set(fragment3.getString(2132017241))
                        fragment3.states.selectionText.set(
                            fragment3.getString(
                                2132017324,
                                fragment3.docFileAdapter.dataList.size
                            )
                        )
                        fragment3.states.iconRes.set(2131231286)
                    }
                    fragment3.docFileAdapter.notifyDataSetChanged()
                }
                return
            }
            6 -> {
                val click6: ImportExcelFragmentHolder? = mClick
                if (click6 != null) {
                    val fragment4: ImportExcelFragment = click6.fragment
                    val popup: CommonPopupView =
                        CommonPopupView(fragment4.requireContext())
                    // Opens a confirmation popup and passes the fragment to
                    // ImportExcelConfirmListener; this branch deletes nothing itself.
                    popup.popupContent = fragment4.getString(2132017323)
                    popup.iCommonPopupView = ImportExcelConfirmListener(fragment4)
                    PopupUtils.showCenterPopup(popup)
                }
                return
            }
            else -> {}
        }
        return
    }

    /**
     * Bit layout: 0x1 to 0x80 are the eight State fields by local slot (hasFiles, showList,
     * actionText, toolbarTitle, selectionText, selectAllEnabled, iconRes, manageEnabled). 0x100 is
     * vm, 0x200 adapter, 0x400 click, and 0x800 a full invalidate. invalidateAll in init replaces
     * the initial -1 with 0x800. Every access happens under synchronized(this).
     */
    private var mDirtyFlags: Long = -1
    /**
     * Returns false for an unknown variable id, which tells the caller the variable does not
     * belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (45 == variableId) {
            this.setVm(variable as ImportExcelStates?)
        } else if (1 == variableId) {
            this.setAdapter(variable as DocFileAdapter?)
        } else if (12 == variableId) {
            this.setClick(variable as ImportExcelFragmentHolder?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets 0x100. Every State group mask in executeBindings (0x901, 0x902 and so on) includes
     * 0x100, so a new vm refreshes all State-driven views and re-registers each State.
     */
    override fun setVm(Vm: ImportExcelStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 256
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Sets 0x200, which only the list setup mask 0xa00 tests.
     */
    override fun setAdapter(Adapter: DocFileAdapter?) {
        this.mAdapter = Adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 512
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Sets 0x400, which no mask in executeBindings tests. The holder is read only when a click
     * happens, so no view depends on it.
     */
    override fun setClick(Click: ImportExcelFragmentHolder?) {
        this.mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Returns true while any bit is set, including a click-only change.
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
     * Replaces the flags with 0x800 instead of ORing. Every mask in executeBindings contains
     * 0x800, so the next pass refreshes everything and attaches the click listeners again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2048
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration. A true result
     * asks for a rebind, and slots outside 0 to 7 return false.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmIsDoc(`object` as State<Boolean?>?, fieldId)
            1 -> return onChangeVmIsManageFile(`object` as State<Boolean?>?, fieldId)
            2 -> return onChangeVmSelectAllStr(`object` as State<String?>?, fieldId)
            3 -> return onChangeVmToolbarTitle(`object` as State<String?>?, fieldId)
            4 -> return onChangeVmDeleteStr(`object` as State<String?>?, fieldId)
            5 -> return onChangeVmIsBottomVisibility(`object` as State<Boolean?>?, fieldId)
            6 -> return onChangeVmDeleteBg(`object` as State<Int?>?, fieldId)
            7 -> return onChangeVmIsManageEnabled(`object` as State<Boolean?>?, fieldId)
        }
        return false
    }

    // fieldId 0 is the "all properties" change notification
    private fun onChangeVmIsDoc(Vm: State<Boolean?>?, fieldId: Int): Boolean {
        // Sets 0x1 (hasFiles), which drives the visibility of the placeholder and the list.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsManageFile(Vm: State<Boolean?>?, fieldId: Int): Boolean {
        // Sets 0x2 (showList), which drives the selected state of ivManage.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeVmSelectAllStr(Vm: State<String?>?, fieldId: Int): Boolean {
        // Sets 0x4 (actionText), the select-all label.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeVmToolbarTitle(Vm: State<String?>?, fieldId: Int): Boolean {
        // Sets 0x8 (toolbarTitle), the text of tvTitle.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeVmDeleteStr(Vm: State<String?>?, fieldId: Int): Boolean {
        // Sets 0x10 (selectionText), the text of tvDelete.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsBottomVisibility(Vm: State<Boolean?>?, fieldId: Int): Boolean {
        // Sets 0x20 (selectAllEnabled), which decides which bottom buttons are visible.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeVmDeleteBg(Vm: State<Int?>?, fieldId: Int): Boolean {
        // Sets 0x40 (iconRes), the background of tvDelete.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeVmIsManageEnabled(Vm: State<Boolean?>?, fieldId: Int): Boolean {
        // Sets 0x80 (manageEnabled), the enabled state of ivManage.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80.toLong()
            }
            return true
        }
        return false
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during this pass
     * sets new bits and gets its own pass. Values are read only for dirty groups. A null vm or
     * null State unboxes to false, or leaves the text or background null.
     */
    public override fun executeBindings() {
        var mVmSelectAllStrGet: String? = null
        var mVmToolbarTitleGet: String? = null
        var mVmDeleteStrGet: String? = null
        var mVmDeleteBgGet: Int? = null
        var mVmIsDocBooleanGet = false
        var mVmIsDocBooleanFalse = false
        var mVmIsManageEnabledBooleanGet = false
        var mVmIsManageFileBooleanGet = false
        var mVmIsBottomVisibilityBooleanGet = false
        var mVmIsBottomVisibilityBooleanFalse = false
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val mVm: ImportExcelStates? = this.mVm
        val mAdapter: DocFileAdapter? = this.mAdapter
        // 0x9ff covers every State bit plus the vm bit and the full-invalidate bit.
        if (dirtyFlags and 0x9ffL != 0L) {
            if (dirtyFlags and 0x901L != 0L) {
                val mVmIsDoc = if (mVm != null) mVm.hasFiles else null
                // updateRegistration puts the current vm's hasFiles into slot 0 in place of the
                // old subscription, so a State from a replaced vm no longer triggers
                // onFieldChange.
                updateRegistration(0, mVmIsDoc)
                mVmIsDocBooleanGet = ViewDataBinding.safeUnbox(if (mVmIsDoc != null) mVmIsDoc.get() else null)
                // Example: hasFiles true shows the list and hides ivEmpty and tvEmpty. False or
                // null does the reverse.
                mVmIsDocBooleanFalse = ViewDataBinding.safeUnbox(!mVmIsDocBooleanGet)
            }
            if (dirtyFlags and 0x902L != 0L) {
                val mVmIsManageFile = if (mVm != null) mVm.showList else null
                updateRegistration(1, mVmIsManageFile)
                mVmIsManageFileBooleanGet =
                    ViewDataBinding.safeUnbox(if (mVmIsManageFile != null) mVmIsManageFile.get() else null)
            }
            if (dirtyFlags and 0x904L != 0L) {
                val mVmSelectAllStr = if (mVm != null) mVm.actionText else null
                updateRegistration(2, mVmSelectAllStr)
                if (mVmSelectAllStr != null) {
                    mVmSelectAllStrGet = mVmSelectAllStr.get()
                }
            }
            if (dirtyFlags and 0x908L != 0L) {
                val mVmToolbarTitle = if (mVm != null) mVm.toolbarTitle else null
                updateRegistration(3, mVmToolbarTitle)
                if (mVmToolbarTitle != null) {
                    mVmToolbarTitleGet = mVmToolbarTitle.get()
                }
            }
            if (dirtyFlags and 0x910L != 0L) {
                val mVmDeleteStr = if (mVm != null) mVm.selectionText else null
                updateRegistration(4, mVmDeleteStr)
                if (mVmDeleteStr != null) {
                    mVmDeleteStrGet = mVmDeleteStr.get()
                }
            }
            if (dirtyFlags and 0x920L != 0L) {
                val mVmIsBottomVisibility = if (mVm != null) mVm.selectAllEnabled else null
                updateRegistration(5, mVmIsBottomVisibility)
                mVmIsBottomVisibilityBooleanGet = ViewDataBinding.safeUnbox(
                    if (mVmIsBottomVisibility != null) mVmIsBottomVisibility.get() else null
                )
                mVmIsBottomVisibilityBooleanFalse =
                    ViewDataBinding.safeUnbox(!mVmIsBottomVisibilityBooleanGet)
            }
            if (dirtyFlags and 0x940L != 0L) {
                val mVmDeleteBg = if (mVm != null) mVm.iconRes else null
                updateRegistration(6, mVmDeleteBg)
                if (mVmDeleteBg != null) {
                    mVmDeleteBgGet = mVmDeleteBg.get()
                }
            }
            if (dirtyFlags and 0x980L != 0L) {
                val mVmIsManageEnabled = if (mVm != null) mVm.manageEnabled else null
                updateRegistration(7, mVmIsManageEnabled)
                mVmIsManageEnabledBooleanGet = ViewDataBinding.safeUnbox(
                    if (mVmIsManageEnabled != null) mVmIsManageEnabled.get() else null
                )
            }
        }
        // Only a full invalidate sets the status-bar margin and attaches the listeners, so this
        // runs once per invalidateAll, not on every State change.
        if (dirtyFlags and 0x800L != 0L) {
            ViewBindingAdapters.applyStatusBarTopMargin(ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback1, ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback3, ivManage)
            ViewBindingAdapters.setDebouncedClickListener(mCallback2, ivTutorials)
            ViewBindingAdapters.setDebouncedClickListener(mCallback6, tvDelete)
            ViewBindingAdapters.setDebouncedClickListener(mCallback4, tvImport)
            ViewBindingAdapters.setDebouncedClickListener(mCallback5, tvSelectAll)
        }
        if (dirtyFlags and 0x901L != 0L) {
            ViewBindingAdapters.setVisibilityVisible(ivEmpty, mVmIsDocBooleanFalse)
            ViewBindingAdapters.setVisibilityVisible(rvFile, mVmIsDocBooleanGet)
            ViewBindingAdapters.setVisibilityVisible(tvEmpty, mVmIsDocBooleanFalse)
        }
        if (dirtyFlags and 0x980L != 0L) {
            ivManage.setEnabled(mVmIsManageEnabledBooleanGet)
        }
        if (dirtyFlags and 0x902L != 0L) {
            ivManage.setSelected(mVmIsManageFileBooleanGet)
        }
        if (dirtyFlags and 0xa00L != 0L) {
            // Runs when the adapter changes or on a full invalidate. Because of !!, mAdapter must
            // be set before such a pass, otherwise it throws NullPointerException.
            RecyclerViewUtils.setupLinearList(rvFile, mAdapter!!, 5)
        }
        if (dirtyFlags and 0x940L != 0L) {
            ViewBindingAdapters.setBackgroundResourceId(tvDelete, mVmDeleteBgGet)
        }
        if (dirtyFlags and 0x920L != 0L) {
            // selectAllEnabled true shows the delete and select-all buttons and hides import.
            // False shows only import.
            ViewBindingAdapters.setVisibilityVisible(tvDelete, mVmIsBottomVisibilityBooleanGet)
            ViewBindingAdapters.setVisibilityVisible(tvImport, mVmIsBottomVisibilityBooleanFalse)
            ViewBindingAdapters.setVisibilityVisible(tvSelectAll, mVmIsBottomVisibilityBooleanGet)
        }
        if (dirtyFlags and 0x910L != 0L) {
            TextViewBindingAdapter.setText(tvDelete, mVmDeleteStrGet)
        }
        if (dirtyFlags and 0x904L != 0L) {
            TextViewBindingAdapter.setText(tvSelectAll, mVmSelectAllStrGet)
        }
        if (dirtyFlags and 0x908L != 0L) {
            TextViewBindingAdapter.setText(tvTitle, mVmToolbarTitleGet)
        }
    }

    /**
     * There are no included layouts. sViewsWithIds lists views that are only found by id,
     * toolbarDivide and toolbar, at slots 11 and 12.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbarDivide, 11)
            sViewsWithIds.put(R.id.toolbar, 12)
        }
    }

    /**
     * This runs after the property initializers above, so mDirtyFlags starts at -1 and then
     * becomes 0x800 through invalidateAll.
     */
    init {
        this.ivBack.setTag(null)
        this.ivEmpty.setTag(null)
        this.ivManage.setTag(null)
        this.ivTutorials.setTag(null)
        this.mboundView0 = arrays[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.rvFile.setTag(null)
        this.tvDelete.setTag(null)
        this.tvEmpty.setTag(null)
        this.tvImport.setTag(null)
        this.tvSelectAll.setTag(null)
        this.tvTitle.setTag(null)
        setRootTag(root)
        // listeners
        mCallback6 = ClickCallbackListener(this, 6)
        mCallback2 = ClickCallbackListener(this, 2)
        mCallback5 = ClickCallbackListener(this, 5)
        mCallback1 = ClickCallbackListener(this, 1)
        mCallback4 = ClickCallbackListener(this, 4)
        mCallback3 = ClickCallbackListener(this, 3)
        // Queues the first full binding. setAdapter must be called before that pass runs, because
        // of the list setup step.
        invalidateAll()
    }
}
