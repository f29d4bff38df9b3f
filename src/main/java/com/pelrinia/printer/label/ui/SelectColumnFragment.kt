/*
 * Loads a spreadsheet chosen by URI and lets the user pick columns from it. When the view is
 * created, the URI from the EXCEL_URI argument is granted persistent access, copied into the cache
 * directory, checked against a 20 MB limit and sent for parsing, with a loading popup shown
 * meanwhile. The parse result fills the shared ExcelDataModel's rows and the column and preview
 * adapters, or leaves the screen when there is nothing to show. The states, model and adapters are
 * lateinit fields set in initViewModel and handed to the binding in initDataBinding.
 */
package com.pelrinia.printer.label.ui

import com.pelrinia.printer.MyApp
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentLabelSelectColumnBinding
import com.pelrinia.printer.label.adapter.ExcelColumnAdapter
import com.pelrinia.printer.label.adapter.ExcelPreviewAdapter
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.viewmodel.ExcelDataModel
import com.pelrinia.printer.retrofit.bean.response.ParseExcelResponse
import com.pelrinia.printer.util.PopupUtils
import app.excel.ExcelRow
import worker.tasks.MultiTaskRunnable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SelectColumnFragment : ViewBindingFragment<FragmentLabelSelectColumnBinding>() {

    val printRequester = PrintRequester()

    lateinit var mStates: SelectColumnStates

    /**
     * Copies the content behind the URI into a cache file named after its display name and returns
     * that file, or null on failure. A SecurityException while reading the name only shows a
     * toast. An IOException while copying also pops the back stack.
     */
    fun copyUriToCache(uri: Uri): File? {
        val defaultName = "temp_pdf_file"
        val fileName = try {
            // Falls back to defaultName when the query returns null, when the cursor has no rows
            // or when there is no display-name column.
            requireActivity().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex != -1 && cursor.moveToFirst()) {
                        cursor.getString(nameIndex)
                    } else defaultName
                } else defaultName
            } ?: defaultName
        } catch (e: SecurityException) {
            showToast(getString(R.string.cannot_open_file))
            e.printStackTrace()
            return null
        }
        // A display name of "a/b.xlsx" gives "b.xlsx". Opening the FileOutputStream truncates any
        // earlier cache file with the same name.
        val cacheFile = File(requireActivity().cacheDir, cacheFileName(fileName, defaultName))
        try {
            requireActivity().contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(cacheFile).use { output ->
                    val buffer = ByteArray(1024)
                    var read: Int
                    // Copies in 1 KB chunks until read reports the end of the stream.
                    while (input.read(buffer).also { read = it } > 0) {
                        output.write(buffer, 0, read)
                    }
                }
            }
        } catch (e: IOException) {
            showToast(getString(R.string.cannot_open_file))
            nav().popBackStack()
            e.printStackTrace()
            return null
        }
        return cacheFile
    }

    // Last path segment of the provider's display name, or the default when none is usable
    private fun cacheFileName(name: String?, defaultName: String): String {
        val baseName = name?.substringAfterLast('/')
        // Rejecting "." and ".." keeps the name from resolving to the cache directory itself or to
        // its parent.
        return if (baseName.isNullOrEmpty() || baseName == "." || baseName == "..") defaultName else baseName
    }

    // Short toast through the shared toast view; empty texts are not shown
    private fun showToast(text: String) {
        if (text.isNotEmpty()) {
            CommonUtils.textView.text = text
            CommonUtils.toast.duration = Toast.LENGTH_SHORT
            CommonUtils.toast.show()
        }
    }

    /**
     * Gives the binding the states, a click holder and a checked-change listener that both wrap
     * this fragment, and both adapters. When mBinding is null, nothing is bound.
     */
    override fun initDataBinding() {
        mBinding?.apply {
            setVm(mStates)
            setClick(SelectColumnFragmentHolder(this@SelectColumnFragment))
            setAdapter(mExcelColumnAdapter)
            setAdapter2(mExcelPreviewAdapter)
            setDateCheckedChangeListener(ColumnCheckListener(this@SelectColumnFragment))
        }
    }

    lateinit var mExcelColumnAdapter: ExcelColumnAdapter

    lateinit var mExcelPreviewAdapter: ExcelPreviewAdapter

    lateinit var mExcelDataModel: ExcelDataModel

    /**
     * The states are scoped to this fragment, while ExcelDataModel is taken from application
     * scope, so the parsed rows and the file name stay in the model that any screen asking that
     * scope receives.
     */
    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(SelectColumnStates::class.java)
        mExcelDataModel = getApplicationScopeViewModel(ExcelDataModel::class.java)
        ViewConfiguration.get(MyApp.instance).scaledTouchSlop
        // Names are shown in the preview adapter. Only the column adapter gets an item click
        // listener, through ItemClickProxy.
        mExcelPreviewAdapter = ExcelPreviewAdapter(requireContext(), R.layout.item_excel_preview).apply { showName = true }
        mExcelColumnAdapter = ExcelColumnAdapter(requireContext(), R.layout.item_excel_column).also {
            it.setOnItemClickListener(ItemClickProxy(this, 3))
        }
    }

    /**
     * Screen state for the binding: enabled starts true, the file path starts empty and both
     * column indices start at 0. toolbarTitle comes from StateHolder.
     */
    class SelectColumnStates :
        com.pelrinia.printer.util.bind.StateHolder() {
        val enabled: com.kunminx.architecture.ui.state.State<Boolean> = com.kunminx.architecture.ui.state.State(true)
        val filePath = com.kunminx.architecture.ui.state.State("")
        val firstColumn = com.kunminx.architecture.ui.state.State(0)
        val secondColumn = com.kunminx.architecture.ui.state.State(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.select_column))
        // The observer is bound to the view lifecycle. The loading popup shown before parseExcel
        // is dismissed first on every delivered result.
        printRequester.mParseExcelResult.observe(viewLifecycleOwner, ObserverFunctionAdapter(5, { it: DataResult<ParseExcelResponse.ExcelData> ->
            PopupUtils.dismissLoadingPopup()
            if (it.responseStatus.isSuccess) {
                val result = it.result
                // Rows are replaced rather than appended, so a later parse keeps only its own
                // rows.
                mExcelDataModel.selectedRows.clear()
                val data = result.data
                data.forEach { city ->
                    mExcelDataModel.selectedRows.add(ExcelRow(city, true))
                }
                val heading = result.heading
                val columns = mutableListOf<ExcelHeadItem>()
                val columns2 = mutableListOf<ExcelHeadItem>()
                if (heading.isNotEmpty() && data.isNotEmpty()) {
                    // Assumes the first data row is as long as heading. The first row gives each
                    // column its sample value.
                    val first = data[0]
                    // Headings [Name, Price, Code] with a first row [Pen, 2, X1] give three column
                    // items, the first two created with the flag true. The preview gets only
                    // (Name, Pen) and (Price, 2).
                    heading.forEachIndexed { index, city ->
                        if (index < 2) {
                            columns.add(ExcelHeadItem(city, first[index], true))
                            columns2.add(ExcelHeadItem(city, first[index], true))
                        } else {
                            columns.add(ExcelHeadItem(city, first[index]))
                        }
                    }
                    mExcelColumnAdapter.setData(columns)

                    mExcelPreviewAdapter.setData(columns2)
                } else {
                    // An empty heading or no data rows means nothing to show, so the screen is left.
                    nav().popBackStack()
                    showToast(getString(R.string.no_data))
                }
            } else {
                // A failed parse only shows a toast and stays on this screen, unlike the empty
                // case.
                showToast(getString(R.string.parsing_failed))
            }
        }))
        // Runs only when the host is ImportExcelActivity. Its preview path goes into the states,
        // and the preview container gets a posted task built with the image's decoded bounds.
        if (activity is ImportExcelActivity) {
            val activity: ImportExcelActivity = requireActivity() as ImportExcelActivity
            activity.previewFilePath?.also {
                mStates.filePath.set(it)
            }

            view.findViewById<View>(R.id.preview_container)?.let { previewContainer ->
                previewContainer.post(
                    MultiTaskRunnable(
                        previewContainer,
                        BitmapFactory.Options().also { options ->
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(activity.previewFilePath, options)
                        },
                        activity,
                        this,
                        2
                    )
                )
            }

        }
        val excelUriString = arguments?.getString("EXCEL_URI")
        val fileUri = excelUriString?.let { Uri.parse(it) }
        fileUri?.apply {
            try {
                // A persistable grant keeps access to the URI across restarts. It throws
                // SecurityException when the URI was not granted persistably, and the catch below
                // turns that into a toast and leaving the screen.
                requireContext().contentResolver.takePersistableUriPermission(
                    this,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                // A null file means copyUriToCache has already shown a toast, so nothing more
                // happens here.
                val file = copyUriToCache(this)
                file?.apply {
                    // The limit is 20 × 1024 × 1024 bytes. A file of exactly that size still
                    // passes, and a larger one returns before any parsing starts.
                    if (this.length() > 20 * 1024 * 1024L) {
                        showToast(getString(R.string.file_too_large))
                        nav().popBackStack()
                        return
                    }
                    val fileName = this.name
                    // Only the cache file's name is stored in the model, not its full path.
                    mExcelDataModel.filePath = fileName
                    PopupUtils.showLoading(
                        requireContext(),
                        getString(R.string.data_parsing)
                    )
                    printRequester.parseExcel(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(getString(R.string.cannot_open_file))
                nav().popBackStack()
            }
        }

    }
}
