/*
 * Shows selected spreadsheet rows as a list of rendered label previews in a bottom popup, and
 * turns one row into a print bitmap. The caller fills the public fields before the popup is
 * created. onCreate copies the selected rows and marks one as current, then attaches an
 * ExcelDataAdapter for whichever label view is set. createBitmap builds a PrintTemplateBean from
 * the label's element attributes, putting the row's cells into text elements bound to spreadsheet
 * keys. It then crops the page for the printer model, renders on an IO coroutine and passes the
 * bitmap to saveFile.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.label.adapter.ExcelDataAdapter
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.label.view.LabelPreviewViewGroup
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.util.DrawPrintBitmapUtil
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.ViewUtils
import app.dispatch.TaggedDelegate
import app.excel.ExcelRow
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import geometry.BoundsMath

/**
 * Both onCreate and createBitmap branch on mLabelView and mLabelPreviewViewGroup, and a branch
 * runs only when its view is non-null.
 */
class ExcelDataPopupView(context: Context) : BottomPopupView(context) {
    private lateinit var ivClose: ImageView
    private lateinit var rvPreview: RecyclerView

    /**
     * Public handler slot; the clicks wired in onCreate go through TaggedDelegate, not through
     * this field.
     */
    var iExcelDataPopupView: ExcelDataClickListener? = null

    var mLabelView: LabelViewGroup? = null
    var mLabelPreviewViewGroup: LabelPreviewViewGroup? = null
    /*** 打印页面真实大小 */
    var targetWidth: Float = 0f
    /**
     * Used with the width as the page size before cropping, and compared directly with
     * PrinterModelUtils.printerStatus.
     */
    var targetHeight: Float = 0f
    /**
     * Chooses which side an N20 page is cropped on and is passed on to the renderer.
     */
    var horizontal: Boolean = false

    /*** 表格的全部数据 */
    var excelAllData: List<ExcelRow> = arrayListOf()

    /*** 已选中的key */
    var selectKeyList: List<ExcelHeadItem> = arrayListOf()

    /*** 已选中的key 的索引 */
    var subscriptList: List<Int> = arrayListOf()

    /*** 是否是 key:value */
    var hasKey: Boolean = false

    /* 预览默认的 item索引 */
    var position: Int = 0

    /*** 已经生成完的图片列表 */
    val mHadDrawExcels: MutableList<ExcelRow> = arrayListOf()

    companion object {
        // indexOfFirst returns -1 when nothing matches, so an index at or above this value means a
        // key was found.
        private const val DEFAULT_INDEX = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_excel_data_preview
    }

    /**
     * Must run after the fields are set, because it reads selectKeyList, excelAllData,
     * subscriptList and position only once here.
     */
    override fun onCreate() {
        ivClose = findViewById(R.id.ivClose)
        rvPreview = findViewById(R.id.rvPreview)
        ivClose.setOnClickListener { dismiss() }

        val list1 = mutableListOf<String>()
        selectKeyList.forEach {
            if (it.isSelect) list1.add(it.key)
        }
        // Each selected row becomes a new ExcelRow with selected false, so marking the current row
        // below does not set flags on the objects in excelAllData.
        val list2 = arrayListOf<ExcelRow>()
        excelAllData.forEach { ss ->
            if (ss.selected) list2.add(ExcelRow(ss.cells, false))
        }

        // A position past the end falls back to the last row. For example, with 3 selected rows
        // and position 5, row index 2 is marked.
        try {
            list2[position].selected = true
        } catch (e: IndexOutOfBoundsException) {
            list2[list2.size - 1].selected = true
        }
        // 清除预览的bitmap缓存
        DrawPrintBitmapUtil.bitmapCache.clear()
        mLabelPreviewViewGroup?.apply {
            val adapter = ExcelDataAdapter(this@ExcelDataPopupView.context).apply {
                items = subscriptList
                setData(list2)
                // The third argument is 0 in the preview-group branch and 1 in the label-view
                // branch; the adapter setup is otherwise the same.
                bindListener = ExcelDataBindListener(this@ExcelDataPopupView, this, 0)
                setOnItemClickListener(TaggedDelegate(this@ExcelDataPopupView, 25))
             }
            ViewUtils.setupRecyclerView(rvPreview, this@ExcelDataPopupView.context, adapter, 2)
            // Scrolls so the row marked as current is visible when the popup opens.
            rvPreview.scrollToPosition(position)
        }

        mLabelView?.apply {
            val adapter = ExcelDataAdapter(this@ExcelDataPopupView.context).apply {
                items = subscriptList
                setData(list2)
                bindListener = ExcelDataBindListener(this@ExcelDataPopupView, this, 1)
                setOnItemClickListener(TaggedDelegate(this@ExcelDataPopupView, 25))
            }
            ViewUtils.setupRecyclerView(rvPreview, this@ExcelDataPopupView.context, adapter, 2)
            rvPreview.scrollToPosition(position)
        }

    }

    /**
     * In the label-view path the template is built inline from LabelViewGroup.sAttributes. Element
     * boxes are taken from the on-screen views, moved relative to the page origin, and shifted for
     * any crop. Rendering then runs on Dispatchers.IO with the same saveFile callback.
     */
    fun createBitmap(excelRow: ExcelRow, saveFile: (Bitmap) -> Unit) {
        mLabelView?.apply {
            val keyList = selectKeyList
            val alwaysHasKey = hasKey
            val printTemplateBean = PrintTemplateBean()
            val pagesReference = arrayListOf<PrintTemplateBean.OneElement>()
            // Deleted attributes are skipped, and a viewType outside 0 to 8 adds no element.
            for (attr in LabelViewGroup.sAttributes) {
                if (attr.isDelete) continue
                val element: PrintTemplateBean.OneElement
                when (attr.viewType) {
                    0 -> {
                        element = PrintTemplateBean.OneElement()
                        element.content = attr.text
                        if (attr.isExcel) {
                            // A text element takes a cell only when a selected key matches both
                            // its excelKey and its viewId. Otherwise it keeps its own attr.text.
                            val selectIndex = keyList.indexOfFirst { it -> it.isSelect && it.key == attr.excelKey && it.viewId == attr.viewId }
                            if (selectIndex >= DEFAULT_INDEX) {
                                val key = keyList[selectIndex].key
                                // The cell is read at the same index as the matching entry in
                                // selectKeyList, so the cells are expected to line up with that
                                // list.
                                var toString = excelRow.cells[selectIndex]
                                // With hasKey set, key "Name" and cell "Ann" give the content
                                // "Name: Ann".
                                if (alwaysHasKey) {
                                    toString = "$key: $toString"
                                }
                                element.content = toString
                            }
                        }
                        element.alignment = LabelViewGroup.getAlignmentName(attr)
                        element.font = attr.fontName
                        element.fontUrl = attr.fontUrl
                        val textStyles = arrayListOf<String>()
                        // Any other style, such as Typeface.NORMAL, adds nothing. Underline is
                        // then appended on its own, so an underlined bold text gives ["Bold",
                        // "Underline"].
                        when (attr.textStyle) {
                            Typeface.BOLD -> textStyles.add("Bold")
                            Typeface.ITALIC -> textStyles.add("Italic")
                            Typeface.BOLD_ITALIC -> {
                                textStyles.add("Bold")
                                textStyles.add("Italic")
                            }
                        }
                        if (attr.isPaintFlags) {
                            textStyles.add("Underline")
                        }
                        element.fontStyle = textStyles
                        // The view text size is divided by the constant 2.8224. For example,
                        // 28.224 becomes 10.
                        element.fontSize = attr.textSize / 2.8224f
                        element.lineSpacing = attr.textLineSpace
                        element.lineSpacingAbsolute = attr.lineSpacingAbsolute
                        element.characterSpacing = attr.textWordSpace
                        element.component = "text"
                        element.rotation = attr.rotationAngle
                        val pref = arrayListOf<Float>()
                        // If no view is found for the viewId, pref stays empty and the position
                        // loop below skips this element.
                        val view = getElementView(attr.viewId)
                        view?.apply {
                            // 四个角的坐标: x0, y0, x1, y1, x2, y2, x3, y3
                            val corners = LabelViewGroup.getViewCorners(this)
                            val ltX = corners[0]
                            val ltY = corners[1]
                            val rtX = corners[2]
                            val rtY = corners[3]
                            val lbX = corners[4]
                            val lbY = corners[5]
                            val rbX = corners[6]
                            val rbY = corners[7]
                            // The box is the axis-aligned bounds of the four corners, so rotated
                            // views are covered. For example, corner x values 2, 8, 0 and 6 give
                            // left 0 and right 8.
                            val realLeft = BoundsMath.min(ltX, rtX, lbX, rbX)
                            val realTop = BoundsMath.min(ltY, rtY, lbY, rbY)
                            val realRight = BoundsMath.max(ltX, rtX, lbX, rbX)
                            val realBottom = BoundsMath.max(ltY, rtY, lbY, rbY)
                            pref.add(realLeft)
                            pref.add(realTop)
                            pref.add(realRight)
                            pref.add(realBottom)
                        }
                        element.position = pref
                        pagesReference.add(element)
                    }

                    1 -> {
                        element = PrintTemplateBean.OneElement()
                        element.resId = attr.text
                        fillElementPosition("icon", element, attr)
                        pagesReference.add(element)
                    }

                    2 -> {
                        element = PrintTemplateBean.OneElement()
                        element.alignment = LabelViewGroup.getAlignmentName(attr)
                        val textStyles = arrayListOf<String>()
                        when (attr.textStyle) {
                            Typeface.BOLD -> textStyles.add("Bold")
                            Typeface.ITALIC -> textStyles.add("Italic")
                            Typeface.BOLD_ITALIC -> {
                                textStyles.add("Bold")
                                textStyles.add("Italic")
                            }
                        }
                        if (attr.isPaintFlags) {
                            textStyles.add("Underline")
                        }
                        element.fontStyle = textStyles
                        element.fontUrl = attr.fontUrl
                        element.font = attr.fontName
                        element.fontSize = attr.textSize / 2.8224f
                        val dateFormat = attr.dateFormat
                        val timeFormat = attr.timeFormat
                        // Only the parts that are switched on take part in parsing. A disabled
                        // date or time counts as empty.
                        val dateStr = if (attr.isDateOpen) attr.dateStr else ""
                        val timeStr = if (attr.isTimeOpen) attr.timeStr else ""
                        // With both parts present, the pattern "dateFormat timeFormat" is parsed
                        // against "dateStr timeStr" joined the same way, and the epoch
                        // milliseconds become the timestamp. A null parse result leaves timestamp
                        // unset.
                        if (dateStr.isNotEmpty() && timeStr.isNotEmpty()) {
                            val time = SimpleDateFormat("$dateFormat $timeFormat", Locale.getDefault())
                            time.parse("$dateStr $timeStr")?.apply {
                                element.timestamp = this.time
                            }
                        } else if (dateStr.isNotEmpty()) {
                            val time = SimpleDateFormat(dateFormat, Locale.getDefault())
                            time.parse(dateStr)?.apply {
                                element.timestamp = this.time
                            }
                        } else if (timeStr.isNotEmpty()) {
                            val time = SimpleDateFormat(timeFormat, Locale.getDefault())
                            time.parse(timeStr)?.apply {
                                element.timestamp = this.time
                            }
                        }
                        element.dateFormat = dateFormat
                        element.timeFormat = timeFormat
                        element.prefix = attr.prefix
                        element.content = attr.text
                        fillElementPosition("date", element, attr)
                        pagesReference.add(element)
                    }

                    3 -> {
                        element = PrintTemplateBean.OneElement()
                        element.content = attr.text
                        var type = "Code39"
                        // The starting "Code39" value does not matter, because barcodeType ignores
                        // its receiver.
                        type = type.barcodeType(attr.codeFormat)
                        element.barCodeType = type
                        element.codeHeight = attr.height
                        element.fontSize = attr.textSize / 2.8224f
                        // A barcodeTextPosition of 1 maps to "Top", 2 to "Bottom", and any other
                        // value to "None".
                        val textPosition = when (attr.barcodeTextPosition) {
                            1 -> "Top"
                            2 -> "Bottom"
                            else -> "None"
                        }
                        element.textPosition = textPosition
                        fillElementPosition("linearBarcode", element, attr)
                        pagesReference.add(element)
                    }

                    4 -> {
                        element = PrintTemplateBean.OneElement()
                        element.resId = attr.borderSrc
                        fillElementPosition("border", element, attr)
                        element.edgeInsets = attr.edgeInsets.toString()
                        pagesReference.add(element)
                    }

                    5 -> {
                        val pictureFilter = attr.pictureFilter
                        // Filter 8 becomes type 2, filter 10 becomes type 1, and every other
                        // filter becomes type 3.
                        val filterType = when (pictureFilter) {
                            8 -> 2
                            10 -> 1
                            else -> 3
                        }
                        element = PrintTemplateBean.OneElement()
                        element.imgUrl = attr.picturePath
                        element.filter = filterType
                        element.contrast = attr.pictureContrast
                        element.stretch = false
                        fillElementPosition("image", element, attr)
                        pagesReference.add(element)
                    }

                    6 -> {
                        element = PrintTemplateBean.OneElement()
                        // A shapeType outside 0 to 3 leaves shape unset, and a border style other
                        // than 0 or 1 leaves lineStyle unset.
                        when (attr.shapeType) {
                            0 -> element.shape = "Rectangle"
                            1 -> element.shape = "RoundedRectangle"
                            2 -> element.shape = "Oval"
                            3 -> element.shape = "Circle"
                        }
                        element.lineWidth = attr.shapeBorderWidthMM
                        element.fill = attr.shapeIsFill
                        when (attr.shapeBorderStyle) {
                            0 -> element.lineStyle = "Solid"
                            1 -> element.lineStyle = "Dash"
                        }
                        fillElementPosition("shape", element, attr)
                        pagesReference.add(element)
                    }

                    7 -> {
                        element = PrintTemplateBean.OneElement()
                        element.lineWidth = attr.lineWidthMM
                        // Each interval is cast to Number before conversion, so the list must hold
                        // only numeric values.
                        element.dashData = attr.lineIntervals.map { (it as Number).toFloat() }
                        fillElementPosition("line", element, attr)
                        pagesReference.add(element)
                    }

                    8 -> {
                        element = PrintTemplateBean.OneElement()
                        element.content = attr.text
                        var type = "Code39"
                        type = type.barcodeType(attr.codeFormat)
                        element.barCodeType = type
                        // The correction level is fixed at 3 for every matrix barcode, whatever
                        // its format.
                        element.correctionLevel = 3
                        element.fontSize = attr.textSize / 2.8224f
                        fillElementPosition("matrixBarcode", element, attr)
                        pagesReference.add(element)
                    }

                }
            }
            printTemplateBean.elements = pagesReference
            var tempWidth = targetWidth
            var tempHeight = targetHeight
            val isHorizontal = horizontal
            // Read once here and used as the largest printable size for the model checks below.
            val status = PrinterModelUtils.printerStatus
            val pageSize = arrayListOf<Float>()
            // If getViewByTag() returns null, pageSize stays empty and no element position is
            // converted.
            getViewByTag()?.apply {
                var offsetX = 0f
                var offsetY = 0f
                // 超出最大打印尺寸时裁剪页面并记录偏移
                when (PrinterModelUtils.model) {
                    "N20" -> {
                        // N20 tests the side across the head: a horizontal page is cut in width,
                        // a vertical one in height. Example: width 60, status 48, horizontal gives
                        // offsetX 12 and width 48. Models other than N20 and N12 are never cut.
                        if ((if (isHorizontal) tempWidth else tempHeight) > status) {
                            if (isHorizontal) {
                                offsetX = tempWidth - status
                                tempWidth = status.toFloat()
                            } else {
                                offsetY = tempHeight - status
                                tempHeight = status.toFloat()
                            }
                        }
                    }

                    "N12" -> {
                        // N12 checks only the height, whatever the orientation. For example,
                        // height 40 and status 30 give offsetY 10 and height 30.
                        if (tempHeight > status) {
                            offsetY = tempHeight - status
                            tempHeight = status.toFloat()
                        }
                    }
                }

                // pageSize is [width, height] after any cropping.
                pageSize.add(tempWidth)
                pageSize.add(tempHeight)
                // 元素坐标换算为相对页面的坐标, 裁剪时居中
                for (element in printTemplateBean.elements.orEmpty()) {
                    // This writes back into the pref lists built above, so each element's stored
                    // position is changed in place.
                    val pp = element.position as MutableList<Float>?
                    if (pp.isNullOrEmpty()) continue
                    val l = pp[0]
                    val t = pp[1]
                    val r = pp[2]
                    val b = pp[3]
                    // Subtracting this origin makes each box relative to the page.
                    var sl = left.toFloat()
                    var st = top.toFloat()
                    when (PrinterModelUtils.model) {
                        "N20" -> {
                            if (isHorizontal) {
                                if (offsetX > 0) {
                                    // Adding half the cut keeps a cropped page centred. With
                                    // offsetX 12, sl grows by 6, so an element at l = 20 ends up
                                    // at 20 - (left + 6).
                                    sl += offsetX / 2
                                }
                            } else {
                                if (offsetY > 0) {
                                    st += offsetY / 2
                                }
                            }
                        }

                        "N12" -> {
                            if (offsetY > 0) {
                                st += offsetY / 2
                            }
                        }
                    }
                    // Only the first four values are used, in the order left, top, right, bottom.
                    pp[0] = l - sl
                    pp[1] = t - st
                    pp[2] = r - sl
                    pp[3] = b - st
                }
            }
            // Captures horizontal, pageSize and the template at launch time, and renders off the
            // main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                DrawPrintBitmapUtil.createExcelDataBitmap(this@ExcelDataPopupView.context, pageSize, printTemplateBean, horizontal, saveFile)
            }
        }

        // The preview-group path builds the template and page size through helper methods and
        // hands them to the same IO renderer as the label-view path.
        mLabelPreviewViewGroup?.apply {
            val template = buildPrintTemplate(excelRow, selectKeyList, hasKey)
            val pageSize = adjustElementPositions(template, targetWidth, targetHeight, horizontal)
            lifecycleScope.launch(Dispatchers.IO) {
                DrawPrintBitmapUtil.createExcelDataBitmap(this@ExcelDataPopupView.context, pageSize, template, horizontal, saveFile)
            }

        }
    }

    /**
     * The receiver string is ignored, and any format not listed, CODE_128 included, maps to
     * "Code128".
     */
    private fun String.barcodeType(code: BarcodeFormat): String {
        return when (code) {
            BarcodeFormat.CODE_39 -> "Code39"
            BarcodeFormat.CODABAR -> "CodaBar"
            BarcodeFormat.EAN_8 -> "EAN8"
            BarcodeFormat.EAN_13 -> "EAN13"
            BarcodeFormat.UPC_A -> "UPCA"
            BarcodeFormat.UPC_E -> "UPCE"
            BarcodeFormat.QR_CODE -> "QRCode"
            BarcodeFormat.PDF_417 -> "PDF417"
            BarcodeFormat.DATA_MATRIX -> "DataMatrix"
            BarcodeFormat.AZTEC -> "Aztec"
            else -> "Code128"
        }
    }
}
