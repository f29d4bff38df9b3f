/*
 * Lists the imported spreadsheet documents, lets the user select them in manage mode, and opens a
 * tapped one through DocItemClickCallback. initViewModel sets the lateinit states and
 * docFileAdapter. Both initDataBinding and onViewCreated read them, so initViewModel has to run
 * first or the lateinit access throws. onViewCreated fills the title, hint and manage-bar texts
 * and launches the two storage permission requests. It then observes the requester's document
 * result to fill the adapter, calls getDocFiles(4), and registers the import result launcher.
 */
package com.pelrinia.printer.label.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.brabenia.room.bean.DocFileRoom
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentLabelExcelListBinding
import com.pelrinia.printer.document.adapter.DocFileAdapter
import com.pelrinia.printer.document.bean.DocFileItem
import com.pelrinia.printer.document.ui.DocumentResultCallback
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.util.bind.StateHolder

class ImportExcelFragment : ViewBindingFragment<FragmentLabelExcelListBinding>() {
    
    /**
     * onViewCreated observes mDocFilesResult on this requester before calling getDocFiles on it.
     */
    val printRequester = PrintRequester()

    lateinit var states: ImportExcelStates
    lateinit var docFileAdapter: DocFileAdapter
    
    /**
     * Observable UI state that initDataBinding binds as vm. DocItemClickCallback also writes
     * selectionText, iconRes and actionText here as selections change.
     */
    class ImportExcelStates : StateHolder() {
        // 是否有文件
        val hasFiles = State(false)
        
        // 按钮文字
        val actionText = State("")
        
        // 选择文字
        val selectionText = State("")
        
        // 标题提示
        val titleHint = State("")
        
        /**
         * This is true only while the last document result was non-empty, and false before any
         * result arrives.
         */
        val manageEnabled = State(false)
        
        // Manage mode (the binding's isManageFile): rows show their selection marks
        val showList = State(false)
        
        // 图标资源ID
        val iconRes = State(R.drawable.image_bg_unselect)
        
        val selectAllEnabled = State(false)

    }

    override fun initDataBinding() {
        mBinding?.let {
            it.vm = states
            it.click = ImportExcelFragmentHolder(this)
            it.adapter = docFileAdapter
        }
    }

    override fun initViewModel() {
        states = getFragmentScopeViewModel(ImportExcelStates::class.java)
        
        docFileAdapter = DocFileAdapter(requireContext(), R.layout.item_doc_file).apply {
            // Each row tap goes through the storage permission check with a callback bound to that
            // row. The `as` cast throws if the adapter hands over anything but a DocFileItem.
            setOnItemClickListener { item, position ->
                val callback =
                    DocItemClickCallback(this@ImportExcelFragment, item as DocFileItem, position)
                PermissionUtils.checkStoragePermission(callback)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The select-all and delete texts set here are the same starting values that
        // DocItemClickCallback restores when nothing is selected.
        states.apply {
            toolbarTitle.set(getString(R.string.title_excel))
            titleHint.set(getString(R.string.hint_excel_title))
            // The manage bar's select-all and delete words (the binding shows these two there).
            actionText.set(getString(R.string.select_all))
            selectionText.set(getString(R.string.delete))
        }

        // Read and write external storage are requested in one launch. The result goes to the
        // DocumentResultCallback registered with permissionLauncher.
        val permissions = ArrayList<String>()
        permissions.add("android.permission.READ_EXTERNAL_STORAGE")
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
        permissionLauncher.launch(permissions.toTypedArray())

        printRequester.apply {
            // A null or empty result hides the list and disables manage mode. Any other result
            // replaces the adapter data, with every item unselected.
            mDocFilesResult.observe(viewLifecycleOwner, ObserverFunctionAdapter(0) { roomList: List<DocFileRoom>? ->
                if (!roomList.isNullOrEmpty()) {
                    states.hasFiles.set(true)
                    states.manageEnabled.set(true)
                    // Records map one-to-one in the same order. Constructor arguments are
                    // positional: type, uri, name, create time, size, then the selected flag. For
                    // example, 3 records give 3 rows.
                    val dataList = roomList.map {
                        DocFileItem(
                            it.type,
                            it.uri,
                            it.name,
                            it.createTimeMillis,
                            it.size,
                            false
                        )
                    }
                    // setData receives a new mutable list built from the mapped items.
                    docFileAdapter.setData(dataList.toMutableList())
                } else {
                    states.manageEnabled.set(false)
                    states.hasFiles.set(false)
                }
            })
        }
        // This is called after the observer is attached, so the observer is already in place when
        // the result is posted.
        printRequester.getDocFiles(4)
        
        fileActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ImportResultCallback(this, 2) as ActivityResultCallback<ActivityResult>
        )
    }

    /**
     * The only assignment is in onViewCreated, so reading this property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fileActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * As a property initializer, this is registered when the fragment is constructed, before
     * onViewCreated launches it.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        DocumentResultCallback<Map<String, Boolean>>(1)
    )

}
