/*
 * Holds the settings of one view: text, size, spacing, shape, line, picture, barcode, date and
 * time, font, alignment, rotation, position and state flags. Nearly every property is a mutable
 * constructor parameter. The hand-written equals, hashCode and toString all cover the same full
 * set of properties. Two instances are therefore equal only when every setting matches, including
 * state flags such as selection and deletion. Any mutation can change both equality and the hash.
 */
package app.viewattr

import android.view.Gravity
import com.google.zxing.BarcodeFormat

/**
 * A plain final class rather than a data class, so no copy or componentN functions exist. The list
 * defaults are evaluated on each constructor call, so every instance gets its own ArrayList unless
 * one is passed in. isShowText is the only val and cannot change after construction.
 */
class ViewAttribute(
    var text: String = "",//显示的文字
    var width: Int = 0,
    var height: Int = 0,
    var textSize: Int = 16,//标题字体大小
    /**
     * 间距
     * */
    var textWordSpace: Float= 1f,//当前字体当前行之间的间距 默认为1
    var textLineSpace: Float= 1f,//当前字体相邻两行之间的间距 默认为1
    //选择绝对距离
    var lineSpacingAbsolute: Float= 1f,
    //形状
    var shapeIsFill:  Boolean= false,//是否填充矩形 false不填充
    var shapeType:  Int= 0,//矩形类型
    var shapeBorderStyle:  Int= 0,//0 实线 1 虚线
    var shapeBorderWidthMM: Float= 0.4f,//直线宽度
    var lineIntervals: List<Float> = ArrayList(),//虚线参数
    //线条
    var lineWidthMM: Float= 0.4f,//直线宽度mm
    //图片
    var pictureFilter:  Int= 9,//滤镜的种类
    var pictureContrast: Int= 0,//图片量度
    //二维码
    var borderSrc : String= "",//定制二维码图片边框
    var codeFormat: BarcodeFormat = BarcodeFormat.CODE_128,//条码格式 二维码、一维码
    var codeType: Int= 0 ,//条码类型
    var prefix: String= "",//条码前缀
    var picturePath: String= "",//图片的来源
    //日期时间
    var isDate: Boolean= true,
    var isTime: Boolean= true,

    val isShowText: Boolean= true,
    var barcodeTextPosition: Int= 2,// 条码文字位置

    var dateStr: String= "",
    var timeStr: String= "",
    var dateFormat: String= "yyyy-MM-dd",//时间格式化
    var timeFormat: String= "HH:mm:ss",

    var textStyle: Int= 0,//默认是0

    var fontName: String= "",
    var fontUrl: String= "",

    var textAlignment: Int= Gravity.START,

    var isPaintFlags: Boolean= false,

    var rotationAngle: Float= 0f,//旋转的角度

    var xPosition:  Float = 0f    ,
    var yPosition: Float = 0f    ,
    //其他的
    var viewId: Int= 0,
    var viewType: Int= 0,//种类(标识)

    var isSelect: Boolean= false,//是否被选择了
    var isDelete: Boolean= false,//是否被删除了

    var isLock: Boolean= false,//是否被锁定了
    var clearList : MutableList<ViewAttribute> = ArrayList(),//要清除的列表 其他的线条
    var isClear: Boolean= false,//当前标签有清屏元素

    var isExcel: Boolean = false,
    var excelKey : String= "",//excel 的key

    var position: MutableList<Any?> = ArrayList(),//范围列表

    var isDateOpen: Boolean= true,//当前的日期是否开启
    var isTimeOpen:Boolean= true,//当前的时间是否开启

    var setDateStr: String= "",//设置日期
    var setTimeStr: String= "",//设置时间信息

    var isInverse: Boolean= false,//滤镜使用的 图片黑白翻转
    var edgeInsets: BoundsRect= BoundsRect(),//图片的翻转
    var isRatio: Boolean= true//二维码保持原比

) {
    // Compares every constructor property and returns false at the first mismatch. The property
    // order here matches hashCode, which keeps the two easy to check against each other.
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips the whole field walk, including the recursive clearList
        // comparison.
        if (this === other) return true
        // The is-check smart-casts other for the lines below. Because the class is final, no
        // subclass can make this check asymmetric.
        if (other !is ViewAttribute) return false

        if (text != other.text) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (textSize != other.textSize) return false
        // Floats are compared with compareTo, which follows Float.compare. NaN therefore equals
        // NaN, and 0f does not equal -0f. This matches Float.hashCode, so equal objects still hash
        // alike.
        if (textWordSpace.compareTo(other.textWordSpace) != 0) return false
        if (textLineSpace.compareTo(other.textLineSpace) != 0) return false
        if (lineSpacingAbsolute.compareTo(other.lineSpacingAbsolute) != 0) return false
        if (shapeIsFill != other.shapeIsFill) return false
        if (shapeType != other.shapeType) return false
        if (shapeBorderStyle != other.shapeBorderStyle) return false
        if (shapeBorderWidthMM.compareTo(other.shapeBorderWidthMM) != 0) return false
        // List equality is element by element and order matters, so [2f, 1f] is not equal to [1f,
        // 2f].
        if (lineIntervals != other.lineIntervals) return false
        if (lineWidthMM.compareTo(other.lineWidthMM) != 0) return false
        if (pictureFilter != other.pictureFilter) return false
        if (pictureContrast != other.pictureContrast) return false
        if (borderSrc != other.borderSrc) return false
        // The barcode format is an enum, so this compares identity of the constant.
        if (codeFormat != other.codeFormat) return false
        if (codeType != other.codeType) return false
        if (prefix != other.prefix) return false
        if (picturePath != other.picturePath) return false
        if (isDate != other.isDate) return false
        if (isTime != other.isTime) return false
        if (isShowText != other.isShowText) return false
        if (barcodeTextPosition != other.barcodeTextPosition) return false
        if (dateStr != other.dateStr) return false
        if (timeStr != other.timeStr) return false
        if (dateFormat != other.dateFormat) return false
        if (timeFormat != other.timeFormat) return false
        if (textStyle != other.textStyle) return false
        if (fontName != other.fontName) return false
        if (fontUrl != other.fontUrl) return false
        if (textAlignment != other.textAlignment) return false
        if (isPaintFlags != other.isPaintFlags) return false
        if (rotationAngle.compareTo(other.rotationAngle) != 0) return false
        if (xPosition.compareTo(other.xPosition) != 0) return false
        if (yPosition.compareTo(other.yPosition) != 0) return false
        // The id and the type take part in equality. Two views with identical content but
        // different viewId values are not equal.
        if (viewId != other.viewId) return false
        if (viewType != other.viewType) return false
        // State flags such as selection, deletion and lock count too. Selecting a view makes it
        // unequal to an otherwise identical copy.
        if (isSelect != other.isSelect) return false
        if (isDelete != other.isDelete) return false
        if (isLock != other.isLock) return false
        // Each child ViewAttribute is compared with this same equals. The clearList graph must
        // never lead back to this object, or equals, hashCode and toString would recurse without
        // end.
        if (clearList != other.clearList) return false
        if (isClear != other.isClear) return false
        if (isExcel != other.isExcel) return false
        if (excelKey != other.excelKey) return false
        // Elements are compared with their own equals, and nulls are allowed on both sides.
        if (position != other.position) return false
        if (isDateOpen != other.isDateOpen) return false
        if (isTimeOpen != other.isTimeOpen) return false
        if (setDateStr != other.setDateStr) return false
        if (setTimeStr != other.setTimeStr) return false
        if (isInverse != other.isInverse) return false
        // Compared through BoundsRect's own equals, so that class decides this check.
        if (edgeInsets != other.edgeInsets) return false
        if (isRatio != other.isRatio) return false

        return true
    }

    // Folds each property into the running value with the factor 31, in the same order as equals.
    // Every property is mutable, so changing one after the object is stored in a HashSet or used
    // as a HashMap key leaves it in the wrong bucket.
    override fun hashCode(): Int {
        // Worked example: an empty text hashes to 0. Width 2 then gives 31*0+2 = 2, and height 3
        // gives 31*2+3 = 65. The walk continues the same way through every property.
        var result = text.hashCode()
        // Int properties are added as they are. Overflow wraps silently, which is harmless for a
        // hash.
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + textSize
        result = 31 * result + textWordSpace.hashCode()
        result = 31 * result + textLineSpace.hashCode()
        result = 31 * result + lineSpacingAbsolute.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + shapeIsFill.hashCode()
        result = 31 * result + shapeType
        result = 31 * result + shapeBorderStyle
        result = 31 * result + shapeBorderWidthMM.hashCode()
        result = 31 * result + lineIntervals.hashCode()
        result = 31 * result + lineWidthMM.hashCode()
        result = 31 * result + pictureFilter
        result = 31 * result + pictureContrast
        result = 31 * result + borderSrc.hashCode()
        // An enum constant's hash is its identity hash, so the result can differ between process
        // runs. It should not be persisted or compared across runs.
        result = 31 * result + codeFormat.hashCode()
        result = 31 * result + codeType
        result = 31 * result + prefix.hashCode()
        result = 31 * result + picturePath.hashCode()
        result = 31 * result + isDate.hashCode()
        result = 31 * result + isTime.hashCode()
        result = 31 * result + isShowText.hashCode()
        result = 31 * result + barcodeTextPosition
        result = 31 * result + dateStr.hashCode()
        result = 31 * result + timeStr.hashCode()
        result = 31 * result + dateFormat.hashCode()
        result = 31 * result + timeFormat.hashCode()
        result = 31 * result + textStyle
        result = 31 * result + fontName.hashCode()
        result = 31 * result + fontUrl.hashCode()
        result = 31 * result + textAlignment
        result = 31 * result + isPaintFlags.hashCode()
        result = 31 * result + rotationAngle.hashCode()
        result = 31 * result + xPosition.hashCode()
        result = 31 * result + yPosition.hashCode()
        result = 31 * result + viewId
        result = 31 * result + viewType
        result = 31 * result + isSelect.hashCode()
        result = 31 * result + isDelete.hashCode()
        result = 31 * result + isLock.hashCode()
        // Hashes each child in turn through this same method, so a large clearList makes hashing
        // proportionally slower.
        result = 31 * result + clearList.hashCode()
        result = 31 * result + isClear.hashCode()
        result = 31 * result + isExcel.hashCode()
        result = 31 * result + excelKey.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + isDateOpen.hashCode()
        result = 31 * result + isTimeOpen.hashCode()
        result = 31 * result + setDateStr.hashCode()
        result = 31 * result + setTimeStr.hashCode()
        result = 31 * result + isInverse.hashCode()
        result = 31 * result + edgeInsets.hashCode()
        result = 31 * result + isRatio.hashCode()
        return result
    }

    // Prints every constructor property in declaration order. It is meant for logs and debugging,
    // not for parsing back.
    override fun toString(): String {
        // clearList entries are printed through this same method, so nested children appear in
        // full inside the parent's string.
        return "ViewAttribute(text=$text, width=$width, height=$height, textSize=$textSize" +
                ", textWordSpace=$textWordSpace, textLineSpace=$textLineSpace" +
                ", lineSpacingAbsolute=$lineSpacingAbsolute, shapeIsFill=$shapeIsFill, shapeType=$shapeType" +
                ", shapeBorderStyle=$shapeBorderStyle, shapeBorderWidthMM=$shapeBorderWidthMM" +
                ", lineIntervals=$lineIntervals, lineWidthMM=$lineWidthMM, pictureFilter=$pictureFilter" +
                ", pictureContrast=$pictureContrast, borderSrc=$borderSrc, codeFormat=$codeFormat" +
                ", codeType=$codeType, prefix=$prefix, picturePath=$picturePath, isDate=$isDate" +
                ", isTime=$isTime, isShowText=$isShowText, barcodeTextPosition=$barcodeTextPosition" +
                ", dateStr=$dateStr, timeStr=$timeStr, dateFormat=$dateFormat, timeFormat=$timeFormat" +
                ", textStyle=$textStyle, fontName=$fontName, fontUrl=$fontUrl, textAlignment=$textAlignment" +
                ", isPaintFlags=$isPaintFlags, rotationAngle=$rotationAngle, xPosition=$xPosition" +
                ", yPosition=$yPosition, viewId=$viewId, viewType=$viewType, isSelect=$isSelect" +
                ", isDelete=$isDelete, isLock=$isLock, clearList=$clearList, isClear=$isClear" +
                ", isExcel=$isExcel, excelKey=$excelKey, position=$position, isDateOpen=$isDateOpen" +
                ", isTimeOpen=$isTimeOpen, setDateStr=$setDateStr, setTimeStr=$setTimeStr" +
                ", isInverse=$isInverse, edgeInsets=$edgeInsets, isRatio=$isRatio)"
    }

}
