/*
 * Shows a print preview of a label that was built in the editor. On creation it copies the size,
 * name, paper type, orientation and Excel flags from the intent into observable states bound to
 * the layout, and wires the click, text, focus and keyboard listeners. Once layout has run,
 * showPreview sizes the print area and copies each element of the shared LabelViewGroup that is
 * not deleted. Text elements become new TextViews and all other elements become bitmap snapshots,
 * placed relative to the background view. Printing sends the page bitmaps, rotated when the label
 * is vertical, to PrinterModelUtils. In Excel mode the page count is the number of selected rows
 * in the application-scoped ExcelDataModel.
 */
package com.pelrinia.printer.label.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityLabelPrintPreviewBinding
import com.pelrinia.printer.diy.ui.ScanDeviceActivity
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.mvvm.viewmodel.ExcelDataModel
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import app.excel.ExcelRow

/**
 * 标签打印预览界面
 */
class LabelPrintPreviewActivity : ViewBindingActivity<ActivityLabelPrintPreviewBinding>() {

    lateinit var mStates: LabelPrintPreviewStates
    lateinit var mExcelDataModel: ExcelDataModel
    val mLabelView get() = mBinding.labelView
    /**
     * Page images that printAllBitmaps sends, taken as they stand when it runs.
     */
    val bitmaps = ArrayList<Bitmap>()
    /**
     * Used by adjustByOne as the fallback when the typed text is not a number.
     */
    var pageIndex = 1
    /**
     * Number of selected Excel rows in Excel mode, otherwise 1.
     */
    var pageCount = 1
    var specIndex = 0
    var horizontallyNum = 0f
    var verticallyNum = 0f

    /**
     * A single ImportResultCallback is cast to whatever result type each contract needs, so it
     * must handle both: kind 0 for permission results and kind 1 for activity results.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <O> resultHandler(kind: Int) = ImportResultCallback(this, kind) as ActivityResultCallback<O>
    /**
     * Registering in property initializers runs during construction, which meets AndroidX's rule
     * that launchers are registered before the activity starts.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), resultHandler(0))
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultHandler(1))

    class LabelPrintPreviewStates : ViewModel() {
        val labelWidth = State(40)
        val labelHeight = State(30)
        val labelName = State("")
        val paperType = State(0)
        val horizontal = State(true)
        val labelHorizontal = State(true)
        val isExcelPreview = State(false)
        val previewPosition = State(0)
        val previewIndexText = State("")
        val pageCountText = State("")
        val horizontallyNumStr = State("0.0")
        val verticallyNumStr = State("0.0")
        val pendingReconnect = State(false)
        val unusedFlagTwo = State(false)
        val unusedFlagThree = State(true)
        val unusedTextOne = State("1")
        val excelPreview = State("")
        val etStart = State("1")
        val etEnd = State("1")
        val specStr = State("")
        val printEnable = State(true)
        val copiesAddEnabled = State(true)
        val copiesMinusEnabled = State(false)
        val copiesNumStr = State("1")
        val toolbarTitle = State("")
    }

    /**
     * The states are activity-scoped, while ExcelDataModel is application-scoped so row selections
     * made in other screens are visible here. onCreate needs both set by the time super.onCreate
     * returns.
     */
    override fun initViewModel() {
        mStates = getActivityScopeViewModel(LabelPrintPreviewStates::class.java)
        mExcelDataModel = getApplicationScopeViewModel(ExcelDataModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isHorizontal = intent.getBooleanExtra("IS_HORIZONTAL", true)
        val isExcel = intent.getBooleanExtra("IS_EXCEL_PREVIEW", false)
        // PREVIEW_POSITION is 1-based and previewPosition is 0-based: position 3 with 5 selected
        // rows gives previewPosition 2 and the text ": 3/5".
        val position = intent.getIntExtra("PREVIEW_POSITION", 1)
        pageCount = if (isExcel) countSelectedRows() else 1
        mStates.apply {
            labelWidth.set(intent.getIntExtra("TEMPLATE_WIDTH", 40))
            labelHeight.set(intent.getIntExtra("TEMPLATE_HEIGHT", 30))
            labelName.set(intent.getStringExtra("LABEL_NAME") ?: "")
            paperType.set(intent.getIntExtra("PAPER_TYPE", 0))
            horizontal.set(isHorizontal)
            labelHorizontal.set(isHorizontal)
            isExcelPreview.set(isExcel)
            previewPosition.set(position - 1)
            previewIndexText.set(": $position/$pageCount")
            pageCountText.set(pageCount.toString())
            // The print range starts as 1..pageCount.
            etEnd.set(pageCount.toString())
            toolbarTitle.set(labelName.get())
            specStr.set("${labelWidth.get()}x${labelHeight.get()}mm")
        }
        mBinding.vm = mStates
        mBinding.click = LabelPrintPreviewHolder(this)
        mBinding.textWatcher = CopiesWatcher(this)
        mBinding.etCopiesNum.onFocusChangeListener = CopiesNumFocusListener(this)
        mBinding.etStart.addTextChangedListener(StartRangeWatcher(this))
        mBinding.etEnd.addTextChangedListener(EndRangeWatcher(this))
        // One callback instance listens both for keyboard toggles and for spec tab changes.
        val input = CopiesNumInputCallback(this)
        com.xuexiang.xui.utils.KeyboardUtils.addKeyboardToggleListener(mBinding.root, input)
        mBinding.tcvSpec.setItems(arrayOf(getString(R.string.recycling_spec), getString(R.string.recycling_large), getString(R.string.recycling_small)), arrayOf("0", "1", "2"))
        mBinding.tcvSpec.setDefaultSelection(specIndex)
        mBinding.tcvSpec.setOnTabSelectionChangedListener(input)
        // Deferred until the label view is laid out, because showPreview reads the bottom and
        // height of other views, which are 0 before layout.
        mLabelView.post { showPreview(isHorizontal) }
    }

    private fun showPreview(horizontal: Boolean) {
        val w = mStates.labelWidth.get() ?: 40
        val h = mStates.labelHeight.get() ?: 30
        // A vertical label swaps its sides, so 40x30 is laid out as 30x40.
        mLabelView.initPrintArea(if (horizontal) w else h, if (horizontal) h else w,
            mBinding.tvPaperInfo.bottom, mBinding.clBottom.height, horizontal)
        // Without a group there is nothing to copy, and only the empty print area is shown.
        val group = LabelViewGroup.sGroupRef?.get() ?: return
        val bg = group.getViewByTag()
        for (attr in LabelViewGroup.sAttributes) {
            val source = group.getElementView(attr.viewId) ?: continue
            if (attr.isDelete) continue
            val copy = if (source is TextView) TextView(this).apply {
                text = source.text
                typeface = source.typeface
                paint.flags = source.paintFlags
                gravity = source.gravity
                // The size is given in pixels, so the copy keeps the source's exact text size with
                // no density scaling.
                setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, source.textSize)
            } else ImageView(this).apply {
                // Each side is forced to at least 1 because createBitmap rejects zero sizes, for
                // example for a view that has not been measured.
                val bitmap = Bitmap.createBitmap(source.width.coerceAtLeast(1), source.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                source.draw(Canvas(bitmap))
                setImageBitmap(bitmap)
            }
            copy.id = attr.viewId
            // Coordinates become relative to the background view: source x 120 with background x
            // 20 gives 100. With no background they stay unchanged.
            copy.x = source.x - (bg?.x ?: 0f)
            copy.y = source.y - (bg?.y ?: 0f)
            copy.rotation = source.rotation
            // The copy keeps the source's pixel width and height.
            mLabelView.addView(copy, android.widget.FrameLayout.LayoutParams(source.width, source.height))
        }
    }

    /**
     * Counts only the rows whose selected flag is set.
     */
    fun countSelectedRows() = mExcelDataModel.selectedRows.count { (it as ExcelRow).selected }

    /**
     * The scan screen's result returns through ImportResultCallback kind 1.
     */
    fun openScanDevice() = resultLauncher.launch(Intent(this, ScanDeviceActivity::class.java).putExtra("SCAN_DEVICE_SKIP", true))

    // spec: the density tab (Standard, Dark, Light), sent as the printer's level (1 light, 2 medium, 3 heavy)
    fun printAllBitmaps(spec: Int, copies: Int, horizontal: Boolean) {
        // A vertical label's pages are drawn as its canvas lies; turned a quarter clockwise, the label's width runs across the head.
        val turn = Matrix().apply { postRotate(90f) }
        // Rotating with a matrix swaps the bitmap's sides, so a 240x320 page becomes 320x240.
        // Horizontal pages are sent as they are, in a new list.
        val pages = if (horizontal) ArrayList(bitmaps) else bitmaps.mapTo(ArrayList()) { Bitmap.createBitmap(it, 0, 0, it.width, it.height, turn, true) }
        // paperType is used as an ordinal of Paper.Type. A spec or paperType outside its array's
        // range throws.
        PrinterModelUtils.printBitmaps(pages, Paper.Type.values()[mStates.paperType.get() ?: 0], intArrayOf(2, 3, 1)[spec], copies) {
            PopupUtils.dismissLoadingPopup()
        }
    }

    companion object {
        @JvmField
        val ZERO = 0

        /**
         * Steps an integer by one: "12" becomes 13. Text that is not a number falls back to
         * pageIndex, so empty text with pageIndex 1, decreased, gives 0. The result is not
         * clamped.
         */
        fun adjustByOne(activity: LabelPrintPreviewActivity, increase: Boolean, text: String) = (text.toIntOrNull() ?: activity.pageIndex) + if (increase) 1 else -1

        /**
         * Steps a decimal by 0.25: "1.5" becomes 1.75. Text that is not a number counts as 0, so a
         * decrease gives -0.25. Nothing bounds the result.
         */
        fun adjustByQuarter(activity: LabelPrintPreviewActivity, increase: Boolean, text: String) = (text.toFloatOrNull() ?: 0f) + if (increase) 0.25f else -0.25f
    }
}
