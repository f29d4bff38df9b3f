/*
 * On click, reloads page 1 of stickers for the fragment's category.
 */
package com.pelrinia.printer.diy.ui

import android.view.View

 class DiyStickerClickListener (val fragment: DiyStickerFragment) : View.OnClickListener{
    override fun onClick(v: View) {
        fragment.loadPage(1,fragment.categoryId)

    }
}
