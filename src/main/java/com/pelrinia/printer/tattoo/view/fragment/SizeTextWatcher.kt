/*
 * One class serves both size fields. Mode 0 watches width and writes height as width /
 * imageAspectRatio; any other mode watches height and writes width as height * imageAspectRatio.
 * Each result is rounded by MathUtils.round.
 */
package com.pelrinia.printer.tattoo.view.fragment

import android.text.Editable
import android.text.TextWatcher
import math.MathUtils

class SizeTextWatcher(
    val fragment: ImgSettingFragment,
    val mode: Int
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
    }

    // Keeps width and height in the image's aspect ratio; the flag stops the two watchers from feeding each other
    override fun afterTextChanged(editable: Editable) {
        when (mode) {
            0 -> {
                if (fragment.isUpdatingText.not()) {
                    val text = editable.toString()
                    if (text.isNotEmpty()) {
                        // Empty text is ignored, and text that is not a number, such as "-",
                        // returns early and leaves the other field untouched.
                        val widthValue = text.toFloatOrNull() ?: return
                        // Set before setText because setText runs the other field's watcher
                        // synchronously; that watcher sees the flag and skips, so nothing is
                        // written back into this field.
                        fragment.isUpdatingText = true
                        fragment.mBinding!!.includeSizeSetting.etHeightValue.setText(
                            MathUtils.round(widthValue / fragment.imageAspectRatio).toString()
                        )
                        fragment.isUpdatingText = false
                    }
                }
            }

            else -> {
                if (fragment.isUpdatingText.not()) {
                    val text = editable.toString()
                    if (text.isNotEmpty()) {
                        val heightValue = text.toFloatOrNull() ?: return
                        fragment.isUpdatingText = true
                        fragment.mBinding!!.includeSizeSetting.etWidthValue.setText(
                            MathUtils.round(heightValue * fragment.imageAspectRatio).toString()
                        )
                        fragment.isUpdatingText = false
                    }
                }
            }
        }
    }
}
