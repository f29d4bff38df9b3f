/*
 * Passes a clicked child row's category id, the adapter's category key and a stored size to the
 * curtain layout's select listener, when one is set.
 */
package com.pelrinia.printer.label.view

import android.view.View
import com.luck.picture.lib.interfaces.OnItemClickListener
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.util.PrinterModelUtils
import prefs.PrefsHolder

class ChildCategoryClickListener(private val curtainLayout: CurtainLayout): OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        val item = curtainLayout.mTypeDetailAdapter.children[position]
        // The size is JSON stored per printer model; if Gson yields null for it, a 0 by 0 SizeData
        // is sent instead.
        curtainLayout.onCategorySelectListener?.onSelect(item.categoryId, curtainLayout.mTypeDetailAdapter.categoryKey,
            com.google.gson.Gson().fromJson(PrefsHolder.mSp.getString("KEY_CATEGORY_SIZE_" + PrinterModelUtils.model, "")!!, SizeResponse.SizeData::class.java) ?: SizeResponse.SizeData(0, 0))
    }

}
