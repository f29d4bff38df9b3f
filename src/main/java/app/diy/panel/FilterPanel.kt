/*
 * Builds the filter sub-panel inside a given ConstraintLayout, replacing whatever it held, and
 * keeps the horizontal filter list in step with the image being edited. The confirm button goes
 * through ClickDispatcher kind 0, which shows the window using this panel's view height.
 */
package app.diy.panel

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.BaseImageView
import com.pelrinia.printer.diy.view.panel.FilterPanelAdapter

class FilterPanel(parent: ConstraintLayout) : ListenerDelegate() {

    val adapter: FilterPanelAdapter

    init {
        parent.removeAllViews()
        // With attachToRoot true, inflate returns the parent itself, so view is the passed
        // ConstraintLayout.
        view = LayoutInflater.from(parent.context).inflate(
            R.layout.filter_sub_panel, parent, true)
        val recyclerView = parent.findViewById<RecyclerView>(R.id.filters)
        recyclerView.layoutManager = LinearLayoutManager(parent.context,
            LinearLayoutManager.HORIZONTAL, false)
        recyclerView.isHorizontalFadingEdgeEnabled = true
        adapter = FilterPanelAdapter(this)
        recyclerView.adapter = adapter
        // Posting defers the task until this init has finished, so the adapter and the confirm
        // listener are already set when it runs.
        view.post(TaskRunnable(this, 0))
        val confirmButton = parent.findViewById<View>(R.id.panel_custom_confirm_button)
        if (confirmButton != null) confirmButton.setOnClickListener(ClickDispatcher(this, 0))
    }

    override fun setImageView(baseImageView: BaseImageView?) {
        imageView = baseImageView
        if (baseImageView == null) return
        val filter = baseImageView.filter
        val filterAdapter = this.adapter
        val oldIndex = filterAdapter.selectedIndex
        // The old highlight is cleared first. The list is then scanned from the end, so with
        // duplicate types the last entry wins, and if none matches, selectedIndex stays -1.
        filterAdapter.selectedIndex = -1
        filterAdapter.notifyItemChanged(oldIndex)
        // Select the entry matching the image's current filter
        val filters = filterAdapter.filters
        var i = filters.size - 1
        while (i >= 0) {
            if (filters[i].type == filter) {
                filterAdapter.selectedIndex = i
                filterAdapter.notifyItemChanged(i)
                return
            }
            --i
        }
    }
}
