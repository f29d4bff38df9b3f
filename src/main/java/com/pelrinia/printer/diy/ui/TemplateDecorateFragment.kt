/*
 * Shows a label template image with a text field fitted inside its margins, a paged list of
 * typefaces, and a font panel that opens with the soft keyboard. Font pages come back through the
 * requester's LiveData and are appended to one list held in the fragment-scoped
 * TemplateDecorateStates, which the adapter also uses. A global layout listener on the activity
 * content turns keyboard height changes into panel, flag and icon updates. The template arrives as
 * JSON in the arguments and is scaled up to screen width before Glide loads it. initViewModel must
 * run before initDataBinding and onViewCreated, because both use the lateinit states and
 * typefaceAdapter.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brabenia.common.util.CommonUtils
import com.brabenia.common.util.GlobalLayoutListener
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTemplateDecorateBinding
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PrinterUtils
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.bind.StateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemplateDecorateFragment : ViewBindingFragment<FragmentTemplateDecorateBinding>() {

    /**
     * Set in initViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var states: TemplateDecorateStates
    lateinit var typefaceAdapter: TypefaceAdapter
    lateinit var printPreviewFragment: PrintPreviewFragment

    /**
     * Created with the fragment; loadFontPage sends its page requests here, and the observer in
     * onViewCreated receives the replies.
     */
    val requester = PrintRequester()

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unchecked cast assumes every emission carries a CategoryPageResponse. On failure,
        // response code "404" maps to loadState 4 and any other failure maps to 3.
        requester.mFontFileResult.observe(viewLifecycleOwner, Observer<DataResult<*>> { result -> result as DataResult<CategoryPageResponse>
            if (result.responseStatus.isSuccess()) {
                states.loadState.set(0)
                val cloudList = result.result.data.list
                val itemList = cloudList.toMutableList()
                val index = states.pageIndex.get() ?: 1
                // This placeholder goes in at position 0 only while the list is empty, so the
                // first typeface entry is always this default; loadFontPage subtracts one from the
                // size for that reason.
                val defaultCategoryBean = CategoryPageResponse.Data.CategoryPageBean(
                    0, "", "", 0, "", 1, "", 1, 0, 0, 0, "", "", 0, 0, 1, "", 0, "", 0, "", 0.0, true
                )
                if (itemList.isNotEmpty()) {
                    // Appends to the same list object held in states, so fontList and the adapter
                    // items share one instance.
                    val allList = states.fontList.get() ?: mutableListOf()
                    if (allList.isEmpty()) {
                        allList.add(0, defaultCategoryBean)
                    }
                    allList.addAll(itemList)
                    typefaceAdapter.items = allList
                    states.fontList.set(allList)
                    typefaceAdapter.notifyDataSetChanged()
                } else if (itemList.isEmpty() && index == 1) {
                    states.loadState.set(2)
                }
            } else {
                if (result.responseStatus.responseCode == "404") {
                    states.loadState.set(4)
                } else {
                    states.loadState.set(3)
                }
            }
        })

        // fontList starts as an empty list, so this requests page 1 unless the fragment-scoped
        // states already hold fonts.
        loadFontPage(1)

        val fragmentManager = childFragmentManager
        printPreviewFragment = PrintPreviewFragmentFactory.create(fragmentManager, adapter = FragmentPrintBitmapAdapter(this, 4))
        // Each time a preview finishes, the status text goes back to the input hint.
        printPreviewFragment.onCompleteListener = {
            states.statusText.set(getString(R.string.text_input_hint))
        }

        // 处理返回事件
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // The first back press only closes an open font panel; a later press leaves the
            // screen.
            override fun handleOnBackPressed() {
                if (states.fontPanelVisible.get() == true) {
                    // 只隐藏字体面板
                    states.fontPanelVisible.set(false)
                } else {
                    // 退出当前页面
                    nav().popBackStack()
                }
            }
        })

        val activity = requireActivity()
        val content = activity.findViewById<View>(android.R.id.content)
        // A positive height is treated as the keyboard being open. seekProgress is set only while
        // it is still 0, for example height 800 gives 780, so later keyboard openings keep the
        // first value.
        val layoutListener = GlobalLayoutListener(activity, content) { height ->
            if ((height as Int) > 0) {
                if (states.seekProgress.get() == 0) {
                    // EditText上移的高度
                    states.seekProgress.set(height - 20)
                }
                states.fontPanelVisible.set(true)
                states.keyboardOpen.set(true)
                states.toggleLabelRes.set(R.mipmap.toggle_on)
                states.secondaryLabelRes.set(R.mipmap.input_image_off)
            } else {
                states.keyboardOpen.set(false)
                states.toggleLabelRes.set(R.mipmap.toggle_off)
                states.secondaryLabelRes.set(R.mipmap.input_image_on)
                hideKeyboard()
            }
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Removing the listener when the view is destroyed stops the activity's content view from
        // keeping this fragment's listener alive.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                content.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })

        // If the argument is missing or empty, no template is set up and the default 100x100
        // templateBitmap stays in place.
        val templateBean = arguments?.getString("TEMPLATE_MARKET_BEAN")
        if (!templateBean.isNullOrEmpty()) {
            val bean = com.google.gson.Gson()
                .fromJson(templateBean, LabelTemplateResponse.Data.LabelTagBean::class.java) as LabelTemplateResponse.Data.LabelTagBean
            // The template is only scaled up. With width 360 and screen 1080, dimension is 3, so a
            // height of 480 with margins of 20 top and 40 bottom becomes 1440, 60 and 120, and the
            // minimum height is 1260. Wider templates keep a scale of 1.
            var dimension = 1f
            if (bean.width < ViewUtils.getScreenWidth()) {
                dimension *= ViewUtils.getScreenWidth() / bean.width.toFloat()
            }

            val width = (bean.width * dimension).toInt()
            val height = (bean.height * dimension).toInt()
            val top = (bean.topMargin * dimension).toInt()
            val bottom = (bean.bottomMargin * dimension).toInt()
            val left = (bean.leftMargin * dimension).toInt()
            val right = (bean.rightMargin * dimension).toInt()

            mBinding!!.etTemplate.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin = left
                params.rightMargin = right
                minHeight = height - top - bottom
            }
            mBinding!!.clTemplateCenterBg.apply {
                minHeight = height - top - bottom
            }

            // Loads the image at the scaled size. mBinding?. skips the padding if the view is
            // already gone, but the bitmap is still stored in state.
            Glide.with(requireContext()).asBitmap().load(bean.itemUrl).into(object : CustomTarget<Bitmap>(width, height) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    mBinding?.ivTemplateTopBg?.apply {
                        setPadding(0, 0, 0, bottom)
                    }
                    states.templateBitmap.set(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }

        // Waits 200 ms off the main thread, then sets the font seek bar to 26 on the UI thread. It
        // does nothing if the view was destroyed in between.
        PrinterUtils.ioThread {
            Thread.sleep(200)
            PrinterUtils.uiThread {
                mBinding?.seekBarFont?.setValue(26)
            }
        }
    }

    override fun initViewModel() {
        states = getFragmentScopeViewModel(TemplateDecorateStates::class.java)
        typefaceAdapter = TypefaceAdapter()
        // The listener gets this fragment so that a typeface choice can reach states and the
        // binding.
        typefaceAdapter.itemListener = TemplateDecorateTypefaceSelectListener(this)
    }

    override fun initDataBinding() {
        // Each proxy and listener gets this fragment and acts through its public members.
        mBinding?.vm = states
        mBinding?.click = TemplateDecorateClickProxy(this)
        mBinding?.adapter2 = typefaceAdapter
        mBinding?.refreshFontListener = TemplateDecorateRefreshListener(this)
        mBinding?.loadMoreFont = TemplateDecorateLoadMoreListener(this)
        mBinding?.multipleStatusViewListener = TemplateDecorateReloadClickListener(this)
        mBinding?.fontSeekBarChangeListener = TemplateDecorateProgressListener(this)
    }

    fun hideKeyboard() {
        // This does nothing unless the layout listener has recorded the keyboard as open.
        if (states.keyboardOpen.get() != true) {
            return
        }

        val activity = requireActivity()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus
        if (view != null) {
            view.clearFocus()
            // Focus moves to the template background so that no text field keeps the input
            // connection.
            mBinding!!.ivTemplateTopBg.requestFocus()

            PrinterUtils.uiThread {
                Thread.sleep(200)
                // Uses the window token of the view that had focus, captured before focus moved.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } else {
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }

    }

    /**
     * Records the requested page first, then decides between a network request and reusing the
     * cached list. An empty list with pageIndex above 1 requests nothing.
     */
    fun loadFontPage(pageIndex: Int = 1) {
        val allList = states.fontList.get()

        // 更新页数
        states.pageIndex.set(pageIndex)

        if (allList == null) {
            return
        }
        val size = allList.size - 1

        // 没有数据, 首次加载数据
        if (allList.isEmpty() && pageIndex == 1) {
            states.loadState.set(1)
            requester.getFontFile(pageIndex)
            return
        }

        if (allList.isNotEmpty()) {
            // Pages hold 50 fonts each, rounded up. For example, 121 items (the placeholder plus
            // 120 fonts) gives size 120 and totalPage 3. Page 4 triggers a request, while page 2
            // snaps pageIndex to 3 and reuses the list.
            val totalPage = if (size % 50 == 0) {
                size / 50
            } else {
                size / 50 + 1
            }
            if (pageIndex > totalPage) {
                // 需要加载更多数据
                states.pageIndex.set(pageIndex)
                requester.getFontFile(pageIndex)
            } else {
                states.pageIndex.set(totalPage)
                states.loadState.set(0)
                typefaceAdapter.items = allList
            }
        }
    }

    /**
     * Splits the bitmap into top [0, top), middle [top, height-bottom) and bottom strips. Height
     * 1000 with top 100 and bottom 150 gives 100, 750 and 150 rows. A strip of zero or negative
     * size comes back as null. top and bottom must each fit within the height, or createBitmap
     * throws.
     */
    fun cutImage(bitmap: Bitmap, top: Int, bottom: Int): Triple<Bitmap?, Bitmap?, Bitmap?> {
        val end = bitmap.height - bottom
        return Triple(if (top > 0) Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, top) else null,
            if (end > top) Bitmap.createBitmap(bitmap, 0, top, bitmap.width, end - top) else null,
            if (bottom > 0) Bitmap.createBitmap(bitmap, 0, end, bitmap.width, bottom) else null)
    }

    /**
     * The view is captured on Main, and the save runs on the caller's dispatcher. Thread.sleep
     * blocks that thread rather than suspending. The millisecond timestamp makes the file name
     * different for each call.
     */
    suspend fun saveTemplateImage(clTemplateImg: ConstraintLayout) {
        Thread.sleep(300)
        val fileName = "template_${System.currentTimeMillis()}.png"
        val bitmap = withContext(Dispatchers.Main) { ViewUtils.captureView(clTemplateImg) }
        ViewUtils.saveBitmapToGallery(requireContext(), bitmap, fileName)

        Thread.sleep(200)

        withContext(Dispatchers.Main) {
            showSaveSuccess()
        }
    }

    //Display when the picture is saved successfully;
    private fun showSaveSuccess() {
        // Closes the loading popup shown while saving, then reuses the shared toast from
        // CommonUtils.
        PopupUtils.dismissLoadingPopup()
        states.statusText.set(getString(R.string.text_input_hint))
        val message = getString(R.string.save_success)
        if (!message.isNullOrEmpty()) {
            CommonUtils.textView.setText(message)
            CommonUtils.toast.duration = Toast.LENGTH_SHORT
            CommonUtils.toast.show()
        }
    }

    class TemplateDecorateStates : StateHolder() {
        val toggleLabelRes = State(R.mipmap.toggle_on)
        val statusText = State("")
        val secondaryLabelRes = State(R.mipmap.input_image_off)
        /**
         * Computed once when the holder is created, from the screen width and
         * PrinterModelUtils.printerStatus at that moment.
         */
        val textSize = State(ViewUtils.getScreenWidth().toFloat() / PrinterModelUtils.printerStatus * 16f)
        /**
         * 0 means not yet set; the layout listener fills it once from the first keyboard height.
         */
        val seekProgress = State(0)
        val textScrollValue = State(0)
        val fontSize = State(16f)
        val fontPanelVisible = State(false)
        val keyboardOpen = State(false)
        /**
         * These are 100x100 placeholders until a template or print image replaces them.
         */
        val templateBitmap = State(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        val printBitmap = State(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        val thumbBitmap = State(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        val loadState = State(1) //0-success, 1-loading, 2-empty, 3-failed, 4-404;
        val pageIndex = State(1)
        /**
         * Once the first page loads, index 0 holds the default typeface placeholder and fetched
         * fonts follow.
         */
        val fontList = State(mutableListOf<CategoryPageResponse.Data.CategoryPageBean>())
    }
}
