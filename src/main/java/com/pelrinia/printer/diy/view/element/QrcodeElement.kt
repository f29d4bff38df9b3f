/*
 * Renders its content string as a square QR code. Setting content encodes it with ZXing (UTF-8,
 * error correction M, zero margin) and crops to the on-bits' bounding box. The crop becomes a
 * square black-and-white bitmap, which is scaled to ViewUtils.getQrcodeSize(). When OpenCV is
 * initialized, the bitmap is converted to gray and thresholded before it goes to the full-size
 * PlainImageView; encoding failures clear the shown bitmap.
 */
package com.pelrinia.printer.diy.view.element

import com.google.zxing.common.BitMatrix

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.widget.FrameLayout

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.pelrinia.printer.util.ViewUtils

import com.google.zxing.qrcode.QRCodeWriter

import org.opencv.core.MatOfDouble

import java.util.Hashtable

import kotlin.math.max
import kotlin.math.min

import org.opencv.algorithm.OpenCVUtils
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

@SuppressLint("ViewConstructor")
class QrcodeElement(context: Context) : Element(context) {

    private val imageView: PlainImageView

    init {
        aspectRatio = 1f
        setType(5)
        imageView = PlainImageView(context, null, 0).apply {
            paint = Paint().apply {
                isAntiAlias = false
                color = Color.WHITE
            }
            mRect = Rect()
        }
        addView(imageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

    }

    override fun setPrintMode(isPrintMode: Boolean) {
    }


    var content: String? = null
        set(content) {
            field = content
            // All the work happens in this setter, and null content throws here.
            val text = content!!
            val qrcodeSize: Int =
                ViewUtils.getQrcodeSize()
            var bmp: Bitmap? = null
            try {
                val hints: Hashtable<EncodeHintType, Any> = Hashtable()
                hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
                hints[EncodeHintType.MARGIN] = 0

                val bitMatrix: BitMatrix = QRCodeWriter().encode(
                    text,
                    BarcodeFormat.QR_CODE,
                    qrcodeSize, qrcodeSize, hints
                )
                var width = bitMatrix.width
                var height = bitMatrix.height
                // Corners of the on-bits' bounding box, each as [x, y]; both are null when no bit
                // is set, and then the full matrix is used.
                val region: IntArray? = bitMatrix.topLeftOnBit
                val enclosingRectangle: IntArray? = bitMatrix.bottomRightOnBit
                var left = 0
                var top = 0
                if (region != null && enclosingRectangle != null) {
                    top = region[1]
                    left = region[0]
                    val enclosingWidth = enclosingRectangle[1] - region[1] + 1
                    val enclosingHeight = enclosingRectangle[0] - region[0] + 1
                    if (enclosingWidth > 0) {
                        width = enclosingWidth
                    } else {
                        top = 0
                    }
                    if (enclosingHeight > 0) {
                        height = enclosingHeight
                    } else {
                        left = 0
                    }

                    // Squares the crop by taking the larger side, so the bitmap is always square.
                    height = max(height.toDouble(), width.toDouble()).toInt()
                    width = height
                }

                // One ARGB pixel per matrix position: black for a set bit, white otherwise.
                val pixels = IntArray(width * height)
                var k = 0
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        pixels[k] = if (bitMatrix.get(x + top, y + left)) Color.BLACK else Color.WHITE
                        ++k
                    }
                }
                bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bmp!!.setPixels(pixels, 0, width, 0, 0, width, height)
                // Scales without filtering so module edges stay hard. For example, a 100-pixel
                // crop with size 400 becomes 4×4 blocks per source pixel.
                if (width != qrcodeSize || height != qrcodeSize) {
                    val scaled = Bitmap.createScaledBitmap(bmp!!, qrcodeSize, qrcodeSize, false)
                    bmp?.recycle()
                    bmp = scaled
                }
            } catch (e: java.lang.Exception) {
                bmp = null
                imageView.bitmap = null
                return
            }
            var newBitmap: Bitmap? = null
            val openCVUtils = OpenCVUtils.getInstance()
            // Without OpenCV, a mutable copy of the bitmap is shown unprocessed.
            if (!openCVUtils.initialized) {
                newBitmap = bmp!!.copy(bmp!!.config, true)
            } else {
                val srcMat: Mat
                if (!openCVUtils.initialized) {
                    srcMat = Mat()
                } else {
                    srcMat = Mat()
                    if (bmp == null) {
                        throw IllegalArgumentException("bmp == null")
                    }
                    Utils.bitmapToMat(bmp!!, srcMat, true)
                }

                if (openCVUtils.initialized) {
                    var grayMat = Mat()
                    Imgproc.cvtColor(srcMat, grayMat, Imgproc.COLOR_BGR2GRAY)
                    var meanColor = MatOfDouble()
                    var stdDev = MatOfDouble()
                    // Threshold beta is the gray mean minus its standard deviation, falling back
                    // to the mean when that is ≤ 0, then capped at 240. For example, mean 150 and
                    // std 120 give 30.
                    Core.meanStdDev(grayMat, meanColor, stdDev)
                    val mean = meanColor.toArray()[0]
                    val std = stdDev.toArray()[0]
                    var beta = mean - std
                    beta = (if ((beta) > 0) beta else mean)
                    beta = min(beta, 240.0)
                    // beta is 0 only when the mean gray is 0, and then the source is shown without
                    // thresholding.
                    if (beta == 0.0) {
                        newBitmap =
                            Bitmap.createBitmap(srcMat.cols(), srcMat.rows(), Bitmap.Config.ARGB_8888)
                        Utils.matToBitmap(srcMat, newBitmap)
                    } else {
                        val resultMat = Mat()
                        // Pixels brighter than beta become 255 and the rest become 0.
                        Imgproc.threshold(grayMat, resultMat, beta, 255.0, Imgproc.THRESH_BINARY)
                        newBitmap = Bitmap.createBitmap(
                            resultMat.cols(),
                            resultMat.rows(),
                            Bitmap.Config.ARGB_8888
                        )
                        Utils.matToBitmap(resultMat, newBitmap)
                        resultMat.release()
                    }
                    // Mat memory is native and is released here explicitly.
                    meanColor.release()
                    stdDev.release()
                    grayMat.release()
                    srcMat.release()
                }
            }

            imageView.bitmap = newBitmap
        }

}
