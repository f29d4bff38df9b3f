package com.pelrinia.printer.label.window

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.pelrinia.printer.label.adapter.ExcelDataAdapter
import app.excel.ExcelRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Excel行图片异步生成后的回调, 在主线程保存图片并刷新列表
 */

class ExcelItemBitmapCallback2(
    private val popupView: ExcelDataPopupView,
    private val item: ExcelRow,
    private val adapter: ExcelDataAdapter,

    ) : (Bitmap) -> Unit {
    /**
     * invoke can arrive from the IO rendering coroutine. The row and adapter are only touched on
     * Main, and the whole list rebinds.
     */
    override fun invoke(bitmap: Bitmap) {
        popupView.lifecycleScope.launch(Dispatchers.Main) {
            item.bitmap = bitmap
            adapter.notifyDataSetChanged()
        }
    }
}
