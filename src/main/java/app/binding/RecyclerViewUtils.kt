@file:JvmName("RecyclerViewUtils")

package app.binding

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.decoration.TopBottomItemDecoration

// -------------------------------
// RecyclerView setup helpers
// -------------------------------
fun setupLinearList(view: RecyclerView, adapter: RecyclerView.Adapter<*>, spacing: Int) {
    ViewUtils.initLinearList(view, view.context, adapter, spacing)
}

fun setupHorizontalList(view: RecyclerView, horizontalLinearAdapter: RecyclerView.Adapter<*>) {
    ViewUtils.initHorizontalList(view, view.context, horizontalLinearAdapter)
}

fun setupGridList(view: RecyclerView, adapter: RecyclerView.Adapter<*>, spacing: Int) {
    ViewUtils.initGridList(view, view.context, adapter)
    if (spacing != 0) {
        view.addItemDecoration(
            TopBottomItemDecoration(
                view.context, spacing, spacing,
                R.color.white
            )
        )
    }
}
