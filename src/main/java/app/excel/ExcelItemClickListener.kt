package app.excel

/** Told which Excel row of the left column was tapped, and where. */
interface ExcelItemClickListener {
    fun onItemClick(position: Int, item: ExcelRow)
}
