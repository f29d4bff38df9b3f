/*
 * Gathers static helpers in the companion of an abstract module whose option and component hooks
 * do nothing. It covers bitmap saving and OpenCV flipping or rotation, EXIF-aware bounds decoding,
 * paths under rootDir, GF(2) polynomial arithmetic, bit swaps, lenient formatting and coroutine
 * launching. Path helpers read the mutable rootDir and tempDir at call time, so those must be set
 * first. Each OpenCV helper copies a bitmap into a Mat, recycles the source, transforms into a
 * second Mat and copies that into a new bitmap. gfMultiply reduces its operands with gfModulo, and
 * both take polynomial degree from floorLog2.
 */
package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.util.Log
import async.ContinuationTask
import async.TaskExecutors
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.tattoo.view.activity.ImgCutActivity
import com.bumptech.glide.module.GlideModule
import org.opencv.core.CvType
import app.glide.config.ComponentRegistrar
import app.glide.config.OptionsApplier
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat

/**
 * Subclasses get no-op Glide hooks; all real behaviour lives in the companion and needs no
 * instance.
 */
abstract class FileBitmapFunctions : GlideModule, OptionsApplier, ComponentRegistrar {

    /**
     * Leaves the builder unchanged, so Glide's default options apply.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

    /**
     * Registers nothing, so the registry keeps its default components.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    }

    companion object {
        /**
         * Base directory for note and typeface paths; it is read at call time, so changing it
         * redirects later calls but not files already returned.
         */
        var rootDir: String = ""
        /**
         * Base directory for saveTempPng output, read on each call.
         */
        var tempDir: String = ""

        /**
         * Last scale seen by formatScaled with 0 < scale < 1; it is shared by all callers and
         * starts at 0 so the first such scale always refreshes the cache.
         */
        var scaleFactor = 0f
        /**
         * Cached 1 / scaleFactor, recomputed only when the scale changes.
         */
        var inverseScale = 1f
        /**
         * 保存 Bitmap到Temp目录
         */
        fun saveTempPng(fileId: Long, bitmap: Bitmap): String? {
            // The file name comes only from the id, so saving the same id again overwrites the
            // earlier file.
            val path = CommonUtils.joinPath(tempDir, "temp", "$fileId.png")
            // Returns the path on success and null when opening or compressing throws; the
            // exception is printed, not rethrown.
            val file = File(path)
            CommonUtils.ensureParentDirectory(file)
            var isOk = false
            try {
                val fos = FileOutputStream(file)
                fos.use {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    isOk = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return if (isOk) path else null
        }

        /**
         * 打开IMG剪裁页面
         * @see ImgCutActivity
         */
        fun startImgCut(context: Context, id: Int) {
            // The target screen receives the id under the extra key IMG_CUT_ID.
            val intent = Intent(context, ImgCutActivity::class.java)
            intent.putExtra("IMG_CUT_ID", id)
            context.startActivity(intent)
        }

        /**
         * Builds the text by replacing each %s in order with the next argument; arguments without
         * a placeholder are appended in brackets, e.g. ("a %s b", 1, 2) gives "a 1 b [2]", and
         * extra %s are left as they are.
         */
        fun lenientFormat(template: String, vararg args: Any?): String {
            var i = 0
            while (i < args.size) {
                val o = args[i]
                // The arguments are replaced in place by their string forms
                (args as Array<Any?>)[i] = if (o == null) {
                    "null"
                } else {
                    // A throwing toString does not abort formatting; it is logged and shown as
                    // class@identityHash with the exception class.
                    try {
                        o.toString()
                    } catch (e: Exception) {
                        val objectToString = o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for $objectToString",
                                e
                            )
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
                i++
            }

            // The builder is presized with 16 chars per argument to limit regrowth.
            val builder = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            i = 0
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }

                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i])
                // Skips the two characters of %s so the next search starts after this placeholder.
                templateStart = placeholderStart + 2
                i++
            }

            builder.append(template, templateStart, template.length)
            // Here i is the first argument that found no placeholder.
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])

                while (i < args.size) {
                    builder.append(", ").append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @Throws(IOException::class)
        fun <T> StringBuilder.appendValue(value: T, transform: ((T) -> CharSequence)?) {
            // A transform takes precedence over the value's own type.
            if (transform != null) append(transform(value))
            else when (value) {
                // Appending a null CharSequence writes the text "null".
                null -> append(null as CharSequence?)
                is CharSequence -> append(value)
                is Char -> append(value)
                else -> append(value.toString())
            }
        }

        /**
         * 使用位移和异或运算计算掩码
         */
        fun shiftXorMask(x: Int, y: Int, c: Int): Int {
            // Swaps each bit selected in y with the bit c places above it, e.g. x=0b10, y=0b01,
            // c=1: mask=1, result 0b01.
            var v = x
            var mask: Int = y and (v ushr c xor v)
            v = v xor mask xor (mask shl c)
            return v
        }

        /**
         * 使用位移和异或运算计算掩码
         */
        fun shiftXorMaskLong(x: Long, y: Long, c: Int): Long {
            // Same swap on 64-bit values; the selected bits plus c must stay within the word.
            var v = x
            var mask: Long = y and (v ushr c xor v)
            v = v xor mask xor (mask shl c)
            return v
        }

        /**
         * Closes like Kotlin's use: with no pending cause a close failure is thrown, otherwise it
         * is added to cause as suppressed so the first error survives.
         */
        fun closeFinally(closeable: java.io.Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        // Index of the highest set bit, -1 for 0
        fun floorLog2(x: Int): Int {
            // Because ushr shifts in zeros, negatives also end: any negative gives 31, and 8 gives
            // 3.
            var t = -1
            var v = x
            while (v != 0) {
                t++
                v = v ushr 1
            }
            return t
        }

        /**
         * flipCode follows OpenCV: 0 flips around the x-axis, positive around the y-axis, negative
         * both; a null source is logged and null returned.
         */
        fun flipWithOpenCv(srcBitmap: Bitmap?, flipCode: Int): Bitmap? {
            if (srcBitmap == null) {
                Log.e("ImgOpenCVUtils", "srcBitmap is null")
                return null
            }

            // Bitmaps with alpha use a 4-channel Mat and ARGB_8888 output, others 3-channel and
            // RGB_565, so alpha is kept only when present.
            val cvType = if (srcBitmap.hasAlpha()) CvType.CV_8UC4 else CvType.CV_8UC3
            val config = if (srcBitmap.hasAlpha()) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565

            val srcMat = Mat(srcBitmap.height, srcBitmap.width, cvType)
            Utils.bitmapToMat(srcBitmap, srcMat, false)
            // The source is recycled once its pixels are in the Mat, so the caller must not touch
            // it again, even if the flip below throws.
            srcBitmap.recycle()

            val dstMat = Mat()
            Core.flip(srcMat, dstMat, flipCode)
            srcMat.release()

            // This check runs after the source is recycled, so a throw here leaves the caller with
            // no usable bitmap.
            if (dstMat.empty() || dstMat.width() <= 0 || dstMat.height() <= 0) {
                throw IllegalArgumentException("Rotation failed, resulting image has invalid dimensions")
            }

            val outBmp = Bitmap.createBitmap(dstMat.cols(), dstMat.rows(), config)
            Utils.matToBitmap(dstMat, outBmp)
            dstMat.release()
            return outBmp
        }

        /**
         * Note files share the folder rootDir/res/Note/<noteId>; these helpers build paths only
         * and create no folders.
         */
        fun getNoteResourcePath(noteId: Long, bitmapId: String): String {
            return CommonUtils.joinPath(rootDir, "res", "Note", noteId.toString(), bitmapId)
        }

        fun getNoteJsonFile(noteId: Long): File {
            return File(CommonUtils.joinPath(rootDir, "res", "Note", noteId.toString(), "note.json"))
        }

        fun getNotePreviewPath(noteId: Long): String {
            return CommonUtils.joinPath(rootDir, "res", "Note", noteId.toString(), "preview")
        }

        /**
         * Unlike the note helpers, this passes the file to CommonUtils.ensureParentDirectory
         * before returning.
         */
        fun getTypefaceFile(fileName: String): File {
            val resPath = CommonUtils.joinPath(rootDir, "res", "Typeface", fileName)
            val resFile = File(resPath)
            CommonUtils.ensureParentDirectory(resFile)
            return resFile
        }

        /**
         * Reads only indices 0 to 8: later elements are ignored and arrays shorter than 9 throw
         * ArrayIndexOutOfBoundsException.
         */
        fun isAllZero(array: LongArray): Boolean {
            for (i in 0 until 9) {
                if (array[i] != 0L) {
                    return false
                }
            }

            return true
        }

        // Runs the callback on the shared executor and suspends until it resumes the continuation
        suspend fun awaitExecute(callback: () -> Any?): Any? =
            suspendCancellableCoroutine { cont ->
                TaskExecutors.executor.execute(ContinuationTask(callback, cont))
            }

        /**
         * Runs the block on the main dispatcher in a new scope that is not kept, so nothing can
         * cancel it through that scope.
         */
        fun launchIo(callback: suspend CoroutineScope.() -> Unit) {
            CoroutineScope(Dispatchers.Main).launch(block = callback)
        }

        /**
         * Reads only the header, then swaps width and height for 90 or 270 degree EXIF rotation,
         * so outWidth and outHeight match the upright image.
         */
        fun decodeBoundsOptions(path: String?): BitmapFactory.Options {
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, o)

            val exifRotation = getExifRotation(path)
            if (exifRotation == 90 || exifRotation == 270) {
                val temp = o.outHeight
                o.outHeight = o.outWidth
                o.outWidth = temp
            }

            // Reset so the same options can be passed to a full decode.
            o.inJustDecodeBounds = false
            return o
        }

        // Carry-less (GF(2) polynomial) multiplication reduced by the modulus polynomial
        fun gfMultiply(passedA: Int, passedB: Int, modulus: Int): Int {
            // Example with modulus 7 (x²+x+1): 3·3 adds 3, then b=6 reduces to 1 and adds it,
            // giving 2, i.e. (x+1)² = x.
            var a = gfModulo(passedA, modulus)
            var b = gfModulo(passedB, modulus)
            var result = 0
            if (b == 0) {
                return result
            }

            // b stays below highBit after reduction, so one shift can pass it by one bit at most
            // and a single xor with the modulus brings it back.
            val highBit = 1 shl floorLog2(modulus)
            while (a != 0) {
                if (a and 1 == 1) {
                    result = result xor b
                }
                a = a ushr 1
                b = b shl 1
                if (b >= highBit) b = b xor modulus
            }
            return result
        }

        /**
         * Maps only the three rotate tags; normal, mirrored and missing tags give 0, IOException
         * prints and gives 0, and a null path returns 0 at once.
         */
        fun getExifRotation(path: String?): Int {
            var rotation = 0
            try {
                val exif = ExifInterface(path ?: return rotation)
                when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return rotation
        }

        // Remainder of GF(2) polynomial division of x by y
        fun gfModulo(x: Int, y: Int): Int {
            // A zero divisor is reported on stderr and gives 0 instead of throwing.
            if (y == 0) {
                System.err.println("Error: to be divided by 0")
                return 0
            }
            var x1 = x
            // Each round xors a shifted copy of y under the top bit of x1, lowering its degree;
            // e.g. 11 mod 3 goes 11→7→1, and 0 leaves the loop at once.
            while (floorLog2(x1) >= floorLog2(y)) {
                val y1 = y shl (floorLog2(x1) - floorLog2(y))
                x1 = x1 xor y1
            }
            return x1
        }

        /**
         * Scales ≥1 truncate the product to an integer; e.g. 12f and 1.5 give "18".
         */
        fun formatScaled(scaledFontSize: Float, scale: Float): String {
            return if (scale >= 1) {
                ((scaledFontSize * scale)).toInt().toString()
            } else if (scale > 0) {
                if (scaleFactor != scale) {
                    scaleFactor = scale
                    inverseScale = 1 / scaleFactor
                }
                // Divides by the cached inverse; e.g. 20f and 0.5 give "10.0", trimmed to "10".
                var string: String = (scaledFontSize / inverseScale).toString()
                if (string.contains(".0")) {
                    // Strips ".0" only when it ends the string, so "10.05" keeps its digits.
                    if (string.length == string.indexOf(".0") + 2)
                        string = string.replace(".0", "")
                }
                string
            } else {
                // Zero, negative and NaN scales land here: a stack trace is printed and an empty
                // string returned.
                try {
                    throw Exception("Invalid factor!")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ""
            }

        }

        /**
         * 使用OpenCV旋转Bitmap
         * @param degrees 顺时针旋转角度：90, 180, 270
         * @return 旋转后的新Bitmap（原Bitmap会被回收）
         */
        fun rotateBitmapCv(srcBitmap: Bitmap?, degrees: Int): Bitmap? {
            // Degree 0 returns the same bitmap, which is not recycled; any other degree recycles
            // the source.
            if (degrees == 0 || srcBitmap == null) return srcBitmap

            val cvType = if (srcBitmap.hasAlpha()) CvType.CV_8UC4 else CvType.CV_8UC3
            val config = if (srcBitmap.hasAlpha()) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            val srcMat = Mat(srcBitmap.height, srcBitmap.width, cvType)

            Utils.bitmapToMat(srcBitmap, srcMat, false)
            // Recycling happens before the degree is checked, so an unsupported degree throws
            // after the source is gone.
            srcBitmap.recycle()

            val dstMat = Mat()
            val rotateCode = when (degrees) {
                90 -> Core.ROTATE_90_CLOCKWISE    // 顺时针旋转90度
                180 -> Core.ROTATE_180  // 旋转180度（不区分方向）
                270 -> Core.ROTATE_90_COUNTERCLOCKWISE // 顺时针旋转270度即逆时针90度
                else -> throw IllegalArgumentException("Rotation must be 90, 180, or 270 degrees")
            }

            Core.rotate(srcMat, dstMat, rotateCode)
            srcMat.release()

            if (dstMat.empty() || dstMat.width() <= 0 || dstMat.height() <= 0) {
                throw IllegalArgumentException("Rotation failed, resulting image has invalid dimensions")
            }

            // Width and height come from the rotated Mat, so 90 or 270 degrees turn a 100×50
            // bitmap into 50×100.
            val outBmp = Bitmap.createBitmap(dstMat.cols(), dstMat.rows(), config)
            Utils.matToBitmap(dstMat, outBmp)
            dstMat.release()
            return outBmp
        }

    }
}
