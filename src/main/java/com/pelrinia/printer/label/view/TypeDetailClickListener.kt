package com.pelrinia.printer.label.view

import android.view.View
import com.luck.picture.lib.interfaces.OnItemClickListener
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.util.PrinterModelUtils
import prefs.PrefsHolder

class TypeDetailClickListener(private val curtainLayout: CurtainLayout): OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        // The tapped position is not used here: the adapter's selectedCategoryId goes out, with
        // the same per-model stored size or SizeData(0, 0).
        curtainLayout.onCategorySelectListener?.onSelect(
            curtainLayout.mTypeDetailAdapter.selectedCategoryId, curtainLayout.mTypeDetailAdapter.categoryKey,
            com.google.gson.Gson().fromJson(PrefsHolder.mSp.getString("KEY_CATEGORY_SIZE_" + PrinterModelUtils.model, "")!!, SizeResponse.SizeData::class.java) ?: SizeResponse.SizeData(0, 0))
    }
}
