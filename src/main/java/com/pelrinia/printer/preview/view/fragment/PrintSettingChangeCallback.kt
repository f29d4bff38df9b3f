/*
 * Writes copies, concentration and border flag into the view model in one call. Unlike
 * AddBorderChangeCallback, it does not check whether each value changed.
 */
package com.pelrinia.printer.preview.view.fragment

/**
 * 打印设置改变的回调
 */
class PrintSettingChangeCallback(private val fragment: PrintPreviewFragment) : (Int, Int, Boolean) -> Unit {
    override fun invoke(printCount: Int, concentration: Int, addBorder: Boolean) {
        with(fragment) {
            mPrintVM.apply {
                this.printCountLiveData.value = printCount
                this.concentrationLiveData.value = concentration
                this.addBorderLiveData.value = addBorder
            }
        }
    }
}
