/*
 * Shows a PDF file as swipeable page images and holds the page-range state used for printing.
 * onViewCreated renders every page of the file named by the FILE_URI argument at screen width,
 * wraps each bitmap in a DocumentContentFragment, and fills mStates with page lists, indicator
 * text and a default 1-N range. A PrintPreviewFragment is created over a
 * DocumentPreviewBitmapAdapter for this fragment. PageChangeCallback keeps currentPage, the print
 * icon and the indicator in step with the pager. The companion renderPages is the shared
 * rasteriser: it renders all pages here, and the chosen range, capped at 20 pages, for
 * PrintBitmapCreator.
 */
package com.pelrinia.printer.document.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2
import com.brabenia.common.util.CommonUtils
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentDocumentPreviewBinding
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.bind.StateHolder
import java.io.File

class DocumentPreviewFragment : ViewBindingFragment<FragmentDocumentPreviewBinding>() {

    lateinit var mStates: DocumentPreviewStates
    lateinit var printPreviewFragment: PrintPreviewFragment

    /**
     * Equals the number of rendered pages, set once in onViewCreated; it stays 0 when there is no
     * FILE_URI argument.
     */
    var pageCount = 0

    /**
     * defaultPageRange and currentPageRange both start as "1-N" for N pages; customPageRange is
     * not set here.
     */
    var defaultPageRange = ""
    var currentPageRange = ""
    var customPageRange = ""

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(DocumentPreviewStates::class.java)
    }

    override fun initDataBinding() {
        mBinding?.apply {
            vm = mStates
            click = DocumentPreviewClickHandler(this@DocumentPreviewFragment)
            pageChangeCallback = PageChangeCallback()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value is used directly as a filesystem path, not parsed as a Uri.
        val filePath = arguments?.getString("FILE_URI")
        filePath?.also {
            val fileSource = File(it)
            val fileContentFragmentList = arrayListOf<DocumentContentFragment>()
            // isAll is true, so every page is rendered, with no 20-page cap.
            val pages = renderPages(fileSource, ViewUtils.getScreenWidth(), "", true)
            for (page in pages) {
                val contentFragment = DocumentContentFragment(page)
                fileContentFragmentList.add(contentFragment)
            }
            mStates.pageFragments.set(fileContentFragmentList)
            val pageNumberList = arrayListOf<String>()
            // Page labels are 1-based: three pages give "1", "2", "3".
            for (index in fileContentFragmentList.indices) {
                pageNumberList.add((index + 1).toString())
            }
            mStates.pageNumbers.set(pageNumberList)
            mStates.pageNumberItems.set(pageNumberList)
            val indicatorText =
                getString(R.string.str_n_and_total, 1, fileContentFragmentList.size)
            mStates.pageIndicatorText.set(indicatorText)
            // For 5 pages the range is "1-5"; the same string seeds currentPageRange and
            // defaultPageRange.
            mStates.pageRange.set("1-${fileContentFragmentList.size}")
            currentPageRange = "1-${fileContentFragmentList.size}"
            defaultPageRange = "1-${fileContentFragmentList.size}"
            mStates.sourceFile.set(fileSource)
            pageCount = fileContentFragmentList.size
        }

        printPreviewFragment = PrintPreviewFragmentFactory.create(
            childFragmentManager,
            PrintPreviewFragment.PreviewStyle.NORMAL,
            PrintMode.DOC,
            false,
            DocumentPreviewBitmapAdapter(this)
        )

        val backPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; back
        // simply pops this destination.
        backPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav().popBackStack()
            }
        })
    }

    fun hidePageNumber() {
        // mBinding is asserted non-null, so call this only while the view exists.
        CommonUtils.toggleSlideAnimation(mBinding!!.clPageNum, 200, null)
    }

    /**
     * Fragment-scoped observable state bound to the layout; pageRange is the 1-based "start-end"
     * string that updateSelectIcon and PrintBitmapCreator parse.
     */
    class DocumentPreviewStates : StateHolder() {

        val pageFragments = State(ArrayList<DocumentContentFragment>())

        val pageNumbers = State(ArrayList<String>())

        val pageNumberItems = State(ArrayList<String>())

        val pageStartIndex = State(0)

        val pageEndIndex = State(0)

        val printTextRes = State(R.mipmap.ic_circle_print_check)
        val printIconRes = State(R.mipmap.ic_circle_print_check)

        val cancelTextRes = State(R.mipmap.ic_circle_print)
        val cancelIconRes = State(R.mipmap.ic_circle_print)

        /**
         * Defaults to "1-1" until onViewCreated sets it to cover the whole document.
         */
        val pageRange = State("1-1")
        val rangeType = State(0)
        val allPagesIcon = State(R.mipmap.icon_checked)
        val currentPageIcon = State(R.mipmap.icon_unchecked)
        val customPagesIcon = State(R.mipmap.icon_unchecked)

        val pageIndicatorText = State("")

        val currentPage = State(0)

        val pageTotal = State(0)

        val sourceFile = State(File(""))

    }

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Falls back to an empty list when the state is null, so the total then shows 0.
            val pages = mStates.pageFragments.get() ?: arrayListOf()
            // currentPage is 0-based and must be set before updateSelectIcon, which reads it.
            mStates.currentPage.set(position)
            updateSelectIcon(this@DocumentPreviewFragment)
            val indicatorText = getString(R.string.str_n_and_total, position + 1, pages.size)
            mStates.pageIndicatorText.set(indicatorText)
        }
    }

    companion object {
        /**
         * Sets printIconRes to the checked icon when the 1-based current page lies inside
         * pageRange, and to the plain icon otherwise; e.g. range "2-4" with pager position 2 (page
         * 3) gives checked. A range without a dash leaves the icon unchanged.
         */
        fun updateSelectIcon(fragment: DocumentPreviewFragment) {
            val pageRange = fragment.mStates.pageRange.get() ?: ""
            val currentPage = (fragment.mStates.currentPage.get() ?: 0) + 1
            val pages = pageRange.split("-")
            if (pages.size >= 2) {
                val first = pages[0].toInt()
                val second = pages[1].toInt()
                if (first == second) {
                    if (first == currentPage) {
                        fragment.mStates.printIconRes.set(R.mipmap.ic_circle_print_check)
                    } else {
                        fragment.mStates.printIconRes.set(R.mipmap.ic_circle_print)
                    }
                } else {
                    if (currentPage in first..second) {
                        fragment.mStates.printIconRes.set(R.mipmap.ic_circle_print_check)
                    } else {
                        fragment.mStates.printIconRes.set(R.mipmap.ic_circle_print)
                    }
                }
            }
        }

        /**
         * Opens the file read-only and renders each page of a 1-based "start-end" range (the whole
         * document when range is empty) scaled to printWidth on white, returning the bitmaps in
         * page order. Nested finally blocks close the page, renderer and descriptor even if
         * rendering throws.
         */
        fun renderPages(file: File, printWidth: Int, range: String = "", isAll: Boolean = false): ArrayList<Bitmap> {
            val bitmapList = arrayListOf<Bitmap>()

            val fileDescriptor: ParcelFileDescriptor =
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            try {
                val pdfRenderer = PdfRenderer(fileDescriptor)
                try {
                    var startIndex = 0
                    var endIndex = pdfRenderer.pageCount - 1
                    if (range.isNotEmpty()) {
                        val pageRange = range.split("-")
                        if (pageRange.isNotEmpty()) {
                            // Converts 1-based range values to 0-based page indices: "3-7" becomes
                            // 2..6.
                            startIndex = pageRange[0].toInt() - 1
                            endIndex = pageRange[1].toInt() - 1
                        }
                    }
                    // Unless isAll is set, at most 20 pages are rendered: "1-50" is cut to indices
                    // 0..19.
                    if (isAll.not() && (endIndex - startIndex) > 19) {
                        endIndex = startIndex + 19
                    }

                    for (index in startIndex..endIndex) {
                        val page = pdfRenderer.openPage(index)
                        try {
                            //按打印宽度等比缩放页面
                            val ratio = printWidth.toFloat() / page.width
                            // Example: printWidth 1080 on a 540x720 page gives ratio 2 and a
                            // 1080x1440 bitmap.
                            val adjustedHeight = (page.height * ratio).toInt()
                            val bitmap =
                                Bitmap.createBitmap(printWidth, adjustedHeight, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            // Fills the bitmap white first so areas the page does not paint print
                            // white instead of transparent.
                            canvas.drawColor(Color.WHITE)
                            //注意执行操作在canvas初始化之后
                            page.render(
                                bitmap,
                                null,
                                null,
                                PdfRenderer.Page.RENDER_MODE_FOR_PRINT
                            )
                            bitmapList.add(bitmap)
                        } finally {
                            // Each page is closed before the next openPage, because PdfRenderer
                            // allows only one open page at a time.
                            page.close()
                        }
                    }
                } finally {
                    pdfRenderer.close()
                }
            } finally {
                fileDescriptor.close()
            }

            return bitmapList
        }
    }

}
