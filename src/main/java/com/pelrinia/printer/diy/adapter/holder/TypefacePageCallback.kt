/*
 * Pages font listings into a typeface picker. A load-more gesture requests the next page through
 * the repository, and the result callback then does one of three things: it marks the list
 * exhausted, builds the adapter on the first page, or appends to the holder's list. The holder's
 * position, pending flag and items are shared state, so position is advanced before each request
 * and rolled back on failure.
 */
package com.pelrinia.printer.diy.adapter.holder

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class TypefacePageCallback(private val holder: TypefaceHolder) : OnLoadMoreListener, DataResult.Result<CategoryPageResponse> {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Once an empty page has set pending, further load-more gestures only close the footer,
        // and no request is made.
        if (holder.pending) {
            holder.refreshLayout?.finishLoadMore(true)
        } else {
            PrintRepository.getFontFile(++holder.position, this)
        }
    }

    override fun onResult(result: DataResult<CategoryPageResponse>) {
        if (result.responseStatus.isSuccess()) {
            val page = result.result as CategoryPageResponse
            val pageData = page.data
            val data = pageData.list.toMutableList()
            holder.refreshLayout?.finishLoadMore(true)
            if (data.isEmpty()) {
                holder.pending = true
            } else {
                holder.pending = false
                // On the first non-empty page, a blank entry is inserted at index 0 as the
                // no-typeface choice, and a fresh adapter is built and attached.
                if (holder.items.size == 0) {
                    data.add(
                        0,
                        CategoryPageResponse.Data.CategoryPageBean(
                            0, "", "", 0, "", 1, "", 1, 0, 0, 0, "", "",
                            0, 0, 1, "", 0, "", 0, "", 0.0, true, false, ""
                        )
                    ) // 添加默认空选项
                    holder.items.addAll(data)
                    holder.adapter = TypefaceAdapter()
                    holder.adapter?.items = data
                    holder.element?.typefaceName?.let {
                        holder.adapter?.selectTypeface(it) // 选中默认
                    }
                    holder.adapter?.itemListener = TypefaceSelectHandler(holder)
                    holder.recyclerView?.adapter = holder.adapter
                } else {
                    // On later pages, rows are appended to the shared list and the whole adapter
                    // is redrawn.
                    holder.items.addAll(data)
                    holder.adapter?.items = holder.items
                    holder.adapter?.notifyDataSetChanged()
                }
            }
        } else {
            // Undo the pre-increment so the next load-more retries the same page.
            holder.position--
            holder.refreshLayout?.finishLoadMore(false)
        }
    }
}
