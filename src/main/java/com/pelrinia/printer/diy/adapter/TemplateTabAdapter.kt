/*
 * Feeds a vertical tab bar with one tab per sticker category, with the title text taken from each
 * category's name. No tab has an icon or a custom background. Each badge gets the red tab colour.
 */
package com.pelrinia.printer.diy.adapter

import com.pelrinia.printer.R
import com.xuexiang.xui.widget.tabbar.vertical.TabAdapter
import com.xuexiang.xui.widget.tabbar.vertical.TabView
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse

import com.pelrinia.printer.MyApp

class TemplateTabAdapter : TabAdapter {
    var items = mutableListOf<Any>()

    override fun getBackground(index: Int): Int {
        // Returns -1 for every index, giving no background resource.
        return -1
    }

    override fun getIcon(index: Int): TabView.TabIcon? {
        return null
    }

    override fun getBadge(index: Int): TabView.TabBadge {
        val red = MyApp.instance.getColor(R.color.red_tab)
        return TabView.TabBadge.Builder().setBackgroundColor(red).build()
    }

    override fun getCount(): Int = items.count()

    override fun getTitle(position: Int): TabView.TabTitle {
        val normal = MyApp.instance.getColor(R.color.gray_f2)
        // setTextColor takes the selected colour first and the normal colour second.
        val selected = MyApp.instance.getColor(R.color.black_33)

        // The items list is declared as Any, but every entry must be a
        // StickerCategoryResponse.Data, or the cast below throws a ClassCastException.
        val bean = items[position]
        return TabView.TabTitle.Builder()
            .setContent((bean as StickerCategoryResponse.Data).categoryName)
            .setTextColor(selected, normal)
            .setTextSize(13)
            .build()
    }
}
