/*
 * Routes an activity result to one of two fragments by kind. For the tutorial print page, it
 * navigates to the success screen when the returned intent reports success. For the document list,
 * it takes the picked URI and rejects oversized files with a toast; otherwise it copies the file
 * locally. A type-2 copy is recorded and opened in PDF preview by its local path, and any other
 * type is stored on the fragment's state and handed to the requester for conversion behind a
 * loading popup.
 */
package com.pelrinia.printer.begin.ui

import com.pelrinia.printer.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.document.ui.DocumentListFragment
import com.pelrinia.printer.util.PopupUtils

/**
 * kind picks the fragment the ActivityResult goes to: 0 the tutorial print page, 1 the document list.
 * The fragment must match its kind or the cast throws ClassCastException.
 */
class FragmentResultCallback<O : Any>(
    private val fragment: ViewBindingFragment<*>,
    private val kind: Int
) : ActivityResultCallback<O> {

    /**
     * The result and fragment are cast only inside each branch, so a kind other than 0 or 1 does
     * nothing, and a result that is not an ActivityResult throws ClassCastException.
     */
    override fun onActivityResult(result: O) {
        when (kind) {
            //教程页面打印结果回调
            0 -> {
                val activityResult = result as ActivityResult
                val tutorialFragment = fragment as TutorialPrintFragment
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // printSuccess is null when no intent came back and 0 when the extra is
                    // missing; neither equals 1, so only an explicit 1 navigates.
                    val printSuccess = activityResult.data?.getIntExtra("PRINT_SUCCESS", 0)
                    if (printSuccess == 1) {
                        tutorialFragment.nav().navigate(R.id.action_tutorialPrint_to_tutorialSuccess)
                    }
                }
            }

            //文档列表页面选择文件结果回调
            1 -> {
                val activityResult = result as ActivityResult
                val documentFragment = fragment as DocumentListFragment
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val uri = activityResult.data?.data
                    if (uri != null) {
                        // The persistable grant keeps read and write access to the URI after this
                        // callback returns; it is taken before the size check, so rejected files
                        // keep it too.
                        documentFragment.requireContext().contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        // The limit is 5242880 bytes (5 × 1024 × 1024) and the test is strictly
                        // greater, so a file of exactly that size is accepted.
                        val context = documentFragment.requireContext()
                        //文件超过5MB时只提示
                        if (CommonUtils.getFileSize(context, uri) > 5242880L) {
                            val message = documentFragment.getString(R.string.file_too_large) + "5MB"
                            if (message.isNotEmpty()) {
                                CommonUtils.textView.text = message
                                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                                CommonUtils.toast.show()
                            }
                        } else {
                            // A null copy ends handling silently, with no toast or navigation.
                            val file = documentFragment.copyUriToTempFile(uri)
                            if (file != null) {
                                if (DocumentListFragment.getFileType(file.name) == 2) {
                                    documentFragment.addDocFile(file, uri.toString())
                                    val bundle = Bundle()
                                    bundle.putString("FILE_URI", file.absolutePath)
                                    documentFragment.nav().navigate(R.id.action_documentList_to_pdfPreview, bundle)
                                } else {
                                    //其他类型先转换成PDF
                                    documentFragment.mStates.docName.set(uri.toString())
                                    // The file and the downloading flag are set and the loading
                                    // popup shown before fileConversionPdf is called, so this
                                    // state is in place when conversion begins.
                                    documentFragment.mStates.docFile.set(file)
                                    documentFragment.isDownloading = true
                                    PopupUtils.showLoading(documentFragment.requireContext(), documentFragment.getString(R.string.please_wait))
                                    documentFragment.requester.fileConversionPdf(file)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
