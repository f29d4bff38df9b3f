/*
 * Ties one element view at a fixed index to its edit view. Rotation, flip and layout changes are
 * passed on with that index. Removal empties the element's slot, and selection keeps a single
 * selected view.
 */
package listener

import com.pelrinia.printer.tattoo.view.widget.ElementListener
import com.pelrinia.printer.tattoo.view.widget.TattooEditView
import com.pelrinia.printer.tattoo.view.widget.TattooElementView

class RenameClickListener(
    private val index: Int,
    private val editView: TattooEditView,
    private val view: TattooElementView
) : ElementListener {
    override fun onDegreesChange(degrees: Float) {
        editView.eventListener?.onDegreesChange(index, degrees)
    }

    override fun onFlitChanged(flipX: Boolean) {
        editView.eventListener?.onFlitXChanged(index, flipX)
    }

    override fun onLayoutChange(left: Float, top: Float, right: Float, bottom: Float) {
        editView.eventListener?.onLayoutChanged(index, left, top, right, bottom)
    }

    override fun onRemoveClick() {
        editView.removeView(view)
        // The slot is set to null rather than removed, so the indexes of the other elements stay
        // the same.
        editView.elementViews[index] = null
        editView.eventListener?.onRemove(index)
    }

    override fun onSelectedChange(isSelect: Boolean) {
        // Deselecting hands off to the edit view's clearSelection.
        if (!isSelect) return editView.clearSelection()
        // The previous view is deselected unless it is this one, so at most one view stays
        // selected.
        editView.selectedView?.takeIf { it !== view }?.isSelected = false
        editView.selectedView = view
        editView.eventListener?.onSelectedChange(index)
    }
}
