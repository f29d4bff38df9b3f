/*
 * Base for OpenCV image processors. toBitmap reads a bitmap and an optional target width from
 * source, which must be a ProcessorInput or the cast fails. It turns the bitmap into a Mat and
 * lets the subclass's process fill a four-channel Mat of the target size. It then returns that Mat
 * as a new ARGB_8888 bitmap.
 */
package data.bridge

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.gms.internal.measurement.ProcessorInput
import org.opencv.core.CvType
import math.MathUtils
import org.opencv.android.Utils
import org.opencv.core.Mat

/**
 * 图像处理器的公共基类：[source] 持有待转换的位图与目标宽度，[process] 做转换
 */
abstract class ImageProcessor {
    val kind: Int
    val source: Any

    constructor(source: Any, kind: Int) {
        this.kind = kind
        this.source = source
    }

    abstract fun process(src: Mat, dst: Mat)

    open fun toBitmap(): Bitmap {
        val builder: ProcessorInput = this.source as ProcessorInput
        val mat = Mat()
        val original = builder.bitmap as Bitmap
        val config = original.config
        val argbConfig = Bitmap.Config.ARGB_8888
        // OpenCV's bitmapToMat accepts only ARGB_8888 and RGB_565, so any other config is redrawn
        // onto a new bitmap that replaces builder.bitmap; bitmaps with alpha get ARGB_8888 so
        // transparency survives.
        if (config != argbConfig && original.config != Bitmap.Config.RGB_565) {
            val targetConfig = if (original.hasAlpha()) argbConfig else Bitmap.Config.RGB_565
            val copy = Bitmap.createBitmap(original.width, original.height, targetConfig)
            builder.bitmap = copy
            Canvas(builder.bitmap as Bitmap).drawBitmap(original, 0.0f, 0.0f, null)
        }
        val converted = builder.bitmap as Bitmap
        Utils.bitmapToMat(converted, mat, false)
        val width = (builder.bitmap as Bitmap).width
        val height = (builder.bitmap as Bitmap).height
        var targetWidth = builder.targetWidth as Int?
        val targetHeight: Int
        // With no target width the output keeps the source size; for example a 400x300 bitmap with
        // targetWidth 200 gives height 300/400*200 = 150.
        if (targetWidth == null) {
            targetWidth = width
            targetHeight = height
        } else {
            // 按目标宽度等比缩放高度
            targetHeight = MathUtils.round(height.toDouble() / width * targetWidth)
        }
        val mat2 = Mat(targetHeight, targetWidth, CvType.CV_8UC4)
        this.process(mat, mat2)
        val result = Bitmap.createBitmap(mat2.width(), mat2.height(), argbConfig)
        Utils.matToBitmap(mat2, result)
        // Mats hold native memory that the garbage collector does not track, so both are released
        // explicitly.
        mat.release()
        mat2.release()
        return result
    }

}
