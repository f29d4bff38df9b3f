/*
 * Supplies four fixed pages for editing a TextElement: an empty page, a bubble page, a font list
 * page and a text style page. Because getItemViewType returns the position, each page gets its own
 * view type, and onCreateViewHolder builds the matching page for that position. Binding then hands
 * the element to any holder that is a BaseHolder and remembers that holder as currentHolder.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brabenia.common.util.CommonUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.adapter.holder.BaseHolder
import com.pelrinia.printer.diy.adapter.holder.BubbleHolder
import com.pelrinia.printer.diy.adapter.holder.PropertyHolder
import com.pelrinia.printer.diy.adapter.holder.TypefaceHolder
import com.pelrinia.printer.diy.adapter.holder.TypefacePageCallback
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.mvvm.data.PrintRepository

class SubAdapter(val mContext: Context, mElementText: TextElement) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the holder bound most recently; binding a page that is not a BaseHolder, such as page
     * 0, clears it.
     */
    var currentHolder: BaseHolder? = null

    var element: TextElement? = null

    init {
        element = mElementText
    }

    /**
     * With four items this gives types 0 to 3, so RecyclerView never reuses one page's holder for
     * another page.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseHolder) {
            currentHolder = holder
            // element is set in init from a non-null constructor argument, so !! holds unless
            // element is later set to null.
            holder.bindTextElement(element!!)
        } else {
            currentHolder = null
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val context = mContext
        when (viewType) {
            0 -> {
                // Page 0 is a bare view with no content.
                val containerView = View(context)
                containerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                holder = object : RecyclerView.ViewHolder(containerView) {}
            }
            1 -> {
                val containerView = RecyclerView(context)
                // 8 dp is converted to pixels and applied as the margin on all four sides.
                val margins = CommonUtils.dpToPxFloat(8f).toInt()
                val layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutParams.setMargins(margins, margins, margins, margins)
                containerView.layoutParams = layoutParams
                holder = BubbleHolder(containerView)
            }
            2 -> {
                val containerView = LayoutInflater.from(context)
                    .inflate(R.layout.f_font_setting, parent, false)
                val currentElement = element
                val typefaceHolder = TypefaceHolder(containerView)
                holder = typefaceHolder
                typefaceHolder.element = currentElement
                val listContainer = containerView.findViewById<RecyclerView>(R.id.rv)
                typefaceHolder.recyclerView = listContainer
                val refreshView =
                    containerView.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                typefaceHolder.refreshLayout = refreshView
                // The page counter starts at 1 and is read back below as the page for the first
                // font request.
                typefaceHolder.position = 1
                typefaceHolder.items = ArrayList()
                listContainer.layoutManager = GridLayoutManager(containerView.context, 4);
                // The load-more listener and the first request each get their own callback, both
                // wrapping the same holder.
                refreshView.setOnLoadMoreListener(TypefacePageCallback(typefaceHolder))
                val page = typefaceHolder.position
                PrintRepository.getFontFile(page, TypefacePageCallback(typefaceHolder))
            }
            else -> {
                val containerView = LayoutInflater.from(context).inflate(R.layout.f_text_style, parent, false)
                val currentElement = element
                holder = PropertyHolder(containerView, currentElement)
            }
        }
        return holder
    }

    override fun getItemCount(): Int = 4
}
