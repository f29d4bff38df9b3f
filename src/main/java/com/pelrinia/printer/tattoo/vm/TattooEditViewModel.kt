/*
 * Holds the state of a tattoo edit screen: up to nine image elements built from the given paths,
 * the currently selected one, and the filter materials for the editor. init fills both lists.
 * downLoad captures the edit view at a width derived from the current paper and print density,
 * saves it to the gallery, then calls back on the main thread.
 */
package com.pelrinia.printer.tattoo.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.FileBitmapFunctions
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.tattoo.TattooFilterItems
import com.pelrinia.printer.tattoo.model.bean.TattooElement
import com.pelrinia.printer.tattoo.view.widget.TattooEditView
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PrinterUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.pelrinia.printer.print.bean.FiltersItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.round

class TattooEditViewModel : ViewModel() {

    /**
     * 类目
     */
    val materials = ArrayList<FiltersItem>()

    /**
     * 图文
     */
    val elements = arrayOfNulls<TattooElement>(9)

    /**
     * 当前选择的图文
     */
    var selected: TattooElement? = null

    /**
     * 索引
     */
    val selectedIndex get() = elements.indexOf(selected)

    /**
     * 加载图片
     */
    fun init(context: Context, list: ArrayList<String>) {
        // Each path goes into the slot matching its position, so the list may hold at most nine
        // paths; slots past the list's size stay null.
        list.forEachIndexed { index, s ->
            elements[index] = TattooElement(s)
        }

        FileBitmapFunctions.launchIo {
            // Clearing first keeps a repeated init from appending a second copy of the filter
            // items.
            materials.clear()
            // The continuation is handed to loadFilterItems, which supplies the list either
            // through its return value or by resuming the continuation later.
            materials.addAll(suspendCoroutineUninterceptedOrReturn<List<FiltersItem>> { TattooFilterItems.loadFilterItems(context, it) })
        }
    }

    /**
     * 保存数据
     */
    fun downLoad(editView: TattooEditView, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // currentPaper must be set before this runs, or the !! throws. For example, a width of
            // 100 divided by a density of 0.3 gives 333.33, which is rounded to a 333-pixel
            // capture width.
            val bitsWidth = PaperRules.currentPaper!!.size.width / PrinterModelUtils.printDensity
            val bitmap = PrinterUtils.captureViewBitmap(
                editView,
                round(bitsWidth).toInt()
            )
            CommonUtils.saveBitmapToGallery(
                editView.context,
                bitmap,
                System.currentTimeMillis().toString(),
                "from Tattoo Edit"
            )
            // The callback is switched to the main thread and runs only after the save returns.
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }
}
