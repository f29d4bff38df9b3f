/*
 * A single OnClickListener serves three unrelated screens. kind picks the branch and sets what
 * owner, item and holder are cast to. Kind 0 forwards a label-operation tap with its adapter
 * position. Kind 1 confirms a scan-result popup and closes it. Any other kind reports a tap on a
 * table's left column. If kind does not match the argument types, the cast throws
 * ClassCastException at click time.
 */
package app.label

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.feng.fixtablelayout.adapter.LeftViewAdapter
import com.google.zxing.BarcodeFormat
import com.pelrinia.printer.label.adapter.LabelOperateAdapter
import com.pelrinia.printer.label.bean.LabelOperateItem
import com.pelrinia.printer.label.window.ScanResultPopupView
import app.excel.ExcelRow

/**
 * 按 kind 分派的点击监听：标签操作项点击、扫码结果确认、表格左侧列点击。
 */
class ClickHandler(val owner: Any?, val item: Any?, val kind: Int, val holder: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = owner as LabelOperateAdapter
                val labelItem = item as LabelOperateItem
                val holder = holder as RecyclerView.ViewHolder
                val listener = adapter.operateListener
                if (listener != null) {
                    // The position is read when the click happens, not when the view was bound, so
                    // it reflects any later moves.
                    val pos = holder.absoluteAdapterPosition
                    listener.operateClick(labelItem, pos)
                }
            }
            1 -> {
                val view = owner as ScanResultPopupView
                val barFormat = item as BarcodeFormat
                // Both formats are cast on every click, even for a text result. item and holder
                // must therefore be BarcodeFormat values for this branch.
                val qrFormat = holder as BarcodeFormat
                // 文本结果不带条码格式
                val infoType = when (view.resultType) {
                    ScanResultPopupView.ResultType.TEXT -> null
                    ScanResultPopupView.ResultType.BARCODE -> barFormat
                    ScanResultPopupView.ResultType.QRCODE -> qrFormat
                }
                view.confirmListener?.onConfirm(view.content, infoType)
                // The popup is closed only after the listener has received its content.
                view.dismiss()
            }
            else -> {
                val adapter = owner as LeftViewAdapter
                val leftViewHolder = item as LeftViewAdapter.LeftViewHolder
                val excelItem = holder as ExcelRow
                // The adapter's listener is assumed to be set. If it is null, the !! throws
                // NullPointerException.
                adapter.listener!!.onItemClick(leftViewHolder.adapterPosition, excelItem)
            }
        }
    }
}
