/*
 * One spreadsheet row: cell texts, selection and expansion flags, optional bitmap.
 */
package app.excel

import android.graphics.Bitmap

class ExcelRow(var cells: List<String>, var selected: Boolean) {
    var bitmap: Bitmap? = null
    var expanded = false
}
