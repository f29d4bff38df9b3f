/*
 * Binds the main screen layout to MainActivity.MainActivityStates and a MainActivityClickProxy
 * through a bit mask of dirty flags. Setters and observed State changes OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the mask, re-reads only the States
 * whose bits are set, and updates visibility, text, selection and the pager. Bit 2048 marks a full
 * refresh and is part of every mask, so invalidateAll makes every block run; a full refresh is
 * also the only time click listeners and status bar margins are applied. Seven
 * ClickCallbackListener instances are built around this binding with source ids 1 to 7, and
 * _internalCallbackOnClick handles ids 2, 3, 5 and 7 by opening size popups or moving between
 * guide overlays.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.banner.NoOpPageTransformer
import app.banner.TabSelectionListener
import app.dispatch.CallbackDispatcher
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kunminx.architecture.ui.state.State
import com.lxj.xpopup.enums.PopupStatus
import com.pelrinia.printer.BR
import com.pelrinia.printer.begin.adapter.ViewPagerAdapter
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.begin.ui.MainActivityClickProxy
import com.pelrinia.printer.begin.ui.SizeClickHandler
import com.pelrinia.printer.begin.view.DashedBorderLayout
import com.pelrinia.printer.diy.window.LabelSpecPopupView
import com.pelrinia.printer.label.window.SizeFullPopupView
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.tattoo.view.widget.TattooCallbackAdapter
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import kotlin.jvm.internal.Ref
import prefs.PrefsHolder

class ActivityMainBindingImpl : ActivityMainBinding, ClickCallbackHandler {
    
    
    
    /**
     * Click listeners for the tagged views. Each is built in the constructor with its own source
     * id and attached in executeBindings only on a full refresh (bit 2048).
     */
    private val mCallback180: View.OnClickListener?
    
    private val mCallback178: View.OnClickListener?
    
    private val mCallback176: View.OnClickListener?
    
    
    
    private val mCallback177: View.OnClickListener?
    
    
    
    private val mCallback175: View.OnClickListener?
    
    
    
    private val mCallback181: View.OnClickListener?
    
    private val mCallback179: View.OnClickListener?
    private var mDirtyFlags: Long = -1
    /**
     * mapBindings walks the inflated view tree into a 28-slot array. Indices 0 to 16 are views
     * found by binding tag and 17 to 27 are the ids listed in sViewsWithIds; the private
     * constructor casts those slots to typed views.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 28, sIncludes, sViewsWithIds))
    /**
     * Passes 9 as the count of observable slots, matching registration slots 0 to 8 used by
     * updateRegistration and onFieldChange. The order of the cast arguments must stay in step with
     * the ActivityMainBinding constructor, so a layout change means re-deriving these indices.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, 9,
        
        bindings[9] as DashedBorderLayout,
        
        bindings[4] as DashedBorderLayout,
        
        bindings[15] as DashedBorderLayout,
        
        bindings[7] as Group,
        bindings[13] as Group,
        bindings[3] as Group,
        
        bindings[5] as ImageView,
        bindings[21] as ImageView,
        bindings[24] as ImageView,
        bindings[27] as ImageView,
        bindings[18] as ImageView,
        bindings[22] as ImageView,
        bindings[25] as ImageView,
        bindings[20] as ImageView,
        bindings[1] as ViewPager2,
        bindings[17] as TabLayout,
        bindings[19] as TextView,
        bindings[6] as TextView,
        bindings[11] as TextView,
        bindings[12] as TextView,
        bindings[23] as TextView,
        bindings[16] as TextView,
        bindings[26] as TextView,
        bindings[2] as View,
        bindings[8] as View,
        bindings[14] as View)
    {
        // Clears the tags that mapBindings used to locate these views once they have been
        // captured.
        this.dashedBorderLayout.setTag(null)
        this.dashedBorderLayoutAdd.setTag(null)
        this.dashedBorderLayoutPaper.setTag(null)
        this.groupConnect.setTag(null)
        this.groupPaper.setTag(null)
        this.groupTutorial.setTag(null)
        this.ivAdd.setTag(null)
        this.mainViewPager.setTag(null)
        // mboundView0 is the root, and mboundView10 is the container whose selected state follows
        // vm.isConnected. Neither is passed to the parent binding, so both are kept here.
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView10 = bindings[10] as ConstraintLayout
        this.mboundView10.setTag(null)
        this.tvClickKnow.setTag(null)
        this.tvConnect2.setTag(null)
        this.tvConnectClickKnow.setTag(null)
        this.tvPaperClickKnow.setTag(null)
        this.viewBg.setTag(null)
        this.viewBg2.setTag(null)
        this.viewBg3.setTag(null)
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(view)
        
        
        // The second argument is the source id that _internalCallbackOnClick switches on.
        // Following the pairs in executeBindings, id 2 is ivAdd, 3 is tvClickKnow, 5 is
        // tvConnectClickKnow and 7 is tvPaperClickKnow, while 1, 4 and 6 go to viewBg, viewBg2 and
        // viewBg3.
        mCallback176 = ClickCallbackListener(this, 2)
        mCallback180 = ClickCallbackListener(this, 6)
        mCallback177 = ClickCallbackListener(this, 3)
        mCallback181 = ClickCallbackListener(this, 7)
        mCallback178 = ClickCallbackListener(this, 4)
        mCallback179 = ClickCallbackListener(this, 5)
        mCallback175 = ClickCallbackListener(this, 1)
        // Replaces the initial all-ones mask with 2048, so the first executeBindings does a full
        // pass that includes attaching the listeners.
        invalidateAll()
    }
    /**
     * Snapshots and clears the dirty mask under the lock, so a change arriving during the pass
     * sets bits for the next pass instead of being lost. Each mask below is 2048 (full refresh)
     * plus 512 (new vm) plus one field bit. For example, 2568 = 2048 + 512 + 8, so label
     * visibility is recomputed after invalidateAll, after setVm or after a change to
     * vm.isLabelVisible.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        
        var vmConnectClickKnowStr: String? = null
        var vmIsConnected: Boolean = false
        var vmIsConnected1: Boolean = false
        var vmIsConnectVisible: Boolean = false
        var vmIsLabelVisible: Boolean = false
        var vmFragments: List<Fragment>? = null
        var vmTabLayout: TabLayout? = null
        var vmIsTutorialVisible: Boolean = false
        var vmIsPagerVisible: Boolean = false
        // Local copy so the whole pass works on one vm even if setVm runs meanwhile. When it is
        // null, every State read is null and safeUnbox turns the booleans into false.
        val mVm = mVm
        // 3071 is every bit from 1 to 512 plus 2048, leaving out 1024. Because of that, setClick
        // alone re-reads nothing; the click proxy is read only when a click arrives.
        if ((dirtyFlags and 3071) != 0L) {
            
            
            if ((dirtyFlags and 2561) != 0L) {
                // read vm.connectClickKnowStr
                val connectClickKnowStr = mVm?.connectClickKnowStr
                // updateRegistration moves the observation in slot 0 to the current State object,
                // so after a new vm is set, the old vm's field no longer marks this binding dirty.
                updateRegistration(0, connectClickKnowStr)
                vmConnectClickKnowStr = connectClickKnowStr?.get()
            }
            if ((dirtyFlags and 2562) != 0L) {
                // read vm.isConnected
                val isConnected = mVm?.isConnected
                updateRegistration(1, isConnected)
                vmIsConnected = ViewDataBinding.safeUnbox(isConnected?.get())
                // the connect text depends on the connection state
                if (vmIsConnected) {
                    // Bits 8192 and 4096 exist only in this local mask, never in mDirtyFlags. They
                    // pick which text resource id tvConnect2 gets below.
                    dirtyFlags = (dirtyFlags) or 8192L
                } else {
                    dirtyFlags = (dirtyFlags) or 4096L
                }
            }
            if ((dirtyFlags and 2564) != 0L) {
                // read vm.isConnectVisible
                val isConnectVisible = mVm?.isConnectVisible
                updateRegistration(2, isConnectVisible)
                vmIsConnectVisible = ViewDataBinding.safeUnbox(isConnectVisible?.get())
            }
            if ((dirtyFlags and 2568) != 0L) {
                // read vm.isLabelVisible
                val isLabelVisible = mVm?.isLabelVisible
                updateRegistration(3, isLabelVisible)
                vmIsLabelVisible = ViewDataBinding.safeUnbox(isLabelVisible?.get())
            }
            // vm.isConnected is observed a second time in slot 4 with its own bit 16. As a result,
            // mboundView10's selection and tvConnect2's text are refreshed by separate masks even
            // though they share one State.
            if ((dirtyFlags and 2576) != 0L) {
                // read vm.isConnected
                val isConnected1 = mVm?.isConnected
                updateRegistration(4, isConnected1)
                vmIsConnected1 = ViewDataBinding.safeUnbox(isConnected1?.get())
            }
            // fragments and tabLayout share one block: a change to either one (bit 32 or 64)
            // re-reads both, because the pager setup below needs the pair.
            if ((dirtyFlags and 2656) != 0L) {
                // read vm.fragments and vm.tabLayout
                val fragments = mVm?.fragments
                val tabLayout = mVm?.tabLayout
                updateRegistration(5, fragments)
                updateRegistration(6, tabLayout)
                vmFragments = fragments?.get()
                vmTabLayout = tabLayout?.get()
            }
            if ((dirtyFlags and 2688) != 0L) {
                // read vm.isTutorialVisible
                val isTutorialVisible = mVm?.isTutorialVisible
                updateRegistration(7, isTutorialVisible)
                vmIsTutorialVisible = ViewDataBinding.safeUnbox(isTutorialVisible?.get())
            }
            if ((dirtyFlags and 2816) != 0L) {
                // read vm.isPagerVisible
                val isPagerVisible = mVm?.isPagerVisible
                updateRegistration(8, isPagerVisible)
                vmIsPagerVisible = ViewDataBinding.safeUnbox(isPagerVisible?.get())
            }
        }
        // Worked case: isConnected true sets 8192, so connectedTextResId becomes 2132017153 and
        // replaces textResId. False sets 4096 and keeps 2132017152. When mask 2562 is clear,
        // neither bit was set and textResId ends at 0, but tvConnect2 is not touched in that pass.
        var textResId = if ((dirtyFlags and 4096L) != 0L) 2132017152 else 0
        val connectedTextResId = if ((dirtyFlags and 8192L) != 0L) 2132017153 else 0
        if ((dirtyFlags and 2562) != 0L) {
            if (vmIsConnected) {
                textResId = connectedTextResId
            }
        } else {
            textResId = 0
        }
        // Only a full refresh runs this block. setVm and State changes never reach it, so
        // listeners and margins are set once per invalidateAll.
        if ((dirtyFlags and 2048L) != 0L) {
            ViewBindingAdapters.applyStatusBarTopMargin(this.dashedBorderLayout)
            ViewBindingAdapters.applyStatusBarTopMargin(this.dashedBorderLayoutAdd)
            ViewBindingAdapters.applyStatusBarTopMargin(this.dashedBorderLayoutPaper)
            ViewBindingAdapters.setDebouncedClickListener(mCallback176, this.ivAdd)
            ViewBindingAdapters.setDebouncedClickListener(mCallback177, this.tvClickKnow)
            ViewBindingAdapters.setDebouncedClickListener(mCallback179, this.tvConnectClickKnow)
            ViewBindingAdapters.setDebouncedClickListener(mCallback181, this.tvPaperClickKnow)
            ViewBindingAdapters.setDebouncedClickListener(mCallback175, this.viewBg)
            ViewBindingAdapters.setDebouncedClickListener(mCallback178, this.viewBg2)
            ViewBindingAdapters.setDebouncedClickListener(mCallback180, this.viewBg3)
        }
        // Each guide group shows or hides on its own State. groupPaper follows vm.isPagerVisible
        // through bit 256.
        if ((dirtyFlags and 2568) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(this.dashedBorderLayoutAdd, vmIsLabelVisible)
        }
        if ((dirtyFlags and 2564) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(this.groupConnect, vmIsConnectVisible)
        }
        if ((dirtyFlags and 2816) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(this.groupPaper, vmIsPagerVisible)
        }
        if ((dirtyFlags and 2688) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(this.groupTutorial, vmIsTutorialVisible)
        }
        // Runs on a full refresh, a new vm, or a change to either State, and each run builds a
        // fresh ViewPagerAdapter and mediator. The cast requires the pager's context to be a
        // FragmentActivity. Swiping is turned off, so pages change only through the tab layout.
        if ((dirtyFlags and 2656) != 0L) {
            // set up the pages and tie them to the tab layout
            val mainViewPager = this.mainViewPager
            val viewPagerFragments = vmFragments!!
            val tabLayout = vmTabLayout!!
            val activity = mainViewPager.context as FragmentActivity
            val adapter = ViewPagerAdapter(activity)
            adapter.fragments = viewPagerFragments
            adapter.notifyDataSetChanged()
            mainViewPager.setAdapter(adapter)
            mainViewPager.setUserInputEnabled(false)
            mainViewPager.setPageTransformer(NoOpPageTransformer())
            // TattooCallbackAdapter is handed the pager and 8 and acts as the mediator's tab
            // configuration. attach() then creates one tab per adapter page.
            val tabConfiguration = TattooCallbackAdapter(mainViewPager, 8)
            TabLayoutMediator(tabLayout, mainViewPager, tabConfiguration).attach()
            tabLayout.addOnTabSelectedListener(TabSelectionListener(mainViewPager))
        }
        // Selection state lets the container's drawables react to the connection, independently of
        // the connect text.
        if ((dirtyFlags and 2576) != 0L) {
            this.mboundView10.setSelected(vmIsConnected1)
        }
        if ((dirtyFlags and 2562) != 0L) {
            this.tvConnect2.setText(textResId)
        }
        if ((dirtyFlags and 2561) != 0L) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so
            // re-running this block does not needlessly reset the view's text.
            TextViewBindingAdapter.setText(this.tvConnectClickKnow, vmConnectClickKnowStr)
        }
    }
    /**
     * True while any bit is set. That includes the initial -1 before the constructor finishes and
     * 2048 after invalidateAll.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * Assigns rather than ORs, so any pending field bits are dropped. This loses nothing because
     * 2048 is in every mask and forces every block to run.
     */
    public override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2048
        }
        requestRebind()
    }
    /**
     * Ids 45 and 12 are the BR ids for vm and click, the same ones the setters pass to
     * notifyPropertyChanged. Any other id returns false so the caller knows the variable does not
     * belong to this layout.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (45 == variableId) {
            setVm(variable as MainActivity.MainActivityStates?)
        }
        else if (12 == variableId) {
            setClick(variable as MainActivityClickProxy?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }
    /**
     * Bit 512 is in every vm-reading mask, so a new vm re-reads all nine States and moves every
     * registration to the new objects.
     */
    override fun setVm(Vm: MainActivity.MainActivityStates?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 512
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }
    /**
     * Bit 1024 is in none of the masks used in executeBindings, so this rebind changes no view.
     * The stored proxy is read when a click is handled.
     */
    override fun setClick(Click: MainActivityClickProxy?) {
        this.mClick = Click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }
    /**
     * localFieldId is the slot number given to updateRegistration. Returning true tells
     * ViewDataBinding the change matters, and it then requests a rebind; slots outside 0 to 8
     * return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmConnectClickKnowStr(`object` as State<String?>?, fieldId)
            }
            1 -> {
                return onChangeVmIsConnected(`object` as State<Boolean?>?, fieldId)
            }
            2 -> {
                return onChangeVmIsConnectVisible(`object` as State<Boolean?>?, fieldId)
            }
            3 -> {
                return onChangeVmIsLabelVisible(`object` as State<Boolean?>?, fieldId)
            }
            4 -> {
                return onChangeVmIsConnected1(`object` as State<Boolean?>?, fieldId)
            }
            5 -> {
                return onChangeVmFragments(`object` as State<List<Fragment>?>?, fieldId)
            }
            6 -> {
                return onChangeVmTabLayout(`object` as State<TabLayout?>?, fieldId)
            }
            7 -> {
                return onChangeVmIsTutorialVisible(`object` as State<Boolean?>?, fieldId)
            }
            8 -> {
                return onChangeVmIsPagerVisible(`object` as State<Boolean?>?, fieldId)
            }
        }
        return false
    }
    /**
     * Only a whole-object change (BR._all) sets the bit; a change reported for a single property
     * id is ignored. The eight handlers below follow the same rule, each with its own bit from 2
     * up to 256.
     */
    private fun onChangeVmConnectClickKnowStr(VmConnectClickKnowStr: State<String?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }
    private fun onChangeVmIsConnected(VmIsConnected: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }
    private fun onChangeVmIsConnectVisible(VmIsConnectVisible: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
            }
            return true
        }
        return false
    }
    private fun onChangeVmIsLabelVisible(VmIsLabelVisible: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
            }
            return true
        }
        return false
    }
    private fun onChangeVmIsConnected1(VmIsConnected1: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16
            }
            return true
        }
        return false
    }
    private fun onChangeVmFragments(VmFragments: State<List<Fragment>?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32
            }
            return true
        }
        return false
    }
    private fun onChangeVmTabLayout(VmTabLayout: State<TabLayout?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 64
            }
            return true
        }
        return false
    }
    private fun onChangeVmIsTutorialVisible(VmIsTutorialVisible: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 128
            }
            return true
        }
        return false
    }
    private fun onChangeVmIsPagerVisible(VmIsPagerVisible: State<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 256
            }
            return true
        }
        return false
    }
    /**
     * A null proxy makes every case do nothing. Ids without a case, such as 1, 4 and 6, leave the
     * when with no action.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        val click = this.mClick
        when(sourceId) {
            2 -> {
                if (click != null) {
                    // Case 2 (ivAdd) branches on the printer model. "N20" opens a width and height
                    // spec popup, "N12" opens the size list popup, and any other model does
                    // nothing.
                    val prinmodel = PrinterModelUtils.model
                    val clickActivity = click.activity
                    if (prinmodel == "N20") {
                        // Reads the stored spec size, using 40 by 30 as the default when nothing
                        // was saved.
                        val width = PrefsHolder.mSp.getInt("SPEC_WIDTH", 40)
                        val height = PrefsHolder.mSp.getInt("SPEC_HEIGHT", 30)
                        val labelSpecPopupView = LabelSpecPopupView(clickActivity)
                        labelSpecPopupView.mWidth = width
                        labelSpecPopupView.mHeight = height
                        labelSpecPopupView.iLabelSpecPopupView = CallbackDispatcher(clickActivity, 22)
                        PopupUtils.showLabelSpecPopup(labelSpecPopupView)
                    }
                    else if (prinmodel == "N12") {
                        // A null template list becomes a new empty ArrayList so the fallback below
                        // has a list to add to.
                        var labelTags: MutableList<LabelTemplateResponse.Data.LabelTagBean>? = clickActivity.states.labelTemplates.get()
                        if (labelTags == null) {
                            labelTags = ArrayList()
                        }
                        // shared with the size popup callback, which may change it later
                        val categoryName = Ref.ObjectRef<String>()
                        val currentCategoryName = clickActivity.states.categoryName.get()
                        categoryName.element = currentCategoryName ?: ""
                        // Both requests are started before the popup is built. The popup here uses
                        // the list and name read above, not the results of these requests.
                        clickActivity.requestLabelCategory()
                        val request = CategoryPageRequest(1, 132)
                        clickActivity.requester.getLabelTemplateRes(request)
                        // An empty saved name, or a null one turned into an empty string above,
                        // falls back to a string resource.
                        if (categoryName.element.length == 0) {
                            categoryName.element = clickActivity.getString(2132017937)
                        }
                        // With no templates, one built-in 14x40mm tag is added so the popup does
                        // not open empty. Its last argument is the same fallback string used for
                        // the category name.
                        if (labelTags.isEmpty()) {
                            val string = clickActivity.getString(2132017937)
                            labelTags.add(LabelTemplateResponse.Data.LabelTagBean(
                                133,
                                0,
                                "14x40mm",
                                "",
                                0,
                                0,
                                "",
                                "",
                                0,
                                0,
                                "Nada",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                string
                            ))
                        }

                        // The popup is built once and kept on the activity. Later clicks reuse it
                        // and pass only the new list, so its category name and handler stay the
                        // ones from the first build.
                        val sizeFullPopupView = clickActivity.sizeFullPopupView
                        if (sizeFullPopupView == null) {
                            val newSizeFullPopupView = SizeFullPopupView(clickActivity)
                            clickActivity.sizeFullPopupView = newSizeFullPopupView
                            newSizeFullPopupView.sizeFullList = labelTags
                            clickActivity.sizeFullPopupView?.categoryName = categoryName.element
                            clickActivity.sizeFullPopupView?.iSizeFullPopupView = SizeClickHandler(clickActivity, labelTags, categoryName)
                        }
                        else {
                            sizeFullPopupView.updateSizeFullList(labelTags)
                        }
                        // show the popup only when it is not already on screen
                        val shownSizeFullPopupView = clickActivity.sizeFullPopupView
                        if (shownSizeFullPopupView != null && shownSizeFullPopupView.popupStatus == PopupStatus.Dismiss) {
                            PopupUtils.showCenterPopup(shownSizeFullPopupView)
                        }
                    }
                }
            }
            // Cases 3 and 7 (tvClickKnow and tvPaperClickKnow) both call onClickKnow on the proxy.
            3 -> {
                if (click != null) {
                    click.onClickKnow()
                }
            }
            // Case 5 (tvConnectClickKnow) hides the connect guide. A model with a paper guide then
            // shows groupPaper through isPagerVisible, another guided model shows groupTutorial,
            // and a model with no guide shows nothing more. These State writes come back through
            // onFieldChange, so the views update on the next binding pass.
            5 -> {
                if (click != null) {
                    val clickActivity = click.activity
                    clickActivity.states.isConnectVisible.set(false)
                    // after the connect guide, move on to the guide that fits the printer model
                    if (!PrinterModelUtils.hasNoGuide(PrinterModelUtils.model)) {
                        if (PrinterModelUtils.hasPaperGuide(PrinterModelUtils.model)) {
                            clickActivity.states.isPagerVisible.set(true)
                        } else {
                            clickActivity.states.isTutorialVisible.set(true)
                        }
                    }
                }
            }
            7 -> {
                if (click != null) {
                    click.onClickKnow()
                }
            }
        }
    }
    public companion object {
        
        /**
         * No included layouts, so mapBindings has none to resolve.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        
        /**
         * Maps view ids to slots 17 to 27 of the bindings array for views found by id rather than
         * by tag. The constructor reads those slots, for example slot 17 as the TabLayout.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {sViewsWithIds.put(2131363232, 17);
            sViewsWithIds.put(2131362606, 18);
            sViewsWithIds.put(2131363337, 19);
            sViewsWithIds.put(2131362639, 20);
            sViewsWithIds.put(2131362502, 21);
            sViewsWithIds.put(2131362607, 22);
            sViewsWithIds.put(2131363347, 23);
            sViewsWithIds.put(2131362503, 24);
            sViewsWithIds.put(2131362608, 25);
            sViewsWithIds.put(2131363443, 26);
            sViewsWithIds.put(2131362581, 27);
        }
        
    }
    
    /**
     * Root ConstraintLayout from slot 0 and the container from slot 10, both assigned in the
     * constructor.
     */
    private val mboundView0: ConstraintLayout
    private val mboundView10: ConstraintLayout
}
