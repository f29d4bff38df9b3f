/*
 * Shows a label template's cover for writing notes on, with a paged font picker and a print
 * preview. The template arrives as JSON under TEMPLATE_MARKET_BEAN, and its cover is loaded scaled
 * to the screen width. Fonts are fetched page by page through PrintRequester and accumulated in
 * the fontList state, which loadFontPage reuses instead of refetching. A global layout listener on
 * the activity content tracks the soft keyboard and swaps the font and input icons, and the back
 * key first closes the font panel. The top-level saveTemplate writes a capture of the template
 * area to the gallery and then updates the UI on the main thread.
 */
package com.pelrinia.printer.diy.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bumptech.glide.Glide
import com.brabenia.common.util.GlobalLayoutListener
import com.google.gson.Gson
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentTemplatePostNotesBinding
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

class TemplatePostNotesFragment : ViewBindingFragment<FragmentTemplatePostNotesBinding>() {

    lateinit var mStates: TemplatePostNotesStates
    lateinit var typefaceAdapter: TypefaceAdapter
    lateinit var mPrintPreviewFragment: PrintPreviewFragment

    /**
     * Created with the fragment, so each instance has its own requester; its mFontFileResult is
     * observed in onViewCreated.
     */
    val requester = PrintRequester()

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(TemplatePostNotesStates::class.java)
        typefaceAdapter = TypefaceAdapter()
        typefaceAdapter.itemListener = TemplatePostNotesTypefaceListener(this)
    }

    override fun initDataBinding() {
        mBinding?.vm = mStates
        mBinding?.click = TemplatePostNotesClickProxy(this)
        mBinding?.adapter2 = typefaceAdapter
        mBinding?.refreshFontListener = TemplatePostNotesRefreshListener(this)
        mBinding?.loadMoreFont = TemplatePostNotesLoadMoreListener(this)
        mBinding?.multipleStatusViewListener = TemplatePostNotesClickListener(this)
        mBinding?.fontSeekBarChangeListener = TemplatePostNotesProgressListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so the observer is removed together with the view.
        requester.mFontFileResult.observe(viewLifecycleOwner) { result ->
            result as DataResult<CategoryPageResponse>
            if (result.responseStatus.isSuccess) {
                // statusViewStatus values used here are: 0 after any successful response, 2 when
                // page 1 comes back empty, 3 on failure and 4 when the failure code is 404.
                // loadFontPage sets 1 while the list is still empty.
                mStates.statusViewStatus.set(0)
                val list = result.result.data.list
                if (list.isNotEmpty()) {
                    val allList = mStates.fontList.get()!!
                    // Before the first real page is appended, a placeholder entry built from
                    // default values is put at index 0; loadFontPage leaves it out when counting
                    // pages.
                    if (allList.isEmpty()) {
                        allList.add(CategoryPageResponse.Data.CategoryPageBean(
                            0, "", "", 0, "", 1, "", 1, 0, 0, 0, "", "", 0, 0, 1, "", 0, "", 0, "", 0.0, true))
                    }
                    // Pages are appended in arrival order, and the adapter is given the whole
                    // accumulated list.
                    allList.addAll(list)
                    typefaceAdapter.items = allList
                    typefaceAdapter.notifyDataSetChanged()
                } else if (mStates.pageIndex.get() == 1) {
                    mStates.statusViewStatus.set(2)
                }
            } else {
                mStates.statusViewStatus.set(if (result.responseStatus.responseCode == "404") 4 else 3)
            }
        }
        // Requests page 1 only when fontList is empty; when it already holds entries, they are
        // shown without a request.
        loadFontPage(1)
        mPrintPreviewFragment = PrintPreviewFragmentFactory.create(childFragmentManager, adapter = FragmentPrintBitmapAdapter(this, 6))
        // Tied to viewLifecycleOwner, so the callback goes away with the view. While the font
        // panel is open, back closes it; otherwise back pops the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mStates.isFont.get() == true) mStates.isFont.set(false) else nav().popBackStack()
            }
        })
        val activity = requireActivity()
        val content = activity.findViewById<View>(android.R.id.content)
        // A positive height is treated as the keyboard being shown. The first such height minus 20
        // is kept as fontHeight (800 gives 780), and later heights do not change it.
        val layoutListener = GlobalLayoutListener(activity, content) { height ->
            if ((height as Int) > 0) {
                if (mStates.fontHeight.get() == 0) mStates.fontHeight.set(height - 20)
                mStates.isFont.set(true)
                mStates.isSoftInputShown.set(true)
                mStates.fontImg.set(R.mipmap.toggle_on)
                mStates.inputImg.set(R.mipmap.input_image_off)
            } else {
                mStates.isSoftInputShown.set(false)
                mStates.fontImg.set(R.mipmap.toggle_off)
                mStates.inputImg.set(R.mipmap.input_image_on)
            }
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // The content view belongs to the activity and outlives this fragment's view, so the
        // listener is removed on the view lifecycle's ON_DESTROY.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                content.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
        // Without the TEMPLATE_MARKET_BEAN argument the method returns here, after all the setup
        // above, and no cover is loaded.
        val bean = Gson().fromJson(arguments?.getString("TEMPLATE_MARKET_BEAN") ?: return, LabelTemplateResponse.Data.LabelTagBean::class.java)
        val width = ViewUtils.getScreenWidth()
        // The cover target gets the screen width and a height scaled by the template's aspect
        // ratio in integer math, multiplying before dividing. For example, a 400x600 template on a
        // 1080-pixel screen gives 600*1080/400 = 1620.
        Glide.with(requireContext()).asBitmap().load(bean.itemUrl)
            .into(TemplatePostNotesCoverTarget(this, width, bean.height * width / bean.width))
    }

    fun hideKeyboard() {
        // Does nothing unless the layout listener has marked the keyboard as shown. Clearing focus
        // first, and falling back to the decor view when nothing is focused, gives
        // hideSoftInputFromWindow a window token either way.
        if (mStates.isSoftInputShown.get() != true) return
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = requireActivity().currentFocus ?: requireActivity().window.decorView
        view.clearFocus()
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun loadFontPage(pageIndex: Int) {
        val allList = mStates.fontList.get() ?: return
        mStates.pageIndex.set(pageIndex)
        // The page count leaves out the placeholder at index 0 and rounds up in pages of 50: 51
        // entries give size 50 and 1 page, while 52 entries give 2 pages. An empty list is fetched
        // regardless of the count.
        val size = allList.size - 1
        val totalPage = if (size % 50 == 0) size / 50 else size / 50 + 1
        // A page beyond those held triggers a request; otherwise the held list is shown and
        // pageIndex moves to the last held page.
        if (allList.isEmpty() || pageIndex > totalPage) {
            if (allList.isEmpty()) mStates.statusViewStatus.set(1)
            requester.getFontFile(pageIndex)
        } else {
            mStates.pageIndex.set(totalPage)
            mStates.statusViewStatus.set(0)
            typefaceAdapter.items = allList
        }
    }

    /**
     * Returns a one-element list holding a capture of the template area at the given width; it
     * dereferences the binding, so it needs the view to exist.
     */
    fun createPrintBitmaps(width: Int) = listOf(PrinterUtils.captureViewBitmap(mBinding!!.clTemplateImg, width))

    class TemplatePostNotesStates : StateHolder() {
        val fontImg = State(R.mipmap.toggle_on)
        val inputImg = State(R.mipmap.input_image_off)
        val fontHeight = State(0)
        val statusViewStatus = State(1)
        val editTextHint = State("")
        val seekBarValue = State(16f)
        // Screen width divided by PrinterModelUtils.printerStatus, times 16, in float math; 16 is
        // also the starting seekBarValue.
        val editFontSize = State(ViewUtils.getScreenWidth().toFloat() / PrinterModelUtils.printerStatus * 16f)
        val isFont = State(false)
        val isSoftInputShown = State(false)
        // Starts as a blank 100x100 bitmap, so the state holds a value before any cover is set.
        val templateImg = State(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        val pageIndex = State(1)
        val fontList = State(mutableListOf<CategoryPageResponse.Data.CategoryPageBean>())
    }
}

/**
 * Thread.sleep blocks whichever thread runs this for 300 ms before the capture. The capture and
 * the gallery write then run on that same thread, and the file name carries the current time in
 * milliseconds.
 */
suspend fun saveTemplate(fragment: TemplatePostNotesFragment, clTemplateImg: ConstraintLayout, etPostNotes: EditText) {
    Thread.sleep(300)
    ViewUtils.saveBitmapToGallery(fragment.requireContext(), ViewUtils.captureView(clTemplateImg), "template_${System.currentTimeMillis()}.png")
    // Showing etPostNotes, dismissing the loading popup and showing the toast all touch the UI, so
    // they run on the main dispatcher.
    withContext(Dispatchers.Main) {
        etPostNotes.visibility = View.VISIBLE
        PopupUtils.dismissLoadingPopup()
        Toast.makeText(fragment.requireContext(), R.string.save_template_success, Toast.LENGTH_SHORT).show()
    }
}
