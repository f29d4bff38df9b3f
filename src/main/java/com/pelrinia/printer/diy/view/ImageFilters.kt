/*
 * Turns a source bitmap into a filtered bitmap chosen by an integer type. applyFilter wraps the
 * bitmap in a ProcessorInput and scales it to the target width. It then either hands that input to
 * one of the imageprocessor classes or passes the unscaled source bitmap to an OpenCVUtils call.
 * applyFilterAsync runs the same work on the IO dispatcher. applyFilterInPlace repeats the
 * dispatch against a caller-supplied ProcessorInput and drops the results.
 */
package com.pelrinia.printer.diy.view

import android.graphics.Bitmap
import com.torrerix.imageprocessor.AdaptiveThresholdProcessor
import com.torrerix.imageprocessor.ErrorDiffusionProcessor
import com.torrerix.imageprocessor.FixedThresholdProcessor
import com.torrerix.imageprocessor.GrayProcessor
import com.torrerix.imageprocessor.LocalAdaptiveThresholdProcessor
import com.google.android.gms.internal.measurement.ProcessorInput
import org.opencv.algorithm.OpenCVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageFilters {

    /**
     * 对 [srcBitmap] 应用指定类型的图像滤镜，返回处理结果；不支持的 [type] 原样返回 [srcBitmap]。
     * 在调用线程同步执行，建议在后台线程调用以避免阻塞 UI。
     * [width] 小于等于 0 时使用 [srcBitmap] 的宽度。
     *
     * 支持的 [type] 取值：
     *  2  固定阈值二值化（阈值 128）
     *  3、4、6、7  由 [OpenCVUtils] 处理
     *  5、10  灰度
     *  8  自适应阈值
     *  9  误差扩散
     *  11  局部自适应阈值
     *  101–113  由 [OpenCVUtils] 处理，参数为 type - 100
     */
    @JvmStatic
    fun applyFilter(width: Int, srcBitmap: Bitmap, type: Int): Bitmap {
        val processor = ProcessorInput(6, false)
        processor.bitmap = srcBitmap
        val targetWidth = if (width <= 0) srcBitmap.width else width
        // The resize happens before the type is checked, so it also runs for OpenCV and unknown
        // types, even though those branches pass srcBitmap rather than processor.
        processor.resizeTo(targetWidth)
        return when (type) {
            // The threshold is set through also before toBitmap() runs.
            2 -> FixedThresholdProcessor(processor, 0).also { it.threshold = 128 }.toBitmap()
            9 -> ErrorDiffusionProcessor(processor, 0).toBitmap()
            8 -> AdaptiveThresholdProcessor(processor, 0).toBitmap()
            10, 5 -> GrayProcessor(processor, 0).toBitmap()
            11 -> LocalAdaptiveThresholdProcessor(processor, 0).toBitmap()
            3 -> {
                // Every OpenCVUtils branch calls getInstance() before its filter call; keep that order when
                // adding types.
                OpenCVUtils.getInstance()
                OpenCVUtils.applyLineFilter(srcBitmap)
            }
            4 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.applyPencilSketch(srcBitmap)
            }
            6 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.applySketch(srcBitmap)
            }
            7 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.applyNostalgia(srcBitmap)
            }
            in 101..113 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.applyLineDrawing(srcBitmap, type - 100)
            }
            else -> srcBitmap
        }
    }

    /**
     * 在 IO 线程中对 [srcBitmap] 应用滤镜并返回结果。
     */
    suspend fun applyFilterAsync(srcBitmap: Bitmap, width: Int, type: Int): Bitmap {
        // The argument order differs from applyFilter, with the bitmap before width, and is
        // reordered here; the caller suspends until the filter finishes and resumes on its own
        // dispatcher.
        return withContext(Dispatchers.IO) { applyFilter(width, srcBitmap, type) }
    }


    /**
     * 对 [srcBitmap] 执行 [type] 对应的滤镜处理，不返回结果。
     */
    fun applyFilterInPlace(type: Int, srcBitmap: Bitmap, processor: ProcessorInput) {
        // The caller must supply a processor already holding the bitmap and size it wants, because
        // nothing here sets the bitmap or resizes. Types 101 to 113 and unknown types do nothing,
        // and every toBitmap or OpenCVUtils result is discarded.
        when (type) {
            2 -> FixedThresholdProcessor(processor, 0).let { it.threshold = 128; it.toBitmap() }
            9 -> ErrorDiffusionProcessor(processor, 0).toBitmap()
            8 -> AdaptiveThresholdProcessor(processor, 0).toBitmap()
            10, 5 -> GrayProcessor(processor, 0).toBitmap()
            11 -> LocalAdaptiveThresholdProcessor(processor, 0).toBitmap()
            3 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.applyLineFilter(srcBitmap)
            }
            4 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.applyPencilSketch(srcBitmap)
            }
            6 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.applySketch(srcBitmap)
            }
            7 -> {
                OpenCVUtils.getInstance()
                OpenCVUtils.applyNostalgia(srcBitmap)
            }
        }
    }
}
