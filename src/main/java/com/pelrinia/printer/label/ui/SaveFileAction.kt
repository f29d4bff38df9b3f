/*
 * Turns the label editor's current state into a PrintTemplateBean and passes it to the activity's
 * print requester for upload. When invoked, it reads size, paper type, orientation and name from
 * activity.mStates, then turns each non-deleted entry of LabelViewGroup.sAttributes into a
 * OneElement, choosing fields by viewType. For each element it asks the label view to fill in the
 * position. After the loop it captures the label bitmap into the state's image file and shows a
 * loading popup. It then picks the template id and print width, stores the width in
 * mStates.pendingPrintWidth, and calls uploadTemplate, passing exitWhenSuccess through unchanged.
 */
package com.pelrinia.printer.label.ui

import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.R
import com.pelrinia.printer.label.bean.PrintTemplateBean
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements a plain no-argument function type, so it can be passed anywhere a () -> Unit callback
 * is expected; exitWhenSuccess is only forwarded to uploadTemplate and is not read here.
 */
internal class SaveFileAction(
    private val activity: LabelActivity,
    private val exitWhenSuccess: Boolean
) : () -> Unit {
    override fun invoke() {
        saveFile()
    }

    private fun saveFile() {
        // Unset observable fields fall back to defaults: width 30, height 40, paper type 0 and not
        // horizontal.
        val labelWidth = activity.mStates.labelWidth.get() ?: 30
        val labelHeight = activity.mStates.labelHeight.get() ?: 40
        val paperType = activity.mStates.paperType.get() ?: 0
        val isHorizontal = activity.mStates.isHorizontal.get() ?: false
        // A null name and an empty name both fall back to the localized new-template title, so
        // uploadTemplate is not handed a blank name from mStates.
        var labelName = activity.mStates.labelName.get() ?: activity.getString(R.string.new_print_template)
        if (labelName.isEmpty()) {
            labelName = activity.getString(R.string.new_print_template)
        }
        val view = activity.mLabelView
        val printTemplateBean = PrintTemplateBean()
        val elements = ArrayList<PrintTemplateBean.OneElement>().also { printTemplateBean.elements = it }
        // Elements are added in sAttributes order, and deleted entries are skipped. A viewType
        // with no branch below, for example 9, adds nothing and raises no error.
        for (attribute in LabelViewGroup.sAttributes) {
            if (attribute.isDelete) {
                continue
            }
            when (attribute.viewType) {
                0 -> {
                    // 添加文本元素
                    val textElement = PrintTemplateBean.OneElement()
                    textElement.content = attribute.text
                    textElement.alignment = LabelViewGroup.getAlignmentName(attribute)
                    textElement.font = attribute.fontName
                    textElement.fontUrl = attribute.fontUrl
                    val styleList = ArrayList<String>()
                    // Style codes map to names: 1 is Bold, 2 is Italic, 3 is both, and any other
                    // code gives none. Underline is appended last, so style 3 with isPaintFlags
                    // set gives [Bold, Italic, Underline].
                    when (attribute.textStyle) {
                        1 -> {
                            styleList.add("Bold")
                        }
                        2 -> {
                            styleList.add("Italic")
                        }
                        3 -> {
                            styleList.add("Bold")
                            styleList.add("Italic")
                        }
                    }
                    if (attribute.isPaintFlags) {
                        styleList.add("Underline")
                    }
                    textElement.fontStyle = styleList
                    // The stored size is textSize divided by 2.8224, so a textSize of 28.224 is
                    // saved as 10. The date, linear barcode and matrix barcode branches apply the
                    // same division.
                    textElement.fontSize = attribute.textSize / 2.8224f
                    textElement.lineSpacing = attribute.textLineSpace
                    textElement.lineSpacingAbsolute = attribute.lineSpacingAbsolute
                    textElement.characterSpacing = attribute.textWordSpace
                    // Each branch passes its own type name with the element and attribute, and the
                    // label view fills in the placement data.
                    view.fillElementPosition("text", textElement, attribute)
                    elements.add(textElement)
                }
                1 -> {
                    // 添加标记元素
                    val markElement = PrintTemplateBean.OneElement()
                    // For marks, the resource id is read from the attribute's text field and not
                    // from a separate id field.
                    markElement.resId = attribute.text
                    markElement.inverse = attribute.isInverse
                    view.fillElementPosition("icon", markElement, attribute)
                    elements.add(markElement)
                }
                2 -> {
                    // 添加日期元素
                    val dateElement = PrintTemplateBean.OneElement()
                    dateElement.alignment = LabelViewGroup.getAlignmentName(attribute)
                    val styleList = ArrayList<String>()
                    // Uses the same style mapping as the text branch, with Underline again
                    // appended last.
                    when (attribute.textStyle) {
                        1 -> {
                            styleList.add("Bold")
                        }
                        2 -> {
                            styleList.add("Italic")
                        }
                        3 -> {
                            styleList.add("Bold")
                            styleList.add("Italic")
                        }
                    }
                    if (attribute.isPaintFlags) {
                        styleList.add("Underline")
                    }
                    dateElement.fontStyle = styleList
                    dateElement.fontUrl = attribute.fontUrl
                    dateElement.font = attribute.fontName
                    dateElement.fontSize = attribute.textSize / 2.8224f
                    var dateFormat = attribute.dateFormat
                    var timeFormat = attribute.timeFormat
                    var dateStr = ""
                    var timeStr = ""
                    // When the date or time part is switched off, both its string and its format
                    // are cleared. The saved element then carries only the formats of the parts
                    // that are shown.
                    if (attribute.isDateOpen) {
                        dateStr = attribute.dateStr
                    } else {
                        dateFormat = ""
                    }
                    if (attribute.isTimeOpen) {
                        timeStr = attribute.timeStr
                    } else {
                        timeFormat = ""
                    }
                    // The timestamp comes from the parts that are switched on. If both are on,
                    // "dateStr timeStr" is parsed with the pattern "dateFormat timeFormat", joined
                    // by one space. If only one is on, that part is parsed alone with its own
                    // format. If neither is on, timestamp is left unset. SimpleDateFormat.parse
                    // throws ParseException when the text does not match the pattern, and this
                    // method does not catch it.
                    if (dateStr.isNotEmpty() && timeStr.isNotEmpty()) {
                        val dateTimeFormat =
                            SimpleDateFormat("$dateFormat $timeFormat", Locale.getDefault())
                        val date = dateTimeFormat.parse("$dateStr $timeStr")
                        if (date != null) {
                            dateElement.timestamp = date.time
                        }
                    } else if (dateStr.isNotEmpty()) {
                        val dateFormatter = SimpleDateFormat(dateFormat, Locale.getDefault())
                        val date = dateFormatter.parse(dateStr)
                        if (date != null) {
                            dateElement.timestamp = date.time
                        }
                    } else if (timeStr.isNotEmpty()) {
                        val timeFormatter = SimpleDateFormat(timeFormat, Locale.getDefault())
                        // A pattern made only of time fields parses to a Date on the epoch day in
                        // the default time zone. The stored timestamp is therefore just the
                        // time-of-day offset.
                        val time = timeFormatter.parse(timeStr)
                        if (time != null) {
                            dateElement.timestamp = time.time
                        }
                    }
                    dateElement.dateFormat = dateFormat
                    dateElement.timeFormat = timeFormat
                    dateElement.prefix = attribute.prefix
                    // The prefix and the attribute's text are saved next to the parsed timestamp
                    // and formats.
                    dateElement.content = attribute.text
                    view.fillElementPosition("date", dateElement, attribute)
                    elements.add(dateElement)
                }
                3 -> {
                    // 添加条形码元素
                    val barcodeElement = PrintTemplateBean.OneElement()
                    barcodeElement.content = attribute.text
                    // ZXing formats map to template type names. Any format not listed, such as
                    // CODE_128 or ITF, falls back to "Code128".
                    val barcodeType = when (attribute.codeFormat) {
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
                    barcodeElement.barCodeType = barcodeType
                    barcodeElement.codeHeight = attribute.height
                    barcodeElement.fontSize = attribute.textSize / 2.8224f
                    // Text position 1 maps to Top and 2 to Bottom; 0 or any other value maps to
                    // None.
                    val textPosition = when (attribute.barcodeTextPosition) {
                        1 -> "Top"
                        2 -> "Bottom"
                        else -> "None"
                    }
                    barcodeElement.textPosition = textPosition
                    view.fillElementPosition("linearBarcode", barcodeElement, attribute)
                    elements.add(barcodeElement)
                }
                8 -> {
                    // 添加二维码元素
                    val qrCodeElement = PrintTemplateBean.OneElement()
                    qrCodeElement.content = attribute.text
                    // Uses the same format mapping as the linear barcode branch. Unlike that
                    // branch, it sets neither codeHeight nor textPosition.
                    val barcodeType = when (attribute.codeFormat) {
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
                    qrCodeElement.barCodeType = barcodeType
                    // Correction level is always 3 here, whatever the attribute holds.
                    qrCodeElement.correctionLevel = 3
                    qrCodeElement.fontSize = attribute.textSize / 2.8224f
                    view.fillElementPosition("matrixBarcode", qrCodeElement, attribute)
                    elements.add(qrCodeElement)
                }
                4 -> {
                    val borderElement = PrintTemplateBean.OneElement()
                    borderElement.resId = attribute.borderSrc
                    view.fillElementPosition("border", borderElement, attribute)
                    // The insets are saved as their toString() text, so whatever reads the
                    // template must parse that textual form.
                    borderElement.edgeInsets = attribute.edgeInsets.toString()
                    borderElement.ratio = attribute.isRatio
                    elements.add(borderElement)
                }
                5 -> {
                    // 添加标签图片元素
                    val filter = when (attribute.pictureFilter) {
                        8 -> 2
                        10 -> 1
                        else -> 3
                    }
                    val element = PrintTemplateBean.OneElement()
                    element.imgUrl = attribute.picturePath
                    element.filter = filter
                    element.contrast = attribute.pictureContrast
                    element.stretch = false
                    view.fillElementPosition("image", element, attribute)
                    elements.add(element)
                }
                6 -> {
                    val shapeElement = PrintTemplateBean.OneElement()
                    // A shape type outside 0..3 leaves shape unset. A border style other than 0 or
                    // 1 leaves lineStyle unset, and neither case raises an error.
                    when (attribute.shapeType) {
                        0 -> {
                            shapeElement.shape = "Rectangle"
                        }
                        1 -> {
                            shapeElement.shape = "RoundedRectangle"
                        }
                        2 -> {
                            shapeElement.shape = "Oval"
                        }
                        3 -> {
                            shapeElement.shape = "Circle"
                        }
                    }
                    shapeElement.lineWidth = attribute.shapeBorderWidthMM
                    shapeElement.fill = attribute.shapeIsFill
                    when (attribute.shapeBorderStyle) {
                        0 -> {
                            shapeElement.lineStyle = "Solid"
                        }
                        1 -> {
                            shapeElement.lineStyle = "Dash"
                        }
                    }
                    view.fillElementPosition("shape", shapeElement, attribute)
                    elements.add(shapeElement)
                }
                7 -> {
                    val lineElement = PrintTemplateBean.OneElement()
                    lineElement.lineWidth = attribute.lineWidthMM
                    // Width and dash data are copied straight from the attribute without
                    // conversion.
                    lineElement.dashData = attribute.lineIntervals
                    view.fillElementPosition("line", lineElement, attribute)
                    elements.add(lineElement)
                }
            }
        }
        // The bitmap is captured into this file before the upload starts, and the same file is
        // then passed to uploadTemplate.
        val file = activity.mStates.imageFile.get() ?: File("")
        activity.captureLabelBitmap(file)

        // The template header gets version 1 plus the size and paper type read at the start, after
        // all elements are built.
        printTemplateBean.version = 1
        printTemplateBean.width = labelWidth
        printTemplateBean.height = labelHeight
        printTemplateBean.paperType = paperType
        // 上传模板
        PopupUtils.showLoading(
            activity,
            activity.getString(R.string.saving_1)
        )
        val isHistory = activity.mStates.isHistory.get() ?: false
        val templateId = activity.mStates.templateId.get() ?: -1L
        // The opened template is updated; a history template, or a label never saved (-1), is added as a new one.
        val uploadTemplateId = if (isHistory) -1L else templateId
        // printIndex is 2 or 1 for the two matched model strings and 0 for any other model. Only
        // index 1 gets width 142, so indexes 2 and 0 both get 103.
        val printIndex =
            if (PrinterModelUtils.model == "N20") 2 else if (PrinterModelUtils.model == "N12") 1 else 0
        val printWidth = if (printIndex == 1) 142 else 103
        // The width is stored before uploadTemplate is called, so it is already in mStates while
        // the upload runs.
        activity.mStates.pendingPrintWidth.set(printWidth)
        activity.printRequester.uploadTemplate(
            printTemplateBean,
            uploadTemplateId,
            labelName,
            file,
            printWidth,
            isHorizontal,
            exitWhenSuccess
        )
    }
}
