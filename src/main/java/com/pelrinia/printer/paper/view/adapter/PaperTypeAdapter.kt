/*
 * Adapter for the paper-type list. Each row shows a type's icon, name and description, and the
 * selected row also shows its nested size list. Selection is held in two parts: the inherited
 * selectedPosition for the type and tattooPosition for the size within it, and on D80 both are
 * written to preferences. Each row gets its own PaperSizeAdapter, whose selectionListener selects
 * that row and records the size. A single popup tip is posted while the TATTOO row is selected. It
 * is dismissed when that row rebinds unselected or the list leaves its window.
 */
package com.pelrinia.printer.paper.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.base.adapter.ItemSelectedAdapter
import com.pelrinia.printer.base.adapter.ViewBindingViewHolder
import com.pelrinia.printer.databinding.ItemSelectPaperBinding
import com.pelrinia.printer.databinding.PopwinTattooPaperTipBinding
import com.pelrinia.printer.label.window.MultiActionRunnable
import com.pelrinia.printer.paper.model.entity.Paper
import prefs.PrefsHolder
import com.pelrinia.printer.util.PrinterModelUtils
import print.paper.PaperTypeItem

class PaperTypeAdapter : ItemSelectedAdapter<RecyclerView.ViewHolder>() {
    var types: List<PaperTypeItem>? = null
    /**
     * Size index for whichever type is selected, not only TATTOO. It may be -1 when
     * SelectPaperActivity found no matching size.
     */
    var tattooPosition: Int = 0
    /**
     * Tattoo paper tooltip window.
     */
    var tattooTipWindow: PopupWindow? = null

    /**
     * Choosing a different type starts its size at index 0 (on D80 saved as well, for
     * SelectPaperActivity to restore); choosing the same type again keeps the current size.
     */
    override fun selectPosition(position: Int) {
        if (position != selectedPosition) {
            tattooPosition = 0
            if (PrinterModelUtils.model == "D80") {
                PrefsHolder.put(0, "d80_tattoo_position")
            }
        }
        super.selectPosition(position)
    }

    override fun getItemCount(): Int = types?.size ?: 0

    /**
     * Closes the tattoo tip once the list leaves its window, so the popup does not outlive the screen.
     */
    private val tipDetachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            tattooTipWindow?.dismiss()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The listener goes on the RecyclerView itself and is removed again when the adapter is
        // detached.
        recyclerView.addOnAttachStateChangeListener(tipDetachListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnAttachStateChangeListener(tipDetachListener)
        // The tip is also closed when the adapter is swapped out while the list is still on
        // screen.
        tattooTipWindow?.dismiss()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemSelectPaperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each inflated row owns a separate size adapter that stays with the holder when it is
        // recycled.
        val sizeAdapter = PaperSizeAdapter()
        val holder = ViewBindingViewHolder<ItemSelectPaperBinding>(binding)
        // The position is read at tap time so a recycled holder reports its current row. Taps are
        // ignored while the holder has no adapter position.
        sizeAdapter.selectionListener = { size: Int ->
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION && size != RecyclerView.NO_POSITION) {
                // When this is a different type, selectPosition first resets tattooPosition and
                // the saved size to 0, and the next lines overwrite both with the tapped size. For
                // example, with row 2 selected, tapping size 3 in row 0 selects row 0 and leaves
                // tattooPosition at 3.
                selectPosition(position)
                tattooPosition = size
                if (PrinterModelUtils.model == "D80") {
                    PrefsHolder.put(size, "d80_tattoo_position")
                }
            }
        }
        binding.rvPaperSizeList.adapter = sizeAdapter
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewBindingViewHolder<ItemSelectPaperBinding>
        super.onBindViewHolder(viewHolder, position)
        val binding = viewHolder.binding as ItemSelectPaperBinding

        val item = types!![position]
        // Only the row at selectedPosition shows its check mark, divider and size list.
        val selected = position == selectedPosition
        binding.root.isSelected = selected

        binding.ivIcon.setImageResource(item.iconRid)
        binding.tvName.setText(item.nameRid)
        binding.tvDescription.setText(item.descriptionRid)

        if (selected) {
            binding.ivSelected.visibility = View.VISIBLE
            binding.vSizeLine.visibility = View.VISIBLE
            binding.rvPaperSizeList.visibility = View.VISIBLE
        } else {
            binding.ivSelected.visibility = View.GONE
            // INVISIBLE keeps the divider's space in unselected rows, while the check mark and
            // size list collapse with GONE.
            binding.vSizeLine.visibility = View.INVISIBLE
            binding.rvPaperSizeList.visibility = View.GONE
        }

        (binding.rvPaperSizeList.adapter as PaperSizeAdapter).apply {
            sizes = item.sizeList
            notifyDataSetChanged()
            // Every row's size adapter is rebound here, so only the selected row carries
            // tattooPosition.
            selectedPosition = if (selected) tattooPosition else RecyclerView.NO_POSITION
        }

        if (item.type == Paper.Type.TATTOO) {
            if (selected) {
                binding.root.apply {
                    // The popup is created once with the first selected TATTOO row's context and
                    // reused on later binds.
                    if (tattooTipWindow == null) {
                        tattooTipWindow = PopupWindow(
                            context
                        ).apply {
                            contentView =
                                PopwinTattooPaperTipBinding.inflate(LayoutInflater.from(context))
                                    .root
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            // The tip takes no touch events and has no background drawable.
                            isTouchable = false
                            setBackgroundDrawable(null)
                        }
                    }
                    // Showing the tip is handed to MultiActionRunnable on this row's view after
                    // 250 ms.
                    postDelayed(MultiActionRunnable(1, this@PaperTypeAdapter, this), 250)
                }
            } else {
                // Rebinding the TATTOO row unselected closes any tip that is showing.
                tattooTipWindow?.dismiss()
            }
        }
    }
}
