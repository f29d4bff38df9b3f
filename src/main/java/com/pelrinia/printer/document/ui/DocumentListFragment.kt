/*
 * Shows the user's documents in four tabbed pages (all, Word, text, PDF) inside a ViewPager, and
 * turns a conversion-to-PDF request into a downloaded file that opens in a web view. When a
 * conversion result arrives, a background loop calls requester.downloadFile once a second while
 * isDownloading is true. The download observer writes the body to out.pdf, records the chosen
 * document in Room through PrintRequester and the visible list, then clears isDownloading, which
 * ends the loop. initDataBinding reads mStates and documentAdapter, so initViewModel must assign
 * both first. copyUriToTempFile copies a content URI into the cache directory for later use.
 */
package com.pelrinia.printer.document.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import com.brabenia.common.util.CommonUtils
import com.brabenia.room.bean.DocFileRoom
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.begin.ui.FragmentResultCallback
import com.pelrinia.printer.begin.ui.FunctionObserver
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentDocumentListBinding
import com.pelrinia.printer.document.adapter.DocFileAdapter
import com.pelrinia.printer.document.adapter.DocumentPagerAdapter
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.retrofit.bean.response.ConversionPdfResponse
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PrinterUtils
import com.pelrinia.printer.util.bind.StateHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody

@Suppress("DEPRECATION")
class DocumentListFragment : ViewBindingFragment<FragmentDocumentListBinding>() {

    /**
     * Fragment-scoped state holder, assigned in initViewModel; any read before that throws because
     * the property is lateinit.
     */
    lateinit var mStates: DocumentListStates

    val requester = PrintRequester()
    /**
     * Read by the background polling loop and written by the download observer, so Volatile makes
     * each write visible across those threads.
     */
    @Volatile
    var isDownloading = false
    /**
     * Registered while the fragment is constructed, which registerForActivityResult requires; the
     * grant map is handed to DocumentResultCallback with code 0.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>>
    = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DocumentResultCallback<Map<String, Boolean>>(0))

    lateinit var filePickerLauncher: ActivityResultLauncher<Intent>
    lateinit var documentAdapter: DocumentPagerAdapter

    /**
     * Indexes the adapter's pages by the pager's current item, falling back to page 0 when the
     * binding or pager is null.
     */
    fun getCurrentFragment(): DocumentTypeFragment {
        return documentAdapter.fragments[mBinding?.docViewpager?.currentItem ?: 0]
    }

    /**
     * List adapter of the visible page; addDocFile edits this one only.
     */
    val currentAdapter: DocFileAdapter
        get() = getCurrentFragment().mDocFileAdapter

    class DocumentListStates : StateHolder() {
        val docName = State("")
        val docFile = State(File(""))
        val title = State("")
        val hint = State("")
        val buttonText = State("")
        val emptyIcon = State(R.drawable.img_documents)
        val mimeType = State("*/*")
        val isLoading = State(false)
        val tabTitles = State(ArrayList<String>())
    }

    companion object {
        @JvmField
        val docMimeTypes = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
        @JvmField
        val textMimeTypes = arrayOf("text/*")
        @JvmField
        val pdfMimeTypes = arrayOf("application/pdf")

        @JvmField
        val allMimeTypes: Array<String> = docMimeTypes + textMimeTypes + pdfMimeTypes

        @JvmStatic
        fun getFileType(fileName: String): Int {
            val extension = fileName.substringAfterLast(".", "")
            return when (extension.lowercase(Locale.ROOT)) {
                "pdf" -> 2
                "txt" -> 1
                "doc", "docx" -> 0
                else -> 0
            }
        }
    }

    /**
     * Wires the layout to mStates and the click handler, then attaches the page adapter and links
     * the tab bar to the pager.
     */
    override fun initDataBinding() {
        mBinding?.let {
            it.vm = mStates
            it.click = ManageToggleClick(this)
        }

        mBinding?.docViewpager?.setAdapter(documentAdapter)
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in sync.
        mBinding?.tabType?.setupWithViewPager(mBinding?.docViewpager)
        mBinding?.docViewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Each page switch reloads that page's files and resets the empty-state texts, icon
            // and loading flag.
            override fun onPageSelected(position: Int) {
                val currentFragment: DocumentTypeFragment? = documentAdapter.fragments[position]
                if (currentFragment != null) {
                    currentFragment.printRequester.getDocFiles(currentFragment.fileType)
                }
                mStates.mimeType.set(documentAdapter.fragments[position].title)
                mStates.hint.set(getString(R.string.choose_file_hint))
                mStates.title.set(getString(R.string.empty_documents))
                mStates.emptyIcon.set(R.drawable.img_documents)
                mStates.buttonText.set(getString(R.string.manage))
                mStates.isLoading.set(false)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(DocumentListStates::class.java)

        val itemClickListener = DocumentItemClickListener(this)
        val fragmentList = ArrayList<DocumentTypeFragment>()

        // All four pages share one click listener bound to this fragment; the second argument
        // numbers the pages 0 to 3 in tab order.
        fragmentList.add(DocumentTypeFragment(getString(R.string.doc_type_all), 0).apply {
            this.itemClickListener = itemClickListener
        })
        fragmentList.add(DocumentTypeFragment(getString(R.string.doc_type_word), 1).apply {
            this.itemClickListener = itemClickListener
        })
        fragmentList.add(DocumentTypeFragment(getString(R.string.doc_type_txt), 2).apply {
            this.itemClickListener = itemClickListener
        })
        fragmentList.add(DocumentTypeFragment(getString(R.string.doc_type_pdf), 3).apply {
            this.itemClickListener = itemClickListener
        })

        // The pages are this fragment's children, so they come back with its view.
        documentAdapter = DocumentPagerAdapter(childFragmentManager).apply {
            fragments = fragmentList
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.mine_document))

        val titles = ArrayList<String>()
        titles.add(getString(R.string.doc_type_all))
        titles.add(getString(R.string.doc_type_word))
        titles.add(getString(R.string.doc_type_txt))
        titles.add(getString(R.string.doc_type_pdf))
        // Titles are added in the same order as the pages built in initViewModel.
        mStates.tabTitles.set(titles)

        mStates.title.set(getString(R.string.empty_documents))
        mStates.hint.set(getString(R.string.choose_file_hint))
        mStates.buttonText.set(getString(R.string.manage))

        val mConversionPdfResult = requester.mConversionPdfResult
        // On a successful conversion, polling runs on a background thread so the one-second sleeps
        // don't block the UI.
        mConversionPdfResult.observe(viewLifecycleOwner, FunctionObserver(14) { e -> val event = e as DataResult<ConversionPdfResponse>
            if (event.responseStatus.isSuccess) {
                val data = event.result.data
                // Each pass sleeps one second, requests the file and increments the count, so
                // after 30 requests (about 30 seconds) the next check dismisses the popup and
                // stops polling.
                var waitTime = 0
                PrinterUtils.ioThread {
                    PopupUtils.showLoading(requireContext(), getString(R.string.converting_files))
                    // poll for the converted file once a second, giving up after 30 tries
                    while (isDownloading) {
                        if (waitTime == 30) {
                            PopupUtils.dismissLoadingPopup()
                            break
                        }
                        Thread.sleep(1000)
                        requester.downloadFile(data.findFileKey)
                        waitTime++
                    }
                }
            }
        })

        // Picker results are routed to FragmentResultCallback with code 1; this launcher is
        // assigned here, so it cannot be used before the view is created.
        filePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FragmentResultCallback(this, 1)
        )

        val mDownloadFileResult = requester.mDownloadFileResult
        // Acts only while isDownloading is set, so responses arriving after the flag is cleared
        // are ignored.
        mDownloadFileResult.observe(viewLifecycleOwner, FunctionObserver(14) { r -> val responseBodyDataResult = r as DataResult<ResponseBody>
            if (isDownloading) {
                if (responseBodyDataResult.responseStatus.isSuccess) {
                    val inputStream = responseBodyDataResult.result.byteStream()
                    // Every download reuses the same name, so a new PDF replaces the previous one.
                    val outputFile = File(requireActivity().getExternalFilesDir(null), "out.pdf")
                    var outputStream: FileOutputStream? = null
                    try {
                        outputStream = FileOutputStream(outputFile)
                        val buffer = ByteArray(8192) // 8KB
                        var bytesRead: Int
                        // read returns -1 at end of stream, so the loop ends there.
                        while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                        outputStream.close()

                        // The picked document is recorded only when a name was stored; an empty
                        // name skips addDocFile.
                        val docName = mStates.docName.get() ?: ""
                        val docFile = mStates.docFile.get() ?: File("")
                        if (docName.isNotEmpty()) {
                            addDocFile(docFile, docName)
                        }
                        PopupUtils.dismissLoadingPopup()
                        val bundle = Bundle()
                        // The web_view destination receives the absolute path under the "FILE_URI"
                        // key.
                        bundle.putString("FILE_URI", outputFile.getAbsolutePath())
                        nav().navigate(R.id.web_view, bundle)
                    } catch (e: IOException) {
                        PopupUtils.dismissLoadingPopup()
                        e.printStackTrace()
                    } finally {
                        // The stream may already be closed; runCatching ignores an error from the
                        // second close, and the response body is closed on every path.
                        runCatching { outputStream?.close() }
                        responseBodyDataResult.result.close()
                    }
                }
                // Cleared after a success or failure alike, which also ends the polling loop.
                isDownloading = false
            }
        })

        // Both storage permissions are requested every time the view is created.
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionLauncher.launch(permissions.toTypedArray<String>())
    }

    /**
     * Replaces any entry with the same file name: the stored record is deleted and the item is
     * dropped from the visible list before the new one is added.
     */
    fun addDocFile(file: File, title: String) {
        requester.deleteByName(file.getName())
        currentAdapter.dataList.removeAll { docFileItem -> docFileItem.name == file.getName() }

        val docFileRoom = DocFileRoom()
        // The uri field holds the title argument, not the file path.
        docFileRoom.uri = title
        docFileRoom.model = PrinterModelUtils.model

        val sizeInBytes = file.length()
        val sizeFormatted: String = when {
            // 1536 bytes gives "1.50 KB", 2621440 gives "2.50 MB" and 500 gives "500 Bytes";
            // String.format uses the default locale, so the decimal separator can vary.
            sizeInBytes >= (1024 * 1024) -> String.format("%.2f MB", sizeInBytes / (1024.0 * 1024.0))
            sizeInBytes >= 1024 -> String.format("%.2f KB", sizeInBytes / 1024.0)
            else -> "$sizeInBytes Bytes"
        }
        docFileRoom.size = sizeFormatted
        docFileRoom.name = file.getName()
        // Despite its name, the field receives a formatted date-time string, not milliseconds.
        docFileRoom.createTimeMillis = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis()))
        docFileRoom.type = getFileType(file.getName())

        requester.insertDocFile(docFileRoom)
        currentAdapter.addData(
            mutableListOf(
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
        // Marks the visible page as non-empty so it shows its list instead of the empty state.
        getCurrentFragment().mStates.hasFiles.set(true)
    }

    /**
     * Uses the provider's display name for the copy, or "temp_pdf_file" when no row or name column
     * is returned; a SecurityException shows a toast and returns null.
     */
    fun copyUriToTempFile(uri: Uri): File? {
        var fileName: String? = "temp_pdf_file"
        try {
            val contentResolver = requireActivity().contentResolver
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index != -1 && cursor.moveToFirst()) {
                        fileName = cursor.getString(index)
                    }
                }
            }
        } catch (ex: SecurityException) {
            val errMsg = getString(R.string.printer_err_storage_security)
            if (errMsg.isNotEmpty()) {
                CommonUtils.textView.setText(errMsg)
                CommonUtils.toast.setDuration(Toast.LENGTH_SHORT)
                CommonUtils.toast.show()
            }
            ex.printStackTrace()
            fileName = null
        }
        if (fileName == null) {
            return null
        }

        // Only the last path segment is kept, so a display name like "a/b.pdf" becomes cache/b.pdf
        // and stays inside the cache directory.
        val tempFile = File(requireActivity().cacheDir, lastPathSegment(fileName))
        try {
            requireActivity().contentResolver.openInputStream(uri).use { inputStream ->
                if (inputStream == null) {
                    return tempFile
                }
                FileOutputStream(tempFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    // Copies in 1 KB chunks until read returns -1, the end of the stream.
                    while (inputStream.read(buffer).also { len = it } > 0) {
                        outputStream.write(buffer, 0, len)
                    }
                }
            }
            return tempFile
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * null, "", "." and ".." fall back to "temp_pdf_file"; "../x.txt" becomes "x.txt".
     */
    private fun lastPathSegment(name: String?): String {
        val base = File(name ?: "").name
        return if (base.isEmpty() || base == "." || base == "..") "temp_pdf_file" else base
    }
}
