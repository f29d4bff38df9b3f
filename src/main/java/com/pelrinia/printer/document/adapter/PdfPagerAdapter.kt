/*
 * Supplies page rows for a RecyclerView-based pager, each inflated from the image item layout and
 * holding one image view.
 */
package com.pelrinia.printer.document.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R

class PdfPagerAdapter : RecyclerView.Adapter<PdfPagerAdapter.PdfPageViewHolder>() {

    /**
     * Looks up the image view once per holder so later binds can reuse it.
     */
    class PdfPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivDocImg: ImageView = view.findViewById(R.id.iv_doc_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        // Passing the parent with attachToRoot false keeps its layout params while letting
        // RecyclerView attach the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_file, parent, false)
        return PdfPageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

}
