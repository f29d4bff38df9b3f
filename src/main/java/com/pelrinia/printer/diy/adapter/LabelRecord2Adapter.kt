/*
 * Binds label records into rows that show the record's createTime, formatted by ViewUtils, and an
 * optional selection mark. selectMode decides for every bound row whether the selection icon and
 * overlay appear, and isSelect on each record picks which icon. Clicks go through
 * TargetExtraClickDispatcher: the More icon sends code 10 with this adapter and the record, and a
 * tap on the whole row sends code 9 with the view holder and this adapter.
 */
package com.pelrinia.printer.diy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.diy.panel.TargetExtraClickDispatcher
import com.brabenia.common.util.DebouncedClickListener
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemLabelRecord2Binding
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.util.ViewUtils

class LabelRecord2Adapter(context: Context, layout: Int) :
    BaseDataBindingAdapter<CategoryPageResponse.Data.CategoryPageBean,ItemLabelRecord2Binding>(context,layout) {
    /**
     * Read only when a row is bound, so a change shows on rows as they are next bound.
     */
    var selectMode = false
    var moreListener: LabelActionListener? = null

    override fun onBindItem(
        dataBind: ItemLabelRecord2Binding, pageBean: CategoryPageResponse.Data.CategoryPageBean,
        holder: RecyclerView.ViewHolder?
    ) {
        dataBind.data = pageBean
        val ms = pageBean.createTime
        val date = ViewUtils.formatDateTime(ms)
        dataBind.tvTime.text = date

        if (selectMode){
            ViewUtils.setVisibility(dataBind.ivLabelSelect,View.VISIBLE)
            ViewUtils.setVisibility(dataBind.viewLabelSelect,View.VISIBLE)
            if (pageBean.isSelect) {
                dataBind.ivLabelSelect.setImageResource(R.mipmap.sort_option_select)
            } else {
                dataBind.ivLabelSelect.setImageResource(R.mipmap.sort_option_unselect)
            }
        }else{
            ViewUtils.setVisibility(dataBind.ivLabelSelect,View.GONE)
            ViewUtils.setVisibility(dataBind.viewLabelSelect,View.GONE)
        }
        dataBind.ivMore.setOnClickListener(TargetExtraClickDispatcher(10,this, pageBean))
    }

    /**
     * The row's click listener is attached here, once per holder, while the More listener is
     * replaced on every bind so it carries the record now shown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //可点击的视图，可以是多个
        val views: Array<View?> = arrayOfNulls(1)
        val bind =
            DataBindingUtil.inflate<ItemLabelRecord2Binding>(LayoutInflater.from(mContext), layout, parent, false)
        val root = BaseDataBindingAdapter.BaseBindingViewHolder(bind.root)
        views[0] = root.itemView
        //通用处理
        val onClickListener = TargetExtraClickDispatcher(9, root, this@LabelRecord2Adapter)
        //判断对应的view不为空 ->设置防抖点击事件
        views.forEach { view ->
            view?.setOnClickListener(DebouncedClickListener(700L,onClickListener))
        }

        return root
    }
}
