/*
 * Finds the preview fragment already held by the given FragmentManager, or creates one, through
 * PrinterUtils, then writes the requested style, default print mode and positioning-line flag onto
 * it.
 */
package com.pelrinia.printer.preview.view.fragment

import androidx.fragment.app.FragmentManager
import com.pelrinia.printer.preview.PrintBitmapAdapter
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.util.PrinterUtils

/**
 * 打印预览界面工厂方法，通过参数组建打印预览界面，参数全部可选，可通过参数选择对应模式
 */
object PrintPreviewFragmentFactory {
    /**
     * 创建打印预览界面
     *
     * @param supportFragmentManager FragmentManager
     * @param previewStyle PreviewStyle，打印预览界面样式
     * @param defaultPrintMode PrintMode，默认打印模式（Img 图片/Doc 文档）
     * @param lineEnabled Boolean，启用定位线样式
     * @param adapter PrintBitmapAdapter，打印预览界面图片样式
     * @return PrintPreviewFragment
     */
    fun create(
        supportFragmentManager: FragmentManager,
        previewStyle: PrintPreviewFragment.PreviewStyle = PrintPreviewFragment.PreviewStyle.NORMAL,
        defaultPrintMode: PrintMode = PrintMode.IMG,
        lineEnabled: Boolean = false,
        adapter: PrintBitmapAdapter?
    ): PrintPreviewFragment {
        // The result is cast to PrintPreviewFragment, so a fragment of another type makes this
        // throw ClassCastException; a reused fragment has its earlier settings overwritten.
        val fragment = PrinterUtils.findOrCreatePreviewFragment(supportFragmentManager).also {
            (it as PrintPreviewFragment).apply {
                this.defaultPrintMode = defaultPrintMode
                this.mPreviewStyle = previewStyle
                this.positioningLineEnabled = lineEnabled
                // A null adapter keeps whatever bitmap adapter the fragment already had, unlike
                // the other three settings, which are always replaced.
                adapter?.let { this.mPrintBitmapAdapter = it }
            }
        } as PrintPreviewFragment
        return fragment
    }
}
