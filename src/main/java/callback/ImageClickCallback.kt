package callback

import com.pelrinia.printer.util.PrinterModelUtils
import popupclick.IAdvertisingListener
import prefs.PrefsHolder

/**
 * Ends a showing of the promotional popup: the popup lock is released, and the showing is counted
 * and timed for the current model (MainActivity shows it at most five times, once in 3 minutes).
 */
class ImageClickCallback(private val showCount: Int) : IAdvertisingListener {
    override fun clickImage(isClick: Boolean) {
        PrinterModelUtils.shownPopupKind = 0
        PrefsHolder.put(showCount + 1, "key_advertising_show_count_" + PrinterModelUtils.model)
        PrefsHolder.put(System.currentTimeMillis(), "key_last_show_advertising_time_" + PrinterModelUtils.model)
    }
}
