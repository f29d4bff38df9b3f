/*
 * Fills each banner page, a list of Int icon ids, by building a fresh OperateItemAdapter for the
 * page's rv_operate list. Item clicks are routed through a MultiTypeDispatcher that holds this
 * adapter.
 */
package com.pelrinia.printer.label.adapter

import androidx.recyclerview.widget.RecyclerView
import app.dispatch.MultiTypeDispatcher
import app.label.ItemClickListener
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.pelrinia.printer.R
import com.pelrinia.printer.util.ViewUtils

class LabelOperateBannerAdapter : BaseBannerAdapter<List<Int>>() {

    var bannerListener: ItemClickListener? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_operate_banner
    }

    override fun bindData(holder: BaseViewHolder<List<Int>>, item: List<Int>, position: Int, pageSize: Int) {
        // 绑定数据
        val rvOperate: RecyclerView = holder.findViewById(R.id.rv_operate)
        val adapter = OperateItemAdapter(rvOperate.context, R.layout.item_operate)
        // toMutableList copies the page list, so the inner adapter never shares the banner's own
        // list.
        adapter.setData(item.toMutableList())
        val listener = MultiTypeDispatcher(this, 4)
        adapter.setOnItemClickListener(listener)
        ViewUtils.setupRecyclerView(rvOperate, rvOperate.context, adapter, 5)
    }

}
