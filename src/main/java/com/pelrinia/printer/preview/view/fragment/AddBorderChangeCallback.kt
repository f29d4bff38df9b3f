/*
 * Pushes a new add-border flag into the print view model, skipping the write when the stored value
 * already matches it.
 */
package com.pelrinia.printer.preview.view.fragment

/**
 * 打印图包含边框数据的改变回调
 */
class AddBorderChangeCallback(private val fragment: PrintPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(addBorder: Boolean) {
        with(fragment) {
            mPrintVM.apply {
                if (state.addBorderLiveData.value != addBorder) {
                    addBorderLiveData.value = addBorder
                }
            }
        }
    }
}
