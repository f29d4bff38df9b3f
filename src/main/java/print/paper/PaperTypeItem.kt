/*
 * Describes a paper type for display: its icon, name and description resource ids plus the sizes
 * it offers. Equality and hashing cover every field, and the size lists are compared element by
 * element.
 */
package print.paper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelrinia.printer.paper.model.entity.Paper

class PaperTypeItem(
    val type: Paper.Type,
    @DrawableRes val iconRid: Int,
    @StringRes val nameRid: Int,
    @StringRes val descriptionRid: Int,
    sizeList: ArrayList<PaperSize>
) {
    /**
     * Exposed as a read-only List, but it is the same ArrayList the caller passed, so later
     * changes made through that reference still show here.
     */
    val sizeList: List<PaperSize> = sizeList

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaperTypeItem) return false

        if (type != other.type) return false
        if (iconRid != other.iconRid) return false
        if (nameRid != other.nameRid) return false
        if (descriptionRid != other.descriptionRid) return false
        if (sizeList != other.sizeList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + iconRid
        result = 31 * result + nameRid
        result = 31 * result + descriptionRid
        result = 31 * result + sizeList.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaperTypeItem(type=$type, iconRid=$iconRid, nameRid=$nameRid, descriptionRid=$descriptionRid, sizeList=$sizeList)"
    }

}
