/*
 * Binds the puzzle editing screen's views to a PuzzleActivity.PuzzleStates view model and four
 * other variables, recording what changed as bits in one mask. Setters and changes in observed
 * State values OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the mask and runs only the view updates whose bits are set, registering observers on the
 * current States as it reads them. Clicks on the ten clickable views come back through
 * ClickCallbackListener into _internalCallbackOnClick, which writes to the activity's states, and
 * those writes return as State changes that drive the next pass.
 */
package com.pelrinia.printer.databinding

import app.binding.ViewBindingAdapters
import app.binding.RecyclerViewUtils
import callback.ClickCallbackHandler
import callback.ClickCallbackListener
import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.kunminx.architecture.ui.state.State
import com.xiaopo.flying.puzzle.SquarePuzzleView
import com.pelrinia.printer.R
import com.pelrinia.printer.print.adapter.PuzzleAdapter
import com.pelrinia.printer.print.ui.PuzzleActivity
import com.pelrinia.printer.print.ui.PuzzleClickHandler
import com.pelrinia.printer.print.ui.PuzzlePieceListener
import com.pelrinia.printer.print.ui.TabColorListener
import com.xiaopo.flying.puzzle.PuzzleUtils

/**
 * Bit layout of mDirtyFlags: 1 shl n for registered State n (0 to 9, with 1 being the included
 * toolbar), 1024 piece listener, 2048 vm, 4096 tab listener, 8192 adapter, 16384 click handler,
 * 32768 full rebind. Every mask tested in executeBindings contains 32768, so a full rebind runs
 * every block.
 */
class ActivityPuzzleBindingImpl : ActivityPuzzleBinding, ClickCallbackHandler {
    
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 32768 before
     * any pass can run.
     */
    private var mDirtyFlags: Long = -1L
    
    /**
     * Each listener forwards its click to _internalCallbackOnClick with a fixed source id from 1
     * to 10, assigned in the constructor. An icon and its label share one action, for example
     * ivAdd with 2 and tvAdd with 3.
     */
    private val mCallback168: View.OnClickListener
    private val mCallback164: View.OnClickListener
    private val mCallback160: View.OnClickListener
    private val mCallback165: View.OnClickListener
    private val mCallback161: View.OnClickListener
    private val mCallback166: View.OnClickListener
    private val mCallback162: View.OnClickListener
    private val mCallback159: View.OnClickListener
    private val mCallback167: View.OnClickListener
    private val mCallback163: View.OnClickListener

    /**
     * mapBindings collects the 22 views of the layout into an array indexed by the slots set up in
     * sIncludes and sViewsWithIds.
     */
    constructor(mBindingComponent: DataBindingComponent?, view: View) : this(mBindingComponent, view, ViewDataBinding.mapBindings(mBindingComponent, view, 22, sIncludes, sViewsWithIds))

    /**
     * The 10 passed to the superclass is the number of local observable slots, which matches the
     * ids 0 to 9 handled in onFieldChange. Each array index is cast to the view type the layout
     * places there, so the layout and these casts must change together.
     */
    private constructor(mBindingComponent: DataBindingComponent?, view: View, arrayOfViews: Array<Any?>) : super(mBindingComponent, view, 10, arrayOfViews[6] as ConstraintLayout, arrayOfViews[18] as ConstraintLayout, arrayOfViews[17] as ConstraintLayout, arrayOfViews[19] as CardView, arrayOfViews[16] as IncludeToolbarPrintBinding, arrayOfViews[7] as ImageView, arrayOfViews[13] as ImageView, arrayOfViews[15] as AppCompatImageView, arrayOfViews[11] as ImageView, arrayOfViews[20] as ImageView, arrayOfViews[9] as ImageView, arrayOfViews[4] as LinearLayout, arrayOfViews[1] as SquarePuzzleView, arrayOfViews[8] as TextView, arrayOfViews[14] as TextView, arrayOfViews[12] as TextView, arrayOfViews[10] as TextView, arrayOfViews[21] as View) {
        // Tags on the bound views are cleared once the views are mapped, because only the root
        // keeps a binding tag, set by setRootTag below.
        clImgOperate.tag = null
        setContainedBinding(includeTitle)
        ivAdd.tag = null
        ivAdjust.tag = null
        ivDrag.tag = null
        ivFilter.tag = null
        ivRotate.tag = null
        linFrame.tag = null
        mboundView0 = arrayOfViews[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView2 = arrayOfViews[2] as ConstraintLayout
        mboundView2.tag = null
        mboundView3 = arrayOfViews[3] as TabLayout
        mboundView3.tag = null
        mboundView5 = arrayOfViews[5] as RecyclerView
        mboundView5.tag = null
        squarePuzzleView.tag = null
        tvAdd.tag = null
        tvAdjust.tag = null
        tvFilter.tag = null
        tvRotate.tag = null
        setRootTag(view)
        // The callbacks are created only after every view field is assigned. They are attached
        // once, in the block of executeBindings guarded by 32768.
        mCallback168 = ClickCallbackListener(this, 10)
        mCallback164 = ClickCallbackListener(this, 6)
        mCallback160 = ClickCallbackListener(this, 2)
        mCallback165 = ClickCallbackListener(this, 7)
        mCallback161 = ClickCallbackListener(this, 3)
        mCallback166 = ClickCallbackListener(this, 8)
        mCallback162 = ClickCallbackListener(this, 4)
        mCallback159 = ClickCallbackListener(this, 1)
        mCallback167 = ClickCallbackListener(this, 9)
        mCallback163 = ClickCallbackListener(this, 5)
        // Forces the first executeBindings to run every block, since it leaves only the
        // full-rebind bit set.
        invalidateAll()
    }

    private val mboundView0: ConstraintLayout
    private val mboundView2: ConstraintLayout
    private val mboundView3: TabLayout
    private val mboundView5: RecyclerView

    /**
     * Reports pending work if either this binding's mask or the included toolbar's binding has any
     * unapplied change. The lock is held only while reading the local mask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (includeTitle.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Assigns the full-rebind bit instead of ORing it, which is enough because that bit alone
     * selects every block. The toolbar is invalidated as well so that both layouts redraw
     * together.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32768L
        }
        includeTitle.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration and maps to bit 1 shl localFieldId.
     * For example, slot 6 (rotationStep) marks 64, which reruns the rotate block. Returning false
     * for unknown slots tells the framework that no rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmReplaceBitmap(observable as State<Bitmap>, fieldId)
            1 -> onChangeIncludeTitle(observable as IncludeToolbarPrintBinding, fieldId)
            2 -> onChangeVmOriBitmap(observable as State<Bitmap>, fieldId)
            3 -> onChangeVmTabList(observable as State<List<String>>, fieldId)
            4 -> onChangeVmIsImgOperate(observable as State<Boolean>, fieldId)
            5 -> onChangeVmThemeId(observable as State<Int>, fieldId)
            6 -> onChangeVmRotate(observable as State<Float>, fieldId)
            7 -> onChangeVmPiecePadding(observable as State<Float>, fieldId)
            8 -> onChangeVmPieceSize(observable as State<Int>, fieldId)
            9 -> onChangeVmPuzzleBitmaps(observable as State<List<Bitmap>>, fieldId)
            else -> false
        }
    }

    /**
     * The lifecycle owner is passed to the included toolbar as well, so that its own observed
     * values also follow this screen's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includeTitle.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Each setter follows the same three steps: store the variable, OR its own bit under the lock,
     * then notify its BR id and request a rebind. Bit 8192 selects only the RecyclerView setup
     * block, through mask 40960.
     */
    override fun setAdapter(puzzleAdapter: PuzzleAdapter?) {
        mAdapter = puzzleAdapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8192L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setClick(puzzleClickHandler: PuzzleClickHandler?) {
        mClick = puzzleClickHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16384L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun setPieceSelectedListener(puzzlePieceListener: PuzzlePieceListener?) {
        mPieceSelectedListener = puzzlePieceListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    override fun setTabSelectedListener(tabColorListener: TabColorListener?) {
        mTabSelectedListener = tabColorListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4096L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    /**
     * Bit 2048 is part of every state-reading mask, so a new vm rereads and re-registers all of
     * its States. It is also passed on to the toolbar.
     */
    override fun setVm(puzzleStates: PuzzleActivity.PuzzleStates?) {
        mVm = puzzleStates
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2048L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Dispatches by BR id to the matching setter. It returns false for ids this layout does not
     * declare, so the caller can tell that the variable was not consumed.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when {
            29 == variableId -> { setPieceSelectedListener(value as PuzzlePieceListener?); true }
            45 == variableId -> { setVm(value as PuzzleActivity.PuzzleStates?); true }
            38 == variableId -> { setTabSelectedListener(value as TabColorListener?); true }
            1 == variableId -> { setAdapter(value as PuzzleAdapter?); true }
            12 == variableId -> { setClick(value as PuzzleClickHandler?); true }
            else -> false
        }
    }

    /**
     * Only fieldId 0, which means the whole observable changed, marks a bit. Notifications about
     * individual properties are ignored here and in each onChange method below.
     */
    private fun onChangeIncludeTitle(binding: IncludeToolbarPrintBinding, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
            return true
        }
        return false
    }

    private fun onChangeVmOriBitmap(state: State<Bitmap>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
            return true
        }
        return false
    }

    private fun onChangeVmRotate(state: State<Float>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }
            return true
        }
        return false
    }

    private fun onChangeVmReplaceBitmap(state: State<Bitmap>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            return true
        }
        return false
    }

    private fun onChangeVmTabList(state: State<List<String>>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
            return true
        }
        return false
    }

    private fun onChangeVmPieceSize(state: State<Int>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 256L }
            return true
        }
        return false
    }

    private fun onChangeVmPuzzleBitmaps(state: State<List<Bitmap>>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 512L }
            return true
        }
        return false
    }

    private fun onChangeVmIsImgOperate(state: State<Boolean>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }
            return true
        }
        return false
    }

    private fun onChangeVmPiecePadding(state: State<Float>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 128L }
            return true
        }
        return false
    }

    private fun onChangeVmThemeId(state: State<Int>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }
            return true
        }
        return false
    }

    /**
     * sourceId is the number fixed for each ClickCallbackListener in the constructor. If no click
     * handler is set, every case does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        when (sourceId) {
            // Toggles isFlipVertical, where null counts as false, and writes rotation to match.
            // For example, null gives rotation 5 and isFlipVertical true, and a second click gives
            // 0 and false. rotation is registered as slot 7, so this reaches setPiecePadding in
            // the next pass.
            1 -> {
                mClick?.let { click ->
                    val activity = click.activity
                    val states = activity.states
                    val value = states.isFlipVertical.get()
                    val enabled = value ?: false
                    states.rotation.set(if (enabled) 0F else 5F)
                    states.isFlipVertical.set(!enabled)
                }
            }
            2 -> { mClick?.let { click -> val p = PuzzleActivity.defaultIndex; click.activity.selectedImage(true) } }
            3 -> { mClick?.let { click -> val p = PuzzleActivity.defaultIndex; click.activity.selectedImage(true) } }
            // Rotation, filter and adjustment each have an icon and a label (ids 4 to 9). Both
            // views of a pair open the same popup.
            4 -> { mClick?.showRotationPopup() }
            5 -> { mClick?.showRotationPopup() }
            6 -> { mClick?.showFilterPopup() }
            7 -> { mClick?.showFilterPopup() }
            8 -> { mClick?.showAdjustmentPopup() }
            9 -> { mClick?.showAdjustmentPopup() }
            // Clearing isFlipHorizontal returns through slot 4 and hides clImgOperate and ivDrag
            // while showing mboundView2. The puzzle view's selection is cleared and the list is
            // redrawn in the same click.
            10 -> { mClick?.let { click ->
                val puzzleActivity: PuzzleActivity = click.activity
                val states = puzzleActivity.states
                states.isFlipHorizontal.set(false)
                // The view is reached through the activity's own binding, which is cast to this
                // binding type.
                val piv = (puzzleActivity.mBinding as ActivityPuzzleBinding).squarePuzzleView
                piv.clearHandling()
                piv.invalidate()
                puzzleActivity.puzzleAdapter.notifyDataSetChanged()
            } }
        }
    }

    override fun executeBindings() {
        var oriBitmap: Bitmap? = null
        var isImgOperate: Boolean = false
        var notImgOperate: Boolean = false
        var replaceBitmap: Bitmap? = null
        var tabList: List<String>? = null
        var themeId: Int = 0
        var pieceSize: Int = 0
        var bitmaps: List<Bitmap>? = null
        var piecePadding: Float = 0f
        var rotate: Float = 0f

        // The mask is copied and zeroed in one locked step. A change that arrives while the views
        // are being updated therefore sets fresh bits for another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Variables are read once into locals, so one pass uses a consistent set even if a setter
        // runs at the same time.
        val puzzlePieceListener = mPieceSelectedListener
        val puzzleStates = mVm
        val tabColorListener = mTabSelectedListener
        val puzzleAdapter = mAdapter
        val puzzleClickHandler = mClick
        // Bit 1024 (piece listener) or 32768: the puzzle view setup below is redone only in these
        // cases.
        val puzzleSetupFlags = dirtyFlags and 33792L

        // Skips all State reads unless a vm-related bit is set. The locals above keep their
        // defaults (null, false, 0) for blocks that do not read.
        if ((dirtyFlags and 39933L) != 0L) {
            if ((dirtyFlags and 34817L) != 0L) {
                val replaceBitmapState = puzzleStates?.currentBitmap
                // updateRegistration moves the observer for this slot onto the State of the
                // current vm. With a null vm the state is null, which leaves the slot without an
                // observed State and leaves the value null.
                updateRegistration(0, replaceBitmapState)
                replaceBitmap = replaceBitmapState?.get()
            }
            if ((dirtyFlags and 34820L) != 0L) {
                val oriBitmapState = puzzleStates?.previewBitmap
                updateRegistration(2, oriBitmapState)
                oriBitmap = oriBitmapState?.get()
            }
            if ((dirtyFlags and 38920L) != 0L) {
                val tabListState = puzzleStates?.titles
                updateRegistration(3, tabListState)
                tabList = tabListState?.get()
            }
            if ((dirtyFlags and 34832L) != 0L) {
                val isImgOperateState = puzzleStates?.isFlipHorizontal
                updateRegistration(4, isImgOperateState)
                // safeUnbox turns a null State value into false, 0 or 0f, so a missing vm or an
                // unset value hides the operation bar instead of failing.
                isImgOperate = safeUnbox(isImgOperateState?.get())
                notImgOperate = isImgOperate.not()
            }
            // pieceIndex, pageCount and bitmaps are read together because the layout block needs
            // all three. A change to any one of them (bits 32, 256 and 512) rebuilds the whole
            // puzzle.
            if ((dirtyFlags and 35616L) != 0L) {
                val themeIdState = puzzleStates?.pieceIndex
                val pieceSizeState = puzzleStates?.pageCount
                val puzzleBitmapsState = puzzleStates?.bitmaps
                updateRegistration(5, themeIdState)
                updateRegistration(8, pieceSizeState)
                updateRegistration(9, puzzleBitmapsState)
                val themeIdValue = themeIdState?.get()
                val pieceSizeValue = pieceSizeState?.get()
                bitmaps = puzzleBitmapsState?.get()
                themeId = safeUnbox(themeIdValue)
                pieceSize = safeUnbox(pieceSizeValue)
            }
            if ((dirtyFlags and 34880L) != 0L) {
                val rotateState = puzzleStates?.rotationStep
                updateRegistration(6, rotateState)
                rotate = safeUnbox(rotateState?.get())
            }
            if ((dirtyFlags and 34944L) != 0L) {
                val piecePaddingState = puzzleStates?.rotation
                updateRegistration(7, piecePaddingState)
                piecePadding = safeUnbox(piecePaddingState?.get())
            }
        }

        // clImgOperate and ivDrag receive isImgOperate while mboundView2 receives its negation, so
        // the two groups always get opposite flags.
        if ((dirtyFlags and 34832L) != 0L) {
            ViewBindingAdapters.setVisibilityVisible(clImgOperate, isImgOperate)
            ViewBindingAdapters.setVisibilityVisible(ivDrag, isImgOperate)
            ViewBindingAdapters.setVisibilityVisible(mboundView2, notImgOperate)
        }
        // Bit 16384 or 32768 passes the click handler to the toolbar; bit 2048 or 32768 below
        // passes the vm.
        if ((dirtyFlags and 49152L) != 0L) {
            includeTitle.setClickInclude(puzzleClickHandler)
        }
        if ((dirtyFlags and 34816L) != 0L) {
            includeTitle.setVmInclude(puzzleStates)
        }
        if ((dirtyFlags and 32768L) != 0L) {
            ViewBindingAdapters.setDebouncedClickListener(mCallback160, ivAdd)
            ViewBindingAdapters.setDebouncedClickListener(mCallback166, ivAdjust)
            ViewBindingAdapters.setDebouncedClickListener(mCallback168, ivDrag)
            ViewBindingAdapters.setDebouncedClickListener(mCallback164, ivFilter)
            ViewBindingAdapters.setDebouncedClickListener(mCallback162, ivRotate)
            ViewBindingAdapters.setDebouncedClickListener(mCallback159, linFrame)
            ViewBindingAdapters.setDebouncedClickListener(mCallback161, tvAdd)
            ViewBindingAdapters.setDebouncedClickListener(mCallback167, tvAdjust)
            ViewBindingAdapters.setDebouncedClickListener(mCallback165, tvFilter)
            ViewBindingAdapters.setDebouncedClickListener(mCallback163, tvRotate)
        }
        // Runs on a titles change, a tab listener change (4096) or a vm change. Each time, all
        // tabs are removed and one custom tab is inflated from layout_tab per title, so two titles
        // give exactly two tabs.
        if ((dirtyFlags and 38920L) != 0L) {
            val tl = mboundView3
            val tList = tabList!!
            tl.removeAllTabs()
            for (item in tList) {
                val tab = tl.newTab()
                val tabView = LayoutInflater.from(tl.context).inflate(R.layout.layout_tab, null)
                val tabTitle = tabView.findViewById<TextView>(R.id.tv)
                tabTitle.text = item
                tab.customView = tabView
                tl.addTab(tab)
            }
            if (tabColorListener != null) tl.addOnTabSelectedListener(tabColorListener)
            // highlight the title of the tab that is selected after rebuilding
            val tabAt = tl.getTabAt(tl.selectedTabPosition)
            if (tabAt != null) {
                val customView = tabAt.customView
                val selectedTitle = customView?.findViewById<TextView>(R.id.tv)
                selectedTitle?.setTextColor(ContextCompat.getColor(tl.context, R.color.colorWhite))
            }
        }
        // Bit 8192 or 32768: the adapter is attached through
        // RecyclerViewUtils.setupHorizontalList.
        if ((dirtyFlags and 40960L) != 0L) {
            RecyclerViewUtils.setupHorizontalList(mboundView5, puzzleAdapter)
        }
        // Lines, borders and handles are all set to transparent or turned off. The padding is
        // reset to 0 here, and this runs before the padding block so that a full rebind ends with
        // the padding stored in the State.
        if (puzzleSetupFlags != 0L) {
            val piv = squarePuzzleView
            piv.setTouchEnable(true)
            piv.setNeedDrawLine(false)
            piv.setNeedDrawOuterLine(false)
            piv.setLineSize(8)
            piv.setLineColor(ContextCompat.getColor(piv.context, R.color.colorTransparent))
            piv.setSelectedLineColor(ContextCompat.getColor(piv.context, R.color.colorTransparent))
            piv.setHandleBarColor(ContextCompat.getColor(piv.context, R.color.colorTransparent))
            piv.setAnimateDuration(300)
            piv.setOnPieceSelectedListener(puzzlePieceListener)
            piv.setPiecePadding(0f)
        }
        if ((dirtyFlags and 34944L) != 0L) {
            squarePuzzleView.setPiecePadding(piecePadding)
        }
        if ((dirtyFlags and 34817L) != 0L) {
            val piv = squarePuzzleView
            // A null bitmap or one that is 10 pixels wide or less is not used for the replacement.
            // For example, width 8 leaves the current piece unchanged, while width 11 replaces it.
            if (replaceBitmap != null && replaceBitmap.width > 10) {
                piv.replace(replaceBitmap)
            }
        }
        // The angle adds to the selected piece's rotation rather than setting an absolute angle.
        // This block runs whenever bit 64, vm (2048) or the full-invalidate bit is dirty, so each
        // such pass applies the angle again.
        if ((dirtyFlags and 34880L) != 0L) {
            val piv = squarePuzzleView
            piv.rotate(rotate)
        }
        if ((dirtyFlags and 35616L) != 0L) {
            val piv = squarePuzzleView
            // A page count of 0 or less leaves the current layout as it is. Otherwise the layout
            // is chosen from pageCount and pieceIndex, and every bitmap is added as a piece in
            // list order.
            if (pieceSize > 0) {
                val puzzleLayout = PuzzleUtils.getPuzzleLayout(pieceSize, themeId)
                piv.setPuzzleLayout(puzzleLayout)
                for (bitmap in bitmaps!!) {
                    piv.addPiece(bitmap)
                }
                piv.postInvalidate()
            }
        }
        // Runs the toolbar's pending bindings last, so that it sees the vm and click handler set
        // earlier in this pass.
        executeBindingsOn(includeTitle)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray
        init {
            // Slot 0 (the root) includes include_toolbar_print, which becomes view 16 and is cast
            // to IncludeToolbarPrintBinding in the private constructor.
            sIncludes = ViewDataBinding.IncludedLayouts(22)
            sIncludes.setIncludes(0, arrayOf("include_toolbar_print"), intArrayOf(16), intArrayOf(R.layout.include_toolbar_print))
            // Places these views, which have ids, at slots 17 to 21. The private constructor casts
            // slots 17 and 18 to ConstraintLayout, 19 to CardView, 20 to ImageView and 21 to View.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.cl_top, 17)
            sViewsWithIds.put(R.id.cl_container, 18)
            sViewsWithIds.put(R.id.cv_watermark, 19)
            sViewsWithIds.put(R.id.iv_watermark, 20)
            sViewsWithIds.put(R.id.view_line, 21)
        }
    }
}
