/*
 * Runs an editing screen where a note is built inside nlNote from text, grid, sticker, image and
 * QR elements, then saved, printed or swapped for a saved one. onCreate wires every button. Each
 * added element gets nlNote's measured width and goes into both nlNote and the elements list. Save
 * and print both close the expand panel and clear the selection first; print then shows
 * printPreviewFragment, whose adapter is built with this activity. The system back press leads to
 * confirmExit.
 */
package com.pelrinia.printer.diy.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch.MultiTypeDispatcher
import app.worker.DispatchRunnable
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityDiyBinding
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.GridElement
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.diy.window.QrCodePopupView
import com.pelrinia.printer.picture.util.PictureSelectorUtil
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterUtils
import com.pelrinia.printer.util.save.NodeLoader
import com.pelrinia.printer.util.save.NodeSaver

class DiyActivity : ViewBindingActivity<ActivityDiyBinding>() {

    var selectedTextId = -1
    /**
     * Holds the elements added through addElement, in insertion order. It is cleared together with
     * nlNote's views when a saved note is loaded.
     */
    val elements: MutableList<Element> = ArrayList()
    lateinit var printPreviewFragment: PrintPreviewFragment

    private val noteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // Only a successful result that carries data replaces the note. Missing extras fall back
        // to id -1 and type 0.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            mBinding.nlNote.removeAllViews()
            elements.clear()
            NodeLoader().load(data.getLongExtra("NoteId", -1), data.getIntExtra("NoteType", 0), mBinding.nlNote, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = mBinding
        binding.nlNote.setParent(binding.scrollView)
        binding.nlNote.setEditListener(MultiTypeDispatcher(this, 0))
        binding.expandLayout.setNoteLayout(binding.nlNote)
        // Posting defers the task until nlNote's queue runs it, after onCreate has returned.
        binding.nlNote.post(UiTaskRunnable(this, 0))
        printPreviewFragment = PrintPreviewFragmentFactory.create(supportFragmentManager, adapter = FragmentPrintBitmapAdapter(this, 1))
        binding.ivBack.setOnClickListener(DiyActivityClickListener(this))
        binding.ivHistory.setOnClickListener { noteLauncher.launch(Intent(this, NoteListActivity::class.java)) }
        binding.tvHistory.setOnClickListener { noteLauncher.launch(Intent(this, NoteListActivity::class.java)) }
        binding.ivSave.setOnClickListener { save() }
        binding.tvSave.setOnClickListener { save() }
        binding.ivPrint.setOnClickListener { print() }
        binding.tvPrint.setOnClickListener { print() }
        binding.rbText.setOnClickListener { binding.expandLayout.showPanel(0, addTextElement(true)) }
        // A grid is as tall as half the note's width, for example 400 px for an 800 px wide
        // layout.
        binding.rbGrid.setOnClickListener { addElement(GridElement(this), binding.nlNote.width / 2) }
        binding.rbSticker.setOnClickListener { binding.expandLayout.showPanel(4, null) }
        binding.rbImg.setOnClickListener { pickImage() }
        binding.rbQr.setOnClickListener {
            PopupUtils.showCenterPopup(QrCodePopupView(this).apply { iQrCodePopupView = DiyActionHandler(this@DiyActivity) })
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = confirmExit()
        })
        val decals = intent.getStringExtra("DECALS_IMG")
        // An image path passed in the intent is added through the same posted dispatch that
        // pickImage uses for a picked image.
        if (!decals.isNullOrEmpty()) binding.nlNote.post(DispatchRunnable(19, this, decals))
    }

    fun addTextElement(select: Boolean): TextElement {
        val element = TextElement(this, false)
        addElement(element, FrameLayout.LayoutParams.WRAP_CONTENT)
        if (select) mBinding.nlNote.selectedElement = element
        return element
    }

    private fun addElement(element: Element, height: Int) {
        // Each element spans nlNote's measured width. The height comes from the caller, and text
        // elements use WRAP_CONTENT.
        element.layoutParams = FrameLayout.LayoutParams(mBinding.nlNote.measuredWidth, height)
        mBinding.nlNote.addElement(element)
        elements.add(element)
        mBinding.nlNote.scrollToBottom()
    }

    private fun pickImage() = PictureSelectorUtil.pictureImgSelectorSingle(this, 1, { list ->
        list.firstOrNull()?.let { mBinding.nlNote.post(DispatchRunnable(19, this, it.realPath)) }
    })

    private fun save() {
        // Save and print both begin by closing the panel and deselecting, so each sees the note in
        // the same unselected state.
        mBinding.expandLayout.closePanel(true)
        mBinding.nlNote.selectedElement = null
        NodeSaver().save(mBinding.nlNote, 0, SaveResultListener(this, 0))
    }

    private fun print() {
        mBinding.expandLayout.closePanel(true)
        mBinding.nlNote.selectedElement = null
        printPreviewFragment.showPreview(mBinding.root)
    }

    /**
     * The whole note becomes one bitmap of the given width, so the list always has exactly one
     * entry.
     */
    fun createPrintBitmaps(width: Int): List<Bitmap> = listOf(PrinterUtils.captureViewBitmap(mBinding.nlNote, width))

    fun confirmExit() {
        // An empty note closes the screen at once. Otherwise a confirmation popup is shown with
        // DiyActionHandler as its handler.
        if (mBinding.nlNote.childCount == 0) return finish()
        PopupUtils.showCenterPopup(CommonPopupView(this).apply {
            popupContent = getString(R.string.popup_exit_note_content)
            iCommonPopupView = DiyActionHandler(this@DiyActivity)
        })
    }
}
