/*
 * Binds a document list screen's state holder to its views and routes the screen's clicks to a
 * click handler object. Setters and State change callbacks set bits in a shared dirty-flag mask
 * while holding a lock. executeBindings takes and clears that mask, then re-reads and re-registers
 * only the States whose own bit, or the vm or full-invalidate bit, is set before pushing values
 * into the views. Six click listeners made in the constructor carry ids 1 to 6.
 * _internalCallbackOnClick switches on those ids and reads the current click object only when a
 * click arrives.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import android.content.Intent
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
import androidx.viewpager.widget.ViewPager
import callback.ClickCallbackHandler as Listener
import callback.ClickCallbackListener as OnClickListener
import com.google.android.material.tabs.TabLayout
import com.brabenia.room.bean.DocFileRoom
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.BR
import com.pelrinia.printer.R
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.document.ui.DocumentListFragment
import com.pelrinia.printer.document.ui.DocumentListFragment.DocumentListStates
import com.pelrinia.printer.document.ui.ManageToggleClick

/**
 * Implementing Listener lets the six click listeners call back into _internalCallbackOnClick with
 * their id.
 */
open class FragmentDocumentListBindingImpl : FragmentDocumentListBinding, Listener {

    /**
     * The numeric suffixes are not the click ids: 169 is id 1, 170 is id 2, 171 is id 3, 172 is id
     * 4, 173 is id 5 and 174 is id 6, matching the cases in _internalCallbackOnClick.
     */
    @Nullable
    private val mCallback174: View.OnClickListener?

    @Nullable
    private val mCallback172: View.OnClickListener?

    @Nullable
    private val mCallback170: View.OnClickListener?

    @Nullable
    private val mCallback169: View.OnClickListener?

    @Nullable
    private val mCallback173: View.OnClickListener?

    @Nullable
    private val mCallback171: View.OnClickListener?
    private var mDirtyFlags: Long = -1L
    companion object {

        /**
         * With no included layouts, null is passed to mapBindings.
         */
        @Nullable private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids to the slot of the array returned by mapBindings where each view is
         * placed.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.vp, 9)
            sViewsWithIds.put(R.id.v_bottom, 10)
            sViewsWithIds.put(R.id.tl, 11)
        }
    }

    // views
    @NonNull private val mboundView0: ConstraintLayout
    /**
     * The image view that gets click id 4 (document picker) and the negated isLoading value.
     */
    @NonNull private val mboundView5: ImageView

    /**
     * mapBindings walks root and returns a 12-slot array, indices 0 to 11, which the private
     * constructor unpacks by index.
     */
    constructor(@Nullable bindingComponent: DataBindingComponent?, @NonNull root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)) {
    }

    /**
     * The 6 passed to super is the number of observed fields, matching the local ids 0 to 5 used
     * by updateRegistration and onFieldChange.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 6
            , bindings[6] as androidx.constraintlayout.widget.ConstraintLayout?, bindings[11] as androidx.viewpager.widget.ViewPager?, bindings[1] as android.widget.ImageView?, bindings[3] as android.widget.ImageView?, bindings[9] as com.google.android.material.tabs.TabLayout?, bindings[8] as android.widget.TextView?, bindings[4] as android.widget.TextView?, bindings[7] as android.widget.TextView?, bindings[2] as android.widget.TextView?, bindings[10] as android.view.View?) {
        this.clBottom.setTag(null)
        this.ivBack.setTag(null)
        this.ivManage.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView5 = bindings[5] as ImageView
        this.mboundView5.setTag(null)
        this.tvDelete.setTag(null)
        this.tvManage.setTag(null)
        this.tvSelectAll.setTag(null)
        this.tvTitle.setTag(null)
        setRootTag(root)
        // listeners
        mCallback174 = OnClickListener(this, 6)
        mCallback172 = OnClickListener(this, 4)
        mCallback170 = OnClickListener(this, 2)
        mCallback169 = OnClickListener(this, 1)
        mCallback173 = OnClickListener(this, 5)
        mCallback171 = OnClickListener(this, 3)
        // Marks bit 0x100, which every view-updating mask in executeBindings includes, so the
        // first pass reads all States and attaches the listeners.
        invalidateAll()
    }

    /**
     * Assigns instead of ORing; this is enough because 0x100 is inside every mask executeBindings
     * tests, and the dropped click bit updates no view.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * True whenever any bit is set, including the click bit 0x80 alone, even though that bit
     * drives no view update.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Dispatches by BR id and returns false for any other id so the caller knows the variable was
     * not used; a value of the wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean  {
        var variableSet: Boolean = true
        if (BR.vm == variableId) {
            setVm(variable as DocumentListStates?)
        }
        else if (BR.click == variableId) {
            setClick(variable as ManageToggleClick?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * Bit 0x40 is part of every State mask, so the next pass reads all six States from the new
     * object; updateRegistration then swaps observation from the old States to the new ones.
     */
    override fun setVm(@Nullable Vm: DocumentListStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.vm)
        super.requestRebind()
    }
    /**
     * Bit 0x80 lies outside 0x17f, so no view is updated; a new click object simply takes effect
     * on the next click.
     */
    override fun setClick(@Nullable Click: ManageToggleClick?) {
        this.mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(BR.click)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings; returning true
     * signals that a rebind is needed, and unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmManageStr(`object` as State<String>?, fieldId)
            1 -> return onChangeVmToolbarTitle(`object` as State<String>?, fieldId)
            2 -> return onChangeVmSelectAllStr(`object` as State<String>?, fieldId)
            3 -> return onChangeVmDeleteStr(`object` as State<String>?, fieldId)
            4 -> return onChangeVmIsBottomVisibility(`object` as State<Boolean>?, fieldId)
            5 -> return onChangeVmDeleteBg(`object` as State<Int>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, the whole-object change id, marks the bit; any other property id is ignored
     * and returns false.
     */
    private fun onChangeVmDeleteBg(state: State<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    private fun onChangeVmDeleteStr(state: State<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    private fun onChangeVmIsBottomVisibility(state: State<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    private fun onChangeVmManageStr(state: State<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    private fun onChangeVmSelectAllStr(state: State<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    private fun onChangeVmToolbarTitle(state: State<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // The mask is copied and cleared under the lock so that a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val mVm: DocumentListStates? = this.mVm
        var vmManageStr: String? = null
        var vmToolbarTitleGet: String? = null
        var vmSelectAllStrGet: String? = null
        var vmDeleteStrGet: String? = null
        var vmIsBottomVisibilityGet: Boolean? = null
        var vmDeleteBgGet: Int? = null
        var androidxDatabindingViewDataBindingSafeUnboxVmIsBottomVisibilityGet: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxVmIsBottomVisibilityGet1: Boolean = false

        // 0x17f covers every bit except click. Each inner mask is one State bit plus 0x40 and
        // 0x100. For example, if only the emptyIcon State changed, dirty is 0x20, so only the
        // 0x160 block runs and only tvDelete's background is reset.
        if ((dirtyFlags and 0x17fL) != 0L) {
                // The code reads buttonText into slot 0, and that text goes to tvManage.
                if (((dirtyFlags and 0x141L) != 0L)) {
                        // read vm.manageStr
                        val vmManageStrState = mVm?.buttonText
                        // With a null vm, the State passed here is null, so the slot stops
                        // observing and the value stays null.
                        updateRegistration(0, vmManageStrState)
                        vmManageStr = vmManageStrState?.get()
                }
                if (((dirtyFlags and 0x142L) != 0L)) {
                        // read vm.toolbarTitle
                        val vmToolbarTitle = mVm?.toolbarTitle
                        updateRegistration(1, vmToolbarTitle)
                        vmToolbarTitleGet = vmToolbarTitle?.get()
                }
                if (((dirtyFlags and 0x144L) != 0L)) {
                        // read vm.selectAllStr
                        val vmSelectAllStr = mVm?.title
                        updateRegistration(2, vmSelectAllStr)
                        vmSelectAllStrGet = vmSelectAllStr?.get()
                }
                if (((dirtyFlags and 0x148L) != 0L)) {
                        // read vm.deleteStr
                        val vmDeleteStr = mVm?.hint
                        updateRegistration(3, vmDeleteStr)
                        vmDeleteStrGet = vmDeleteStr?.get()
                }
                // safeUnbox turns null into false. With no vm, the first value is false and its
                // negation is true. clBottom gets the first and mboundView5 the second, so the two
                // views always receive opposite values.
                if (((dirtyFlags and 0x150L) != 0L)) {
                        // read vm.isBottomVisibility
                        val vmIsBottomVisibility = mVm?.isLoading
                        updateRegistration(4, vmIsBottomVisibility)
                        vmIsBottomVisibilityGet = vmIsBottomVisibility?.get()

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isBottomVisibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsBottomVisibilityGet = ViewDataBinding.safeUnbox(vmIsBottomVisibilityGet)
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isBottomVisibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsBottomVisibilityGet1 = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxVmIsBottomVisibilityGet)
                }
                if (((dirtyFlags and 0x160L) != 0L)) {
                        // read vm.deleteBg
                        val vmDeleteBg = mVm?.emptyIcon
                        updateRegistration(5, vmDeleteBg)
                        vmDeleteBgGet = vmDeleteBg?.get()
                }
        }
        if ((dirtyFlags and 0x150L) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(this.clBottom, androidxDatabindingViewDataBindingSafeUnboxVmIsBottomVisibilityGet)
            ViewBindingAdapters.setVisibilityVisible(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxVmIsBottomVisibilityGet1)
        }
        // Runs only after invalidateAll, so the status bar margin and the debounced listeners are
        // applied on a full rebind and not on each State change.
        if ((dirtyFlags and 0x100L) != 0L) {
            ViewBindingAdapters.applyStatusBarTopMargin(this.ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback169, this.ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback170, this.ivManage)
            ViewBindingAdapters.setDebouncedClickListener(mCallback172, this.mboundView5)
            ViewBindingAdapters.setDebouncedClickListener(mCallback174, this.tvDelete)
            ViewBindingAdapters.setDebouncedClickListener(mCallback171, this.tvManage)
            ViewBindingAdapters.setDebouncedClickListener(mCallback173, this.tvSelectAll)
        }
        if ((dirtyFlags and 0x160L) != 0L) {
            // Receives emptyIcon's value, which is null while there is no vm.
            ViewBindingAdapters.setBackgroundResourceId(this.tvDelete, vmDeleteBgGet)
        }
        if ((dirtyFlags and 0x148L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDelete, vmDeleteStrGet)
        }
        if ((dirtyFlags and 0x141L) != 0L) {
            TextViewBindingAdapter.setText(this.tvManage, vmManageStr)
        }
        if ((dirtyFlags and 0x144L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSelectAll, vmSelectAllStrGet)
        }
        if ((dirtyFlags and 0x142L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, vmToolbarTitleGet)
        }
    }

    /**
     * mClick is read once per click, and every case does nothing while it is null.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val ClickVariable: ManageToggleClick? =  mClick

        when (sourceId) {
            // Back button: finishes the host activity; requireActivity throws if the fragment is
            // not attached.
            1 -> {
                if ((ClickVariable)!= null) {
                        val clickFragment: DocumentListFragment = ClickVariable.fragment

                        clickFragment.requireActivity().finish()
                }
            }
            2 -> {
                if ((ClickVariable)!= null){
                        ClickVariable.toggleManageMode()
                }
            }
            3 -> {
                if ((ClickVariable)!= null) {
                        ClickVariable.toggleManageMode()
                }
            }
            4 -> {
                if ((ClickVariable)!= null) {
                        val clickFragment: DocumentListFragment = ClickVariable.fragment
                        val mimeType: String? = clickFragment.mStates.mimeType.get()
                        // the picker offers the MIME types of the current document type
                        val allType: Array<String> = if (mimeType == clickFragment.getString(R.string.all)) DocumentListFragment.allMimeTypes
                        else if (mimeType == clickFragment.getString(R.string.word)) DocumentListFragment.docMimeTypes
                        else if (mimeType == clickFragment.getString(R.string.txt)) DocumentListFragment.textMimeTypes
                        else if (mimeType == clickFragment.getString(R.string.pdf)) DocumentListFragment.pdfMimeTypes
                        else DocumentListFragment.allMimeTypes

                        val intent: Intent =  Intent(Intent.ACTION_OPEN_DOCUMENT)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        // The wildcard type lets EXTRA_MIME_TYPES limit the picker to the array
                        // chosen above.
                        intent.setType("*/*")

                        intent.putExtra("android.intent.extra.MIME_TYPES", allType)
                        // The picked document is delivered to the fragment's filePickerLauncher
                        // callback.
                        clickFragment.filePickerLauncher.launch(intent)
                }
            }
            5 -> {
                    // toggles between selecting and deselecting every file
                    if ((ClickVariable)!= null) {
                        val clickFragment: DocumentListFragment = ClickVariable.fragment
                        // Starts true and becomes false at the first unselected item. For an empty
                        // list it stays true, so the deselect branch runs as a no-op on items and
                        // sets the title, hint and icon to their manage and no-data values.
                        var isAllSelect: Boolean = true

                        for (fileExtendInfo in clickFragment.currentAdapter.dataList) {
                            if (!fileExtendInfo.isSelect) {
                                isAllSelect = false
                            }
                        }
                        // For example, with 3 items of which 2 are selected, isAllSelect is false,
                        // so all 3 are selected and the hint is formatted with the count 3.
                        if (isAllSelect) {
                            for ( fileExtendInfo in clickFragment.currentAdapter.dataList) {
                                fileExtendInfo.isSelect = false
                            }
                            clickFragment.mStates.title.set(clickFragment.getString(R.string.manage))
                            clickFragment.mStates.hint.set(clickFragment.getString(R.string.no_doc_file))
                            clickFragment.mStates.emptyIcon.set(R.mipmap.img_no_data)
                        } else {
                            for ( fileExtendInfo in clickFragment.currentAdapter.dataList) {
                                fileExtendInfo.isSelect = true
                            }
                            clickFragment.mStates.title.set(clickFragment.getString(R.string.selected))
                            clickFragment.mStates.hint.set(clickFragment.getString(R.string.selected_file,clickFragment.currentAdapter.dataList.size))
                            clickFragment.mStates.emptyIcon.set(R.mipmap.img_select)
                        }

                        // Refreshes every row, because any item's isSelect may have changed.
                        clickFragment.currentAdapter.notifyDataSetChanged()
                    }
            }
            6 -> {
                    // deletes the selected files and removes them from the list
                    if ((ClickVariable)!= null){
                        // Selected items are collected first and removed after the loop, so
                        // dataList is not changed while it is being iterated.
                        val builderMutableWarningFiles: ArrayList<DocFileItem> = ArrayList<DocFileItem>()
                        val clickFragment: DocumentListFragment = ClickVariable.fragment

                        for ( fileExtendInfo in clickFragment.currentAdapter.dataList) {
                            if (fileExtendInfo.isSelect) {
                                // For each selected item, a DocFileRoom is built from the item's
                                // type, uri, name, creation time and size and passed to
                                // deleteDocFile together with the type.
                                val room = DocFileRoom()
                                room.type = fileExtendInfo.type
                                room.uri = fileExtendInfo.uri
                                room.name = fileExtendInfo.name
                                room.createTimeMillis = fileExtendInfo.createTimeMillis
                                room.size = fileExtendInfo.size
                                clickFragment.requester.deleteDocFile(fileExtendInfo.type, room)

                                builderMutableWarningFiles.add(fileExtendInfo)
                            }
                        }

                        for (fileExtendInfo in builderMutableWarningFiles) {
                            // remove drops the first element of dataList that equals each
                            // collected item.
                            clickFragment.currentAdapter.dataList.remove(fileExtendInfo)
                        }

                        // Only when nothing remains: setting isLoading to false flips clBottom and
                        // mboundView5 through the 0x150 binding, and hasFiles is cleared on the
                        // states of getCurrentFragment.
                        if (clickFragment.currentAdapter.dataList.size == 0) {
                            clickFragment.mStates.title.set(clickFragment.getString(R.string.manage))
                            clickFragment.mStates.buttonText.set(clickFragment.getString(R.string.no_doc_file))

                            clickFragment.mStates.isLoading.set(false)
                            clickFragment.getCurrentFragment().mStates.hasFiles.set(false)

                        }

                        // Runs whether or not items remain, so the icon and hint are set to their
                        // no-data values after every delete.
                        clickFragment.mStates.emptyIcon.set(R.mipmap.img_no_data)
                        clickFragment.mStates.hint.set(clickFragment.getString(R.string.no_doc_file))

                        // Refreshes the whole list after the removals.
                        clickFragment.currentAdapter.notifyDataSetChanged()
                    }

            }
            else -> {
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.manageStr
        flag 1 (0x2L): vm.toolbarTitle
        flag 2 (0x4L): vm.selectAllStr
        flag 3 (0x8L): vm.deleteStr
        flag 4 (0x10L): vm.isBottomVisibility
        flag 5 (0x20L): vm.deleteBg
        flag 6 (0x40L): vm
        flag 7 (0x80L): click
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
