/*
 * Binds the template-edit screen's views to a TemplateEditStates holder, a set of adapters and
 * listeners, and one click proxy. Eleven observable State fields on the holder and eight bound
 * variables each own one bit in a dirty mask. Setting a variable or a State change sets its bit
 * and asks for a rebind. executeBindings then snapshots and clears the mask and updates only the
 * views whose bits are set. Fifteen click listeners share one numbered callback handler, and that
 * handler either forwards to the click proxy or edits the fragment's states and text adapter
 * directly.
 */
package com.pelrinia.printer.databinding

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerBindings
import app.binding.RecyclerViewUtils
import app.binding.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import com.kunminx.architecture.ui.state.State
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelrinia.printer.BR
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.TemplateTextAdapter
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.diy.ui.TemplateEditClickProxy
import com.pelrinia.printer.diy.ui.TemplateEditFragment
import com.pelrinia.printer.diy.ui.TemplateEditLoadMoreListener
import com.pelrinia.printer.diy.ui.TemplateEditProgressListener
import com.pelrinia.printer.diy.ui.TemplateEditRefreshListener
import com.pelrinia.printer.diy.ui.TemplateEditReloadClickListener
import com.pelrinia.printer.diy.view.FontSeekBar
import com.pelrinia.printer.util.view.MyMultipleStatusView
import app.binding.StatusViewBindings
import refresh.SmartRefreshBindingAdapter

/**
 * Implements the binding and also receives every view click through ClickCallbackHandler, routed
 * by the numeric id each ClickCallbackListener was built with.
 */
class FragmentTemplateEditBindingImpl : FragmentTemplateEditBinding, ClickCallbackHandler {

    /**
     * Dirty bit layout: 0x1 through 0x400 are the eleven State fields (localFieldId 0 to 10, one
     * bit each, in onFieldChange order). 0x800 through 0x40000 are the variables vm, status
     * listener, adapter2, adapter, refresh listener, seek bar listener, load-more listener and
     * click. 0x80000 means everything is dirty. Starting at -1 makes hasPendingBindings true until
     * the first pass clears it.
     */
    private var dirtyFlags: Long = -1L

    private val boundView0: ConstraintLayout
    private val boundView10: TextView
    private val boundView15: ImageView
    private val boundView16: ImageView
    private val boundView21: MyMultipleStatusView
    /**
     * Each callback field is built once in the constructor with a fixed id from 1 to 15. The
     * number in the field name is not the id: callback213 carries id 1 and callback227 carries id
     * 15, so callbackN maps to id N minus 212.
     */
    private val callback217: View.OnClickListener
    private val callback225: View.OnClickListener
    private val callback213: View.OnClickListener
    private val callback221: View.OnClickListener
    private val callback214: View.OnClickListener
    private val callback226: View.OnClickListener
    private val callback222: View.OnClickListener
    private val callback218: View.OnClickListener
    private val callback227: View.OnClickListener
    private val callback215: View.OnClickListener
    private val callback223: View.OnClickListener
    private val callback219: View.OnClickListener
    private val callback216: View.OnClickListener
    private val callback224: View.OnClickListener
    private val callback220: View.OnClickListener

    /**
     * Maps the inflated root into 26 view slots. viewsWithIds supplies the two slots found by id
     * instead of by tag.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds))

    /**
     * Passes 11 as the count of observable local fields, which matches localFieldId 0 to 10 in
     * onFieldChange. The slot indices below tie each generated view field to a position in the
     * bindings array, so reordering them would cast the wrong views.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        11,
        bindings[17] as ConstraintLayout,
        bindings[12] as ConstraintLayout,
        bindings[8] as ConstraintLayout,
        bindings[25] as ConstraintLayout,
        bindings[24] as ConstraintLayout,
        bindings[13] as ImageView,
        bindings[20] as ImageView,
        bindings[1] as ImageView,
        bindings[14] as ImageView,
        bindings[19] as ImageView,
        bindings[5] as ImageView,
        bindings[3] as ImageView,
        bindings[11] as View,
        bindings[7] as View,
        bindings[22] as SmartRefreshLayout,
        bindings[9] as RecyclerView,
        bindings[18] as FontSeekBar,
        bindings[6] as TextView,
        bindings[4] as TextView,
        bindings[2] as TextView,
        bindings[23] as RecyclerView
    ) {
        // Views with no public field are kept privately here: the root, the add text (slot 10),
        // the two icons in slots 15 and 16, and the status view (slot 21). Their tags are cleared
        // once they have been looked up.
        boundView0 = bindings[0] as ConstraintLayout
        boundView0.tag = null
        boundView10 = bindings[10] as TextView
        boundView10.tag = null
        boundView15 = bindings[15] as ImageView
        boundView15.tag = null
        boundView16 = bindings[16] as ImageView
        boundView16.tag = null
        boundView21 = bindings[21] as MyMultipleStatusView
        boundView21.tag = null
        clFont.tag = null
        clTemplate.tag = null
        clTemplateCenter.tag = null
        refreshFont.tag = null
        rvTemplate.tag = null
        ivAdd.tag = null
        ivAddFont.tag = null
        ivBack.tag = null
        ivFont.tag = null
        ivMinus.tag = null
        ivPrint.tag = null
        seekBarFont.tag = null
        ivSave.tag = null
        tvPrint.tag = null
        tvSave.tag = null
        ivTemplateBottomBg.tag = null
        ivTemplateTopBg.tag = null
        tvToolbarTitle.tag = null
        typefaceRecyclerView.tag = null
        // The root is tagged with this binding only after all mapped tags are cleared.
        setRootTag(root)

        // The ids given here are the keys used by _internalCallbackOnClick. Giving a listener a
        // different id changes which action its view triggers.
        callback217 = ClickCallbackListener(this, 5)
        callback225 = ClickCallbackListener(this, 13)
        callback213 = ClickCallbackListener(this, 1)
        callback221 = ClickCallbackListener(this, 9)
        callback214 = ClickCallbackListener(this, 2)
        callback226 = ClickCallbackListener(this, 14)
        callback222 = ClickCallbackListener(this, 10)
        callback218 = ClickCallbackListener(this, 6)
        callback227 = ClickCallbackListener(this, 15)
        callback215 = ClickCallbackListener(this, 3)
        callback223 = ClickCallbackListener(this, 11)
        callback219 = ClickCallbackListener(this, 7)
        callback216 = ClickCallbackListener(this, 4)
        callback224 = ClickCallbackListener(this, 12)
        callback220 = ClickCallbackListener(this, 8)
        // Marks everything dirty so the first executeBindings attaches all listeners and reads
        // every state.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces the mask with the single everything bit rather than OR-ing it in. Every mask tested
     * in executeBindings includes 0x80000, so this one bit is enough to refresh every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80000L
        }
        requestRebind()
    }

    /**
     * Dispatches a State change to its handler by the slot index given in updateRegistration.
     * Index 3, for example, is loadState and sets bit 0x8. An index outside 0 to 10 returns false
     * and marks nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) return onFontImgChanged(observable as State<Int>, fieldId)
        if (localFieldId == 1) return onFontHeightChanged(observable as State<Int>, fieldId)
        if (localFieldId == 2) return onInputImgChanged(observable as State<Int>, fieldId)
        if (localFieldId == 3) return onStatusViewStatusChanged(observable as State<Int>, fieldId)
        if (localFieldId == 4) return onTemplateBottomChanged(observable as State<Bitmap>, fieldId)
        if (localFieldId == 5) return onTemplateCenterChanged(observable as State<Bitmap>, fieldId)
        if (localFieldId == 6) return onTemplateTopChanged(observable as State<Bitmap>, fieldId)
        if (localFieldId == 7) return onToolbarTitleChanged(observable as State<String>, fieldId)
        if (localFieldId == 8) return onAddVisibleChanged(observable as State<Boolean>, fieldId)
        if (localFieldId == 9) return onIsFontChanged(observable as State<Boolean>, fieldId)
        if (localFieldId == 10) return onSeekBarValueChanged(observable as State<Float>, fieldId)
        return false
    }

    /**
     * Each of these handlers works the same way. Only a whole-object change (BR._all) sets that
     * field's bit and returns true, which lets the framework schedule a rebind. Any other fieldId
     * is ignored and returns false.
     */
    private fun onFontImgChanged(observable: State<Int>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onFontHeightChanged(observable: State<Int>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onInputImgChanged(observable: State<Int>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            return true
        }
        return false
    }

    private fun onStatusViewStatusChanged(observable: State<Int>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            return true
        }
        return false
    }

    private fun onTemplateBottomChanged(observable: State<Bitmap>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
            return true
        }
        return false
    }

    private fun onTemplateCenterChanged(observable: State<Bitmap>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
            return true
        }
        return false
    }

    private fun onTemplateTopChanged(observable: State<Bitmap>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
            return true
        }
        return false
    }

    private fun onToolbarTitleChanged(observable: State<String>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
            return true
        }
        return false
    }

    private fun onAddVisibleChanged(observable: State<Boolean>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
            return true
        }
        return false
    }

    private fun onIsFontChanged(observable: State<Boolean>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
            return true
        }
        return false
    }

    private fun onSeekBarValueChanged(observable: State<Float>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x400L }
            return true
        }
        return false
    }

    /**
     * The ids here are the same ones each setter passes to notifyPropertyChanged, for example 45
     * for vm and 12 for click. An unknown id returns false so the caller can tell the variable
     * does not belong to this layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            45 -> {
                setVm(value as TemplateEditFragment.TemplateEditStates?)
            }
            26 -> {
                setMultipleStatusViewListener(value as TemplateEditReloadClickListener?)
            }
            4 -> {
                setAdapter2(value as TypefaceAdapter?)
            }
            1 -> {
                setAdapter(value as TemplateTextAdapter?)
            }
            31 -> {
                setRefreshFontListener(value as TemplateEditRefreshListener?)
            }
            19 -> {
                setFontSeekBarChangeListener(value as TemplateEditProgressListener?)
            }
            23 -> {
                setLoadMoreFont(value as TemplateEditLoadMoreListener?)
            }
            12 -> {
                setClick(value as TemplateEditClickProxy?)
            }
            else -> return false
        }
        return true
    }

    /**
     * Storing the holder sets bit 0x800, and every State mask in executeBindings contains 0x800.
     * So replacing vm re-reads and re-registers all eleven States. For example, dirty 0x800 AND
     * 0x80801 is nonzero, so fontImg is reloaded.
     */
    override fun setVm(value: TemplateEditFragment.TemplateEditStates?) {
        this.mVm = value
        synchronized(this) { dirtyFlags = dirtyFlags or 0x800L }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setMultipleStatusViewListener(value: TemplateEditReloadClickListener?) {
        this.mMultipleStatusViewListener = value
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1000L }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    override fun setAdapter2(value: TypefaceAdapter?) {
        this.mAdapter2 = value
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2000L }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    override fun setAdapter(value: TemplateTextAdapter?) {
        this.mAdapter = value
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4000L }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setRefreshFontListener(value: TemplateEditRefreshListener?) {
        this.mRefreshFontListener = value
        synchronized(this) { dirtyFlags = dirtyFlags or 0x8000L }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun setFontSeekBarChangeListener(value: TemplateEditProgressListener?) {
        this.mFontSeekBarChangeListener = value
        synchronized(this) { dirtyFlags = dirtyFlags or 0x10000L }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun setLoadMoreFont(value: TemplateEditLoadMoreListener?) {
        this.mLoadMoreFont = value
        synchronized(this) { dirtyFlags = dirtyFlags or 0x20000L }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    /**
     * Bit 0x40000 is never tested in executeBindings, so a new proxy does not re-attach any
     * listener. The click callbacks read mClick at the moment of the click instead.
     */
    override fun setClick(value: TemplateEditClickProxy?) {
        this.mClick = value
        synchronized(this) { dirtyFlags = dirtyFlags or 0x40000L }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * The mask is read and zeroed inside the lock, so a State change that arrives during this pass
     * sets fresh bits for the next pass and is not lost.
     */
    override fun executeBindings() {
        val dirty = synchronized(this) {
            val d = dirtyFlags
            dirtyFlags = 0
            d
        }

        // Every field is copied to a local first, so the whole pass uses one consistent set of
        // values even if a setter runs during it.
        val vm = this.mVm
        val multipleStatusViewListener = this.mMultipleStatusViewListener
        val adapter2 = this.mAdapter2
        val adapter = this.mAdapter
        val refreshFontListener = this.mRefreshFontListener
        val fontSeekBarChangeListener = this.mFontSeekBarChangeListener
        val loadMoreFont = this.mLoadMoreFont

        // These defaults apply when vm or a State is null or holds null. Height becomes 0, flags
        // become false, the seek bar value becomes 0, and bitmaps and resource ids stay null.
        var height = 0
        var addVisible = false
        var isFontVisible = false
        var viewStatus = 0
        var fontImg: Int? = null
        var templateBottom: Bitmap? = null
        var seekBarValue = 0f
        var inputImg: Int? = null
        var templateCenter: Bitmap? = null
        var templateTop: Bitmap? = null
        var toolbarTitle: String? = null

        // 0x80fff covers all State bits plus vm and the everything bit. When none of these is set,
        // the State block is skipped entirely.
        if ((dirty and 0x80fffL) != 0L) {
            // Each block calls updateRegistration before reading. This moves the listener for slot
            // N onto the current holder's State, or removes it when vm is null, so later changes
            // reach onFieldChange under the same slot.
            if ((dirty and 0x80801L) != 0L) {
                val fontImgState = vm?.titleResId
                updateRegistration(0, fontImgState)
                fontImg = fontImgState?.get()
            }
            if ((dirty and 0x80802L) != 0L) {
                val fontHeightState = vm?.scrollOffset
                updateRegistration(1, fontHeightState)
                height = fontHeightState?.get() ?: 0
            }
            if ((dirty and 0x80804L) != 0L) {
                val inputImgState = vm?.messageResId
                updateRegistration(2, inputImgState)
                inputImg = inputImgState?.get()
            }
            if ((dirty and 0x80808L) != 0L) {
                val statusViewStatusState = vm?.loadState
                updateRegistration(3, statusViewStatusState)
                viewStatus = statusViewStatusState?.get() ?: 0
            }
            if ((dirty and 0x80810L) != 0L) {
                val templateBottomState = vm?.bottomBitmap
                updateRegistration(4, templateBottomState)
                templateBottom = templateBottomState?.get()
            }
            if ((dirty and 0x80820L) != 0L) {
                val templateCenterState = vm?.middleBitmap
                updateRegistration(5, templateCenterState)
                templateCenter = templateCenterState?.get()
            }
            if ((dirty and 0x80840L) != 0L) {
                val templateTopState = vm?.topBitmap
                updateRegistration(6, templateTopState)
                templateTop = templateTopState?.get()
            }
            if ((dirty and 0x80880L) != 0L) {
                val toolbarTitleState = vm?.toolbarTitle
                updateRegistration(7, toolbarTitleState)
                toolbarTitle = toolbarTitleState?.get()
            }
            if ((dirty and 0x80900L) != 0L) {
                val addVisibleState = vm?.addVisible
                updateRegistration(8, addVisibleState)
                addVisible = addVisibleState?.get() ?: false
            }
            if ((dirty and 0x80a00L) != 0L) {
                val isFontState = vm?.panelVisible
                updateRegistration(9, isFontState)
                isFontVisible = isFontState?.get() ?: false
            }
            if ((dirty and 0x80c00L) != 0L) {
                val seekBarValueState = vm?.fontSize
                updateRegistration(10, seekBarValueState)
                seekBarValue = seekBarValueState?.get() ?: 0f
            }
        }

        // The listener and adapter flags depend only on their own variable bit or the everything
        // bit. For example, setting only the load-more listener gives dirty 0x20000, which matches
        // 0xa0000 but none of the State masks.
        val statusListenerDirty = (dirty and 0x81000L) != 0L
        val adapter2Dirty = (dirty and 0x82000L) != 0L
        val adapterDirty = (dirty and 0x84000L) != 0L
        val refreshDirty = (dirty and 0x88000L) != 0L
        val seekBarDirty = (dirty and 0x90000L) != 0L
        val loadMoreDirty = (dirty and 0xa0000L) != 0L

        // scrollOffset sets clFont's layout height, and it is re-applied whenever that State or vm
        // changes.
        if ((dirty and 0x80802L) != 0L) {
            BannerBindings.setLayoutHeight(clFont, height)
        }
        if ((dirty and 0x80a00L) != 0L) {
            // One panelVisible flag drives the visibility of both clFont and clTemplate.
            ViewBindingAdapters.setVisibilityVisible(clFont, isFontVisible)
            ViewBindingAdapters.setVisibilityVisible(clTemplate, isFontVisible)
        }
        // The center template bitmap becomes the background of both the center container and the
        // template list.
        if ((dirty and 0x80820L) != 0L) {
            ViewBindingAdapters.setBackgroundBitmap(clTemplateCenter, templateCenter)
            ViewBindingAdapters.setBackgroundBitmap(rvTemplate, templateCenter)
        }
        // Runs only on a full invalidate, which is why the click listeners and seek bar limits are
        // attached once and not re-applied when single variables change.
        if ((dirty and 0x80000L) != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(callback219, clTemplateCenter)
            ViewBindingAdapters.setDebouncedClickListener(callback222, ivAdd)
            // ivAddFont and ivMinus get plain listeners, not debounced ones, so every tap reaches
            // the font-size step handlers 15 and 14. The other views go through
            // setDebouncedClickListener.
            ViewBindingAdapters.setClickListener(callback227, ivAddFont)
            ViewBindingAdapters.applyStatusBarTopMargin(ivBack)
            ViewBindingAdapters.setDebouncedClickListener(callback213, ivBack)
            ViewBindingAdapters.setDebouncedClickListener(callback223, ivFont)
            ViewBindingAdapters.setClickListener(callback226, ivMinus)
            ViewBindingAdapters.setDebouncedClickListener(callback216, ivPrint)
            ViewBindingAdapters.setDebouncedClickListener(callback214, ivSave)
            ViewBindingAdapters.setDebouncedClickListener(callback221, ivTemplateBottomBg)
            ViewBindingAdapters.setDebouncedClickListener(callback218, ivTemplateTopBg)
            ViewBindingAdapters.setDebouncedClickListener(callback220, boundView10)
            ViewBindingAdapters.setDebouncedClickListener(callback224, boundView15)
            ViewBindingAdapters.setDebouncedClickListener(callback225, boundView16)
            // The 16 to 100 range set here is the same range the minus and plus handlers clamp
            // fontSize to.
            seekBarFont.setMaxValue(100.0f.toInt())
            seekBarFont.setMinValue(16.0f.toInt())
            ViewBindingAdapters.setDebouncedClickListener(callback217, tvPrint)
            ViewBindingAdapters.setDebouncedClickListener(callback215, tvSave)
        }
        // ivFont shows titleResId and boundView15 shows messageResId, which is why handlers 11 and
        // 12 change these two icons by setting those States.
        if ((dirty and 0x80801L) != 0L) {
            ViewBindingAdapters.loadIcon(ivFont, fontImg)
        }
        if ((dirty and 0x80810L) != 0L) {
            ViewBindingAdapters.setBackgroundBitmap(ivTemplateBottomBg, templateBottom)
        }
        if ((dirty and 0x80840L) != 0L) {
            ViewBindingAdapters.setBackgroundBitmap(ivTemplateTopBg, templateTop)
        }
        if ((dirty and 0x80900L) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(boundView10, addVisible)
        }
        if ((dirty and 0x80804L) != 0L) {
            ViewBindingAdapters.loadIcon(boundView15, inputImg)
        }
        // The retry listener and the status value are bound separately, so a status change does
        // not re-attach the listener.
        if (statusListenerDirty) {
            StatusViewBindings.setRetryListener(boundView21, multipleStatusViewListener)
        }
        if ((dirty and 0x80808L) != 0L) {
            StatusViewBindings.setStatus(boundView21, viewStatus)
        }
        if (loadMoreDirty) {
            SmartRefreshBindingAdapter.setOnLoadMoreListener(refreshFont, loadMoreFont)
        }
        if (refreshDirty) {
            SmartRefreshBindingAdapter.setOnRefreshListener(refreshFont, refreshFontListener)
        }
        // Both lists are set up again only when their adapter variable changes or on a full
        // invalidate. The grid gets 0 and the linear list gets 4 as the last argument.
        if (adapterDirty) {
            RecyclerViewUtils.setupGridList(rvTemplate, adapter, 0)
        }
        if (seekBarDirty) {
            seekBarFont.setOnSeekBarChangeListener(fontSeekBarChangeListener!!)
        }
        // fontSize is a Float but the seek bar takes an Int, so the value is truncated. For
        // example, 17.9 is shown as 17.
        if ((dirty and 0x80c00L) != 0L) {
            seekBarFont.setValue(seekBarValue.toInt())
        }
        if ((dirty and 0x80880L) != 0L) {
            TextViewBindingAdapter.setText(tvToolbarTitle, toolbarTitle)
        }
        if (adapter2Dirty) {
            RecyclerViewUtils.setupLinearList(typefaceRecyclerView, adapter2, 4)
        }
    }

    /**
     * Ids 1 to 10 and 13 only forward to the proxy, and each does nothing if no proxy is set. The
     * wiring is: 1 back; 2 and 3 save (ivSave, tvSave); 4 and 5 preview (ivPrint, tvPrint); 6, 7,
     * 9 and 13 cancel (top background, center container, bottom background, boundView16); 8 and 10
     * add (boundView10, ivAdd).
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> { mClick?.backClick() }
            2 -> { mClick?.saveClick() }
            3 -> { mClick?.saveClick() }
            4 -> { mClick?.previewClick() }
            5 -> { mClick?.previewClick() }
            6 -> { mClick?.cancelClick() }
            7 -> { mClick?.cancelClick() }
            8 -> { mClick?.addClick() }
            9 -> { mClick?.cancelClick() }
            10 -> { mClick?.addClick() }
            // The ivFont click sets both icon States to one pair of resource ids and hides the
            // keyboard. The new ids reach ivFont and boundView15 through the State observers on
            // the next pass.
            11 -> {
                mClick?.let { click ->
                    val f = click.fragment
                    // These sets fire the registered State listeners, which mark bits 0x1 and 0x4
                    // and schedule a rebind.
                    f.mStates.apply {
                        titleResId.set(2131755463)
                        messageResId.set(2131755468)
                    }
                    // reading the adapter fails fast while it is not initialised yet
                    f.mTemplateTextAdapter
                    f.hideKeyboard()
                }
            }
            // The boundView15 click opens the panel. It sets panelVisible, which shows clFont and
            // clTemplate together, and swaps both icon resource ids.
            12 -> {
                mClick?.let { click ->
                    val f = click.fragment
                    f.mStates.apply {
                        panelVisible.set(true)
                        titleResId.set(2131755462)
                        messageResId.set(2131755469)
                    }
                    // Only the selected row is redrawn, with keyboardShown now true, not the whole
                    // list.
                    f.mTemplateTextAdapter.apply {
                        keyboardShown = true
                        notifyItemChanged(selectedPosition)
                    }
                }
            }
            13 -> { mClick?.cancelClick() }
            // The ivMinus click lowers the font size by one step, never below 16. For example, 20
            // becomes 19, and 16 becomes 15, which is then clamped back to 16.
            14 -> {
                mClick?.let { click ->
                    val f = click.fragment
                    // A null fontSize is treated as 16, so the first minus tap on an unset size
                    // stays at 16.
                    var newSize = (f.mStates.fontSize.get() ?: 16f) - 1f
                    if (newSize < 16f) newSize = 16f
                    f.mTemplateTextAdapter.apply {
                        textSizeRatio = newSize
                        notifyDataSetChanged()
                    }
                    // The adapter is updated before the State. Setting fontSize then marks bit
                    // 0x400, and the next pass moves the seek bar to the new value.
                    f.mStates.fontSize.set(newSize)
                }
            }
            // The ivAddFont click raises the font size by one, capped at 100. For example, 99
            // becomes 100, and 100 becomes 101, which is then clamped back to 100. A null size
            // starts from 16, so the first tap gives 17.
            15 -> {
                mClick?.let { click ->
                    val f = click.fragment
                    var newSize = (f.mStates.fontSize.get() ?: 16f) + 1f
                    if (newSize > 100f) newSize = 100f
                    // The whole list is redrawn because textSizeRatio affects every row, not just
                    // the selected one.
                    f.mTemplateTextAdapter.apply {
                        textSizeRatio = newSize
                        notifyDataSetChanged()
                    }
                    f.mStates.fontSize.set(newSize)
                }
            }
        }
    }

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts? = null
        /**
         * These two views are found by id, not by tag. Their slot numbers 24 and 25 are the
         * indices the private constructor reads for the include title and the template image
         * container.
         */
        private val viewsWithIds = SparseIntArray().apply {
            put(R.id.include_title, 24)
            put(R.id.cl_template_img, 25)
        }
    }
}
