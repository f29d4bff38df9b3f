/*
 * A confirmation callback: confirming disconnects the shared Printer instance, and cancelling does
 * nothing.
 */
package popup

import app.locator.Printer
import com.pelrinia.printer.diy.ui.PrintDetailsFragment
import com.pelrinia.printer.util.ConfirmCallback

class PopupCallback(fragment: PrintDetailsFragment, kind: Int) : ConfirmCallback {
    override fun confirm() = Printer.getInstance().disconnect()

    override fun cancel() {}
}
