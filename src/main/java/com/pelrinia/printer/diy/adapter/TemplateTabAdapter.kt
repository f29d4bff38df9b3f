package com.pelrinia.printer.diy.adapter

import android.content.Context

import com.google.firebase.sessions.n_2
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse

import com.pelrinia.printer.MyApp

class TemplateTabAdapter : e4.e_2 {
    var items = mutableListOf<Any>()

    override fun getBackground(index: Int): Int {
        return -1
    }

    override fun getIcon(context: Context, index: Int): e4.b? {
        return null
    }

    override fun getBadge(index: Int): e4.a_2 {
        // Every tab gets the same badge, because the index is not used.
        val red = MyApp.instance.getColor(2131099807)
        val badgeStyle = B.a_2(7).apply {
            b_2 = red
            c_2 = n_2(5)
        }
        return e4.a_2().apply { a = badgeStyle }
    }

    /**
     * getTitle casts each element to StickerCategoryResponse.Data, so items must hold only that
     * type.
     */
    override fun getCount(): Int = items.count()

    override fun getTitle(position: Int): e4.c {
        val normal = MyApp.instance.getColor(2131099752)
        val selected = MyApp.instance.getColor(2131099817)

        // A position outside items throws here.
        val bean = items[position]
        val titleStyle = Z1.a_2().apply {
            d = (bean as StickerCategoryResponse.Data).categoryName
            a = normal
            b = selected
            c_2 = 13
        }

        return e4.c().apply { a = titleStyle }
    }
}
