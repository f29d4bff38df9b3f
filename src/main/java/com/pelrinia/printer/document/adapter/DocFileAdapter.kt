/*
 * Binds each DocFileItem into a data-bound row and picks an icon from its type code. In manage
 * mode it also shows a selected or unselected mark. The base adapter supplies the item and
 * binding, and this class only fills the views.
 */
package com.pelrinia.printer.document.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemDocFileBinding
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.util.ViewUtils

class DocFileAdapter(context: Context, layoutId: Int) :
    BaseDataBindingAdapter<DocFileItem, ItemDocFileBinding>(context, layoutId) {
    override fun onBindItem(
        binding: ItemDocFileBinding, item: DocFileItem, holder: RecyclerView.ViewHolder?
    ) {
        // Hands the item to the layout's data binding first; the icons below are then set in code.
        binding.data = item
        // Icon chosen by the file type
        when (item.type) {
            0 -> {
                binding.ivDevice.setImageResource(R.drawable.file)
            }
            1 -> {
                binding.ivDevice.setImageResource(R.drawable.img_file)
            }
            2 -> {
                binding.ivDevice.setImageResource(R.drawable.video_file)
            }
            3 -> {
                binding.ivDevice.setImageResource(R.drawable.music_file)
            }
            else -> {
                // Type 0 and any unknown code, such as 7, both fall back to the generic file icon.
                binding.ivDevice.setImageResource(R.drawable.file)
            }
        }
        // Both branches set visibility because rows are recycled; a row reused from manage mode
        // would otherwise keep its mark shown.
        if (item.isManage) {
            if (item.isSelect) {
                binding.ivDoc.setImageResource(R.drawable.doc_select)
            } else {
                binding.ivDoc.setImageResource(R.drawable.doc_not_select)
            }
            ViewUtils.setVisibility(binding.clDocImg, View.VISIBLE)
        } else {
            ViewUtils.setVisibility(binding.clDocImg, View.GONE)
        }
    }
}
