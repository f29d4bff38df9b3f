package com.brabenia.common.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat

private class QrcodePrintBitmapAction(
    private val content: String,
    private val codeFormat: BarcodeFormat,
    private val width: Int,
    private val height: Int,
    private val resultCallback: (Bitmap) -> Unit
) : () -> Unit {

    override fun invoke() {
        // If no bitmap is generated, !! throws here and resultCallback is never called.
        val image = CommonUtils.generateBarcodeBitmap(
            content, codeFormat, width
        )!!
        val cropped = CommonUtils.cropToSquareContent(
            image, codeFormat
        )
        // Only PDF_417 gets a second crop to its content before scaling.
        val content = if (codeFormat == BarcodeFormat.PDF_417) {
            CommonUtils.cropToContent(cropped)
        } else {
            cropped
        }
        // Filtering is off, so module edges stay hard at width x height.
        val scaled = Bitmap.createScaledBitmap(
            content, width, height, false
        )
        val bitmap = CommonUtils.whiteToTransparent(scaled)
        resultCallback(bitmap)
    }

}
