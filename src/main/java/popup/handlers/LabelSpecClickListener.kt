/*
 * Handles the taps in the label-spec popup. One listener is built per button, and the mode fixed
 * at construction picks the action. Modes 0 and 1 set the popup's horizontal flag and refresh its
 * direction and preview icons. Mode 2 closes the popup. Any other mode checks the typed width and
 * height, stores them in preferences and hands the whole spec to the popup's confirm listener.
 */
package popup.handlers

import android.view.View
import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.window.LabelSpecPopupView
import prefs.PrefsHolder

class LabelSpecClickListener(
    private val view: LabelSpecPopupView,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        when (mode) {
            // Mode 0: Horizontal orientation
            0 -> {
                view.horizontal = true
                view.updateDirectionIcons()
                view.updatePreviewIcon()
            }

            // Mode 1: Vertical orientation
            1 -> {
                view.horizontal = false
                view.updateDirectionIcons()
                view.updatePreviewIcon()
            }

            // Mode 2: Cancel - just dismiss
            2 -> {
                view.dismiss()
            }

            // Mode 3: Confirm - validate inputs and notify listener
            else -> {
                // Get name, use default if empty
                var labelName = view.etLabelName.text.toString()
                if (labelName.isEmpty()) {
                    // An empty name field takes the label_name string from resources instead, so
                    // the confirm callback still gets a name.
                    labelName = view.context.getString(R.string.label_name)
                }

                // Validate width
                val widthText = view.etLabelWidth.text.toString()
                // Text that is not a whole number, or is too large for Int, gives null from
                // toIntOrNull and counts as 0. So "abc", "0", "-3" and "99999999999" are all
                // rejected. The message goes through the shared CommonUtils toast and text view,
                // and the return leaves the popup open.
                if (widthText.isEmpty() || (widthText.toIntOrNull() ?: 0) <= 0) {
                    val tip = view.context.getString(R.string.invalid_value)
                    if (tip.isNotEmpty()) {
                        CommonUtils.textView.text = tip
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                    return
                }

                // Validate height
                val heightText = view.etLabelHeight.text.toString()
                // Height goes through the same rule as width, and width is checked first. If both
                // are invalid, only one toast appears before the return.
                if (heightText.isEmpty() || (heightText.toIntOrNull() ?: 0) <= 0) {
                    val tip = view.context.getString(R.string.invalid_value)
                    if (tip.isNotEmpty()) {
                        CommonUtils.textView.text = tip
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                    return
                }

                // Save values to preferences
                val width = widthText.toInt()
                val height = heightText.toInt()
                PrefsHolder.put(width, "SPEC_WIDTH")
                PrefsHolder.put(height, "SPEC_HEIGHT")

                // Notify listener
                view.iLabelSpecPopupView?.onConfirm(
                    view.mPaperType,
                    width,
                    height,
                    labelName,
                    view.horizontal
                )
                // The popup closes even when no confirm listener is set, since the call above is
                // null-safe.
                view.dismiss()
            }
        }
    }
}
