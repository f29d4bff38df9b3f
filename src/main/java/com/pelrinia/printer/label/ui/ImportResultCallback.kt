/*
 * Handles three kinds of activity results, chosen by type: 0 checks a map of permission grants for
 * the label print preview, 1 starts device scanning when a launched activity returns RESULT_OK,
 * and any other value imports a picked spreadsheet into the import fragment. The owner is cast to
 * the activity or fragment that matches the type, so the caller must pair them. In the import path
 * the file's size is checked and the app navigates to the details page with its URI. The file is
 * then copied into the cache directory under its display name, stored in the document database and
 * added to the adapter list.
 */
package com.pelrinia.printer.label.ui

import android.app.Activity
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brabenia.common.util.CommonUtils
import com.brabenia.room.bean.DocFileRoom
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.window.PermissionsPopupView
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// exec-class start: com.pelrinia.printer.label.ui.ImportResultCallback
class ImportResultCallback(val owner: Any, val type: Int) : ActivityResultCallback<Any?> {
    /**
     * Cuts a display name down to its last path segment with File.name, so "a/b/sheet.xlsx"
     * becomes "sheet.xlsx" and the cache file stays directly in the cache directory. Null, empty,
     * "." and ".." fall back to a fixed name.
     */
    private fun cacheFileName(displayName: String?): String {
        val baseName = displayName?.let { File(it).name }
        return if (baseName.isNullOrEmpty() || baseName == "." || baseName == "..") {
            "temp_pdf_file"
        } else {
            baseName
        }
    }
    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val map = result as Map<String, Boolean>
                val activity = owner as LabelPrintPreviewActivity
                // One denied permission is enough to show the permissions popup and return, so
                // Bluetooth is requested only when every entry is true. An empty map counts as all
                // granted.
                for (hasPermission in map.values) {
                    if (!hasPermission) {
                        val permissionsPopupView = PermissionsPopupView(activity)
                        permissionsPopupView.iPermissionsPopupView = ItemClickProxy(activity, 2)
                        PopupUtils.showCenterPopup(permissionsPopupView)
                        return
                    }
                }
                CommonUtils.requestBluetoothEnable(
                    activity,
                    activity.resultLauncher,
                    PermissionRequestCallback(activity)
                )
            }

            1 -> {
                val activityResult = result as ActivityResult
                val activity = owner as LabelPrintPreviewActivity
                val resultCode = activityResult.resultCode
                // Any other result code, such as a cancel, leaves the activity as it is.
                if (Activity.RESULT_OK == resultCode) {
                    activity.openScanDevice()
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                val value = owner as ImportExcelFragment
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    val uri = data?.data
                    // A result with no intent data or no URI is ignored without any message.
                    if (uri != null) {
                        // 1048576 bytes = 1 MB
                        if (CommonUtils.getFileSize(value.requireContext(), uri) <= 1048576L) {
                            val uriString = uri.toString()
                            val bundle = Bundle()
                            bundle.putString("EXCEL_URI", uriString)
                            // Navigation happens first and carries only the URI string. The
                            // caching and database steps below run afterwards in this same
                            // callback.
                            value.nav().navigate(R.id.page_excel_details, bundle)

                            // This fallback name stays in place when the query gives no cursor, no
                            // rows or no display-name column.
                            var name: String? = "temp_pdf_file"
                            try {
                                val cr = value.requireActivity()
                                    .contentResolver
                                // use closes the cursor after the lookup, and a null cursor is
                                // handled inside the block.
                                cr.query(uri, null, null, null, null).use { cursor ->
                                    if (cursor != null) {
                                        if (cursor.moveToFirst()) {
                                            val nameIdx =
                                                cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                            if (nameIdx != -1) {
                                                if (cursor.moveToFirst()) {
                                                    name = cursor.getString(nameIdx)
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (e: SecurityException) {
                                // A SecurityException from the query shows a toast and sets name
                                // to null, which skips the copy and every later step.
                                val mes = value.getString(R.string.jy_select_files_5)
                                if (!TextUtils.isEmpty(mes)) {
                                    CommonUtils.textView.text = mes
                                    CommonUtils.toast.duration = Toast.LENGTH_SHORT
                                    CommonUtils.toast.show()
                                }
                                e.printStackTrace()
                                name = null
                            }

                            var file: File? = null
                            if (name != null) {
                                // The cache copy is named after the cleaned display name, so
                                // picking a file with the same name again writes over the earlier
                                // copy.
                                val cacheFile = File(
                                    value.requireActivity().cacheDir,
                                    cacheFileName(name)
                                )
                                file = cacheFile
                                try {
                                    // Copies in 1024-byte chunks until read returns 0 or -1, and
                                    // use closes both streams.
                                    value.requireActivity().contentResolver.openInputStream(uri)?.use { input ->
                                        cacheFile.outputStream().use { output ->
                                            val buffer = ByteArray(1024)
                                            var read: Int
                                            while (input.read(buffer).also { read = it } > 0) {
                                                output.write(buffer, 0, read)
                                            }
                                        }
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    // An IOException while copying clears file, which stops the
                                    // database and list updates below.
                                    file = null
                                }
                            }

                            // The stored row and any adapter entries with the same file name are
                            // removed first, so importing a name again replaces its earlier entry
                            // instead of adding a second one.
                            if (file != null && uriString.isNotEmpty()) {
                                value.printRequester.deleteByName(file.name)
                                // An explicit iterator lets entries be removed during the loop
                                // without a concurrent modification error.
                                val loop = value.docFileAdapter.dataList.iterator()
                                while (loop.hasNext()) {
                                    val fileItem = loop.next()
                                    if (fileItem.name == file.name) {
                                        loop.remove()
                                    }
                                }

                                val docFileRoom = DocFileRoom()
                                docFileRoom.uri = uriString
                                // The size shown comes from the cached copy, not from the earlier
                                // size check on the URI.
                                val fileSize = file.length()
                                // The unit is picked by threshold: 2,621,440 bytes gives "2.50
                                // MB", 1536 gives "1.50 KB" and 512 gives "512 Bytes".
                                // String.format uses the default locale, so the decimal separator
                                // can differ between devices.
                                if (fileSize >= 1048576L) {
                                    docFileRoom.size = String.format(
                                        "%.2f MB",
                                        fileSize / (1024.0 * 1024.0)
                                    )
                                } else if (fileSize >= 1024L) {
                                    docFileRoom.size = String.format("%.2f KB", fileSize / 1024.0)
                                } else {
                                    docFileRoom.size = "$fileSize Bytes"
                                }

                                docFileRoom.name = file.name
                                docFileRoom.model = PrinterModelUtils.model
                                // Despite the field's name, it stores a date-time string formatted
                                // in the device locale, not milliseconds.
                                docFileRoom.createTimeMillis =
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                        .format(
                                            Date(
                                                System.currentTimeMillis()
                                            )
                                        )
                                docFileRoom.type = 3
                                // The row is written through the requester and also added to the
                                // adapter as one new item built from the same fields, with a
                                // trailing false flag.
                                value.printRequester.insertDocFile(docFileRoom)
                                value.docFileAdapter.addData(
                                    listOf<DocFileItem>(
                                        DocFileItem(
                                            docFileRoom.type,
                                            docFileRoom.uri,
                                            docFileRoom.name,
                                            docFileRoom.createTimeMillis,
                                            docFileRoom.size,
                                            false
                                        )
                                    )
                                )
                                // Set to true after every import that reaches this point.
                                value.states.hasFiles.set(true)
                            }
                        } else {
                            // Oversized files only get this toast: nothing is navigated to, copied
                            // or stored.
                            val mes = value.getString(R.string.jy_message_8)
                            if (!TextUtils.isEmpty(mes)) {
                                CommonUtils.textView.text = mes
                                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                                CommonUtils.toast.show()
                            }
                        }
                    }
                }
            }
        }
    }
}
// exec-class end: com.pelrinia.printer.label.ui.ImportResultCallback
