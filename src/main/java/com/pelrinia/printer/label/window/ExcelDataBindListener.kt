/*
 * Starts bitmap rendering for Excel rows as the adapter binds them. Each row is recorded in the
 * popup's mHadDrawExcels before createBitmap runs, and the ExcelItemBitmapCallback it passes ties
 * the popup, the row and the adapter together.
 */
package com.pelrinia.printer.label.window

import app.label.ItemBinder
import com.pelrinia.printer.label.adapter.ExcelDataAdapter
import app.excel.ExcelRow

class ExcelDataBindListener(
    private val popupView: ExcelDataPopupView,
    private val adapter: ExcelDataAdapter,
    private val itemMarker: Int,
) : ItemBinder {
    override fun onBind(item: ExcelRow) {
        // Both branches run the same guard and hand createBitmap an ExcelItemBitmapCallback.
        when (itemMarker) {
            0 -> {
                with(popupView) {
                    // A row is skipped if it is already recorded or already has a bitmap.
                    // Recording it before the call keeps a rebind of the same row from requesting
                    // a second render.
                    if (mHadDrawExcels.contains(item) || item.bitmap != null) return@with
                    mHadDrawExcels.add(item)
                    createBitmap(item, ExcelItemBitmapCallback(this, item, adapter))
                }
            }
            else -> {
                with(popupView) {
                    if (mHadDrawExcels.contains(item) || item.bitmap != null) return@with
                    mHadDrawExcels.add(item)
                    createBitmap(item, ExcelItemBitmapCallback(this, item, adapter))
                }
            }
        }
    }
}
