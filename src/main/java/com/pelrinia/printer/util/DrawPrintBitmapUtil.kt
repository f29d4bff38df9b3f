/*
 * Renders a print template, a list of positioned elements such as barcodes, images, text, icons,
 * borders, lines and shapes, onto one white bitmap and hands the result to a callback. It also
 * converts template JSON into view attributes. Each render method creates a canvas, dispatches
 * every element by its component name to a drawing helper, and waits on a CountDownLatch sized to
 * the element count, because some drawing ends later in Glide, OkHttp, download or SVG callbacks.
 * Every branch must count the latch down exactly once for its element, either directly or through
 * the callback it hands the latch to, or await never returns. After the wait, the bitmap is
 * centre-cropped to 384 pixels on one axis when it is larger, and invokePosition is the shared
 * step that unpacks a four-value position into left, top, right and bottom.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.torrerix.imageprocessor.AdaptiveThresholdProcessor
import com.torrerix.imageprocessor.ErrorDiffusionProcessor
import com.google.android.gms.internal.measurement.ProcessorInput
import com.brabenia.common.retrofit.download.DownloadResponseCallback
import com.brabenia.common.retrofit.download.FileDownloader
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.label.bean.PrintTemplateBean
import okhttp3.OkHttpClient
import okhttp3.Request
import org.opencv.algorithm.OpenCVUtils
import app.viewattr.BoundsRect
import app.viewattr.ViewAttribute
import java.util.concurrent.CountDownLatch
import kotlin.math.min

/**
 * A singleton, so bitmapCache and drawCount are shared across all renders. bitmapCache maps an
 * icon's resId to its bitmap, and setExcelIcon reads it so that a hit is drawn without any network
 * request.
 */
object DrawPrintBitmapUtil {

    // 单例缓存
    val bitmapCache = hashMapOf<String, Bitmap>()
    /**
     * Reset to zero at the start of createExcelDataBitmap and increased for each text element and
     * each cached icon drawn there; within this object it only feeds log messages.
     */
    var drawCount = 0

    /**
     * Parses a JSON array of template elements, moves each element's position by the view's left
     * and top offsets, and builds ViewAttribute entries by element type. Each record object is
     * given the element and the shared pairs list, and invokePosition calls it with the shifted
     * bounds; that list is then returned. Elements with an unknown component or a null position
     * add nothing through this method.
     */
    fun jsonConversionViewAttribute(json: String, view: View): ArrayList<ViewAttribute> {
        // Gson expects an object matching PrintTemplateBean, so the bare array is wrapped under
        // the elements key before parsing.
        val json1 = "{ \"elements\": $json }"
        val printTemplateBean =
            com.google.gson.Gson().fromJson(json1, PrintTemplateBean::class.java) as PrintTemplateBean
        // 元素坐标加上视图的偏移
        printTemplateBean.elements?.forEach {
            // The position list is changed in place, so the offsets are already applied when the
            // second loop reads the same elements. A non-empty list is read as four values: left,
            // top, right, bottom.
            val position = it.position as MutableList<Float>?
            if (position != null && position.isNotEmpty()) {
                val left = position[0]
                val top = position[1]
                val right = position[2]
                val bottom = position[3]
                // Example: view.left 20 and view.top 10 turn position [5, 5, 105, 55] into [25,
                // 15, 125, 65].
                val x = view.left.toFloat()
                val y = view.top.toFloat()
                position[0] = left + x
                position[1] = top + y
                position[2] = right + x
                position[3] = bottom + y
            }
        }
        // 已解析的视图属性列表
        val elements = printTemplateBean.elements
        // Passed into every record object and returned at the end.
        val pairs = arrayListOf<ViewAttribute>()
        elements?.forEach {
            // Matching is on the exact, case-sensitive component string; anything else skips to
            // the next element.
            when (it.component) {
                "matrixBarcode" -> it.position?.let { position ->
                    val record = BarcodeAttributeFunction(it, pairs)
                    invokePosition(position, record)
                }

                "linearBarcode" -> it.position?.let { position ->
                    val record = BarcodeWithTextAttributeFunction(it, pairs)
                    invokePosition(position, record)
                }

                "image" -> it.position?.let { position ->
                    val record = ImageAttributeFunction(it, pairs)
                    invokePosition(position, record)
                }

                "date" -> it.position?.let { position ->
                    val record = DateTextAttributeFunction(it, pairs)
                    invokePosition(position, record)
                }

                "text" -> it.position?.let { position ->
                    val record = StyledTextAttributeFunction(it, pairs)
                    invokePosition(position, record)
                }

                "icon" -> it.position?.let { position ->
                    val record = ResourceAttributeFunction(it, pairs)
                    invokePosition(position, record)
                }

                "border" -> it.position?.let { position ->
                    val record = ResourceBoundsAttributeFunction(it, pairs)
                    invokePosition(position, record)
                }

                "line" -> it.position?.let { position ->
                    val record = LineAttributeFunction(it, pairs)
                    invokePosition(position, record)
                }

                "shape" -> it.position?.let { position ->
                    val record = ShapeAttributeFunction(it, pairs)
                    invokePosition(position, record)
                }

                else -> return@forEach
            }
        }
        return pairs
    }


    // 创建<条形码 二维码>
    fun createPrintBitmap(
        context: Context,
        bitmapList: ArrayList<out Number>,
        printTemplate: PrintTemplateBean,
        isVertical: Boolean,
        saveFile: (bitmap: Bitmap) -> Unit
    ) {
        // Draws every template element onto a new canvas sized by bitmapList[0] and bitmapList[1],
        // waits for all asynchronous drawing, crops, then passes the bitmap to saveFile. Both
        // sizes go through toFloat().toInt(), which truncates, so 383.9 gives 383. If the template
        // has no elements, nothing is passed to saveFile.
        val width = bitmapList[0].toFloat().toInt()
        val height = bitmapList[1].toFloat().toInt()
        var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Elements draw only their own marks, so every uncovered area stays white in the output.
        canvas.drawColor(Color.WHITE) // 填充白色背景
        // 《适用打印机打印》传入模板的所有元素
        val elements = printTemplate.elements
        if (!elements.isNullOrEmpty()) {
            // 创建画笔
            val paint = Paint().apply { isAntiAlias = false }
            // One count per element, including those that draw nothing, so the unknown,
            // null-position and failing branches below count down themselves.
            val latch = CountDownLatch(elements.size) // 计数器
            elements.forEach {
                when (it.component) {
                    "matrixBarcode" -> it.position?.let { position ->
                        val content = it.content ?: ""
                        val type = it.barCodeType ?: ""
                        val rotation = it.rotation ?: 0f
                        val record = BarcodeDrawAction(
                            type, it, content, canvas, rotation, paint, latch
                        )
                        // With a null position the let block never runs and the elvis branch
                        // counts the element down instead.
                        invokePosition(position, record)
                    } ?: latch.countDown()

                    "linearBarcode" -> it.position?.let { position ->
                        val content = it.content ?: ""
                        val rotation = it.rotation ?: 0f
                        val type = it.barCodeType ?: ""
                        // A null textPosition or any other value, such as "Bottom", maps to 2.
                        val textPosition = when (it.textPosition) {
                            "Top" -> 1
                            "None" -> 0
                            else -> 2
                        }
                        val record = PrintBarcodeDrawer(
                            it, context, canvas, rotation, latch, content, type, textPosition
                        )
                        invokePosition(position, record)
                    } ?: latch.countDown()

                    "image" -> it.position?.let { position ->
                        val resId = it.imgUrl ?: ""
                        val type = it.filter
                        // Template filter 1 becomes 10 and 2 becomes 8; anything else, including
                        // null, becomes 9. In drawImage both 9 and 10 take the error diffusion
                        // path, so only filter 2 changes the algorithm.
                        var processType = 9
                        processType = when (type) {
                            1 -> 10 // 误差扩散算法
                            2 -> 8 // 自适应阈值
                            else -> 9
                        }
                        val contrast = it.contrast
                        val rotation = it.rotation ?: 0f
                        val record =
                            ImageDrawAction(
                                context,
                                rotation,
                                resId,
                                processType,
                                contrast,
                                canvas,
                                paint,
                                latch
                            )
                        invokePosition(position, record)
                    } ?: latch.countDown()

                    "text", "date" -> {
                        // drawTextElement counts the element down itself, either directly or after
                        // a font download ends.
                        drawTextElement(it, context, it.content ?: "", canvas, latch)
                    }

                    "icon" -> {
                        drawGlideIcon(
                            context, it, canvas, paint, latch
                        )
                    }

                    "border" -> {
                        // A resource ending in svg is rendered as a nine-patch drawable stretched
                        // by edgeInsets; any other resource goes through Glide like an icon. The
                        // suffix check ignores case, so "SVG" also matches.
                        val resId = it.resId
                        // 使用 Svg渲染
                        if (resId != null && resId.endsWith("svg", true)) {
                            // SvgDrawCallback receives the latch and draws at the element's
                            // position; only an exception thrown while starting the loads counts
                            // down here.
                            try {
                                val url = it.resId ?: ""
                                val coordinate = it.position
                                // 获取 Svg源代码字符串
                                SvgUtil.loadFromUrl(url, SvgNoopCallback)
                                // 渲染网络Svg.9资源
                                SvgUtil.loadSvgUrlToNinepatchDrawable(
                                    url,
                                    BoundsRect(it.edgeInsets),
                                    false,
                                    SvgDrawCallback(
                                        coordinate, latch, canvas, it, paint
                                    )
                                )
                            } catch (e: Exception) {
                                latch.countDown()
                                e.printStackTrace()
                            }
                        } else {
                            drawGlideIcon(
                                context, it, canvas, paint, latch
                            )
                        }
                    }

                    "line" -> {
                        val position = it.position
                        // The width is lineWidth times 8, so 0.5 gives 4.0. A missing lineWidth
                        // gives 0 here, unlike the 0.4 default in createExcelDataBitmap.
                        val line_width = it.lineWidth ?: 0f
                        val width = line_width * 8f
                        val list = it.dashData
                        val rotation = it.rotation ?: 0f
                        val record = DashedLineAction(list, canvas, rotation, paint, width)
                        // Lines draw synchronously, so the count follows directly, even when the
                        // position is null and nothing is drawn.
                        invokePosition(position, record)
                        latch.countDown()
                    }

                    "shape" -> {
                        val position = it.position
                        val lineWidth = it.lineWidth ?: 0f
                        // Truncated to Int: lineWidth 0.3 gives 2.4 and then 2.
                        val width = (lineWidth * 8f).toInt()
                        val shape = it.shape
                        val lineStyle = it.lineStyle
                        val fillColor = it.fill
                        val rotation = it.rotation ?: 0f
                        val record = ShapeDrawAction(
                            it, context, canvas, rotation, shape, lineStyle, width, fillColor
                        )
                        invokePosition(position, record)
                        latch.countDown()
                    }

                    else -> latch.countDown()
                }
            }
            // Blocks the calling thread until every element has counted down.
            latch.await()
            // Vertical output is limited to 384 pixels wide and horizontal output to 384 pixels
            // high; the other dimension is kept. Example: a 500 by 300 vertical bitmap is
            // centre-cropped to 384 by 300.
            if (isVertical) {
                if (width > 384) {
                    // 裁剪Bitmap
                    bitmap = cropBitmap(384, bitmap, height)
                }
            } else {
                if (height > 384) {
                    // 裁剪Bitmap
                    bitmap = cropBitmap(width, bitmap, 384)
                }
            }
            saveFile.invoke(bitmap)
        }
    }

    // 创建<Excel数据条形码 Excel数据二维码>
    fun createExcelDataBitmap(
        context: Context,
        bitmapList: List<Number>,
        printTemplate: PrintTemplateBean,
        isVertical: Boolean,
        saveFile: (bitmap: Bitmap) -> Unit
    ) {
        // Same flow as createPrintBitmap, but icon and border elements are fetched and drawn first
        // in a wait of their own, and the Excel drawers are used. drawCount restarts so its log
        // counts cover only this render.
        drawCount = 0
        val width = bitmapList[0].toFloat().toInt()
        val height = bitmapList[1].toFloat().toInt()
        var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE) // 填充白色背景
        // 《适用打印机打印》传入模板的所有元素
        val elements = printTemplate.elements
        if (!elements.isNullOrEmpty()) {
            // Holds the icon and border elements in template order.
            val icon_list = arrayListOf<PrintTemplateBean.OneElement>()
            // 先绘制 border icon 元素
            val paint = Paint().apply { isAntiAlias = false }
            elements.forEach {
                when (it.component) {
                    "icon" -> {
                        icon_list.add(it)
                    }

                    "border" -> {
                        icon_list.add(it)
                    }

                    else -> {}
                }
            }
            // This first latch counts only these elements. Awaiting it puts icons and borders on
            // the canvas before any other element is drawn over them.
            if (icon_list.size > 0) {
                val latch = CountDownLatch(icon_list.size) // 计数器
                icon_list.forEach {
                    setExcelIcon(it, canvas, paint, latch)
                }
                latch.await()
            }
            // A new latch for all elements. Icon and border elements go through setExcelIcon again
            // here so that they also count this latch down.
            val latch = CountDownLatch(elements.size) // 计数器
            Log.d("MyAppLog_".plus("createExcelDataBitmap"), "总共--" + "${elements.size}")
            elements.forEach {
                when (it.component) {
                    "matrixBarcode" -> {
                        val content = it.content ?: ""
                        val type = it.barCodeType ?: ""
                        val rotation = it.rotation ?: 0f
                        val record = ExcelDataQrcodeDrawer(
                            type, it, content, canvas, rotation, paint, latch
                        )
                        it.position?.let { p -> invokePosition(p, record) } ?: latch.countDown()
                    }

                    "border", "icon" -> {
                        setExcelIcon(it, canvas, paint, latch)
                    }

                    "linearBarcode" -> {
                        val content = it.content ?: ""
                        val rotation = it.rotation ?: 0f
                        val type = it.barCodeType ?: ""
                        val textPosition = when (it.textPosition) {
                            "Top" -> 1
                            "None" -> 0
                            else -> 2
                        }
                        val record = ExcelDataBarcodeDrawer(
                            it, context, canvas, rotation, latch, content, type, textPosition
                        )
                        it.position?.let { p -> invokePosition(p, record) } ?: latch.countDown()
                    }

                    // 两种情况 普通文本和日期画布文本
                    "date" -> {
                        drawTextElement(it, context, it.content ?: "", canvas, latch)
                    }

                    "text" -> {
                        drawTextElement(it, context, it.content ?: "", canvas, latch)
                        // Only text counts here; date elements use the same drawing but are not
                        // counted.
                        drawCount++
                        Log.d("MyAppLog_".plus("createExcelDataBitmap"), "次数--" + "${drawCount}")
                    }

                    "line" -> {
                        val position = it.position
                        // A missing lineWidth defaults to 0.4, giving a width of 3.2.
                        val line_width = it.lineWidth ?: 0.4f
                        val width = line_width * 8f
                        val list = it.dashData
                        val rotation = it.rotation ?: 0f
                        val record = ExcelDataDashedLineDrawer(list, canvas, rotation, paint, width)
                        invokePosition(position, record)
                        latch.countDown()
                    }

                    "shape" -> {
                        val position = it.position
                        // The 0.4 default gives (0.4 * 8).toInt() = 3.
                        val lineWidth = it.lineWidth ?: 0.4f
                        val width = (lineWidth * 8f).toInt()
                        val shape = it.shape
                        val lineStyle = it.lineStyle
                        val fillColor = it.fill
                        val rotation = it.rotation ?: 0f
                        val record = ExcelDataShapeDrawer(
                            it, context, canvas, rotation, shape, lineStyle, width, fillColor
                        )
                        invokePosition(position, record)
                        latch.countDown()
                    }

                    "image" -> it.position?.let { position ->
                        val resId = it.imgUrl ?: ""
                        val type = it.filter
                        var processType = 9
                        processType = when (type) {
                            1 -> 10 // 误差扩散算法
                            2 -> 8 // 自适应阈值
                            else -> 9
                        }
                        val contrast = it.contrast
                        val rotation = it.rotation ?: 0f
                        val record =
                            ExcelDataImageDrawer(
                                context,
                                rotation,
                                resId,
                                processType,
                                contrast,
                                canvas,
                                paint,
                                latch
                            )
                        invokePosition(position, record)
                    } ?: latch.countDown()

                    else -> latch.countDown()
                }
            }
            latch.await()
            if (isVertical) {
                if (width > 384) {
                    // 裁剪Bitmap
                    bitmap = cropBitmap(384, bitmap, height)
                }
            } else {
                if (height > 384) {
                    // 裁剪Bitmap
                    bitmap = cropBitmap(width, bitmap, 384)
                }
            }
            saveFile.invoke(bitmap)
        }
    }


    /**
     * Cuts a newWidth by newHeight region out of the centre of bitmap. The start offset is half
     * the surplus on each axis, and the size is capped by what remains after it. Example: 500 by
     * 300 with targets 384 and 300 gives startX 58, startY 0 and a 384 by 300 result. The callers
     * here pass a smaller target on one axis and the full size on the other.
     */
    fun cropBitmap(newWidth: Int, bitmap: Bitmap, newHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val startX = (width - newWidth) / 2
        val startY = (height - newHeight) / 2
        val widthCount = min(newWidth, width - startX)
        val heightCount = min(newHeight, height - startY)
        return Bitmap.createBitmap(bitmap, startX, startY, widthCount, heightCount)
    }

    /**
     * Loads resId with Glide and draws it through ExcelImageTarget. Only a synchronous exception
     * while building or starting the request counts down here.
     */
    private fun drawGlideIcon(
        context: Context,
        it: PrintTemplateBean.OneElement,
        canvas: Canvas,
        paint: Paint,
        latch: CountDownLatch,
    ) {
        try {
            val resId = it.resId ?: ""
            val coordinate = it.position
            val rotation = it.rotation ?: 0f
            // ExcelImageTarget holds the latch and accounts for this element's count.
            val builder = com.bumptech.glide.Glide.with(context).asBitmap().load(resId)
            builder.into(
                ExcelImageTarget(it, coordinate, latch, canvas, rotation, paint)
            )
        } catch (e: Exception) {
            latch.countDown()
            e.printStackTrace()
        }
    }

    /**
     * Draws an icon or border element for the Excel render, from bitmapCache when resId is present
     * there, otherwise by requesting resId with OkHttp.
     */
    private fun setExcelIcon(
        it: PrintTemplateBean.OneElement,
        canvas: Canvas,
        paint: Paint,
        latch: CountDownLatch
    ) {
        try {
            val resId = it.resId ?: ""
            // 先尝试从缓存加载图标
            val bitmap = bitmapCache[resId]
            // A cache hit draws synchronously and counts down here. A miss hands the latch to
            // ExcelIconCallback, which has to count it down when the download ends.
            if (bitmap != null) {
                invokePosition(it.position, ExcelIconRectCallback(it, bitmap, canvas, paint))
                drawCount++
                Log.d("MyAppLog_".plus("createExcelDataBitmap"), "bit != null次数--" + "${drawCount}")
                latch.countDown()
            } else {
                // 使用 OkHttp 加载图标
                val request = Request.Builder().url(resId).build()
                // enqueue runs the request asynchronously, so this method returns before the icon
                // is drawn.
                OkHttpClient().newCall(request)
                    .enqueue(ExcelIconCallback(latch, resId, it, canvas, paint))
            }
        } catch (e: Exception) {
            latch.countDown()
            e.printStackTrace()
        }
    }

    /**
     * Draws a text or date element with a TextView set up from the element's font, size, spacing,
     * alignment and style, then renders it into the element's bounds through setTextInfo. The
     * latch is counted down once on each path: directly after a synchronous draw, or by
     * ErrorCallback after a font download.
     */
    private fun drawTextElement(
        it: PrintTemplateBean.OneElement,
        context: Context,
        content: String,
        canvas: Canvas,
        latch: CountDownLatch,
    ) {
        val fontStyle = it.fontStyle
        val font = it.font
        val fontUrl = it.fontUrl ?: ""
        val values: List<Float>? = it.position
        val fontSize = it.fontSize
        // fontSize goes through CommonUtils.toPrintDots and is rounded with Math.rint, which
        // rounds halves to even, so 12.5 gives 12 and 13.5 gives 14. Without a fontSize the size
        // is 26 pixels.
        val textSize = if (fontSize != null) {
            val fontSizeMm = CommonUtils.toPrintDots(fontSize)
            val dpf = Math.rint(fontSizeMm.toDouble()).toFloat()
            dpf.toInt()
        } else 26
        val tv = TextView(context)
        // Anti-aliasing off and no font padding keep glyph edges hard and the text box tight to
        // the glyphs.
        tv.paint.isAntiAlias = false
        tv.includeFontPadding = false
        tv.gravity = alignmentToGravity(it.alignment ?: "")
        tv.setTextColor(Color.BLACK)
        // The size is set in raw pixels. TextView letterSpacing is measured in ems, so the next
        // line divides characterSpacing by textSize: 4 at size 26 becomes about 0.154 em.
        // setLineSpacing then takes lineSpacingAbsolute as extra pixels and lineSpacing as a
        // multiplier, both 1 by default.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        // 设置字符间距（通过 letterSpacing）
        tv.letterSpacing = (it.characterSpacing ?: 0f) / textSize
        // 设置行间距
        tv.setLineSpacing(it.lineSpacingAbsolute ?: 1f, it.lineSpacing ?: 1f)
        // 注意：设置的字体样式 粗体 斜体 下划线
        // 设置字体类型 指定自定义字体
        if (!font.isNullOrEmpty()) {
            try {
                // 先拼接缓存路径 若 存在就直接拿来使用
                val settingFile = com.bumptech.glide.FileBitmapFunctions.getTypefaceFile(font)
                // A font already stored at this path is used directly. Otherwise fontUrl is
                // downloaded to it, and ErrorCallback continues drawing once the download ends and
                // then counts this element down.
                if (settingFile.exists()) {
                    val aFromFile = Typeface.createFromFile(settingFile)
                    setTextInfo(
                        context, fontStyle, tv, aFromFile, values, it, canvas, content
                    )
                    latch.countDown()
                } else {
                    val callback =
                        ErrorCallback(
                            settingFile,
                            context,
                            fontStyle,
                            tv,
                            it,
                            canvas,
                            content,
                            latch
                        )
                    FileDownloader.downloadApi.downloadFile(fontUrl)
                        .enqueue(DownloadResponseCallback(callback, settingFile))
                }
            } catch (e: Exception) {
                // Any exception in the try block falls back to the default typeface, so the text
                // is still drawn and the element is counted down.
                e.printStackTrace()
                val aFromDefault = Typeface.DEFAULT
                setTextInfo(
                    context, fontStyle, tv, aFromDefault, values, it, canvas, content
                )
                latch.countDown()
            }
        } else {
            val aFromDefault = Typeface.DEFAULT
            setTextInfo(
                context, fontStyle, tv, aFromDefault, values, it, canvas, content
            )
            latch.countDown()
        }
    }

    /**
     * Applies bold, italic and underline from fontStyle to the TextView on top of the given
     * typeface, then hands it to TextInfoRectCallback with the element's bounds. With a null or
     * empty position, invokePosition makes no call, so nothing is drawn.
     */
    fun setTextInfo(
        context: Context,
        fontStyle: List<String>?,
        tv: TextView,
        aFromDefault: Typeface,
        values: List<Float>?,
        it: PrintTemplateBean.OneElement,
        canvas: Canvas,
        content: String
    ) {
        if (fontStyle != null && fontStyle.isNotEmpty()) {
            var styleStr = ""
            // The entries are joined and searched by substring, so ["Bold", "Italic"] and a single
            // "BoldItalic" entry give the same result; matching is case-sensitive.
            fontStyle.forEach { styleStr += it }
            // 支持多样式混合 代码过滤
            val isUnderline = styleStr.contains("Underline")
            val isBold = styleStr.contains("Bold")
            val isItalic = styleStr.contains("Italic")
            // 合并样式
            if (isBold && isItalic) {
                // Bold and italic together need BOLD_ITALIC, because setting them one after the
                // other would let the italic call replace the bold one.
                tv.typeface = Typeface.create(aFromDefault, Typeface.BOLD_ITALIC)
            } else {
                if (isBold) {
                    tv.typeface = Typeface.create(aFromDefault, Typeface.BOLD)
                }
                if (isItalic) {
                    tv.typeface = Typeface.create(aFromDefault, Typeface.ITALIC)
                }
                if (!isBold && !isItalic) {
                    tv.typeface = Typeface.create(aFromDefault, Typeface.NORMAL)
                }
            }
            // Underline is a paint flag rather than part of the typeface, so it combines with any
            // of the styles above.
            if (isUnderline) {
                tv.paintFlags = tv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        } else {
            // With no styles the typeface is still applied, as NORMAL.
            tv.typeface = Typeface.create(aFromDefault, Typeface.NORMAL)
        }
        invokePosition(values, TextInfoRectCallback(it, content, context, tv, canvas))
    }

    /**
     * Maps template alignment to horizontal gravity; "Left", an empty string and any unknown value
     * all give START.
     */
    fun alignmentToGravity(alignment: String): Int {
        return when (alignment) {
            "Left" -> Gravity.START
            "Center" -> Gravity.CENTER
            "Right" -> Gravity.END
            else -> Gravity.START // 默认
        }
    }

    /**
     * Calls quaternaryFunction with the first four values as left, top, right and bottom. A null
     * or empty list skips the call, and the drawing callers still count their element down on
     * their own. A non-empty list must hold at least four values.
     */
    fun invokePosition(
        values: List<Float>?,
        quaternaryFunction: (Float, Float, Float, Float) -> Unit
    ) {
        if (!values.isNullOrEmpty()) {
            val left = values[0]
            val top = values[1]
            val right = values[2]
            val bottom = values[3]
            quaternaryFunction.invoke(left, top, right, bottom)
        }
    }

    /**
     * Draws an image inside rect, turned by rotation degrees, onto the canvas. A url with no
     * "http" anywhere in it is read as a local file path: it is decoded, scaled, turned to black
     * and white by the chosen processor, adjusted for contrast when content is set, drawn, and
     * counted down here. Any other url is loaded by Glide into ThresholdImageTarget, which takes
     * over the latch.
     */
    fun drawImage(
        context: Context,
        rect: RectF,
        rotation: Float,
        url: String,
        processType: Int,
        content: Int?,
        canvas: Canvas,
        paint: Paint,
        latch: CountDownLatch
    ) {
        // 创建一个旋转矩阵
        val matrix = Matrix()
        // Rotating rect by the negative angle and taking mapRect's axis-aligned bounds gives the
        // unrotated image size, and canvas.rotate below turns it back. Example: rect 0,0,100,50 at
        // 90 degrees gives bounds 25,-25,75,75, a 50 by 100 image that fills the original rect
        // once it is turned 90 degrees about 50,25.
        matrix.setRotate(-1 * rotation, rect.centerX(), rect.centerY())
        // 创建一个新的 RectF 来存储变换后的位置
        val rotatedRect = RectF()
        matrix.mapRect(rotatedRect, rect)

        // 本地图片直接解码处理后绘制，网络图片交给 Glide 加载
        if (url.indexOf("http") == -1) {
            // A file that cannot be decoded still counts the element down before returning, so
            // await is not left waiting.
            val imageBit = BitmapFactory.decodeFile(url) ?: run { latch.countDown(); return } // Android sdk 提供解码方法
            // Scaled to the size of the bounds without filtering.
            val bitmap = Bitmap.createScaledBitmap(
                imageBit, rotatedRect.width().toInt(), rotatedRect.height().toInt(), false
            )
            val width = rotatedRect.width().toInt()
            val iB = ProcessorInput(6, false)
            iB.bitmap = bitmap
            iB.resizeTo(width)
            var bitmapResult: Bitmap
            // 8 uses adaptive thresholding; 9, 10 and any other value use error diffusion.
            when (processType) {
                8 -> {
                    // 自适应算法获取到灰度值自动进行二值化处理
                    val processor = AdaptiveThresholdProcessor(iB, 0)
                    bitmapResult = processor.toBitmap()
                }

                9, 10 -> {
                    // 默认下 或者 处理方式为 误差扩散算法
                    val processor = ErrorDiffusionProcessor(iB, 0)
                    bitmapResult = processor.toBitmap()
                }

                else -> {
                    val processor = ErrorDiffusionProcessor(iB, 0)
                    bitmapResult = processor.toBitmap()
                }
            }

            // content carries the template contrast value here; a null contrast leaves the
            // processed bitmap as it is.
            if (content != null) run {
                // 调用 OpenCV 算法调整图片对比度
                OpenCVUtils.getInstance()
                bitmapResult = OpenCVUtils.adjustContrastAndBrightness(content, bitmapResult, 0)
            }

            // save and restore keep this rotation from applying to elements drawn later on the
            // shared canvas.
            canvas.save()
            // 判断是否应当使用旋转图像
            if (rotation != 0f) {
                canvas.rotate(rotation, rotatedRect.centerX(), rotatedRect.centerY())
            }
            // The offsets are truncated toward zero to whole pixels, so 12.7 becomes 12 and -3.5
            // becomes -3.
            canvas.drawBitmap(bitmapResult, rotatedRect.left.toInt().toFloat(), rotatedRect.top.toInt().toFloat(), paint)
            canvas.restore()
            latch.countDown()
        } else {
            // skipMemoryCacheOf(true) makes Glide bypass its memory cache for this load.
            val builder = com.bumptech.glide.Glide.with(context).asBitmap().load(url)
                .apply(com.bumptech.glide.request.RequestOptions.skipMemoryCacheOf(true))
            val drawTarget =
                ThresholdImageTarget(
                    rotatedRect,
                    processType,
                    content,
                    canvas,
                    rotation,
                    paint,
                    latch
                )
            // ThresholdImageTarget holds the latch and counts this element down when the load ends.
            builder.into(drawTarget)
        }
    }

    /**
     * Returns the axis-aligned bounds of the element's box rotated by minus its rotation around
     * its centre, the same calculation as in drawImage. A null rotation returns the box unchanged.
     */
    fun getRotatedRect(
        it: PrintTemplateBean.OneElement,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): RectF {
        val rect = RectF(left, top, right, bottom)
        // 创建一个旋转矩阵
        val matrix = Matrix()
        matrix.setRotate(-1 * (it.rotation ?: 0f), rect.centerX(), rect.centerY())
        // 创建一个新的 RectF 来存储变换后的位置
        val rotatedRect = RectF()
        matrix.mapRect(rotatedRect, rect)
        return rotatedRect
    }
}
