package org.opencv.algorithm


import android.graphics.Bitmap
import android.util.Log

import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc

/**
 * Wraps native filters: each call copies the Bitmap into a Mat, passes native Mat addresses to
 * JNI, then copies the result into a new ARGB_8888 bitmap.
 */
class OpenCVUtils {
    @JvmField
    var initialized = false

    companion object {
        /**
         * Runs once, on first use of the companion. If either load fails, the error is only
         * logged, and later calls to the external functions throw UnsatisfiedLinkError.
         */
        init {
            try {
                // 네이티브 라이브러리 로드
                System.loadLibrary("opencv_java4")
                // Skipped if the first load throws. A failure here is still logged under the
                // opencv_java4 message.
                System.loadLibrary("imageprocessor")
            } catch (e: UnsatisfiedLinkError) {
                Log.e("OpenCVUtils", "Failed to load opencv_java4 e=${e.message}")
            }
        }

        @JvmField
        var sharedInstance: OpenCVUtils? = null

        @JvmStatic
        fun getInstance(): OpenCVUtils {
            // The first check skips locking once the instance exists. The second, inside the lock,
            // keeps two threads from each creating one.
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

            val srcAddress = src.nativeObj // 원본 이미지 포인터
            val dstAddress = dst.nativeObj // 결과 이미지 포인터

            // Modes 8 to 13 have their own native entry points. Any other value, including zero or
            // negative, goes to nGrayLineSketch shifted down by one, so mode 1 passes 0 and mode
            // 14 passes 13.
            when (mode) {
                8 -> nGrayLineSketch2(srcAddress, dstAddress)
                9 -> nGrayLineSketch0(srcAddress, dstAddress)
                10 -> nGrayLineSketch1(srcAddress, dstAddress)
                11 -> nGrayLineSketch3(srcAddress, dstAddress)
                12 -> nSobelSketch(srcAddress, dstAddress)
                13 -> nScharrSketch(srcAddress, dstAddress)
                else -> nGrayLineSketch(srcAddress, dstAddress, mode - 1)
            }

            // Sized from the source bitmap, so the native output must keep the source size.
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

            val srcAddress = src.nativeObj // 원본 이미지 포인터
            val dstAddress = dst.nativeObj // 결과 이미지 포인터

            nLineDrawing(srcAddress, dstAddress, kValue)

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

            val srcAddress = src.nativeObj // 원본 이미지 포인터

            // Works in place, so the result is read back from the source Mat.
            nSketch(srcAddress)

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
            // Recycled only after its pixels are copied into src. Callers must not use the passed
            // bitmap after this returns.
            sourceImage.recycle()
            val rotated = Mat()

            val srcAddress = src.nativeObj // 원본 이미지 포인터
            val dstAddress = rotated.nativeObj // 결과 이미지 포인터

            nRotate(srcAddress, dstAddress, 90)

            // Sized from the rotated Mat after the native call, not from the source, because a 90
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
            val inputAddr = inputMat.nativeObj // 원본 이미지 포인터

            // Modifies the Mat copy in place. The input bitmap is not written to.
            nNostalgia(inputAddr)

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
            val inputAddr = inputMat.nativeObj // 원본 이미지 포인터

            // Modifies the Mat copy in place. The input bitmap is not written to.
            nNegative(inputAddr)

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
                Imgproc.cvtColor(inputMat, inputMat, 0)
            }

            val inputAddr = Mat()

            Core.bitwise_not(inputMat, inputAddr)

            val invMat = Mat(inputMat.rows(), inputMat.cols(), CvType.CV_8UC1)
            // 모든 픽셀 값을 255로 설정
            invMat.setTo(Scalar(255.0))

            val thresholdMat = Mat()
            Core.add(inputAddr, Scalar(0.0).let {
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
            Imgproc.cvtColor(invMat, blurMat, 9)

            Utils.matToBitmap(blurMat, bitmap)

            return bitmap
        }

        @JvmStatic
        fun adjustContrastAndBrightness(contrast: Int, input: Bitmap, brightness: Int): Bitmap {
            // Bitmap을 Mat으로 변환
            val inputMat = Mat()
            Utils.bitmapToMat(input, inputMat)

            val outputMat = Mat(inputMat.size(), inputMat.type()) // 결과 이미지를 저장할 Mat 생성

            val inputAddr = inputMat.nativeObj // 입력 이미지 주소
            val outputAddr = outputMat.nativeObj // 출력 이미지 주소

            // Contrast and brightness are passed through unchanged. Any range limits are applied
            // by the native side.
            nContrastAndBrightness(inputAddr, outputAddr, contrast, brightness)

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

            // Left empty for the native side to fill. The result bitmap still takes the source
            // size, so the output must match it.
            val dst = Mat() // 결과 이미지를 저장할 Mat 생성

            val srcAddress = src.nativeObj // 원본 이미지 포인터
            val dstAddress = dst.nativeObj // 결과 이미지 포인터

            nLine(srcAddress, dstAddress)

            val resultBitmap = Bitmap.createBitmap(
                sourceImage.width,
                sourceImage.height,
                Bitmap.Config.ARGB_8888
            )
            Utils.matToBitmap(dst, resultBitmap)
            return resultBitmap
        }

        @JvmStatic
        private external fun nGrayLineSketch(srcAddress: Long, dstAddress: Long, mode: Int)

        @JvmStatic
        private external fun nLineDrawing(srcAddress: Long, dstAddress: Long, kValue: Int)

        @JvmStatic
        private external fun nGrayLineSketch0(srcAddress: Long, dstAddress: Long)

        @JvmStatic
        private external fun nGrayLineSketch1(srcAddress: Long, dstAddress: Long)

        @JvmStatic
        private external fun nGrayLineSketch2(srcAddress: Long, dstAddress: Long)

        @JvmStatic
        private external fun nGrayLineSketch3(srcAddress: Long, dstAddress: Long)

        @JvmStatic
        private external fun nSketch(inputAddr: Long)

        @JvmStatic
        private external fun nSobelSketch(srcAddress: Long, dstAddress: Long)

        @JvmStatic
        private external fun nScharrSketch(srcAddress: Long, dstAddress: Long)

        @JvmStatic
        private external fun nRotate(srcAddress: Long, dstAddress: Long, angle: Int)

        @JvmStatic
        private external fun nNostalgia(inputAddr: Long)

        @JvmStatic
        private external fun nNegative(inputAddr: Long)

        @JvmStatic
        private external fun nContrastAndBrightness(
            inputAddr: Long, outputAddr: Long,
            contrast: Int, brightness: Int
        )

        @JvmStatic
        private external fun nLine(srcAddress: Long, dstAddress: Long)
    }
}
