/*
 * Shows saved notes as preview images with their update times, and lets the user tick notes in a
 * selection mode. Binding reads the notes list and uses each note's isPinned flag as its tick
 * state. Taps on the preview or the checkbox go through onItemClick, which either reports the note
 * through onNoteClick or flips its flag and reports the new counts through onSelectionChanged.
 * selectAll rewrites every flag and pushes the new tick state straight into each holder kept in
 * holderRegistry, which every NoteHolder joins when it is created.
 */
package com.pelrinia.printer.diy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brabenia.room.bean.NoteRoom
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R

import java.text.SimpleDateFormat
import java.util.Date

abstract class NoteListAdapter : RecyclerView.Adapter<NoteListAdapter.NoteHolder>() {
    /**
     * Null means an empty list: getItemCount then returns 0, so the bind and click paths, which
     * use notes!!, only run once a list has been set.
     */
    var notes: MutableList<NoteRoom>? = null

    var selectMode = false

    /**
     * Kept in step with the isPinned flags by onItemClick and selectAll rather than by recounting
     * the list.
     */
    var selectedCount = 0

    abstract fun onNoteClick(note: NoteRoom)

    abstract fun onSelectionChanged(selectedCount: Int, isAllSelected: Boolean)

    override fun getItemCount(): Int = notes?.size ?: 0

    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        val data = notes!![position]
        val notePath: String = com.bumptech.glide.FileBitmapFunctions.getNotePreviewPath(data.id)
        val ivPreview: ImageView = holder.imageView
        // Skips the memory cache, so each bind decodes the preview again; if the load fails, the
        // empty image is shown.
        Glide
            .with(MyApp.instance)
            .load(notePath)
            .apply(
                RequestOptions()
                    .error(R.mipmap.empty_img_ic)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
            .into(ivPreview)

        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val time: String = formatter.format(Date(notes!![position].updateTimeMillis))
        holder.timeText.text = time


        if (selectMode) {
            holder.checkBox.visibility = View.VISIBLE
        } else {
            holder.checkBox.visibility = View.GONE
        }
        // The isPinned field doubles as the selection tick.
        holder.checkBox.isChecked = notes!![position].isPinned


        // The listener captures the position given at bind time.
        ivPreview.setOnClickListener {
            onItemClick(holder, position)
        }
        holder.checkBox.setOnClickListener { onItemClick(holder, position) }
    }


    private fun onItemClick(holder: NoteHolder, position: Int) {
        // In select mode a tap ticks or unticks the note instead of opening it.
        if (selectMode) {
            val note = notes!![position]
            note.isPinned = !note.isPinned
            // Example: with 3 notes and 2 ticked, ticking the third moves the count to 3 and
            // reports (3, true).
            selectedCount += if (note.isPinned) 1 else -1
            holder.setChecked(note.isPinned)
            onSelectionChanged(selectedCount, selectedCount == notes!!.size)
            return
        }
        onNoteClick(notes!![position])
    }


    fun selectAll(isAllSelected: Boolean) {
        for (index in notes!!.indices.reversed()) {
            notes!![index].isPinned = isAllSelected
        }
        selectedCount = if (isAllSelected) notes!!.size else 0
        // For an empty list, selectAll(true) leaves the count at 0, and the != 0 check then
        // reports false instead of all selected.
        val allSelected = selectedCount != 0 && selectedCount == notes!!.size
        onSelectionChanged(selectedCount, allSelected)


        // drop holders that were already collected, update the others
        val holders = holderRegistry.holders
        var index = 0
        // The index only advances when an entry is kept, because removeAt shifts the next entry
        // into the current slot.
        while (index < holders.size) {
            val holder = holders[index].get()
            if (holder == null) {
                holders.removeAt(index)
                continue
            }
            holder.setChecked(isAllSelected)
            index++
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteHolder {
        val item: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_note_content, parent, false)
        return NoteHolder(item)
    }

    /**
     * Initialised with the adapter, before any NoteHolder exists, so each holder's init can
     * register into it.
     */
    val holderRegistry = SelectableHolderRegistry()

    /**
     * Lets holders be ticked or shown from outside binding, as selectAll does through the
     * registry.
     */
    abstract class SelectableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun setChecked(checked: Boolean)
        abstract fun setCheckVisible(visible: Boolean)
    }


    inner class NoteHolder(itemView: View) : SelectableViewHolder(itemView) {
        init {
            holderRegistry.register(this)
        }

        val timeText: TextView = itemView.findViewById(R.id.tv_time)

        val imageView: ImageView = itemView.findViewById(R.id.iv_preview_image)
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_selected)

        override fun setChecked(checked: Boolean) {
            checkBox.isChecked = checked
        }

        override fun setCheckVisible(visible: Boolean) {
            checkBox.visibility = if (visible) View.VISIBLE else View.GONE
        }

    }

}
