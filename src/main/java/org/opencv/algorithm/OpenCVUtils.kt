/*
 * Makes filtered copies of Android bitmaps with OpenCV. Each public method in the companion copies
 * the Bitmap into a Mat with Utils.bitmapToMat, filters that Mat, and writes the result into a
 * fresh ARGB_8888 bitmap whose size must equal the Mat's. Five of them go through three shared
 * helpers: dodge (a blur-based sketch), lines (an adaptive threshold) and edges (gradient
 * detectors). Each helper starts from gray and ends with a GRAY2RGBA conversion, so matToBitmap
 * gets four channels. The companion's init block loads OpenCV before any companion member can run,
 * and getInstance lazily builds one shared OpenCVUtils that the static filters never use.
 */
package org.opencv.algorithm


import android.graphics.Bitmap
import com.torrerix.imageprocessor.GrayMats
import org.opencv.android.StaticHelper
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

/**
 * Image filters: each call copies the Bitmap into a Mat, filters it on OpenCV, then copies the
 * result into a new ARGB_8888 bitmap.
 */
class OpenCVUtils {
    /**
     * getInstance sets this to false when it builds the shared instance, and no code here sets it
     * to true.
     */
    @JvmField
    var initialized = false

    companion object {
        /**
         * Runs once, when the companion is first initialised, so the OpenCV setup is finished
         * before any filter below makes its first Core or Imgproc call.
         */
        init {
            StaticHelper.initOpenCV(false)
        }

        @JvmField
        var sharedInstance: OpenCVUtils? = null

        @JvmStatic
        fun getInstance(): OpenCVUtils {
            // Double-checked creation: the outer test skips the lock once the instance exists, and
            // the inner test stops two threads that both saw null from each building an instance.
            if (sharedInstance == null) {
                synchronized(OpenCVUtils::class.java) {
                    if (sharedInstance == null) {
                        sharedInstance = OpenCVUtils().apply {
                            initialized = false
                        }
                    }
                }
            }
            return sharedInstance!!
        }

        @JvmStatic
        fun applyGrayLineSketch(sourceImage: Bitmap, mode: Int): Bitmap {
            val src = Mat()
            Utils.bitmapToMat(sourceImage, src)
            val dst = Mat(src.rows(), src.cols(), src.type())

            // Modes 8 to 13 have their own filters. Any other value, including zero or
            // negative, goes to nGrayLineSketch shifted down by one, so mode 1 passes 0 and mode
            // 14 passes 13.
            when (mode) {
                8 -> nGrayLineSketch2(src, dst)
                9 -> nGrayLineSketch0(src, dst)
                10 -> nGrayLineSketch1(src, dst)
                11 -> nGrayLineSketch3(src, dst)
                12 -> nSobelSketch(src, dst)
                13 -> nScharrSketch(src, dst)
                else -> nGrayLineSketch(src, dst, mode - 1)
            }

            // Sized from the source bitmap, so the filter output must keep the source size.
            val resultBitmap = Bitmap.createBitmap(
                sourceImage.width,
                sourceImage.height,
                Bitmap.Config.ARGB_8888
            )
            Utils.matToBitmap(dst, resultBitmap)
            return resultBitmap
        }

        @JvmStatic
        fun applyLineDrawing(sourceImage: Bitmap, kValue: Int): Bitmap {
            // Bitmap을 Mat으로 변환
            val src = Mat()
            Utils.bitmapToMat(sourceImage, src)
            val dst = Mat(src.rows(), src.cols(), src.type())

            nLineDrawing(src, dst, kValue)

            val resultBitmap = Bitmap.createBitmap(
                sourceImage.width,
                sourceImage.height,
                Bitmap.Config.ARGB_8888
            )
            Utils.matToBitmap(dst, resultBitmap)
            return resultBitmap
        }

        @JvmStatic
        fun applySketch(sourceImage: Bitmap): Bitmap {
            // Bitmap을 Mat으로 변환
            val src = Mat()
            Utils.bitmapToMat(sourceImage, src)

            nSketch(src)

            val resultBitmap =
                Bitmap.createBitmap(sourceImage.width, sourceImage.height, Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(src, resultBitmap)
            return resultBitmap
        }

        @JvmStatic
        fun rotate90(sourceImage: Bitmap): Bitmap {
            // Bitmap을 Mat으로 변환
            val src = Mat()
            Utils.bitmapToMat(sourceImage, src)
            // The caller's bitmap can't be used after this call, but the pixels have already been
            // copied into src.
            sourceImage.recycle()
            val rotated = Mat()

            // For a 90 degree turn, width and height swap, so a 400x300 source gives a 300x400
            // result.
            nRotate(src, rotated, 90)

            // Sized from the rotated Mat after the filter, not from the source, because a 90
            // degree turn can change the shape.
            val resultBitmap = Bitmap.createBitmap(
                rotated.width(),
                rotated.height(),
                Bitmap.Config.ARGB_8888
            )
            Utils.matToBitmap(rotated, resultBitmap)
            return resultBitmap
        }

        @JvmStatic
        fun applyNostalgia(input: Bitmap): Bitmap {
            // Bitmap을 Mat으로 변환
            val inputMat = Mat()
            Utils.bitmapToMat(input, inputMat)

            // Works in place on the four-channel RGBA Mat that bitmapToMat produces, which the 4x4
            // matrix below needs.
            nNostalgia(inputMat)

            val bitmap =
                Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(inputMat, bitmap)
            return bitmap
        }

        @JvmStatic
        fun applyNegative(input: Bitmap): Bitmap {
            // Bitmap을 Mat으로 변환
            val inputMat = Mat()
            Utils.bitmapToMat(input, inputMat)

            // Inverts in place: colour channels become 255 minus their value and alpha is
            // unchanged, so (10, 200, 255, 255) becomes (245, 55, 0, 255).
            nNegative(inputMat)

            val bitmap =
                Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(inputMat, bitmap)
            return bitmap
        }

        @JvmStatic
        fun applyPencilSketch(input: Bitmap): Bitmap {
            // Bitmap을 Mat으로 변환
            val inputMat = Mat()
            Utils.bitmapToMat(input, inputMat)

            // 채널이 3개인지 확인
            if (inputMat.channels() == 3) {
                Imgproc.cvtColor(inputMat, inputMat, Imgproc.COLOR_RGB2RGBA)
            }

            val invertedGray = Mat()

            // The picture's grey: one channel, as invMat, so that the mask below is one channel too.
            Core.bitwise_not(gray(inputMat), invertedGray)

            val invMat = Mat(inputMat.rows(), inputMat.cols(), CvType.CV_8UC1)
            // 모든 픽셀 값을 255로 설정
            invMat.setTo(Scalar(255.0))

            val thresholdMat = Mat()
            // Adding a zero scalar leaves thresholdMat equal to invertedGray, so the next line
            // blacks out every pixel whose grey is below 255. A grey of 254 turns black, so the
            // result is two-tone and only pure white survives.
            Core.add(invertedGray, Scalar(0.0).let {
                it.`val` = doubleArrayOf(
                    0.0,
                    0.0,
                    0.0,
                    0.0
                ); it
            }, thresholdMat)
            invMat.setTo(Scalar(0.0), thresholdMat)

            // 결과 Bitmap 생성
            val bitmap =
                Bitmap.createBitmap(invMat.cols(), invMat.rows(), Bitmap.Config.ARGB_8888)

            val blurMat = Mat()
            // GRAY2RGBA gives matToBitmap the four channels it needs, with alpha 255.
            Imgproc.cvtColor(invMat, blurMat, Imgproc.COLOR_GRAY2RGBA)

            Utils.matToBitmap(blurMat, bitmap)

            return bitmap
        }

        @JvmStatic
        fun adjustContrastAndBrightness(contrast: Int, input: Bitmap, brightness: Int): Bitmap {
            // Bitmap을 Mat으로 변환
            val inputMat = Mat()
            Utils.bitmapToMat(input, inputMat)

            val outputMat = Mat(inputMat.size(), inputMat.type()) // 결과 이미지를 저장할 Mat 생성

            // Contrast scales the colour channels to (100 + contrast)% and brightness is added;
            // results saturate at 0 and 255, alpha is kept.
            nContrastAndBrightness(inputMat, outputMat, contrast, brightness)

            val bitmap =
                Bitmap.createBitmap(outputMat.cols(), outputMat.rows(), Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(outputMat, bitmap)

            return bitmap
        }

        @JvmStatic
        fun applyLineFilter(sourceImage: Bitmap): Bitmap {
            // Bitmap을 Mat으로 변환
            val src = Mat()
            Utils.bitmapToMat(sourceImage, src)

            // Left empty for the filter to fill. The result bitmap still takes the source
            // size, so the output must match it.
            val dst = Mat() // 결과 이미지를 저장할 Mat 생성

            // Same filter as mode 10 in applyGrayLineSketch: block 9 and c 2.
            nLine(src, dst)

            val resultBitmap = Bitmap.createBitmap(
                sourceImage.width,
                sourceImage.height,
                Bitmap.Config.ARGB_8888
            )
            Utils.matToBitmap(dst, resultBitmap)
            return resultBitmap
        }

        // The grey over white, as the image processor's: a transparent pixel reads white, not black.
        private fun gray(src: Mat) = GrayMats.of(src, src)

        /**
         * Colour dodge: the grey is divided by the inverted blur of its own inverse and scaled by
         * 255. A flat area of grey 200 gives 200*255/200 = 255 (white), while pixels darker than
         * their blurred neighbours stay dark. A flat black area divides 0 by 0, which OpenCV turns
         * into 0. k must be odd and positive, and the callers pass 2n+3 or 21.
         */
        private fun dodge(src: Mat, dst: Mat, k: Int) {
            val g = gray(src)
            val blur = Mat()
            Core.bitwise_not(g, blur)
            Imgproc.GaussianBlur(blur, blur, Size(k.toDouble(), k.toDouble()), 0.0)
            Core.bitwise_not(blur, blur)
            Core.divide(g, blur, g, 255.0)
            Imgproc.cvtColor(g, dst, Imgproc.COLOR_GRAY2RGBA)
        }

        /**
         * The median blur removes speckle first. A pixel then goes white only if it is above the
         * mean of its block x block neighbourhood minus c. With block 9, c 2 and a mean of 120,
         * 119 becomes 255 and 117 becomes 0. block must be odd and above 1.
         */
        private fun lines(src: Mat, dst: Mat, block: Int, c: Double) {
            val g = gray(src)
            Imgproc.medianBlur(g, g, 5)
            Imgproc.adaptiveThreshold(g, g, 255.0, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, block, c)
            Imgproc.cvtColor(g, dst, Imgproc.COLOR_GRAY2RGBA)
        }

        /**
         * kind 0 is a Laplacian, where negative responses clip to 0 in CV_8U. kind 1 is Canny with
         * thresholds 50 and 150, kind 2 is Sobel, and any other value is Scharr. The edge map is
         * inverted at the end, so edges come out dark on white.
         */
        private fun edges(src: Mat, dst: Mat, kind: Int) {
            val g = gray(src)
            val e = Mat()
            when (kind) {
                0 -> Imgproc.Laplacian(g, e, CvType.CV_8U, 3, 1.0, 0.0)
                1 -> Imgproc.Canny(g, e, 50.0, 150.0)
                else -> {
                    val x = Mat()
                    val y = Mat()
                    // CV_16S keeps negative gradients, which CV_8U would clip to zero, until
                    // convertScaleAbs takes their magnitude.
                    if (kind == 2) Imgproc.Sobel(g, x, CvType.CV_16S, 1, 0) else Imgproc.Scharr(g, x, CvType.CV_16S, 1, 0)
                    if (kind == 2) Imgproc.Sobel(g, y, CvType.CV_16S, 0, 1) else Imgproc.Scharr(g, y, CvType.CV_16S, 0, 1)
                    Core.convertScaleAbs(x, x)
                    Core.convertScaleAbs(y, y)
                    // Each direction counts half: gradients of 200 in x and 100 in y give 150,
                    // which inverts to 105.
                    Core.addWeighted(x, 0.5, y, 0.5, 0.0, e)
                }
            }
            Core.bitwise_not(e, e)
            Imgproc.cvtColor(e, dst, Imgproc.COLOR_GRAY2RGBA)
        }

        /**
         * Kernel is 2*mode+3 with mode floored at 0, so it is always odd. applyGrayLineSketch mode
         * 3 passes 2 and gets 7, while modes 1, 0 and negatives all get 3.
         */
        private fun nGrayLineSketch(src: Mat, dst: Mat, mode: Int) = dodge(src, dst, 2 * mode.coerceAtLeast(0) + 3)

        /**
         * kValue is floored at 1, so the smallest block is 3 and kValue 4 gives 9.
         */
        private fun nLineDrawing(src: Mat, dst: Mat, kValue: Int) = lines(src, dst, 2 * kValue.coerceAtLeast(1) + 1, 5.0)

        private fun nGrayLineSketch0(src: Mat, dst: Mat) = dodge(src, dst, 21)

        private fun nGrayLineSketch1(src: Mat, dst: Mat) = lines(src, dst, 9, 2.0)

        private fun nGrayLineSketch2(src: Mat, dst: Mat) = edges(src, dst, 0)

        private fun nGrayLineSketch3(src: Mat, dst: Mat) = edges(src, dst, 1)

        private fun nSketch(input: Mat) = dodge(input, input, 21)

        private fun nSobelSketch(src: Mat, dst: Mat) = edges(src, dst, 2)

        private fun nScharrSketch(src: Mat, dst: Mat) = edges(src, dst, 3)

        /**
         * 90, 180 and 270 become indices 0, 1 and 2. These are OpenCV's ROTATE_90_CLOCKWISE,
         * ROTATE_180 and ROTATE_90_COUNTERCLOCKWISE.
         */
        private fun nRotate(src: Mat, dst: Mat, angle: Int) = Core.rotate(src, dst, listOf(90, 180, 270).indexOf(angle))

        /**
         * Each output channel is a matrix row dotted with (R, G, B, A), and results saturate at
         * 255. White gives R' 1.351*255 → 255, G' → 255 and B' 0.937*255 ≈ 239, and alpha passes
         * through unchanged.
         */
        private fun nNostalgia(input: Mat) = Core.transform(input, input, Mat(4, 4, CvType.CV_32F).apply {
            put(0, 0, 0.393, 0.769, 0.189, 0.0, 0.349, 0.686, 0.168, 0.0, 0.272, 0.534, 0.131, 0.0, 0.0, 0.0, 0.0, 1.0)
        })

        private fun nNegative(input: Mat) = Core.absdiff(input, Scalar(255.0, 255.0, 255.0, 0.0), input)

        private fun nContrastAndBrightness(input: Mat, output: Mat, contrast: Int, brightness: Int) {
            // Saturation happens after the multiply, before brightness is added. With contrast 20
            // and brightness -10, k is 1.2, so 100 → 120 → 110, and 230 → 276 clipped to 255 →
            // 245. Contrast -100 zeroes every colour channel before brightness is added.
            val k = (100 + contrast) / 100.0
            Core.multiply(input, Scalar(k, k, k, 1.0), output)
            Core.add(output, Scalar(brightness.toDouble(), brightness.toDouble(), brightness.toDouble(), 0.0), output)
        }

        private fun nLine(src: Mat, dst: Mat) = lines(src, dst, 9, 2.0)
    }
}
