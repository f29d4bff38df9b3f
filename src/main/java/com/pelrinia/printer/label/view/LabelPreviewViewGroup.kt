/*
 * Hosts the on-screen label preview and turns its child views into a PrintTemplateBean for
 * printing. initPrintArea needs this group already laid out: it scales the group from its top-left
 * corner to fit the template, scrolls to centre it, and inserts a print-area view at index 0.
 * buildPrintTemplate walks the shared LabelViewGroup.sAttributes list, finds each child by viewId
 * and emits one element per non-deleted attribute, with an axis-aligned box taken from the child's
 * rotated corners. adjustElementPositions then rebases those boxes onto the child tagged "bg" and
 * clamps the label to the printer's width, so it must run after buildPrintTemplate.
 */
package com.pelrinia.printer.label.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.label.view.contentview.PrintAreaContentView
import com.pelrinia.printer.util.PrinterModelUtils
import app.excel.ExcelRow
import geometry.BoundsMath
import app.viewattr.ViewAttribute
import java.text.SimpleDateFormat
import java.util.Locale

class LabelPreviewViewGroup(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var iContentView: IContentView? = null
    /**
     * offsetX and offsetY are set by initPrintArea and copied into scrollX and scrollY, in this
     * group's unscaled units.
     */
    var offsetX = 0
    var offsetY = 0
    /**
     * Scale factor applied to this whole group; it stays 0 until initPrintArea runs.
     */
    var scale = 0f

    init {
        // The pivot sits at the top-left so the scale set in initPrintArea grows content right and
        // down from the origin, which the scroll offsets computed there rely on; clipChildren
        // false keeps rotated or nudged children drawn past the bounds.
        pivotX = 0f
        pivotY = 0f
        clipChildren = false
    }

    /**
     * Returns the first direct child whose tag equals the string "bg", or null; a tag of any other
     * type never matches.
     */
    private fun getViewByTag(): View? {
        for (index in 0 until this.childCount) {
            val child = getChildAt(index)
            if ("bg" == child.tag) {
                return child
            }
        }
        return null
    }

    /**
     * Moves every child matched by an attribute in LabelViewGroup.sAttributes by 2 px: 0 left, 1
     * right, 2 up, 3 down, since y grows downward. Any other value leaves the children where they
     * are. Deleted attributes are not skipped here.
     */
    fun nudgeViews(direction: Int) {
        val arr = LabelViewGroup.sAttributes
        arr.forEach {
            val child = findChildById(it.viewId)
            if (null != child) {
                var x = child.x
                var y = child.y
                when (direction) {
                    3 -> {
                        //向下 +
                        y += 2
                    }
                    2 -> {
                        //向上 -
                        y -= 2
                    }
                    0 -> {
                        //向左 -
                        x -= 2
                    }
                    1 -> {
                        //向右 +
                        x += 2
                    }
                }
                child.x = x
                child.y = y
            }
        }
    }

    /**
     * Builds a template with one element per non-deleted attribute, in the order of
     * LabelViewGroup.sAttributes; viewType values outside 0 to 8 add nothing. Positions come
     * straight from child coordinates and still need adjustElementPositions.
     */
    fun buildPrintTemplate(
        excelList: ExcelRow,
        selectKeyList: List<ExcelHeadItem>,
        ifKeyPrint: Boolean
    ): PrintTemplateBean {

        val pb = PrintTemplateBean()
        val qpList = ArrayList<PrintTemplateBean.OneElement>()
        pb.elements = qpList

        LabelViewGroup.sAttributes.forEach {
            if (it.isDelete) {
                return@forEach
            }
            when (it.viewType) {
                0 -> {
                    val oneText: PrintTemplateBean.OneElement = PrintTemplateBean.OneElement()
                    // Static text by default; replaced below when the attribute is bound to a
                    // spreadsheet column.
                    oneText.content = it.text
                    if (it.isExcel) {
                        // The index into selectKeyList is also the index into excelList.cells, so
                        // both lists must share the same column order, including unselected
                        // columns. Only the first selected item matching both key and viewId is
                        // used.
                        for ((index, excelHeadItem) in selectKeyList.withIndex()) {
                            if (excelHeadItem.isSelect) {
                                if (excelHeadItem.key == it.excelKey && excelHeadItem.viewId == it.viewId) {
                                    val text = excelList.cells[index]
                                    oneText.content =
                                        if (ifKeyPrint) "${excelHeadItem.key}: $text" else text
                                    break
                                }
                            }
                        }
                    }
                    // Gravity.LEFT and START map to Left, CENTER to Center, END to Right; any
                    // other value, including Gravity.RIGHT, falls to Left.
                    oneText.alignment = when (it.textAlignment) {
                        Gravity.LEFT, Gravity.START -> "Left"
                        Gravity.CENTER -> "Center"
                        Gravity.END -> "Right"
                        else -> "Left"
                    }
                    oneText.font = it.fontName
                    oneText.fontUrl = it.fontUrl
                    val fontStyles = ArrayList<String>()
                    // Typeface.NORMAL adds nothing, so plain text gets an empty list unless
                    // underlined; underline comes from isPaintFlags, independently of bold and
                    // italic.
                    when (it.textStyle) {
                        Typeface.BOLD -> fontStyles.add("Bold")
                        Typeface.ITALIC -> fontStyles.add("Italic")
                        Typeface.BOLD_ITALIC -> {
                            fontStyles.add("Bold")
                            fontStyles.add("Italic")
                        }
                    }
                    if (it.isPaintFlags) {
                        fontStyles.add("Underline")
                    }
                    oneText.fontStyle = fontStyles
                    // Example: a textSize of 28.224 gives a fontSize of 10. The same divisor is
                    // used for dates and both barcode kinds.
                    oneText.fontSize = it.textSize / 2.8224f
                    oneText.lineSpacing = it.textLineSpace
                    oneText.lineSpacingAbsolute = it.lineSpacingAbsolute
                    oneText.characterSpacing = it.textWordSpace
                    oneText.component = "text"
                    // Text sets component, rotation and position itself instead of calling
                    // fillCommonFields, so inverse is never set for text.
                    oneText.rotation = it.rotationAngle.toFloat()

                    val positionList = ArrayList<Float>()
                    val rotatedView = findChildById(it.viewId)
                    rotatedView?.let { view ->
                        val corners = getRotatedCorners(view)
                        val x1 = corners[0]
                        val y1 = corners[1]
                        val x2 = corners[2]
                        val y2 = corners[3]
                        val x3 = corners[4]
                        val y3 = corners[5]
                        val x4 = corners[6]
                        val y4 = corners[7]
                        // Entries are min x, min y, then max x and max y of the rotated corners,
                        // so the last two are far edges, not a width and height; getRotatedCorners
                        // has a worked case.
                        val x = BoundsMath.min((x1), (x2), (x3), (x4))
                        val y = BoundsMath.min((y1), (y2), (y3), (y4))
                        val width = BoundsMath.max((x1), (x2), (x3), (x4))
                        val height = BoundsMath.max((y1), (y2), (y3), (y4))
                        positionList.add(x)
                        positionList.add(y)
                        positionList.add(width)
                        positionList.add(height)
                    }
                    // The list stays empty when no child has this viewId; adjustElementPositions
                    // skips such elements.
                    oneText.position = positionList
                    qpList?.add(oneText)
                }

                1 -> {

                    val oneIcon: PrintTemplateBean.OneElement = PrintTemplateBean.OneElement()
                    oneIcon.resId = it.text

                    // The icon's resource reference travels in resId, taken from the attribute's
                    // text.
                    fillCommonFields("icon", oneIcon, it)
                    qpList?.add(oneIcon)
                }

                2 -> {
                    val datetime: PrintTemplateBean.OneElement = PrintTemplateBean.OneElement()


                    datetime.alignment = when (it.textAlignment) {
                        Gravity.LEFT, Gravity.START -> "Left"
                        Gravity.CENTER -> "Center"
                        Gravity.END -> "Right"
                        else -> "Left"
                    }
                    val fontStyles = ArrayList<String>()
                    when (it.textStyle) {
                        Typeface.BOLD -> fontStyles.add("Bold")
                        Typeface.ITALIC -> fontStyles.add("Italic")
                        Typeface.BOLD_ITALIC -> {
                            fontStyles.add("Bold")
                            fontStyles.add("Italic")
                        }
                    }
                    if (it.isPaintFlags) {
                        fontStyles.add("Underline")
                    }
                    datetime.fontStyle = fontStyles
                    datetime.fontUrl = it.fontUrl
                    datetime.font = it.fontName
                    datetime.fontSize = it.textSize / 2.8224f

                    val dateFormat = it.dateFormat
                    val timeFormat = it.timeFormat
                    val dateStr = it.dateStr
                    val timeStr = it.timeStr

                    // Date and time strings are joined with a space and parsed with their formats
                    // joined the same way, so both must match their formats exactly;
                    // SimpleDateFormat.parse throws ParseException on a mismatch, and nothing here
                    // catches it. With both strings empty the timestamp is left unset.
                    if (dateStr.isNotEmpty() && timeStr.isNotEmpty()) {
                        val sd = SimpleDateFormat("$dateFormat $timeFormat", Locale.getDefault())
                        val tmpDate = sd.parse("$dateStr $timeStr")
                        if (null != tmpDate) {
                            datetime.timestamp = tmpDate.time
                        }
                    } else if (dateStr.isNotEmpty()) {
                        val sd = SimpleDateFormat(dateFormat, Locale.getDefault())
                        val tmpDate = sd.parse(dateStr)
                        if (null != tmpDate) {
                            datetime.timestamp = tmpDate.time
                        }
                    } else if (timeStr.isNotEmpty()) {
                        val sd = SimpleDateFormat(timeFormat, Locale.getDefault())
                        val tmpDate = sd.parse(timeStr)
                        if (null != tmpDate) {
                            datetime.timestamp = tmpDate.time
                        }
                    }

                    // Formats, prefix and text are copied whether or not a timestamp was parsed.
                    datetime.dateFormat = dateFormat
                    datetime.timeFormat = timeFormat
                    datetime.prefix = it.prefix
                    datetime.content = it.text

                    fillCommonFields("date", datetime, it)


                    qpList?.add(datetime)
                }

                3 -> {

                    val linearBarcode: PrintTemplateBean.OneElement = PrintTemplateBean.OneElement()
                    linearBarcode.content = it.text
                    // ZXing formats without a case here, such as CODE_128 or ITF, are sent as
                    // Code128.
                    val barCodeType: String = when (it.codeFormat) {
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
                    linearBarcode.barCodeType = barCodeType
                    linearBarcode.codeHeight = it.height
                    linearBarcode.fontSize = it.textSize / 2.8224f
                    linearBarcode.textPosition = when (it.barcodeTextPosition) {
                        1 -> "Top"
                        2 -> "Bottom"
                        else -> "None"
                    }

                    fillCommonFields("linearBarcode", linearBarcode, it)
                    qpList?.add(linearBarcode)
                }

                4 -> {
                    val border: PrintTemplateBean.OneElement = PrintTemplateBean.OneElement()
                    border.resId = it.borderSrc
                    fillCommonFields("border", border, it)
                    // edgeInsets is sent as the string its toString() produces.
                    border.edgeInsets = it.edgeInsets.toString()

                    qpList?.add(border)
                }

                5 -> {
                    // pictureFilter 10 maps to filter 1 and 8 to filter 2; every other value gives
                    // 3.
                    var filter = 3
                    when (it.pictureFilter) {
                        10 -> filter = 1
                        8 -> filter = 2
                    }
                    val image: PrintTemplateBean.OneElement = PrintTemplateBean.OneElement()
                    image.imgUrl = it.picturePath
                    image.filter = filter
                    image.contrast = it.pictureContrast
                    image.stretch = false

                    fillCommonFields("image", image, it)
                    qpList?.add(image)
                }

                6 -> {
                    val shape: PrintTemplateBean.OneElement = PrintTemplateBean.OneElement()
                    // A shapeType outside 0 to 3 leaves shape unset, and a shapeBorderStyle
                    // outside 0 and 1 leaves lineStyle unset; the element is still added.
                    when (it.shapeType) {
                        0 -> {
                            shape.shape = "Rectangle"
                        }
                        1 -> {
                            shape.shape = "RoundedRectangle"
                        }
                        2 -> {
                            shape.shape = "Oval"
                        }
                        3 -> {
                            shape.shape = "Circle"
                        }
                    }
                    shape.lineWidth = it.shapeBorderWidthMM
                    shape.fill = it.shapeIsFill
                    when (it.shapeBorderStyle) {
                        0 -> {
                            shape.lineStyle = "Solid"
                        }
                        1 -> {
                            shape.lineStyle = "Dash"
                        }
                    }


                    fillCommonFields("shape", shape, it)
                    qpList?.add(shape)
                }

                7 -> {
                    val line: PrintTemplateBean.OneElement = PrintTemplateBean.OneElement()
                    line.lineWidth = it.lineWidthMM
                    // Each interval is cast to Number first, so a non-numeric entry throws
                    // ClassCastException here.
                    line.dashData = it.lineIntervals.map { v -> (v as Number).toFloat() }

                    fillCommonFields("line", line, it)
                    qpList?.add(line)
                }

                8 -> {
                    val matrixBarcode: PrintTemplateBean.OneElement = PrintTemplateBean.OneElement()
                    matrixBarcode.content = it.text
                    val barCodeType: String = when (it.codeFormat) {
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
                    matrixBarcode.barCodeType = barCodeType
                    // Correction level is fixed at 3 for every matrix barcode; the format mapping
                    // repeats the linear barcode one, so an unlisted format becomes Code128 here
                    // too.
                    matrixBarcode.correctionLevel = 3
                    matrixBarcode.fontSize = it.textSize / 2.8224f

                    fillCommonFields("matrixBarcode", matrixBarcode, it)
                    qpList?.add(matrixBarcode)
                }

            }

        }

        return pb
    }

    /**
     * Sets component, inverse, rotation and the bounding position for every element type except
     * text, looking the child up by attribute.viewId; with no such child the position list stays
     * empty.
     */
    fun fillCommonFields(
        component: String,
        element: PrintTemplateBean.OneElement,
        attribute: ViewAttribute
    ) {
        element.component = component
        element.inverse = attribute.isInverse
        element.rotation = attribute.rotationAngle.toFloat()
        val positionList = ArrayList<Float>()
        val rotatedView = findChildById(attribute.viewId)
        rotatedView?.let { view ->
            val corners = getRotatedCorners(view)
            val x1 = corners[0]
            val y1 = corners[1]
            val x2 = corners[2]
            val y2 = corners[3]
            val x3 = corners[4]
            val y3 = corners[5]
            val x4 = corners[6]
            val y4 = corners[7]
            val x = BoundsMath.min((x1), (x2), (x3), (x4))
            val y = BoundsMath.min((y1), (y2), (y3), (y4))
            val width = BoundsMath.max((x1), (x2), (x3), (x4))
            val height = BoundsMath.max((y1), (y2), (y3), (y4))
            positionList.add(x)
            positionList.add(y)
            positionList.add(width)
            positionList.add(height)
        }
        element.position = positionList
    }

    /**
     * Sizes the print area from the template in millimetres, scales this group to fit and centres
     * it; width and height must already be measured, or the fit is computed against zero. Example:
     * a 50 by 30 mm template gives a 400 by 240 area. margeBotton only narrows the vertical fit,
     * and isHorizontal is handed to the area view.
     */
    fun initPrintArea(
        template_widthMm: Int,
        template_heightMm: Int,
        margeTop: Int,
        margeBotton: Int,
        isHorizontal: Boolean
    ) {
        val w = (template_widthMm * 8f).toInt()
        val h = (template_heightMm * 8f).toInt()

        // Drops any earlier child tagged "bg" before the new area is added.
        val bgView = getViewByTag()
        bgView?.let {
            removeView(it)
        }

        // Usable room is 60 dp less across, and the two margins plus 40 dp less down.
        val fillX = width.toFloat() - CommonUtils.dpToPxFloat(60f).toInt()
        val fillY = height.toFloat() - margeTop - margeBotton - CommonUtils.dpToPxFloat(40f).toInt()

        // Both axes fit by the smaller ratio. Example: with the group at 1080 by 1500 px, 60 dp as
        // 180 px, 40 dp as 120 px and both margins 100, fillX is 900 and fillY is 1180; against
        // 400 by 240 the ratios are 2.25 and about 4.92, so scale is 2.25.
        scale = minOf(fillX / w.toFloat(), fillY / h.toFloat())
        this.scaleX = scale
        this.scaleY = scale
        // Scroll works in this group's unscaled units, so half the leftover width is divided by
        // scale. Continuing the example: (1080 - 900) / 2 / 2.25 = 40, so offsetX is -40, which
        // shows on screen as a 90 px shift right.
        this.offsetX = -(((width - w * this.scaleX) / 2) / this.scaleX).toInt()

        // Top offset is margeTop plus 20 dp, likewise in unscaled units; with margeTop 100 and 20
        // dp as 60 px it is -(160 / 2.25), truncated to -71.
        this.offsetY =
            -((margeTop + CommonUtils.dpToPxFloat(20f).toInt()) / scale).toInt()

        this.scrollX = this.offsetX
        this.scrollY = this.offsetY

        val printerAreaRect = PrintAreaContentView(context)
        printerAreaRect.horizontal = isHorizontal
        //内容区
        addView(printerAreaRect, 0, LayoutParams(w, h))
    }

    /**
     * Rebases every element position onto the "bg" child and returns the label size after clamping
     * to the printable width, as [width, height]; with no "bg" child it returns an empty list and
     * leaves positions unchanged. The printable width is read from
     * PrinterModelUtils.printerStatus, and models other than N20 and N12 are never clamped or
     * offset.
     */
    fun adjustElementPositions(
        pb: PrintTemplateBean,
        orientedWidth: Float,
        orientedHeight: Float,
        isHorizontal: Boolean
    ): ArrayList<Float> {

        var orientedW = orientedWidth
        var orientedH = orientedHeight
        val printWidth = PrinterModelUtils.printerStatus.toFloat()
        var contentRectLeft = 0f
        var contentRectTop = 0f

        val bgView = getViewByTag() ?: return ArrayList()

        //如若纸宽
        if (PrinterModelUtils.model == "N20") {
            // When the label exceeds the printable width (across the head: the width of a
            // horizontal page, the height of a vertical one), that axis is clamped and the overflow
            // is kept so the elements can be shifted by half of it below. Example: 400 against 384
            // gives an overflow of 16 and a shift of 8.
            if ((if (isHorizontal) orientedW else orientedH) > printWidth) {
                if (isHorizontal) {
                    contentRectLeft = orientedW - printWidth
                    orientedW = printWidth
                } else {
                    contentRectTop = orientedH - printWidth
                    orientedH = printWidth
                }
            }
        } else if (PrinterModelUtils.model == "N12") {
            // N12 clamps only the height, whatever isHorizontal is.
            if (orientedH > printWidth) {
                contentRectTop = orientedH - printWidth
                orientedH = printWidth
            }
        }

        val list = ArrayList<Float>()
        list.add(orientedW)
        list.add(orientedH)

        pb.elements?.forEach { item ->
            (item.position as MutableList<Float>?)?.apply {
                if (this.isNotEmpty()) {
                    var px = this[0]
                    var py = this[1]
                    val pw = this[2]
                    val ph = this[3]

                    val prsM = PrinterModelUtils.model
                    // The origin is the "bg" child's layout left and top; when the label was
                    // clamped, half the overflow is added so the kept part is centred. Example:
                    // bg.left 40 and an overflow of 16 subtract 48 from both x entries.
                    var contentViewX = bgView.left.toFloat()
                    var contentViewY = bgView.top.toFloat()
                    if (prsM == "N20") {
                        if (isHorizontal) {
                            if (contentRectLeft > 0) {
                                contentViewX += contentRectLeft / 2
                            }
                        } else if (contentRectTop > 0) {
                            contentViewY += contentRectTop / 2
                        }
                    } else if (prsM == "N12") {
                        if (contentRectTop > 0) {
                            contentViewY += contentRectTop / 2
                        }
                    }
                    px -= contentViewX
                    py -= contentViewY
                    this[0] = px
                    this[1] = py
                    // The far edges are rebased with the same origin as the near edges, so the
                    // entries stay coordinates rather than sizes.
                    this[2] = pw - contentViewX
                    this[3] = ph - contentViewY
                }
            }
        }

        return list
    }

    /**
     * Returns the first direct child with this id, or null; grandchildren are not searched.
     */
    fun findChildById(id: Int): View? {
        for (index in 0 until this.childCount) {
            val child = getChildAt(index)
            if (child.id == id) {
                return child
            }
        }
        return null
    }

    companion object {
        /**
         * Maps the view's four corners into this group's coordinates: translate to view.x and
         * view.y, then rotate by view.rotation about the pivot. Example: a 100 by 50 view at (10,
         * 20) with pivot (50, 25) rotated 90 degrees has corners spanning x 35 to 85 and y -5 to
         * 95, which buildPrintTemplate records as [35, -5, 85, 95].
         */
        fun getRotatedCorners(view: View): FloatArray {
            val left = view.x
            val top = view.y
            val width = view.width.toFloat()
            val height = view.height.toFloat()

            val centerX = left + view.pivotX
            val centerY = top + view.pivotY
            val matrix = Matrix().apply {
                postTranslate(left, top)
                postRotate(view.rotation, centerX, centerY)
            }

            val corners =
                floatArrayOf(0f, 0f, width, 0f, width, height, 0f, height) // 左上, 右上, 右下, 左下
            matrix.mapPoints(corners)
            return corners
        }

        /**
         * Same alignment mapping as the inline one used for text and dates.
         */
        fun alignmentName(attribute: ViewAttribute) = when (attribute.textAlignment) {
            Gravity.LEFT, Gravity.START -> "Left"
            Gravity.CENTER -> "Center"
            Gravity.END -> "Right"
            else -> "Left"
        }
    }

}
