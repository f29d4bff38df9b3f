/*
 * Binds the template market layout to a TemplateMarketStates holder and to the adapter, listeners
 * and click handler set on it, with a toolbar include bound alongside. Each setter and each
 * observed State change sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose masks they hit. The five vm States
 * are re-registered on each pass that reads them, so onFieldChange can map their slot ids back to
 * bits. The include gets the same lifecycle owner, vm and click handler, and its own bindings run
 * at the end of every pass.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import app.binding.ViewBindingAdapters as ViewBindings
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.kunminx.architecture.ui.state.State
import com.xuexiang.xui.widget.tabbar.VerticalTabLayout
import com.pelrinia.printer.BR
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.adapter.ViewPagerAdapter
import com.pelrinia.printer.diy.adapter.TemplateTabAdapter
import com.pelrinia.printer.diy.ui.TemplateMarketFragment
import com.pelrinia.printer.diy.ui.TemplateMarketBackHandler
import com.pelrinia.printer.diy.ui.TemplateMarketTabListener
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse

/**
 * includes is the array filled by mapBindings: slot 0 is the root layout, slots 1 to 6 are the
 * views handed to the superclass, and slot 7 is the toolbar include. The 6 is the number of
 * observable slots, matching ids 0 to 5 in the companion.
 */
class FragmentTemplateMarketBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    includes: Array<Any?>
) : FragmentTemplateMarketBinding(bindingComponent, root, 6,
    includes.get(7) as IncludeToolbarBinding,
    includes.get(3) as ImageView,
    includes.get(5) as ProgressBar,
    includes.get(1) as VerticalTabLayout,
    includes.get(4) as TextView,
    includes.get(6) as TextView,
    includes.get(2) as ViewPager2) {

    /**
     * Scans root into 8 slots using sIncludes; sViewsWithIds is null, so only tagged views and the
     * include are found.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 8, sIncludes, sViewsWithIds
        )
    )

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includeTitle!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bits are 0x1 include, 0x2 to 0x20 the five vm States, 0x40 vm, 0x80 pager callback, 0x100
     * tab adapter, 0x200 tab listener, 0x400 click and 0x800 full rebind. The -1 start (all bits)
     * is replaced when init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout

    /**
     * The view tags are cleared and the root is tagged before invalidateAll, so the first pass
     * finds every view in place.
     */
    init {
        setContainedBinding(includeTitle)
        ivTemplateEmpty!!.setTag(null)
        mboundView0 = includes.get(0) as ConstraintLayout
        mboundView0.setTag(null)
        progressBar!!.setTag(null)
        tabTemplate!!.setTag(null)
        tvTemplateEmpty!!.setTag(null)
        tvTemplateLoading!!.setTag(null)
        viewPager!!.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * 0x800 is in every mask of executeBindings, so the next pass refreshes everything; the
     * include keeps its own flags and is invalidated separately.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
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
        if (includeTitle!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * localFieldId is the slot the object was registered under: 0 for the include, 1 to 5 for the
     * vm States. A true result asks for a rebind; unknown slots return false.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            INCLUDE_TITLE -> {
                return onChangeIncludeTitle(`object` as IncludeToolbarBinding, fieldId)
            }
            VM_IS_EMPTY -> {
                return onChangeVmIsEmpty(`object` as State<Boolean>, fieldId)
            }
            VM_TYPE_LIST -> {
                return onChangeVmTypeList(`object` as State<List<StickerCategoryResponse.Data>?>, fieldId)
            }
            VM_IS_LOADING -> {
                return onChangeVmIsLoading(`object` as State<Boolean>, fieldId)
            }
            VM_PAGER_POSITION -> {
                return onChangeVmPagerPosition(`object` as State<Int>, fieldId)
            }
            VM_FRAGMENTS -> {
                return onChangeVmFragments(`object` as State<List<Fragment>?>, fieldId)
            }
            else -> return false
        }
    }

    /**
     * Only a whole-object change (BR._all) sets a bit; any other field id returns false. The five
     * handlers below follow the same rule.
     */
    private fun onChangeIncludeTitle(
        includeTitleObj: IncludeToolbarBinding?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * 0x2 is caught by the 0x842 mask, which re-reads showEmpty and redoes only the two
     * empty-state views.
     */
    private fun onChangeVmIsEmpty(
        VmIsEmpty: State<Boolean>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * 0x4 is caught only by 0x844, so only the tab list is rebuilt.
     */
    private fun onChangeVmTypeList(
        VmTypeList: State<List<StickerCategoryResponse.Data>?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmIsLoading(
        VmIsLoading: State<Boolean>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmPagerPosition(
        VmPagerPosition: State<Int>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * 0x20 is caught by 0x860, which builds a new pager adapter.
     */
    private fun onChangeVmFragments(
        VmFragments: State<List<Fragment>?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Routes the ids 45, 44, 41, 38 and 12 to their setters; any other id changes nothing and
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (45 == variableId) {
            setVm(variable as TemplateMarketFragment.TemplateMarketStates?)
        } else if (44 == variableId) {
            setViewPagerCallback(variable as TemplateMarketFragment.ViewPagerCallback?)
        } else if (41 == variableId) {
            setTemplateTabAdapter(variable as TemplateTabAdapter?)
        } else if (38 == variableId) {
            setTabSelectedListener(variable as TemplateMarketTabListener?)
        } else if (12 == variableId) {
            setClick(variable as TemplateMarketBackHandler?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * 0x40 is in every vm-related mask, so the next pass re-reads all five States and moves their
     * registrations to the new holder. The four setters below do the same with their own bit and
     * id.
     */
    override fun setVm(Vm: TemplateMarketFragment.TemplateMarketStates?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setViewPagerCallback(ViewPagerCallback: TemplateMarketFragment.ViewPagerCallback?) {
        mViewPagerCallback = ViewPagerCallback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    override fun setTemplateTabAdapter(templateTabAdapter: TemplateTabAdapter?) {
        mTemplateTabAdapter = templateTabAdapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    override fun setTabSelectedListener(TabSelectedListener: TemplateMarketTabListener?) {
        mTabSelectedListener = TabSelectedListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    override fun setClick(Click: TemplateMarketBackHandler?) {
        mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Example: after setVm alone, dirtyFlags is 0x40. That value meets 0x87e and each 0x84x and
     * 0x86x mask, so all States are read and the vm views are updated. The 0xc00, 0xb00 and 0x880
     * blocks are skipped.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val viewPagerCallback = mViewPagerCallback
        val templateTabAdapter = mTemplateTabAdapter
        val tabSelectedListener = mTabSelectedListener
        val click = mClick
        // These defaults apply when vm or a State is null: false, no categories, position 0 and no
        // fragments.
        var safeUnboxVmIsEmptyGet = false
        var vmCategoriesGet: List<StickerCategoryResponse.Data>? = null
        var safeUnboxVmLoadingGet = false
        var safeUnboxVmPagerPositionGet = 0
        var vmFragmentsGet: List<Fragment>? = null
        // 0x87e is the full-rebind bit, the vm bit and the five State bits. Each inner block needs
        // the full or vm bit, or its own State bit.
        if (dirtyFlags and 0x87eL != 0L) {
            if (dirtyFlags and 0x842L != 0L) {
                val vmIsEmpty = vm?.showEmpty
                // Registering under slot 1 routes later changes of this State to onFieldChange as
                // VM_IS_EMPTY. A null State, for example when vm is null, drops the old
                // registration.
                updateRegistration(1, vmIsEmpty)
                safeUnboxVmIsEmptyGet = safeUnbox(vmIsEmpty?.get())
            }
            if (dirtyFlags and 0x844L != 0L) {
                val vmTypeList = vm?.categories
                updateRegistration(2, vmTypeList)
                vmCategoriesGet = vmTypeList?.get()
            }
            if (dirtyFlags and 0x848L != 0L) {
                val vmIsLoading = vm?.loading
                updateRegistration(3, vmIsLoading)
                safeUnboxVmLoadingGet = safeUnbox(vmIsLoading?.get())
            }
            if (dirtyFlags and 0x850L != 0L) {
                val vmPagerPosition = vm?.selectedTab
                updateRegistration(4, vmPagerPosition)
                safeUnboxVmPagerPositionGet = safeUnbox(vmPagerPosition?.get())
            }
            if (dirtyFlags and 0x860L != 0L) {
                val vmFragments = vm?.fragments
                updateRegistration(5, vmFragments)
                vmFragmentsGet = vmFragments?.get()
            }
        }
        if (dirtyFlags and 0xc00L != 0L) {
            includeTitle!!.setClickInclude(click)
        }
        // The include is given the vm only when the vm itself changes, not when one of its States
        // changes.
        if (dirtyFlags and 0x840L != 0L) {
            includeTitle!!.setVmInclude(vm)
        }
        // The empty image and text share one value, so they always switch together; the loading
        // pair below works the same way.
        if (dirtyFlags and 0x842L != 0L) {
            ViewBindingAdapters.setVisibilityVisible(
                    ivTemplateEmpty, safeUnboxVmIsEmptyGet)
            ViewBindingAdapters.setVisibilityVisible(tvTemplateEmpty,
                    safeUnboxVmIsEmptyGet)
        }
        if (dirtyFlags and 0x848L != 0L) {
            ViewBindingAdapters.setVisibilityVisible(progressBar,
                    safeUnboxVmLoadingGet)
            ViewBindingAdapters.setVisibilityVisible(tvTemplateLoading,
                    safeUnboxVmLoadingGet)
        }
        if (dirtyFlags and 0x844L != 0L) {
            // a fresh adapter built from the category list
            val tabAdapter = TemplateTabAdapter()
            tabAdapter.items = vmCategoriesGet.orEmpty().toMutableList<Any>()
            tabTemplate!!.setTabAdapter(tabAdapter)
        }
        // 0xb00 means the adapter, the listener or everything. When this and the block above both
        // run, as after invalidateAll, this adapter, if non-null, is set last and wins.
        if (dirtyFlags and 0xb00L != 0L) {
            if (templateTabAdapter != null) {
                tabTemplate!!.setTabAdapter(templateTabAdapter)
            }
            tabTemplate!!.addOnTabSelectedListener(tabSelectedListener)
        }
        // 0x880 means the pager callback changed or a full rebind; a null callback registers
        // nothing.
        if (dirtyFlags and 0x880L != 0L) {
            if (viewPagerCallback != null) {
                viewPager!!.registerOnPageChangeCallback(viewPagerCallback)
            }
        }
        // The new adapter is built on the pager's context taken as a FragmentActivity; a null
        // fragments list gives an empty pager.
        if (dirtyFlags and 0x860L != 0L) {
            val context: Context = viewPager!!.context
            val activity = context as FragmentActivity
            val adapter = ViewPagerAdapter(activity)
            adapter.fragments = vmFragmentsGet.orEmpty()
            adapter.notifyDataSetChanged()
            viewPager!!.setAdapter(adapter)
            // Swiping is off, so page changes come only through setCurrentItem below.
            viewPager!!.setUserInputEnabled(false)
        }
        // This block follows the adapter block, so when both run the position is applied to the
        // new adapter, with no smooth scroll.
        if (dirtyFlags and 0x850L != 0L) {
            viewPager!!.setCurrentItem(safeUnboxVmPagerPositionGet, false)
        }
        executeBindingsOn(includeTitle)
    }

    /**
     * Slots 0 to 5 are the ids shared by updateRegistration and onFieldChange. sIncludes puts
     * include_toolbar, found under the root in slot 0, into slot 7 of the 8-slot array.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray? = null
        private val INCLUDE_TITLE = 0
        private val VM_IS_EMPTY = 1
        private val VM_TYPE_LIST = 2
        private val VM_IS_LOADING = 3
        private val VM_PAGER_POSITION = 4
        private val VM_FRAGMENTS = 5
        init {
            val includeLayouts: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(8)
            includeLayouts!!.setIncludes(
                    0, arrayOf<String?>("include_toolbar"), intArrayOf(7), intArrayOf(R.layout.include_toolbar))
            sIncludes = includeLayouts
        }
    }
}
