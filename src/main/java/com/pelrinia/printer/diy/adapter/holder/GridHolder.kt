/*
 * Holds the single image view of one grid cell, looked up once per inflated view.
 */
package com.pelrinia.printer.diy.adapter.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R

/**
 * 网格图片项
 */
class GridHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.image_view)
}
