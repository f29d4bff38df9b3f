/*
 * Sets up RecyclerViews through ViewUtils and, when spacing is nonzero, adds a
 * TopBottomItemDecoration that uses the same value for top and bottom over a white color resource.
 * Linear lists reuse the grid path.
 */
package app.binding

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.decoration.TopBottomItemDecoration

// -------------------------------
// RecyclerView setup helpers
// -------------------------------
object RecyclerViewUtils {
/**
 * Behaves exactly like setupGridList.
 */
@JvmStatic fun setupLinearList(view: RecyclerView, adapter: RecyclerView.Adapter<*>, spacing: Int) {
    setupGridList(view, adapter, spacing)
}

@JvmStatic fun setupHorizontalList(view: RecyclerView, horizontalLinearAdapter: RecyclerView.Adapter<*>) {
    ViewUtils.setupHorizontalList(view, view.context, horizontalLinearAdapter)
}

@JvmStatic fun setupGridList(view: RecyclerView, adapter: RecyclerView.Adapter<*>, spacing: Int) {
    ViewUtils.setupRecyclerView(view, view.context, adapter)
    // Each call adds another decoration, so calling it twice on one view stacks the spacing.
    if (spacing != 0) {
        view.addItemDecoration(
            TopBottomItemDecoration(
                view.context, spacing, spacing,
                R.color.white
            )
        )
    }
}
}
