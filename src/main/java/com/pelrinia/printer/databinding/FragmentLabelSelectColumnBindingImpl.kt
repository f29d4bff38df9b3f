/*
 * Binds the column-selection screen's views to a state holder, two list adapters, a switch
 * listener and a click holder, and turns two taps into either navigation or a saved column choice.
 * Every setter and every observed field change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose bits are
 * set. Four observable fields of the state holder are registered in slots 0 to 3, so their changes
 * come back through onFieldChange. Taps on the back image and the select-all text reach
 * _internalCallbackOnClick through id-tagged listeners.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import app.binding.RecyclerViewUtils
import callback.ClickCallbackHandler
import callback.ClickCallbackListener

import app.binding.ViewBindingAdapters as ViewBindings

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brabenia.common.util.CommonUtils
import com.kunminx.architecture.ui.state.State
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.label.adapter.ExcelColumnAdapter
import com.pelrinia.printer.label.adapter.ExcelPreviewAdapter
import com.pelrinia.printer.label.ui.SelectColumnFragmentHolder
import com.pelrinia.printer.label.ui.ColumnCheckListener
import com.pelrinia.printer.label.ui.SelectColumnFragment

class FragmentLabelSelectColumnBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentLabelSelectColumnBinding(
    bindingComponent, root, 4,
    bindings[14] as ConstraintLayout, bindings[9] as ConstraintLayout, bindings[8] as ConstraintLayout,
    bindings[12] as ConstraintLayout, bindings[1] as ImageView, bindings[4] as RecyclerView, bindings[5] as RecyclerView,
    bindings[6] as SwitchButton, bindings[10] as TextView, bindings[7] as TextView, bindings[2] as TextView, bindings[11] as View,
    bindings[13] as View, bindings[3] as ImageView
), ClickCallbackHandler {
    /**
     * Bit layout: 0x1 secondColumn, 0x2 firstColumn, 0x4 toolbarTitle, 0x8 filePath, 0x10 vm, 0x20
     * switch listener, 0x40 adapter2, 0x80 adapter, 0x100 click, 0x200 full rebind; every read and
     * write happens inside synchronized(this).
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout
    private val mCallback136: View.OnClickListener
    private val mCallback135: View.OnClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds)
    )

    init {
        // Tags the layout put on views for lookup are cleared once mapBindings has located the
        // views.
        ivBack.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        rvExcel.tag = null
        rvExcelColumn.tag = null
        sbDate.tag = null
        tvSelectAll.tag = null
        tvTitle.tag = null
        viewBg.tag = null
        setRootTag(root)
        // The ids 2 and 1 given here are the sourceId values that _internalCallbackOnClick
        // switches on.
        mCallback136 = ClickCallbackListener(this, 2)
        mCallback135 = ClickCallbackListener(this, 1)
        // Replaces the initial -1 with 0x200; every mask below includes 0x200, so the first pass
        // runs every block.
        invalidateAll()
    }

    public override fun executeBindings() {
        var vmTextLocationYField: ObservableField<Int?>? = null
        var vmTextLocationYAccess = 0
        var vmTextLocationXField: ObservableField<Int?>? = null
        var vmTextLocationXAccess = 0
        var vmToolbarTitleField: ObservableField<String?>? = null
        var vmToolbarTitleAccess: String? = null
        var vmPreviewFilePathField: ObservableField<String?>? = null
        var vmPreviewFilePathAccess: String? = null
        var dirtyFlags: Long
        // Snapshot and clear under the lock, so a change arriving while views are updated sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val dateCheckedChangeListener = mDateCheckedChangeListener
        val adapter2 = mAdapter2
        val adapter = mAdapter
        // 0x21f covers the four field bits, the vm bit and the full-rebind bit; a new vm (0x10)
        // matches every inner mask so all four fields are re-read and re-registered, while a
        // firstColumn change (0x2) re-reads only firstColumn.
        if (dirtyFlags and 0x21f != 0L) {


            if (dirtyFlags and 0x211 != 0L) {

                if (vm != null) {
                    vmTextLocationYField = vm.secondColumn
                }
                // When vm is null the field stays null, and registering null releases whatever was
                // observed in slot 0.
                updateRegistration(0, vmTextLocationYField)

                // safeUnbox turns a null field or null value into 0, so the list's translation
                // falls back to 0.
                vmTextLocationYAccess = ViewDataBinding.safeUnbox(vmTextLocationYField?.get())
            }
            if (dirtyFlags and 0x212 != 0L) {

                if (vm != null) {
                    vmTextLocationXField = vm.firstColumn
                }
                updateRegistration(1, vmTextLocationXField)

                vmTextLocationXAccess = ViewDataBinding.safeUnbox(vmTextLocationXField?.get())
            }
            if (dirtyFlags and 0x214 != 0L) {

                if (vm != null) {
                    vmToolbarTitleField = vm.toolbarTitle
                }
                updateRegistration(2, vmToolbarTitleField)

                if (vmToolbarTitleField != null) {
                    vmToolbarTitleAccess = vmToolbarTitleField.get()
                }
            }
            if (dirtyFlags and 0x218 != 0L) {

                if (vm != null) {
                    vmPreviewFilePathField = vm.filePath
                }
                updateRegistration(3, vmPreviewFilePathField)

                if (vmPreviewFilePathField != null) {
                    vmPreviewFilePathAccess = vmPreviewFilePathField.get()
                }
            }
        }
        // These do not depend on any variable, so they run only on a full rebind.
        if (dirtyFlags and 0x200 != 0L) {
            ViewBindingAdapters.applyStatusBarTopMargin(ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback135, ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback136, tvSelectAll)
        }
        if (dirtyFlags and 0x212 != 0L) {
            // View translation properties exist from API 11 on.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                rvExcel.translationX = vmTextLocationXAccess.toFloat()
            }
        }
        if (dirtyFlags and 0x211 != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                rvExcel.translationY = vmTextLocationYAccess.toFloat()
            }
        }
        if (dirtyFlags and 0x240 != 0L) {
            // Runs when adapter2 is set (0x40) or on a full rebind.
            RecyclerViewUtils.setupLinearList(rvExcel, adapter2, 0)
        }
        if (dirtyFlags and 0x280 != 0L) {
            RecyclerViewUtils.setupLinearList(rvExcelColumn, adapter, 5)
        }
        if (dirtyFlags and 0x220 != 0L) {
            sbDate.setOnCheckedChangeListener(dateCheckedChangeListener)
        }
        if (dirtyFlags and 0x214 != 0L) {
            TextViewBindingAdapter.setText(tvTitle, vmToolbarTitleAccess)
        }
        // When the path is null or empty nothing is loaded and viewBg keeps whatever it already
        // showed.
        if (dirtyFlags and 0x218 != 0L) {
            // load the preview image only when a file path is set
            if (!vmPreviewFilePathAccess.isNullOrEmpty()) {
                val app = MyApp.instance
                // The app-wide instance is used as the Glide context; memory cache is skipped and
                // only source data is cached on disk, with the given resource shown if loading
                // fails.
                Glide.with(app).load(vmPreviewFilePathAccess)
                    .apply(RequestOptions().error(2131755023).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(viewBg)
            }
        }
    }

    /**
     * mClick is read at tap time, which is why no step in executeBindings checks the 0x100 bit; a
     * null holder makes either tap do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val click = mClick
                if (click != null) {
                    // Source 1, the back image, pops the fragment's navigation back stack.
                    click.fragment.nav().popBackStack()
                }
            }
            2 -> {
                // localize variables for thread safety
                val click = mClick
                if (click != null) {
                    val clickFragment = click.fragment
                    val columns = clickFragment.mExcelColumnAdapter.dataList
                    var success = false

                    // Stops at the first selected column; an empty list leaves success false and
                    // goes to the warning.
                    val iterator = columns.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val temp = item.isSelect
                        if (temp) {
                            success = true
                            break
                        }
                    }
                    if (!success) {
                        // The warning uses the shared text view and toast from CommonUtils; an
                        // empty string shows nothing.
                        val message = clickFragment.getString(R.string.label_tips_error_column_no_select)
                        if (!message.isNullOrEmpty()) {
                            CommonUtils.textView.text = message
                            CommonUtils.toast.duration = Toast.LENGTH_SHORT
                            CommonUtils.toast.show()
                        }
                    } else {
                        // A null switch state counts as true.
                        clickFragment.mExcelDataModel.firstRowHeader = clickFragment.mStates.enabled.get() ?: true
                        val selectIndex = arrayListOf<Int>()
                        // Collects positions of selected items in list order; with four columns
                        // where the first and third are selected this gives [0, 2].
                        clickFragment.mExcelColumnAdapter.dataList.forEachIndexed { index, item ->
                            if (item.isSelect) {
                                selectIndex.add(index)
                            }
                        }

                        clickFragment.mExcelDataModel.columns = selectIndex

                        // The event carries the adapter's whole list, unselected items included,
                        // after the indices have been stored.
                        clickFragment.mExcelDataModel.resultEvent.value = clickFragment.mExcelColumnAdapter.dataList


                        // The activity is finished only after the model holds the header flag,
                        // indices and event, so the result is set before the screen closes.
                        clickFragment.requireActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * Maps binding variable ids to typed setters, e.g. 45 goes to setVm; an unknown id changes
     * nothing and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (45 == variableId) {
            setVm(variable as SelectColumnFragment.SelectColumnStates?)
        } else if (15 == variableId) {
            setDateCheckedChangeListener(variable as ColumnCheckListener?)
        } else if (4 == variableId) {
            setAdapter2(variable as ExcelPreviewAdapter?)
        } else if (1 == variableId) {
            setAdapter(variable as ExcelColumnAdapter?)
        } else if (12 == variableId) {
            setClick(variable as SelectColumnFragmentHolder?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Each setter follows the same order: store the value, OR its bit under the lock, notify
     * listeners of that variable id, then schedule a rebind.
     */
    override fun setVm(Vm: SelectColumnFragment.SelectColumnStates?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setDateCheckedChangeListener(dateCheckedChangeListener: ColumnCheckListener?) {
        mDateCheckedChangeListener = dateCheckedChangeListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun setAdapter2(Adapter2: ExcelPreviewAdapter?) {
        mAdapter2 = Adapter2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    override fun setAdapter(Adapter: ExcelColumnAdapter?) {
        mAdapter = Adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setClick(Click: SelectColumnFragmentHolder?) {
        mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * True while any bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Overwrites rather than ORs, which is enough because 0x200 already triggers every block.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration (0 secondColumn, 1 firstColumn, 2
     * toolbarTitle, 3 filePath); any other slot reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {

                return onChangeVmTextLocationY(`object` as State<Int?>, fieldId)
            }
            1 -> {

                return onChangeVmTextLocationX(`object` as State<Int?>, fieldId)
            }
            2 -> {

                return onChangeVmToolbarTitle(`object` as State<String?>, fieldId)
            }
            3 -> {

                return onChangeVmPreviewFilePath(`object` as State<String?>, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0, a change of the whole value, marks the bit and returns true so a rebind
     * follows; other ids return false.
     */
    private fun onChangeVmTextLocationY(VmTextLocationYObservableField: State<Int?>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeVmTextLocationX(VmTextLocationXObservableField: State<Int?>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeVmToolbarTitle(VmToolbarTitleObservableField: State<String?>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeVmPreviewFilePath(VmPreviewFilePathObservableField: State<String?>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * sViewsWithIds gives the bindings-array slot, out of 15, for views that carry an id but no
     * binding expression; there are no included layouts.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title, 8)
            sViewsWithIds.put(R.id.cl_title, 9)
            sViewsWithIds.put(R.id.ll_date, 10)
            sViewsWithIds.put(R.id.tv_date_tips, 11)
            sViewsWithIds.put(R.id.tv_date_switch_tips, 12)
            sViewsWithIds.put(R.id.tv_select_tips, 13)
            sViewsWithIds.put(R.id.tv_select_tips_sub, 14)
        }
    }
}
