package popup

import android.graphics.Color

/**
 * Colours the popups share: the accent of list checks and inputs, and the background the
 * latest PopupUtils show call set.
 */
object PrinterSettings {
    @JvmField
    var primaryColor = Color.parseColor("#121212")

    @JvmField
    var popupColor = Color.WHITE
}
