/*
 * Binds the material main screen by pushing values from a MaterialMainStates view model and
 * several listeners onto a status view, a refresh layout, a content RecyclerView, a title TextView
 * and two TabLayouts. Setters and State change callbacks only OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits in one step
 * and updates only the views whose bits are set. The five view model States are re-registered in
 * slots 0 to 4 on each pass, so a new view model moves observation to its own States.
 */
package com.pelrinia.printer.databinding

import app.binding.RecyclerViewUtils
import app.binding.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.kunminx.architecture.ui.state.State
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelrinia.printer.R
import com.pelrinia.printer.material.adapter.GraphicContentAdapter
import com.pelrinia.printer.material.ui.GraphicPreviewBackHandler
import com.pelrinia.printer.material.ui.MaterialMainCategoryTabListener
import com.pelrinia.printer.material.ui.MaterialMainClickListener
import com.pelrinia.printer.material.ui.MaterialMainFragment
import com.pelrinia.printer.material.ui.MaterialMainLoadMoreListener
import com.pelrinia.printer.material.ui.MaterialMainRefreshListener
import com.pelrinia.printer.material.ui.MaterialMainTabStyleListener
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.util.view.MyMultipleStatusView
import refresh.SmartRefreshBindingAdapter
import app.binding.StatusViewBindings

/**
 * The 5 passed up is the number of observed field slots, matching localFieldId 0 to 4 in
 * onFieldChange. The bindings array comes from mapBindings with 7 entries, indexed 0 to 6.
 */
class FragmentMaterialMainBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentMaterialMainBinding(bindingComponent, root, 5, bindings[5] as SmartRefreshLayout, bindings[2] as TabLayout, bindings[3] as TabLayout, bindings[1] as TextView) {
    /**
     * Bits: 1 title, 2 categories, 4 loadState, 8 items, 16 loaded, 32 load-more listener, 64 vm,
     * 128 second tab listener, 256 retry listener, 512 first tab listener, 1024 adapter, 2048
     * refresh listener, 8192 full rebind. The starting value of -1 is replaced by 8192 when init
     * calls invalidateAll.
     */
    private var mDirtyFlags = -1L
    @NonNull
    private val mboundView0: ConstraintLayout
    @NonNull
    private val mboundView4: MyMultipleStatusView
    @NonNull
    private val mboundView6: RecyclerView
    init {
        // Clearing each tag detaches the view from the layout tags that mapBindings used to find
        // it, leaving the fields as the only handle.
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView4 = bindings[4] as MyMultipleStatusView
        this.mboundView4.setTag(null)
        this.mboundView6 = bindings[6] as RecyclerView
        this.mboundView6.setTag(null)
        this.refreshSticker.setTag(null)
        this.tabGraphic1.setTag(null)
        this.tabGraphic2.setTag(null)
        this.tvTitle.setTag(null)
        setRootTag(root)
        // Runs last, after every view field is assigned, so the first executeBindings can touch
        // all of them.
        invalidateAll()
    }

    constructor(@Nullable bindingComponent: DataBindingComponent?, @NonNull root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
    )

    /**
     * Only this binding's own flags are checked, because this layout has no included child
     * bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than ORing drops any partial bits, since bit 8192 appears in every
            // mask that executeBindings tests.
            mDirtyFlags = 8192L
        }
        requestRebind()
    }

    /**
     * Routes a change from the observable registered in a given slot to the handler for that slot.
     * An unknown slot returns false and leaves the flags as they are.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmToolbarTitle(`object` as State<String>, fieldId)
            }
            1 -> {
                return onChangeVmTypeList((`object` as State<List<StickerCategoryResponse.Data>>), fieldId)
            }
            2 -> {
                return onChangeVmStatusViewStatus((`object` as State<Int>), fieldId)
            }
            3 -> {
                return onChangeVmTypeList2((`object` as State<List<StickerCategoryResponse.Data.Children>>), fieldId)
            }
            4 -> {
                return onChangeVmTabVisibility((`object` as State<Boolean>), fieldId)
            }
        }
        return false
    }

    private fun onChangeVmToolbarTitle(VmToolbarTitle: State<String>, fieldId: Int): Boolean {
        // Only a fieldId of 0 sets the bit and reports a change; any other fieldId returns false.
        // The same rule holds in the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmTypeList(VmTypeList: State<List<StickerCategoryResponse.Data>>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmStatusViewStatus(VmStatusViewStatus: State<Int>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmTypeList2(VmTypeList2: State<List<StickerCategoryResponse.Data.Children>>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    private fun onChangeVmTabVisibility(VmTabVisibility: State<Boolean>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // The flags are read and zeroed together under the lock, so a change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val state2: MaterialMainLoadMoreListener? = this.mLoadMoreSticker
        val state: MaterialMainFragment.MaterialMainStates? = this.mVm
        val state4: MaterialMainTabStyleListener? = this.mTabSelectedListener2
        val state3: MaterialMainClickListener? = this.mMultipleStatusViewListener
        val state8: MaterialMainCategoryTabListener? = this.mTabSelectedListener
        val state9: GraphicContentAdapter? = this.mAdapter
        val state7: MaterialMainRefreshListener? = this.mRefreshStickerListener
        var toolbarTitleValue: String? = null
        var typeListValue: List<StickerCategoryResponse.Data>? = null
        // These defaults are what the views receive when the view model or a State is null,
        // because every read below goes through a safe call.
        var statusViewStatus: Int = 0
        var typeList2Value: List<StickerCategoryResponse.Data.Children>? = null
        var safeUnbox: Boolean = false
        // 0x22df is the full rebind bit plus vm, both tab listeners and all five State bits. The
        // States are read only when one of these inputs is dirty.
        if (dirtyFlags and 0x22dfL != 0L) {
            if (dirtyFlags and 0x2041L != 0L) {
                val toolbarTitle: State<String>? = state?.toolbarTitle
                // Registering in slot 0 replaces whatever was observed there before. When vm is
                // null, the null argument leaves slot 0 with nothing to watch.
                updateRegistration(0, toolbarTitle)
                toolbarTitleValue = toolbarTitle?.get()
            }
            // 0x2242 also contains the first tab listener bit 512, so setting that listener alone
            // rebuilds the category tabs.
            if (dirtyFlags and 0x2242L != 0L) {
                val typeList: State<List<StickerCategoryResponse.Data>>? = state?.categories
                updateRegistration(1, typeList)
                typeListValue = typeList?.get()
            }
            if (dirtyFlags and 0x2044L != 0L) {
                val statusViewStatusField: State<Int>? = state?.loadState
                updateRegistration(2, statusViewStatusField)
                // safeUnbox maps a null Integer to 0. For example, a vm whose loadState holds null
                // sends status 0 to setStatus below.
                statusViewStatus = ViewDataBinding.safeUnbox(statusViewStatusField?.get())
            }
            if (dirtyFlags and 0x20c8L != 0L) {
                val typeList2: State<List<StickerCategoryResponse.Data.Children>>? = state?.items
                updateRegistration(3, typeList2)
                typeList2Value = typeList2?.get()
            }
            if (dirtyFlags and 0x2050L != 0L) {
                val tabVisibility: State<Boolean>? = state?.loaded
                updateRegistration(4, tabVisibility)
                // A null Boolean becomes false, and that false is passed to both tab layouts
                // below.
                safeUnbox = ViewDataBinding.safeUnbox(tabVisibility?.get())
            }
        }
        if (dirtyFlags and 0x2100L != 0L) {
            // Bit 256 or a full rebind reinstalls the retry listener. A null listener is passed on
            // as it is.
            StatusViewBindings.setRetryListener(this.mboundView4, state3)
        }
        if (dirtyFlags and 0x2044L != 0L) {
            StatusViewBindings.setStatus(this.mboundView4, statusViewStatus)
        }
        if (dirtyFlags and 0x2400L != 0L) {
            // Bit 1024 alone triggers this step, so setAdapter reconfigures the list even when
            // nothing else has changed.
            RecyclerViewUtils.setupLinearList(this.mboundView6, state9!!, 3)
        }
        if (dirtyFlags and 0x2020L != 0L) {
            SmartRefreshBindingAdapter.setOnLoadMoreListener(this.refreshSticker, state2)
        }
        if (dirtyFlags and 0x2800L != 0L) {
            SmartRefreshBindingAdapter.setOnRefreshListener(this.refreshSticker, state7)
        }
        // 0x2050 is the full rebind bit, vm or loaded. Both tab rows receive the same flag.
        if (dirtyFlags and 0x2050L != 0L) {
            ViewBindingAdapters.setVisibilityVisible(this.tabGraphic1, safeUnbox)
            ViewBindingAdapters.setVisibilityVisible(this.tabGraphic2, safeUnbox)
        }
        // Triggered by a full rebind, a new vm, a new categories list or a new first tab listener,
        // so either the data or the listener causes a complete tab rebuild.
        if (dirtyFlags and 0x2242L != 0L) {
            // one plain text tab per category
            val container: TabLayout = this.tabGraphic1
            val tabData: List<StickerCategoryResponse.Data> = typeListValue!!
            container.removeAllTabs()
            val typeListSize: Int = tabData.size
            var i: Int = 0
            while (i < typeListSize) {
                // tabGraphic1 is cleared first, so each rebind leaves exactly one tab per
                // category.
                container.addTab(container.newTab().setText(tabData[i].categoryName))
                i++
            }
            // The listener is attached after all tabs are added, so adding the tabs does not call
            // it.
            if (state8 != null) {
                container.addOnTabSelectedListener(state8)
            }
        }
        // 0x20c8 is the full rebind bit, vm, items or the second tab listener. It mirrors the
        // category block for the child list.
        if (dirtyFlags and 0x20c8L != 0L) {
            // tabs are rebuilt with a custom view per child category
            val container2: TabLayout = this.tabGraphic2
            val tabData2: List<StickerCategoryResponse.Data.Children> = typeList2Value!!
            container2.removeAllTabs()
            val typeList2Size: Int = tabData2.size
            var i: Int = 0
            while (i < typeList2Size) {
                val newTab: TabLayout.Tab = container2.newTab()
                // The tab view is inflated with no parent, and the TabLayout takes it through
                // setCustomView.
                val tabView: View = LayoutInflater.from(container2.getContext()).inflate(R.layout.include_tab_layout, null)
                // The inflated include_tab_layout needs a TextView with id tab_title. It receives
                // the child's categoryName.
                tabView.findViewById<TextView>(R.id.tab_title).setText(tabData2[i].categoryName)
                newTab.setCustomView(tabView)
                container2.addTab(newTab)
                i++
            }
            if (state4 != null) {
                container2.addOnTabSelectedListener(state4)
            }
        }
        if (dirtyFlags and 0x2000L != 0L) {
            // Only bit 8192 reaches this step, so the margin is applied on the first pass and
            // after any later invalidateAll, and never for a data change.
            ViewBindingAdapters.applyStatusBarTopMargin(this.tvTitle)
        }
        if (dirtyFlags and 0x2041L != 0L) {
            // The title depends only on the full rebind bit, vm or the title State, matching the
            // mask under which toolbarTitleValue was read.
            TextViewBindingAdapter.setText(this.tvTitle, toolbarTitleValue)
        }
    }

    /**
     * Stores the listener, sets bit 32, tells property observers of this binding about id 25 and
     * schedules a rebind. The six setters below follow the same pattern, each with its own bit and
     * id.
     */
    override fun setLoadMoreSticker(@Nullable loadMoreSticker: MaterialMainLoadMoreListener?) {
        this.mLoadMoreSticker = loadMoreSticker
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setVm(@Nullable vm: MaterialMainFragment.MaterialMainStates?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setTabSelectedListener2(@Nullable tabSelectedListener2: MaterialMainTabStyleListener?) {
        this.mTabSelectedListener2 = tabSelectedListener2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128L
        }
        notifyPropertyChanged(39)
        super.requestRebind()
    }

    override fun setMultipleStatusViewListener(@Nullable multipleStatusViewListener: MaterialMainClickListener?) {
        this.mMultipleStatusViewListener = multipleStatusViewListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 256L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    override fun setTabSelectedListener(@Nullable tabSelectedListener: MaterialMainCategoryTabListener?) {
        this.mTabSelectedListener = tabSelectedListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 512L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    override fun setAdapter(@Nullable adapter: GraphicContentAdapter?) {
        this.mAdapter = adapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setRefreshStickerListener(@Nullable refreshStickerListener: MaterialMainRefreshListener?) {
        this.mRefreshStickerListener = refreshStickerListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2048L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    /**
     * Only stores the handler; no dirty bit is set and no rebind is requested.
     */
    override fun setClick(@Nullable click: GraphicPreviewBackHandler?) {
        this.mClick = click
    }

    /**
     * Maps a variable id to its typed setter. Returns false for any id this layout does not
     * declare, so a caller can tell the variable was not taken.
     */
    override fun setVariable(variableId: Int, @Nullable value: Any?): Boolean {
        var variableSet = true
        if (25 == variableId) {
            setLoadMoreSticker(value as MaterialMainLoadMoreListener?)
        } else if (45 == variableId) {
            setVm(value as MaterialMainFragment.MaterialMainStates?)
        } else if (39 == variableId) {
            setTabSelectedListener2(value as MaterialMainTabStyleListener?)
        } else if (26 == variableId) {
            setMultipleStatusViewListener(value as MaterialMainClickListener?)
        } else if (38 == variableId) {
            setTabSelectedListener(value as MaterialMainCategoryTabListener?)
        } else if (1 == variableId) {
            setAdapter(value as GraphicContentAdapter?)
        } else if (33 == variableId) {
            setRefreshStickerListener(value as MaterialMainRefreshListener?)
        } else if (12 == variableId) {
            setClick(value as GraphicPreviewBackHandler?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * Both are null: this layout has no included layouts and no views found by id, so all
         * views come from tags.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
