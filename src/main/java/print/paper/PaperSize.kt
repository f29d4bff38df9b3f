package print.paper

/**
 * A paper size in millimetres. Roll sizes give only a width: their height is 0, so a page is as
 * long as its content.
 */
abstract class PaperSize(
    val name: String,
    val width: Float,
    val height: Float,
    val printableWidth: Float,
    val printableHeight: Float
) {
    constructor(name: String, width: Float, printableWidth: Float) : this(name, width, 0f, printableWidth, 0f)

    /** Page length when continuous paper is cut to this sheet: the whole sheet. */
    val sheetFedHeight: Float
        get() = height
}
