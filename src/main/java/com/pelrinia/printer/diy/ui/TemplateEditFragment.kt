/*
 * Hosts the label template editor. It parses the template passed as JSON in the arguments, scales
 * it to the screen width and loads its image through Glide. It pages a font list from
 * PrintRequester into the typeface adapter and follows keyboard visibility through a global layout
 * listener. TemplateEditStates is the state shared with the bitmap slicing and the save routine.
 * initViewModel creates the states and both adapters, which initDataBinding and onViewCreated
 * read, so it has to run first.
 */
package com.pelrinia.printer.diy.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.brabenia.common.util.GlobalLayoutListener
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.ui.FunctionObserver
import com.pelrinia.printer.databinding.FragmentTemplateEditBinding
import com.pelrinia.printer.diy.adapter.TemplateTextAdapter
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.diy.bean.TemplateTextItem
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.util.PrinterUtils
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.bind.StateHolder

class TemplateEditFragment : ViewBindingFragment<FragmentTemplateEditBinding>() {

    /**
     * Fragment-scoped state; ResourceReadyAction writes the three bitmap slices here and
     * saveTemplateImage sets addVisible.
     */
    lateinit var mStates: TemplateEditStates
    lateinit var mAdapterTypeface: TypefaceAdapter
    lateinit var mTemplateTextAdapter: TemplateTextAdapter
    var printPreviewFragment: PrintPreviewFragment? = null
    /**
     * Row that selectCurrentTemplateItem reselects; clearTemplateSelection overwrites it with the
     * last selected row it finds.
     */
    var selectedIndex = 0
    /**
     * lineStyle and itemIcon come from the template and are used for the blank TemplateTextItem
     * that ResourceReadyAction creates.
     */
    var lineStyle = 1
    var itemIcon = ""
    var imgUrl = ""

    val printRequester = PrintRequester()

    var categoryId = 0

    /**
     * Kept so that onDestroyView can unregister it from the activity's content view, which
     * outlives this fragment's view.
     */
    private var layoutListener: GlobalLayoutListener? = null

    class TemplateEditStates : StateHolder() {
        val titleResId = State(R.mipmap.toggle_on)
        val messageResId = State(R.mipmap.input_image_off)

        val scrollOffset = State(0)
        val addVisible = State(false)
        val editing = State(false)
        val panelVisible = State(false)
        val fontSize = State(16f)
        /**
         * The bitmap slices start as 100×100 placeholders until the loaded template is cut.
         */
        val topBitmap =
            State(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        val middleBitmap =
            State(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        val bottomBitmap =
            State(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        /**
         * loadState is set to 1 before the first font request, 0 after a successful load, 2 when
         * the first page is empty, 4 for response code "404" and 3 for other failures.
         */
        val loadState = State(1)
        val pageIndex = State(1)
        val fontList = State(arrayListOf<CategoryPageBean>())
    }

    /**
     * Either requests a font page or shows the cached list. The cached list's first entry is the
     * default font that the observer inserts, so size - 1 counts the fetched fonts. For example,
     * 51 entries give 1 page and 52 give 2. A page beyond that count is requested; otherwise the
     * cache is shown and pageIndex is set to the last cached page. With an empty list, only page 1
     * is requested.
     */
    fun loadFontPage(page: Int) {
        val fontList = mStates.fontList.get()
        // Set before the request so the observer can tell a first-page result from a later one.
        mStates.pageIndex.set(page)
        if (fontList != null) {
            val index = fontList.size.minus(1)
            if (fontList.isEmpty() && page == 1) {
                mStates.loadState.set(1)
                printRequester.getFontFile(page)
            } else if (fontList.isNotEmpty()) {
                // pages hold 50 fonts each
                val totalPageSize = if (index % 50 == 0) {
                    index / 50
                } else {
                    index / 50 + 1
                }
                if (page > totalPageSize) {
                    mStates.pageIndex.set(page)
                    printRequester.getFontFile(page)
                } else {
                    mStates.pageIndex.set(totalPageSize)
                    mStates.loadState.set(0)
                    mAdapterTypeface.items = fontList
                }
            }
        }
    }

    override fun initDataBinding() {
        mBinding?.let {
            it.vm = mStates
            it.click = TemplateEditClickProxy(this)
            it.adapter = mTemplateTextAdapter
            it.adapter2 = mAdapterTypeface
            it.refreshFontListener = TemplateEditRefreshListener(this)
            it.loadMoreFont = TemplateEditLoadMoreListener(this)
            it.multipleStatusViewListener = TemplateEditReloadClickListener(this)
            it.fontSeekBarChangeListener = TemplateEditProgressListener(this)
        }
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(TemplateEditStates::class.java)

        mAdapterTypeface = TypefaceAdapter().apply {
            this.itemListener = TypefaceSelectListener(this@TemplateEditFragment)
        }
        mTemplateTextAdapter = TemplateTextAdapter(
            requireContext(),
            R.layout.item_template_text
        ).apply {
            textSizeRatio = 16f
            previousPosition = -1
            cacheHolder = TemplateEmptyStateListener(this@TemplateEditFragment)
        }
    }

    /**
     * Removes the listener from the activity's content view, which would otherwise keep calling it
     * after this view is gone.
     */
    override fun onDestroyView() {
        layoutListener?.let {
            activity?.findViewById<View>(android.R.id.content)
                ?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On success, an empty accumulated list first gets the default font at index 0. The page
        // is then appended in place to the list the state holds, so the adapter, the state and
        // later loadFontPage calls all share one list. An empty page sets loadState 2 only on page
        // 1.
        printRequester.mFontFileResult.observe(
            viewLifecycleOwner,
            FunctionObserver(9) { dataResult -> dataResult as DataResult<CategoryPageResponse>
                if (dataResult.responseStatus.isSuccess) {
                    mStates.loadState.set(0)
                    val fontList = ArrayList(dataResult.result.data.list)
                    val index = mStates.pageIndex.get() ?: 1
                    val defaultFont = CategoryPageBean(
                        0,
                        "",
                        "",
                        0,
                        "",
                        1,
                        "",
                        1,
                        0,
                        0,
                        0,
                        "",
                        "",
                        0,
                        0,
                        1,
                        "",
                        0,
                        "",
                        0,
                        "",
                        0.0,
                        true
                    )
                    if (fontList.isNotEmpty()) {
                        val tempList = mStates.fontList.get() ?: arrayListOf()
                        if (tempList.isEmpty()) {
                            tempList.add(0, defaultFont)
                        }
                        tempList.addAll(fontList)
                        mAdapterTypeface.items = tempList
                        mStates.fontList.set(tempList)
                        mAdapterTypeface.notifyDataSetChanged()
                    } else if (fontList.isEmpty() && index == 1) {
                        mStates.loadState.set(2)
                    }
                } else {
                    if (dataResult.responseStatus.responseCode == "404") {
                        mStates.loadState.set(4)
                    } else {
                        mStates.loadState.set(3)
                    }
                }
            })
        // The state starts with an empty list, so this call requests page 1 unless the
        // fragment-scoped state already holds fonts.
        loadFontPage(1)

        mStates.toolbarTitle.set(getString(R.string.label_template_editor))
        printPreviewFragment = PrintPreviewFragmentFactory.create(
            childFragmentManager,
            adapter = FragmentPrintBitmapAdapter(this, 5)
        ).apply {
            onDismissCallback = {
                selectCurrentTemplateItem(this@TemplateEditFragment)
            }
        }

        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                // A back press while editing only leaves editing mode; the next press pops the
                // fragment.
                override fun handleOnBackPressed() {
                    if (mStates.editing.get() == true) {
                        mStates.editing.set(false)
                        return
                    }
                    nav().popBackStack()
                }
            })

        val rootView = requireActivity().findViewById<View>(android.R.id.content)
        // The callback value is a height in pixels. scrollOffset is captured only while it is
        // still 0 (a height of 800 stores 780) and is then kept for later shows. A zero or
        // negative value swaps the icons back and calls hideKeyboard.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(
                requireActivity(),
                rootView
            ) {
                // a positive value is the height of the shown keyboard
                if ((it as Int) > 0) {
                    if ((mStates.scrollOffset.get() ?: 0) == 0) {
                        mStates.scrollOffset.set(it - 20)
                    }
                    mStates.editing.set(true)
                    mStates.titleResId.set(R.mipmap.toggle_on)
                    mStates.messageResId.set(R.mipmap.input_image_off)
                } else {
                    mStates.titleResId.set(R.mipmap.toggle_off)
                    mStates.messageResId.set(R.mipmap.input_image_on)
                    hideKeyboard()
                }
            }.also { layoutListener = it }
        )
        mTemplateTextAdapter.keyboardShown = true
        mTemplateTextAdapter.notifyItemChanged(mTemplateTextAdapter.selectedPosition)
        mStates.panelVisible.set(true)

        var width: Int
        var height: Int
        var top: Int
        var bottom: Int
        var left: Int
        var right: Int
        var middle: Int
        val labelTemplate = arguments?.getString("TEMPLATE_MARKET_BEAN")
        if (!labelTemplate.isNullOrEmpty()) {
            val labelTagBean =
                Gson().fromJson(labelTemplate, LabelTemplateResponse.Data.LabelTagBean::class.java)
            var scale = 1f

            // Templates narrower than the screen are scaled up to its width, and wider ones keep
            // scale 1. For example, width 360 on a 1080 screen gives scale 3, so height 200
            // becomes 600 and a top margin of 20 becomes 60, each truncated by toInt.
            if (labelTagBean.width < ViewUtils.getScreenWidth()) {
                scale = ViewUtils.getScreenWidth().toFloat() / labelTagBean.width
            }
            width = (labelTagBean.width * scale).toInt()
            height = (labelTagBean.height * scale).toInt()
            top = (labelTagBean.topMargin * scale).toInt()
            bottom = (labelTagBean.bottomMargin * scale).toInt()
            left = (labelTagBean.leftMargin * scale).toInt()
            right = (labelTagBean.rightMargin * scale).toInt()

            var saveWidth = width
            var saveHeight = height
            middle = height - top - bottom
            lineStyle = labelTagBean.lineStyle
            itemIcon = labelTagBean.itemIcon ?: ""
            mTemplateTextAdapter.apply {
                marginLeft = left
                marginRight = right
            }
            imgUrl = labelTagBean.imgUrl
            categoryId = labelTagBean.categoryId
            // The loaded bitmap goes to TemplateBitmapTarget together with the scaled size, the
            // margins and the middle height.
            Glide.with(requireContext())
                .asBitmap()
                .load(labelTagBean.itemUrl)
                .into(
                    TemplateBitmapTarget(
                        saveWidth,
                        saveHeight,
                        this,
                        top,
                        bottom,
                        middle
                    )
                )
        }
        // Sets the font seek bar to 26 after 200 ms; the null check skips this if the view is gone
        // by then.
        PrinterUtils.ioThread {
            Thread.sleep(200)
            PrinterUtils.uiThread {
                mBinding?.seekBarFont?.setValue(26)
            }
        }
    }

    /**
     * Hides the soft keyboard and clears the panel and keyboard-shown settings that onViewCreated
     * turns on.
     */
    fun hideKeyboard() {
        if (!isAdded) {
            return
        }
        mStates.panelVisible.set(false)
        mTemplateTextAdapter.keyboardShown = false
        mTemplateTextAdapter.notifyItemChanged(mTemplateTextAdapter.selectedPosition)
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = requireActivity().currentFocus
        if (view != null) {
            view.clearFocus()
            // Focus is moved to the top background view once the current view drops it.
            mBinding!!.ivTemplateTopBg.requestFocus()
            // The sleep runs inside the UI-thread task, so it holds that thread for 200 ms before
            // hiding through the old view's window token.
            PrinterUtils.uiThread {
                Thread.sleep(200)
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } else {
            // With nothing focused, the decor view's token is used instead.
            imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
        }
    }

    companion object {
        /**
         * Marks the row at selectedIndex as selected and refreshes it. An index past the end,
         * which includes any index on an empty list, does nothing, and other rows are left as they
         * are.
         */
        fun selectCurrentTemplateItem(fragment: TemplateEditFragment) {
            val adapter = fragment.mTemplateTextAdapter
            if (!(adapter.dataList.size > fragment.selectedIndex)) {
                return
            }
            val templateTextItem = adapter.dataList[fragment.selectedIndex]
            templateTextItem.isSelect = true
            adapter.notifyItemChanged(fragment.selectedIndex)
        }

        /**
         * Hides the keyboard, leaves editing mode and unselects every selected row, recording the
         * last one's index. If no row is selected, selectedIndex is unchanged and that row is
         * still refreshed.
         */
        fun clearTemplateSelection(fragment: TemplateEditFragment) {
            fragment.hideKeyboard()
            fragment.mStates.editing.set(false)
            val adapter = fragment.mTemplateTextAdapter
            adapter.dataList.forEachIndexed { index, item ->
                if (item.isSelect) {
                    fragment.selectedIndex = index
                    item.isSelect = false
                }
            }
            adapter.notifyItemChanged(fragment.selectedIndex)
        }
    }
}
