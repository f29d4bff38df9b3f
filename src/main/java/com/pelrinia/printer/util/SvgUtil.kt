/*
 * Loads an image from a URL through Glide and can turn it into a stretchable NinePatchDrawable.
 * loadFromUrl fetches the URL as a File with the memory cache skipped and hands the result to
 * callback via SvgBitmapTarget. loadSvgUrlToNinepatchDrawable builds on it, cutting stretch ranges
 * from a margin. It reports both the bitmap and the drawable, either of which may be null.
 */
package com.pelrinia.printer.util

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelrinia.printer.MyApp
import java.io.File
import kotlin.jvm.internal.Ref
import app.ninepatch.NinePatchChunk
import app.ninepatch.Range
import org.opencv.algorithm.OpenCVUtils
import app.viewattr.BoundsRect

object SvgUtil {

    /**
     * Glide loads url as a File; the result reaches callback through SvgBitmapTarget, which is
     * given isCacheHit.
     */
    fun loadFromUrl(
        url: String,
        callback: (Bitmap?) -> Unit
    ) {
        val isCacheHit = Ref.BooleanRef()
        val app = MyApp.instance
        Glide.with(app)
            .`as`(File::class.java)
            .apply(RequestOptions.skipMemoryCacheOf(true))
            .load(url)
            .into(SvgBitmapTarget(isCacheHit, callback))
    }

    /**
     * Results arrive only through callBack: (null, null) when no bitmap is loaded, and (bitmap,
     * null) when building the drawable fails.
     */
    fun loadSvgUrlToNinepatchDrawable(
        url: String,
        margin: BoundsRect,
        isInverse: Boolean = false,
        callBack: (Bitmap?, NinePatchDrawable?) -> Unit
    ) {
        loadFromUrl(url) { bitmap ->
            var image: NinePatchDrawable? = null
            // A null bitmap skips all building and reports (null, null).
            bitmap?.let {
                // When isInverse is set, the drawable is built from OpenCVUtils.applyNegative's result, but
                // callBack still receives the original bitmap.
                val newBitmap = if (isInverse) {
                    OpenCVUtils.applyNegative(bitmap)
                } else {
                    bitmap
                }
                val app = MyApp.instance
                val ninePatchChunk = NinePatchChunk(app)
                ninePatchChunk.bitmap = newBitmap
                // 按边距划分可拉伸区域
                ninePatchChunk.xDivs = Range(margin.top, newBitmap.width - margin.bottom)
                ninePatchChunk.yDivs = Range(margin.left, newBitmap.height - margin.right)
                // A zero content rect sets all four paddings to 0 before buildPadding.
                ninePatchChunk.contentRect = Rect(0, 0, 0, 0)
                val startAt = System.currentTimeMillis()
                val resources = app.resources
                // Any Exception while building yields a null drawable instead of propagating, and
                // callBack is still called.
                image = try {
                    val bitmap1 = ninePatchChunk.bitmap
                    if (bitmap1 != null) {
                        val rect = ninePatchChunk.contentRect
                        if (rect != null) {
                            ninePatchChunk.paddingLeft = rect.left
                            ninePatchChunk.paddingRight = rect.right
                            ninePatchChunk.paddingTop = rect.top
                            ninePatchChunk.paddingBottom = rect.bottom
                            ninePatchChunk.buildPadding()
                        }
                        // Serializes only when no chunk bytes are set yet, so bytes already
                        // present are kept.
                        if (ninePatchChunk.chunkBytes == null) {
                            ninePatchChunk.chunkBytes = ninePatchChunk.serialize()
                        }
                        NinePatchDrawable(
                            resources,
                            bitmap1,
                            ninePatchChunk.chunkBytes,
                            ninePatchChunk.padding,
                            null
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                // Logs elapsed build time in milliseconds.
                Log.d(
                    "MyAppLog_" + "NinePatchDrawableFactor",
                    "buildFromResource: end 耗时：${System.currentTimeMillis() - startAt} ms"
                )
                callBack.invoke(bitmap, image)
            } ?: callBack.invoke(null, null)
        }
    }
}
