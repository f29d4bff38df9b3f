/*
 * Pairs a paper type with a size as a value: equality and hashing use both fields, so equal specs
 * collapse in sets and match as map keys.
 */
package print.paper

import com.pelrinia.printer.paper.model.entity.Paper

class PaperSpec(val type: Paper.Type, val size: PaperSize) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaperSpec) return false

        if (type != other.type) return false
        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "Paper(type=$type, size=$size)"
    }
}
