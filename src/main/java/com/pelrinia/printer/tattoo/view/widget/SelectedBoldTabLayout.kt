/*
 * Tab layout that reads a normal and a selected tab text size from XML, falling back to 13dp and
 * 15dp truncated to whole pixels, and registers a SelectedBoldTabListener on itself.
 * applyTabTextStyle applies a size and optional bold to a single tab.
 */
package com.pelrinia.printer.tattoo.view.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import app.binding.AttrIds
import com.google.android.material.tabs.TabLayout
import com.brabenia.common.util.CommonUtils

open class SelectedBoldTabLayout(context: Context, attrs: AttributeSet?) :
    ScrollListenerTabLayout(context, attrs, 0) {

    var mSelectedTextSize = CommonUtils.dpToPxFloat(15F).toInt()

    var mTabTextSize = CommonUtils.dpToPxFloat(13F).toInt()

    init {
        attrs?.let{
            val typedArray = context.obtainStyledAttributes(it, AttrIds.toolbarStyleable)
            mTabTextSize = typedArray.getDimensionPixelSize(AttrIds.ToolbarView_tab_text_size, mTabTextSize)

            mSelectedTextSize = typedArray.getDimensionPixelSize(AttrIds.ToolbarView_selected_text_size, mSelectedTextSize)
            typedArray.recycle()
        }

        val tabSelectedListener: OnTabSelectedListener = SelectedBoldTabListener(this)
        addOnTabSelectedListener(tabSelectedListener)
    }

    companion object {
        /**
         * Rebuilds the tab text from its plain string, so earlier spans are dropped and each call
         * fully replaces the style. textSize is in pixels for AbsoluteSizeSpan, and both spans
         * cover the whole text. Tabs without text are left unchanged.
         */
        fun applyTabTextStyle(tab: TabLayout.Tab, textSize: Int, isBold: Boolean) {
            if (tab.text != null) {
                val strTab: String = tab.text.toString()
                val spanString = SpannableString(strTab)
                spanString.setSpan(AbsoluteSizeSpan(textSize),0, strTab.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                if (isBold) {
                    spanString.setSpan(StyleSpan(Typeface.BOLD),0,strTab.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                tab.text = spanString
            }
        }
    }
}
