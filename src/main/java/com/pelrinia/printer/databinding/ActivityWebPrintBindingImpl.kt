/*
 * Binds the web-print screen's views to a WebPrintStates view model, an adapter, an editor-action
 * listener and a click proxy, and redraws only the parts whose inputs changed. Each setter and
 * each observed State change ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the lock and pushes values to every view whose mask
 * matches. Six State fields of the view model are observed through updateRegistration, and their
 * changes come back through onFieldChange by slot number. Eight click listeners all route to
 * _internalCallbackOnClick with an id, and the URL field writes its text back into vm.urlText.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import app.binding.RecyclerViewUtils
import callback.ClickCallbackHandler
import callback.ClickCallbackListener

import app.banner.BannerBindings
import app.binding.ViewBindingAdapters as ViewBindings

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.BR
import com.pelrinia.printer.diy.adapter.WebInfoAdapter
import com.pelrinia.printer.diy.ui.WebPrintActivity
import com.pelrinia.printer.diy.ui.WebPrintActivity.WebPrintStates
import com.pelrinia.printer.diy.ui.WebPrintClickProxy
import com.pelrinia.printer.diy.ui.WebPrintEditorActionListener

/**
 * Bit layout of mDirtyFlags: 0x1 to 0x20 are observed State slots 0 to 5, 0x40 is vm, 0x80
 * adapter, 0x100 editor-action listener, 0x200 click proxy and 0x400 full invalidation.
 */
class ActivityWebPrintBindingImpl : ActivityWebPrintBinding, ClickCallbackHandler {
    /**
     * Button from bindings slot 11, which the base class does not expose; its clicks arrive as id
     * 7 and call changeZoom with false.
     */
    @NonNull
    private val mboundView11: Button

    /**
     * Frame from slot 13; it is shown or hidden together with clWebOperate according to
     * popupVisible.
     */
    @NonNull
    private val mboundView13: FrameLayout

    /**
     * Each callback field forwards to _internalCallbackOnClick with the id given in the
     * constructor, and the number in a field's name is not that id; for example, mCallback128
     * carries id 2.
     */
    @Nullable
    private val mCallback128: View.OnClickListener?

    @Nullable
    private val mCallback132: View.OnClickListener?

    @Nullable
    private val mCallback129: View.OnClickListener?

    @Nullable
    private val mCallback133: View.OnClickListener?

    @Nullable
    private val mCallback134: View.OnClickListener?

    @Nullable
    private val mCallback130: View.OnClickListener?

    @Nullable
    private val mCallback127: View.OnClickListener?

    @Nullable
    private val mCallback131: View.OnClickListener?
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings walks the view tree into a 22-entry array, placing tagged views by their tag and
     * the views listed in sViewsWithIds by their id.
     */
    constructor(bindingComponent: DataBindingComponent?, @NonNull view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds)
    ) {
    }

    /**
     * Unpacks array slots into the base class's typed view fields; the 6 is the count of observed
     * State fields, which matches local ids 0 to 5 in onFieldChange.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        6,
        bindings[21] as View,
        bindings[9] as Button,
        bindings[12] as ConstraintLayout,
        bindings[6] as ConstraintLayout,
        bindings[2] as EditText,
        bindings[1] as ImageView,
        bindings[7] as ImageView,
        bindings[8] as ImageView,
        bindings[3] as ImageView,
        bindings[14] as ImageView,
        bindings[16] as ConstraintLayout,
        bindings[0] as ConstraintLayout,
        bindings[5] as RecyclerView,
        bindings[10] as TextView,
        bindings[4] as TextView,
        bindings[17] as View,
        bindings[18] as View,
        bindings[15] as View,
        bindings[19] as View,
        bindings[20] as WebView
    ) {
        // Clears the binding tags that mapBindings used to locate these views, so the views no
        // longer carry them.
        btnAdd.setTag(null)
        clPrint.setTag(null)
        clWebOperate.setTag(null)
        etWeb.setTag(null)
        ivBack.setTag(null)
        ivGoBack.setTag(null)
        ivGoForward.setTag(null)
        ivManage.setTag(null)
        main.setTag(null)
        mboundView11 = bindings[11] as Button
        mboundView11.setTag(null)
        mboundView13 = bindings[13] as FrameLayout
        mboundView13.setTag(null)
        rvWeb.setTag(null)
        tvFont.setTag(null)
        tvManage.setTag(null)
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root)
        // listeners
        mCallback128 = ClickCallbackListener(this, 2)
        mCallback132 = ClickCallbackListener(this, 6)
        mCallback129 = ClickCallbackListener(this, 3)
        mCallback133 = ClickCallbackListener(this, 7)
        mCallback134 = ClickCallbackListener(this, 8)
        mCallback130 = ClickCallbackListener(this, 4)
        mCallback127 = ClickCallbackListener(this, 1)
        mCallback131 = ClickCallbackListener(this, 5)
        // Comes last, so the first bind pass sees every view and callback field already assigned.
        invalidateAll()
    }

    /**
     * Inverse half of the two-way URL binding. Every text change in etWeb is copied into
     * vm.urlText, and nothing happens while vm or urlText is null. It is attached in
     * executeBindings only on full invalidation.
     */
    private val etWebandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val eTWebandroidTextString: String = TextViewBindingAdapter.getTextString(etWeb)
            // vm
            val vmJavaLangObjectNull: WebPrintStates? = mVm
            if (vmJavaLangObjectNull != null) {
                // vm.urlText
                val vmUrlState = vmJavaLangObjectNull.urlText
                // vm.urlText = eTWebandroidTextString
                if (vmUrlState != null) {
                    vmUrlState.set(eTWebandroidTextString)
                }
            }
        }
    }

    /**
     * Replaces the flags with 0x400 rather than ORing it in; every mask tested in executeBindings
     * includes 0x400, so the next pass rebinds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1024
        }
        requestRebind()
    }

    /**
     * Stays true until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Slot numbers come from updateRegistration: 0 zoomText, 1 progressVisible, 2 urlText, 3
     * titleText, 4 popupVisible, 5 clearVisible. The handler names do not match these fields. A
     * true result means a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmFontStr(`object` as State<String?>?, fieldId)
            1 -> return onChangeVmIsGoBack(`object` as State<Boolean?>?, fieldId)
            2 -> return onChangeVmUrl(`object` as State<String?>?, fieldId)
            3 -> return onChangeVmCancelText(`object` as State<String?>?, fieldId)
            4 -> return onChangeVmIsWeb(`object` as State<Boolean?>?, fieldId)
            5 -> return onChangeVmIsGoForward(`object` as State<Boolean?>?, fieldId)
        }
        return false
    }

    /**
     * Like the five handlers after it, this one reacts only to whole-object changes (BR._all) and
     * returns false for any specific property id, so those do not cause a rebind.
     */
    private fun onChangeVmFontStr(vmFontStr: State<String?>?, fieldId: Int): Boolean {
        return if (fieldId != BR._all) {
            false
        } else {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
            true
        }
    }

    private fun onChangeVmIsGoBack(vmIsGoBack: State<Boolean?>?, fieldId: Int): Boolean {
        return if (fieldId != BR._all) {
            false
        } else {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
            true
        }
    }

    private fun onChangeVmUrl(vmUrl: State<String?>?, fieldId: Int): Boolean {
        return if (fieldId != BR._all) {
            false
        } else {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
            true
        }
    }

    private fun onChangeVmCancelText(vmCancelText: State<String?>?, fieldId: Int): Boolean {
        return if (fieldId != BR._all) {
            false
        } else {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8 }
            true
        }
    }

    private fun onChangeVmIsWeb(vmIsWeb: State<Boolean?>?, fieldId: Int): Boolean {
        return if (fieldId != BR._all) {
            false
        } else {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10 }
            true
        }
    }

    private fun onChangeVmIsGoForward(vmIsGoForward: State<Boolean?>?, fieldId: Int): Boolean {
        return if (fieldId != BR._all) {
            false
        } else {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20 }
            true
        }
    }

    /**
     * The ids are BR constants: 45 vm, 1 adapter, 18 editor-action listener, 12 click. For any
     * other id it returns false so the caller knows the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (45 == variableId) {
            setVm(variable as WebPrintStates?)
        } else if (1 == variableId) {
            setAdapter(variable as WebInfoAdapter?)
        } else if (18 == variableId) {
            setEditorActionListener(variable as WebPrintEditorActionListener?)
        } else if (12 == variableId) {
            setClick(variable as WebPrintClickProxy?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x40 is part of all six State masks, so a new vm causes every State to be re-read and
     * re-registered from it.
     */
    override fun setVm(vm: WebPrintStates?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Bit 0x80 is consumed only by the 0x480 check that sets up rvWeb.
     */
    override fun setAdapter(webInfoAdapter: WebInfoAdapter?) {
        this.mAdapter = webInfoAdapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Bit 0x100 is consumed by the 0x500 check that reattaches the listener to etWeb.
     */
    override fun setEditorActionListener(editorActionListener: WebPrintEditorActionListener?) {
        this.mEditorActionListener = editorActionListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * No mask in executeBindings tests 0x200; the proxy is read from mClick each time a click
     * arrives.
     */
    override fun setClick(click: WebPrintClickProxy?) {
        this.mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var vmFontStr: String? = null
        var vmCancelTextGet: String? = null
        var vmIsGoForwardGet = false
        var vmIsGoBackGet = false
        var vmUrlGet: String? = null
        var androidDatabindingViewDataBindingSafeUnboxVmIsWeb = false
        // localize variables for thread safety
        val mDirtyFlags: Long
        // Snapshots and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val vm: WebPrintStates? = mVm
        val adapter: WebInfoAdapter? = mAdapter
        val editorActionListener: WebPrintEditorActionListener? = mEditorActionListener
        // 0x47f covers full invalidation, vm and the six State bits, which are the only inputs
        // that need State values read. The adapter, listener and click bits fall outside it.
        val dirtyFlags = mDirtyFlags and 0x47f
        if (dirtyFlags != 0L) {
            // For example, a zoomText change sets 0x1, and 0x1 AND 0x441 is non-zero, so the text
            // is re-read; a new vm (0x40) or full invalidation (0x400) also matches.
            if (mDirtyFlags and 0x441 != 0L) {
                val vmFontStrState = if (vm != null) vm.zoomText else null
                // Moves slot 0's observer to the current State, or drops it when that State is
                // null, so later changes arrive as localFieldId 0.
                updateRegistration(0, vmFontStrState)
                vmFontStr = vmFontStrState?.get()
            }
            if (mDirtyFlags and 0x442 != 0L) {
                val vmIsGoBackState = if (vm != null) vm.progressVisible else null
                updateRegistration(1, vmIsGoBackState)
                // safeUnbox turns a null value into false, so a missing vm or empty State passes
                // false to ivGoBack.
                vmIsGoBackGet = ViewDataBinding.safeUnbox(if (vmIsGoBackState != null) vmIsGoBackState.get() else null)
            }
            if (mDirtyFlags and 0x444 != 0L) {
                val vmUrlState = if (vm != null) vm.urlText else null
                updateRegistration(2, vmUrlState)
                vmUrlGet = vmUrlState?.get()
            }
            if (mDirtyFlags and 0x448 != 0L) {
                val vmCancelTextState = if (vm != null) vm.titleText else null
                updateRegistration(3, vmCancelTextState)
                vmCancelTextGet = vmCancelTextState?.get()
            }
            if (mDirtyFlags and 0x450 != 0L) {
                val vmIsWebState = if (vm != null) vm.popupVisible else null
                updateRegistration(4, vmIsWebState)
                androidDatabindingViewDataBindingSafeUnboxVmIsWeb = ViewDataBinding.safeUnbox(vmIsWebState?.get())
            }
            if (mDirtyFlags and 0x460 != 0L) {
                val vmIsGoForwardState = if (vm != null) vm.clearVisible else null
                updateRegistration(5, vmIsGoForwardState)
                vmIsGoForwardGet = ViewDataBinding.safeUnbox(vmIsGoForwardState?.get())
            }
        }
        // One-time wiring on full invalidation: debounced click listeners, the status-bar margin
        // on ivBack and the text watcher that feeds vm.urlText. Because the constructor calls
        // invalidateAll, this happens on the first pass.
        if (mDirtyFlags and 0x400 != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback133, mboundView11)
            ViewBindingAdapters.setDebouncedClickListener(mCallback134, clPrint)
            ViewBindingAdapters.applyStatusBarTopMargin(ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback127, ivBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback130, ivGoBack)
            ViewBindingAdapters.setDebouncedClickListener(mCallback131, ivGoForward)
            ViewBindingAdapters.setDebouncedClickListener(mCallback128, ivManage)
            ViewBindingAdapters.setDebouncedClickListener(mCallback129, tvManage)
            ViewBindingAdapters.setDebouncedClickListener(mCallback132, btnAdd)
            TextViewBindingAdapter.setTextWatcher(etWeb, null, null, null, etWebandroidTextAttrChanged)
        }
        if (mDirtyFlags and 0x480 != 0L) {
            // Reruns the list setup with the current adapter on full invalidation or when
            // setAdapter was called.
            RecyclerViewUtils.setupLinearList(rvWeb, adapter!!, 4)
        }
        // Both views follow the same popupVisible value, so they always appear and disappear
        // together.
        if (mDirtyFlags and 0x450 != 0L) {
            ViewBindingAdapters.setVisibilityVisible(clWebOperate, androidDatabindingViewDataBindingSafeUnboxVmIsWeb)
            ViewBindingAdapters.setVisibilityVisible(mboundView13, androidDatabindingViewDataBindingSafeUnboxVmIsWeb)
        }
        if (mDirtyFlags and 0x441 != 0L) {
            TextViewBindingAdapter.setText(tvFont, vmFontStr)
        }
        if (mDirtyFlags and 0x442 != 0L) {
            BannerBindings.setImageEnabled(ivGoBack, vmIsGoBackGet)
        }
        if (mDirtyFlags and 0x460 != 0L) {
            BannerBindings.setImageEnabled(ivGoForward, vmIsGoForwardGet)
        }
        // Matches a new editor-action listener (0x100) or full invalidation.
        if (mDirtyFlags and 0x500 != 0L) {
            etWeb.setOnEditorActionListener(editorActionListener)
        }
        if (mDirtyFlags and 0x444 != 0L) {
            // This write pairs with the inverse listener: typing updates urlText, which dirties
            // 0x4 and lands here. TextViewBindingAdapter.setText skips text that has not changed,
            // which stops the echo.
            TextViewBindingAdapter.setText(etWeb, vmUrlGet)
        }
        if (mDirtyFlags and 0x448 != 0L) {
            TextViewBindingAdapter.setText(tvManage, vmCancelTextGet)
        }
    }

    // Listener Stub Implementations
    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        // click
        val click: WebPrintClickProxy? = mClick
        // Ids map to views as follows: 1 ivBack, 2 ivManage, 3 tvManage, 4 ivGoBack, 5
        // ivGoForward, 6 btnAdd, 7 mboundView11, 8 clPrint. Every branch does nothing while no
        // click proxy is set.
        when (sourceId) {
            1 -> {
                // click.backClick()
                if (click != null) {
                    click.backClick()
                }
            }
            2 -> {
                // click.manageClick()
                if (click != null) {
                    click.manageClick()
                }
            }
            3 -> {
                // click.manageClick()
                if (click != null) {
                    click.manageClick()
                }
            }
            4 -> {
                // click.activity.mWebView.goBack()
                if (click != null) {
                    click.activity.mWebView.goBack()
                }
            }
            5 -> {
                // click.activity.mWebView.goForward()
                if (click != null) {
                    click.activity.mWebView.goForward()
                }
            }
            // btnAdd passes true and mboundView11 passes false to the same zoom call.
            6 -> {
                if (click != null) {
                    WebPrintActivity.Companion.changeZoom(click.activity, true)
                }
            }
            7 -> {
                if (click != null) {
                    WebPrintActivity.Companion.changeZoom(click.activity, false)
                }
            }
            8 -> {
                // click.previewClick()
                if (click != null) {
                    click.previewClick()
                }
            }
        }
    }

    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        @NonNull
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps view ids to slots 14 to 21 of the bindings array; these views are found by id only
         * and carry no binding expressions.
         */
        init {
            sViewsWithIds.put(2131362614, 14)
            sViewsWithIds.put(2131363662, 15)
            sViewsWithIds.put(2131362746, 16)
            sViewsWithIds.put(2131363659, 17)
            sViewsWithIds.put(2131363660, 18)
            sViewsWithIds.put(2131363670, 19)
            sViewsWithIds.put(2131363696, 20)
            sViewsWithIds.put(2131361978, 21)
        }
    }
}
