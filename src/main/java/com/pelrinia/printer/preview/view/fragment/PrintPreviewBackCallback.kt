/*
 * Hands back presses to the fragment's exitPreview. The callback is enabled from construction on.
 */
package com.pelrinia.printer.preview.view.fragment

import androidx.activity.OnBackPressedCallback

/**
 * 打印预览返回回调
 */
class PrintPreviewBackCallback(val fragment: PrintPreviewFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.exitPreview()
    }

}
