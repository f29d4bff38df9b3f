/*
 * Builds a one-item list holding the preview activity's original bitmap after
 * CommonUtils.scaleBitmapToCenter fits it to the print width and height, run as a suspending block
 * in a coroutine scope.
 */
package com.pelrinia.printer.tattoo.view.activity

import com.brabenia.common.util.CommonUtils
import kotlinx.coroutines.CoroutineScope

internal class MaterialPrintBitmapTask(
    private val activity: TattooMaterialPreviewActivity,
    private val printWidth: Int,
    private val printHeight: Int
) : suspend CoroutineScope.() -> Any? {
    /**
     * The arguments go in the order width, bitmap, height, and mViewModel must already be
     * assigned, which the activity does only after its bitmap loads.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = listOf(
        CommonUtils.scaleBitmapToCenter(printWidth, activity.mViewModel.mOriBitmap, printHeight)

    )
}
