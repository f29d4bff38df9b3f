/*
 * Maps a tapped row position to the category at that index in the curtain's type adapter and asks
 * the curtain to load that category's detail.
 */
package com.pelrinia.printer.label.view

import android.view.View
import com.luck.picture.lib.interfaces.OnItemClickListener

class CategoryClickListener constructor(private val curtain: CurtainLayout) : OnItemClickListener {
    override fun onItemClick(v: View?, position: Int) {
        val data = curtain.mTypeAdapter.categories[position]
        curtain.loadCategoryDetail(data)
    }
}
