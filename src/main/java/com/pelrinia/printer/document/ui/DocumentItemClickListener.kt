/*
 * Handles a tap on a document row in one of two ways, depending on manage mode. In manage mode it
 * flips the item's selection, recounts selections over the fragment's current adapter list, and
 * pushes the count, icon and title into the fragment's mStates before redrawing that row.
 * Otherwise it copies the item's uri to a temp file and either navigates to the PDF page or starts
 * a conversion through the fragment's requester while a loading popup shows.
 */
package com.pelrinia.printer.document.ui

import android.net.Uri
import android.os.Bundle
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.util.PopupUtils

class DocumentItemClickListener(private val fragment: DocumentListFragment) :
    OnBindingItemClickListener {
    override fun onItemClick(data: Any, position: Int) {
        // The cast assumes the adapter only passes DocFileItem; any other type throws
        // ClassCastException.
        val docFileItem = data as DocFileItem
        if (docFileItem.isManage) {
            docFileItem.isSelect = !docFileItem.isSelect
            // allSelect starts true and any unselected item clears it, so the cancel-select-all
            // title appears only when every row is selected.
            var allSelect = true
            var selectCount = 0
            for (item in fragment.currentAdapter.dataList) {
                if (item.isSelect) {
                    selectCount++
                } else {
                    allSelect = false
                }
            }
            // Example: three items with two selected give the hint with 2 and the select icon;
            // with none selected it falls back to the please-select prompt and cancel icon.
            if (selectCount > 0) {
                fragment.mStates.hint.set(fragment.getString(R.string.str_n_selected, selectCount))
                fragment.mStates.emptyIcon.set(R.mipmap.ic_select)
            } else {
                fragment.mStates.hint.set(fragment.getString(R.string.please_select))
                fragment.mStates.emptyIcon.set(R.mipmap.ic_select_cancel)
            }
            if (allSelect) {
                fragment.mStates.title.set(fragment.getString(R.string.cancel_select_all))
            } else {
                fragment.mStates.title.set(fragment.getString(R.string.doc))
            }
            // Only the tapped row is redrawn, since no other row's state changed.
            fragment.currentAdapter.notifyItemChanged(position)
        } else {
            val uri = Uri.parse(docFileItem.uri)
            val tempFile = fragment.copyUriToTempFile(uri)
            // If copying returns null, the tap does nothing.
            tempFile?.also {
                val type = DocumentListFragment.getFileType(it.name)
                //类型 2 直接打开预览，其它类型先转换为 PDF
                if (type == 2) {
                    // Skips navigation when the PDF page is already the current destination, so a
                    // repeated tap does not push it twice.
                    if (fragment.nav().currentDestination?.id != R.id.mPDFPageFragment) {
                        val bundle = Bundle()
                        bundle.putString("FILE_URI", it.absolutePath)
                        fragment.nav()
                            .navigate(R.id.action_document_list_to_pdf_page, bundle)
                    }
                } else {
                    // docName is cleared and isDownloading set before the conversion request is
                    // sent.
                    fragment.mStates.docName.set("")
                    fragment.isDownloading = true
                    PopupUtils.showLoading(
                        fragment.requireContext(),
                        fragment.getString(R.string.convert_try)
                    )
                    fragment.requester.fileConversionPdf(it)
                }
            }
        }
    }
}
