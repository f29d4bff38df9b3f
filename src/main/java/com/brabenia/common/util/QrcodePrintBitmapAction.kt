/*
 * Builds a barcode bitmap in a coroutine and hands it to resultCallback. The image is generated at
 * width, cropped to its square content, cropped again only for PDF_417, scaled to width by height
 * without filtering, and then has white made transparent.
 */
package com.brabenia.common.util

import android.graphics.Bitmap
import app.callback.UnaryFunction
import kotlinx.coroutines.CoroutineScope
import com.google.zxing.BarcodeFormat

internal class QrcodePrintBitmapAction(
    private val content: String?,
    private val codeFormat: BarcodeFormat,
    private val width: Int,
    private val height: Int,
    private val resultCallback: UnaryFunction<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Content must be non-null, and a null generated bitmap also throws here.
        val image = CommonUtils.generateBarcodeBitmap(
            content!!, codeFormat, width
        )!!
        val cropped = CommonUtils.cropToSquareContent(
            image, codeFormat
        )
        val content = if (codeFormat == BarcodeFormat.PDF_417) {
            CommonUtils.cropToContent(cropped)
        } else {
            cropped
        }
        val scaled = Bitmap.createScaledBitmap(
            content, width, height, false
        )
        val bitmap = CommonUtils.whiteToTransparent(scaled)
        resultCallback.invoke(bitmap)
    }

}
