/*
 * A single listener shared by several screens, where resIdentifier and the method called decide
 * which type sourceObj is cast to. Item clicks with resIdentifier 0 treat sourceObj as
 * ImportExcelFragment and pass the clicked file through a connectivity check. Other resIdentifier
 * values toggle an Excel column on SelectColumnFragment. The confirm method expects a
 * LabelRecordActivity and requestPermissions expects a LabelPrintPreviewActivity, so a sourceObj
 * of the wrong type throws ClassCastException.
 */
package com.pelrinia.printer.label.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.brabenia.common.util.ConnectivityChecker
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.util.ConfirmCallback
import popup.handlers.PermissionListener

class ItemClickProxy(private val sourceObj: Any, private val resIdentifier: Int) :
    OnBindingItemClickListener, ConfirmCallback, PermissionListener {
    override fun onItemClick(t: Any, position: Int) {
        when (resIdentifier) {
            0 -> {
                val fileRes = t as DocFileItem
                val fragment = sourceObj as ImportExcelFragment
                ConnectivityChecker.checkConnectivity(
                    fragment.requireContext(), DocItemClickCallback(fragment, fileRes, position)
                )
            }

            else -> {
                val headRes = t as ExcelHeadItem
                val targetFragment = sourceObj as SelectColumnFragment
                // Toggles the column. A selected header is removed from the preview list and
                // unselected, and an unselected one is marked and appended, so the preview keeps
                // columns in the order they were picked.
                if (headRes.isSelect) {
                    targetFragment.mExcelPreviewAdapter.dataList?.remove(headRes)
                    headRes.isSelect = !headRes.isSelect
                } else {
                    headRes.isSelect = true
                    targetFragment.mExcelPreviewAdapter.dataList?.add(headRes)
                }
                targetFragment.mExcelPreviewAdapter.notifyDataSetChanged()
                targetFragment.mExcelColumnAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun confirm() {
        val targetActivity = sourceObj as LabelRecordActivity
        ConnectivityChecker.checkConnectivity(targetActivity, DeleteConfirmCallback(targetActivity))
    }

    override fun cancel() {
    }

    override fun requestPermissions() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Opens the system app-details settings page for this package, where the user can grant
        // permissions by hand.
        val uri = Uri.fromParts("package", (sourceObj as LabelPrintPreviewActivity).packageName, null)
        intent.data = uri
        sourceObj.startActivity(intent)
    }

    override fun closePermissions() {
    }
}
