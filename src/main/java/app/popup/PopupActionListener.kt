/*
 * Adapter that feeds spreadsheet rows to a fixed table: headers supply the titles, rows supply the
 * data, and the left column numbers rows from 1.
 */
package app.popup

import android.widget.TextView
import app.excel.ExcelRow
import com.app.feng.fixtablelayout.inter.IDataAdapter
import com.pelrinia.printer.label.bean.ExcelHeadItem

class PopupActionListener(val kind: Int) : IDataAdapter {
    var headers: List<ExcelHeadItem> = emptyList()
    var rows: List<ExcelRow> = emptyList()
    var subscripts: List<Int> = emptyList()

    override fun getTitleAt(pos: Int): String = headers[pos].key

    override fun getTitleCount(): Int = headers.size

    override fun getItemCount(): Int = rows.size

    override fun convertData(position: Int, bindViews: List<TextView>) {
        // Column 0 shows the row number. Column i reads the cell at subscripts[i - 1]; for
        // example, subscripts [2, 0] puts cells[2] in column 1. A missing subscript falls back to
        // i - 1, and a missing cell shows as empty.
        bindViews.forEachIndexed { i, view ->
            view.text = if (i == 0) "${position + 1}" else rows[position].cells.getOrNull(subscripts.getOrElse(i - 1) { i - 1 }) ?: ""
        }
    }

    override fun convertLeftData(position: Int, bindView: TextView) {
        bindView.text = "${position + 1}"
    }
}
