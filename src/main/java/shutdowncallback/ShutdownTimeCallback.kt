package shutdowncallback

import app.locator.Printer
import com.pelrinia.printer.diy.bean.PrintDetailsItem
import com.pelrinia.printer.diy.bean.ShutdownItem
import com.pelrinia.printer.diy.ui.PrintDetailsFragment
import popup.handlers.ShutdownClickListener

/** The auto power-off time picked in ShutdownTimePopupView: set on the printer and shown in the tapped row. */
class ShutdownTimeCallback(private val fragment: PrintDetailsFragment, private val row: Int) : ShutdownClickListener {
    override fun shutdownClick(shutdownItem: ShutdownItem, clock: Int) {
        Printer.getInstance().setPowerOffTime(shutdownItem.value)
        val item = fragment.mPrintDetailsAdapter.dataList[row] as PrintDetailsItem
        item.powerOffTime = shutdownItem.value
        item.content = shutdownItem.time
        fragment.mPrintDetailsAdapter.notifyItemChanged(row)
    }
}
