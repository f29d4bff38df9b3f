/*
 * A single OnClickListener handles five list-item kinds, and kind picks how owner and holder are
 * cast. Kinds 0 and 2 save the choice under keys ending with the printer model, which
 * CategoryPrefs reads back. Kind 1 only moves the highlight. Kind 3 either toggles multi-select or
 * opens a note. Other kinds pick a bubble style. position is fixed when the listener is built, so
 * it is the index from bind time.
 */
package app.label

import android.view.View
import com.google.gson.Gson
import com.pelrinia.printer.diy.adapter.NoteListAdapter
import com.pelrinia.printer.diy.adapter.holder.BubbleHolder
import com.pelrinia.printer.diy.adapter.holder.GridHolder
import com.pelrinia.printer.label.adapter.TemplateSizeAdapter
import com.pelrinia.printer.label.adapter.TemplateTypeAdapter
import com.pelrinia.printer.label.adapter.TemplateTypeDetailAdapter
import com.pelrinia.printer.util.PrinterModelUtils
import prefs.PrefsHolder

/**
 * 按 kind 分派的列表项点击监听：模板尺寸、类型、类型明细的选择（并按打印机型号保存），
 * 便签列表的点击与多选，以及气泡样式的选择。
 */
class ItemClickHandler(val owner: Any?, val holder: androidx.recyclerview.widget.RecyclerView.ViewHolder?, val position: Int, val kind: Int) : View.OnClickListener {
    /**
     * Lets adapter callers pass arguments in adapter, position, holder order. It reorders them to
     * match the primary constructor.
     */
    constructor(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>, position: Int, holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, kind: Int) : this(adapter as Any, holder, position, kind)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = owner as TemplateSizeAdapter
                val holder = holder as TemplateSizeAdapter.ViewHolder

                // Kind 0 redraws the whole list but sets no selection field itself.
                adapter.notifyDataSetChanged()
                val sizeData = adapter.sizes.get(position)
                val categoryKey = "KEY_CATEGORY_SIZE_" + PrinterModelUtils.model
                // The size is stored as JSON so that getCategorySize can parse it back with Gson.
                PrefsHolder.put(Gson().toJson(sizeData), categoryKey)
                adapter.listener?.onItemClick(holder.itemView, position)
            }
            1 -> {
                val adapter = owner as TemplateTypeAdapter
                val holder = holder as TemplateTypeAdapter.ViewHolder

                adapter.selectedIndex = position
                adapter.notifyDataSetChanged()
                if (adapter.listener != null) {
                    adapter.listener?.onItemClick(holder.itemView, position)
                }
            }
            2 -> {
                val adapter = owner as TemplateTypeDetailAdapter
                val holder = holder as TemplateTypeDetailAdapter.ViewHolder

                adapter.selectedCategoryId = adapter.children[position].categoryId
                // Row 0 stores the adapter's placeholder as its name. The id is still read from
                // children[0]. A null categoryName is saved as "".
                adapter.categoryKey = if (position == 0) adapter.placeholder else (adapter.children.get(position).categoryName ?: "")
                val catId = adapter.selectedCategoryId
                PrefsHolder.put(catId, "KEY_CATEGORY_ID_" + PrinterModelUtils.model)
                val catName = adapter.categoryKey
                PrefsHolder.put(catName, "KEY_CATEGORY_NAME_" + PrinterModelUtils.model)
                adapter.notifyDataSetChanged()
                if (adapter.listener != null) {
                    adapter.listener?.onItemClick(holder.itemView, position)
                }
            }
            3 -> {
                val adapter = owner as NoteListAdapter
                val holder = holder as NoteListAdapter.NoteHolder

                // In select mode, the note's isPinned flag serves as its selection mark.
                // selectedCount is updated step by step, so it must start in line with those
                // flags.
                if (adapter.selectMode) {
                    val note = adapter.notes!!.get(position)
                    note.isPinned = !note.isPinned
                    holder.checkBox.setChecked(note.isPinned)
                    if (note.isPinned) adapter.selectedCount++ else adapter.selectedCount--
                    val count = adapter.selectedCount
                    // Reports all selected only when the count is non-zero and equals the list
                    // size. An empty list therefore never counts as all selected.
                    val allSelected = count != 0 && count == adapter.notes!!.size
                    adapter.onSelectionChanged(count, allSelected)
                } else {
                    val note = adapter.notes!!.get(position)
                    adapter.onNoteClick(note)
                }
            }
            else -> {
                val adapter = owner as GridHolder
                val holder = holder as BubbleHolder

                // In this branch the owner is a GridHolder, and its itemView is marked selected.
                // The bubble at position is then applied to holder.element, which must not be
                // null.
                adapter.itemView.isSelected = true
                val type = holder.element!!
                val bubble = holder.bubbleIds.get(position)
                type.setBubble(bubble)
                val prevPos = holder.selectedIndex
                holder.selectedIndex = position
                // Only the previous index is rebound here, so that row redraws against the new
                // selectedIndex.
                holder.adapter.notifyItemChanged(prevPos)
            }
        }
    }
}
