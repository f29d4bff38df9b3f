/*
 * Holds a label print template as plain mutable data, with no logic of its own. The template
 * carries page width and height, paper type, version, an optional spreadsheet URL with selected
 * row numbers, and a list of elements. Each element has a flat set of optional settings for text,
 * barcodes, images, shapes, lines, dates and tables. An element can also hold nested items with
 * their own content, size and position.
 */
package com.pelrinia.printer.label.bean

/**
 * Every field is nullable and defaults to null, so an empty template can be built with no
 * arguments; readers must null-check each field.
 */
data class PrintTemplateBean(
    var elements: List<OneElement>? = null,
    var excelRows: List<Int>? = null,
    var excelUrl: String? = null,
    var height: Int? = null,
    var paperType: Int? = null,
    var version: Int? = null,
    var width: Int? = null
) {
    /**
     * Most settings default to null, but stretch and ratio default to true, inverse and fill to
     * false, and edgeInsets to the four-value string "{0,0,0,0}".
     */
    data class OneElement(
        var colWidths: List<Int>? = null,
        var component: String? = null,
        var rotation: Float? = null,
        var content: String? = null,
        var alignment: String? = null,
        var font: String? = null,
        var fontUrl: String? = null,
        var fontStyle: List<String>? = null,
        var fontSize: Float? = null,
        var lineSpacing: Float? = null,
        var lineSpacingAbsolute: Float? = null,
        var characterSpacing: Float? = null,
        var textTransform: Float? = null,
        var dateType: Float? = null,
        var imgUrl: String? = null,
        var filter: Int? = null,
        var contrast: Int? = null,
        var stretch: Boolean = true,
        var barCodeType: String? = null,
        var textPosition: String? = null,
        var codeHeight: Int? = null,
        var correctionLevel: Int? = null,
        var resId: String? = null,
        var inverse: Boolean = false,
        var shape: String? = null,
        var fill: Boolean = false,
        var lineStyle: String? = null,
        var lineWidth: Float? = null,
        var dashData: List<Float>? = null,
        var timestamp: Long? = null,
        var dateFormat: String? = null,
        var timeFormat: String? = null,
        var prefix: String? = null,
        var elements: List<TwoElement>? = null,
        var position: List<Float>? = null,
        var rowHeights: List<Int>? = null,
        var edgeInsets: String = "{0,0,0,0}",
        var ratio: Boolean = true,
    ) {
        // Unlike the outer classes, all three fields are required and non-null, and position holds
        // Ints where the enclosing element's position holds Floats.
        data class TwoElement(
            var content: String,
            var fontSize: Double,
            var position: List<Int>
        )
        // The string constants match the type of textPosition and the Int constants, 1 to 3, match
        // filter.
        companion object {
            /**
             * 一维码文字位置：上方
             */
            const val BARCODE_TEXT_POSITION_TOP = "Top"

            /**
             * 一维码文字位置：下方
             */
            const val BARCODE_TEXT_POSITION_BOTTOM = "Bottom"

            /**
             * 一维码文字位置：无
             */
            const val BARCODE_TEXT_POSITION_NONE = "None"

            /**
             * 图片处理方法：灰度扩散
             */
            const val FILTER_GRAY_DIFFUSION = 1

            /**
             * 图片处理方法：自适应阈值
             */
            const val FILTER_ADAPTIVE_THRESHOLD = 2

            /**
             * 图片处理方法：误差扩散
             */
            const val FILTER_ERROR_DIFFUSION = 3
        }
    }
}
