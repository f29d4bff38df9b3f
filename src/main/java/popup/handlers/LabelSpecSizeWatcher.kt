/*
 * Keeps the label-spec popup's width and height within a 150 mm limit as the user types. Mode 0
 * watches the width field and any other mode watches the height field. After each edit the text is
 * copied into the matching millimetre label. When the number is over 150, the popup's preview
 * width or height is swapped in and written back into the field. The watcher detaches from its
 * field during the edit and re-attaches in finally.
 */
package popup.handlers

import android.text.Editable
import android.text.TextWatcher
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.diy.window.LabelSpecPopupView

class LabelSpecSizeWatcher(
    private val view: LabelSpecPopupView,
    private val mode: Int
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        when (mode) {
            // Mode 0: Width text changed
            0 -> {
                // Without this removal, the setText call below would fire afterTextChanged again
                // on this same watcher, nesting the handler inside itself.
                view.etLabelWidth.removeTextChangedListener(this)
                val inputText = editable.toString()
                try {
                    var width = 0
                    // Empty text leaves both the millimetre label and the field unchanged.
                    if (inputText.isNotEmpty()) {
                        width = inputText.toInt()
                        // Inputs above 150 fall back to the popup's max preview width
                        if (width > 150) {
                            width = view.previewWidth
                        }
                        view.tvWidthMM.text = inputText + "mm"
                        // If original input exceeded the limit, update with the fallback value
                        if (inputText.toInt() > 150) {
                            view.tvWidthMM.text = "${width}mm"
                            view.etLabelWidth.setText(width.toString())
                            view.etLabelWidth.setSelection(view.etLabelWidth.getText().length)
                        }
                    }
                } catch (e: NumberFormatException) {
                    CommonUtils.logErrorWithTag(
                        "LabelSpecPopupView",
                        "Invalid input text: $inputText error: ${e.message}"
                    )
                } finally {
                    // This is re-attached whether or not parsing succeeds.
                    view.etLabelWidth.addTextChangedListener(this)
                }
            }

            // Mode 1: Height text changed
            else -> {
                view.etLabelHeight.removeTextChangedListener(this)
                val inputText = editable.toString()
                try {
                    var height = 0
                    if (inputText.isNotEmpty()) {
                        height = inputText.toInt()
                        // Inputs above 150 fall back to the popup's max preview height
                        if (height > 150) {
                            height = view.previewHeight
                        }
                        view.tvHeightMM.text = inputText + "mm"
                        // If original input exceeded the limit, update with the fallback value
                        if (inputText.toInt() > 150) {
                            view.tvHeightMM.text = "${height}mm"
                            view.etLabelHeight.setText(height.toString())
                            view.etLabelHeight.setSelection(view.etLabelHeight.getText().length)
                        }
                    }
                } catch (e: NumberFormatException) {
                    CommonUtils.logErrorWithTag(
                        "LabelSpecPopupView",
                        "Invalid input text: $inputText error: ${e.message}"
                    )
                } finally {
                    view.etLabelHeight.addTextChangedListener(this)
                }
            }
        }
    }
}
