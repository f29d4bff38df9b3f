/*
 * Binds the toolbox layout: three cards that log an event and then navigate or start an activity,
 * plus a toolbar include that gets the vm and back handler. Setters and include changes set bits
 * in mDirtyFlags (0x1 include, 0x2 vm, 0x4 click, 0x8 full rebind) and request a rebind.
 * executeBindings clears the bits and updates only what they hit. Card listeners are built in init
 * with source ids 1 to 3, and _internalCallbackOnClick switches on those ids.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import app.binding.ViewBindingAdapters as ViewBindings
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.PrinterUtil
import com.pelrinia.printer.BR
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.ui.LittleTextActivity
import com.pelrinia.printer.diy.ui.ToolboxFragment
import com.pelrinia.printer.diy.ui.ToolboxBackHandler
import com.pelrinia.printer.util.ViewUtils

/**
 * @description toolbox view data binding implements
 */
class FragmentToolboxBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, includes: Array<Any?>) :
    FragmentToolboxBinding(bindingComponent, root, 1, includes[1] as CardView, includes[2] as CardView, includes[3] as CardView, includes[4] as IncludeToolbarBinding, includes[5] as ImageView, includes[6] as ImageView, includes[8] as ImageView, includes[7] as TextView, includes[9] as TextView), ClickCallbackHandler {

    /**
     * Scans root into 10 slots: tagged views and the include fill slots 0 to 4, and the views
     * listed in sViewsWithIds fill slots 5 to 9.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds))

    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout

    /**
     * 0x8 is in all three masks, and the card listeners are attached only when it is set.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        includeTitle!!.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (includeTitle!!.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Only slot 0, the toolbar include, is observed; any other slot asks for no rebind.
     */
    public override fun onFieldChange(
            localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return if (localFieldId == INCLUDE_TITLE) {
            onChangeIncludeTitle(`object` as IncludeToolbarBinding?, fieldId)
        } else false
    }

    /**
     * No mask in executeBindings contains 0x1, so an include change only re-runs the include's own
     * bindings at the end of the pass.
     */
    private fun onChangeIncludeTitle(
            includeTitleObj: IncludeToolbarBinding?,
            fieldId: Int): Boolean {
        return if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            true
        } else false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (45 == variableId) {
            setVm(variable as ToolboxFragment.ToolboxStates?)
        } else if (12 == variableId) {
            setClick(variable as ToolboxBackHandler?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setVm(Vm: ToolboxFragment.ToolboxStates?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * mClick is read again at click time, so a new handler takes effect on the next click even
     * before a rebind.
     */
    override fun setClick(click: ToolboxBackHandler?) {
        mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includeTitle!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The flags are read and cleared under the lock. Example: after setClick alone, dirtyFlags is
     * 0x4, which meets 0xc but not 0x8 or 0xa, so only the include's click handler is replaced.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val click = mClick
        if (dirtyFlags and 0x8L != 0L) {
            ViewBindingAdapters.setClickListener(mCallback87, this.cvBanner)
            ViewBindingAdapters.setClickListener(mCallback88, this.cvRuler)
            ViewBindingAdapters.setClickListener(mCallback89, this.cvSmallCharacters)
        }
        if (dirtyFlags and 0xcL != 0L) {
            includeTitle!!.setClickInclude(click)
        }
        if (dirtyFlags and 0xaL != 0L) {
            includeTitle!!.setVmInclude(vm)
        }
        executeBindingsOn(includeTitle)
    }

    private val mCallback89: View.OnClickListener
    private val mCallback87: View.OnClickListener
    private val mCallback88: View.OnClickListener

    /**
     * sourceId is the id each listener was built with in init: 1 is the banner card, 2 the ruler
     * card and 3 the small-characters card. When no handler is set, a click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val click = mClick
                if (click != null) {
                    PrinterUtil.logEvent("nada_banner_click_d20")
                    click.fragment.nav().navigate(2131361915)
                }
            }
            2 -> {
                val click = mClick
                if (click != null) {
                    PrinterUtil.logEvent("nada_ruler_click_d20")
                    click.fragment.nav().navigate(2131361916)
                }
            }
            3 -> {
                val click = mClick
                if (click != null) {
                    PrinterUtil.logEvent("nada_smallfont_click_d20")
                    // requireActivity throws if the fragment is not attached to an activity.
                    val activity: FragmentActivity = click.fragment.requireActivity()
                    ViewUtils.startActivity(activity, LittleTextActivity::class.java)
                }
            }
        }
    }

    /**
     * sIncludes puts include_toolbar, found under the root in slot 0, into slot 4. sViewsWithIds
     * sends the views found by resource id to slots 5 to 9.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray
        private val INCLUDE_TITLE = 0

        init {
            val includeLayouts: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(10)
            includeLayouts!!.setIncludes(0, arrayOf<String?>("include_toolbar"), intArrayOf(4), intArrayOf(R.layout.include_toolbar))
            sIncludes = includeLayouts
            val viewIdValues = SparseIntArray()
            viewIdValues.put(R.id.iv_logo, 5)
            viewIdValues.put(R.id.iv_shortcut, 6)
            viewIdValues.put(R.id.im_banner, 7)
            viewIdValues.put(R.id.iv_ruler, 8)
            viewIdValues.put(R.id.im_little_font, 9)
            sViewsWithIds = viewIdValues
        }
    }

    /**
     * The listeners are created before invalidateAll, so the first full pass has them to attach.
     */
    init {
        this.cvBanner!!.setTag(null)
        this.cvRuler!!.setTag(null)
        this.cvSmallCharacters!!.setTag(null)
        setContainedBinding(this.includeTitle)
        mboundView0 = includes[0] as ConstraintLayout
        mboundView0.setTag(null)
        setRootTag(root)
        mCallback89 = ClickCallbackListener(this, 3)
        mCallback87 = ClickCallbackListener(this, 1)
        mCallback88 = ClickCallbackListener(this, 2)
        invalidateAll()
    }
}
