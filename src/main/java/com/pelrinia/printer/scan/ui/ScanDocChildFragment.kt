/*
 * Lists scanned images stored under the app's files directory in scan_root_directory, and lets the
 * user open one for editing or select several in manage mode. When name equals the localized
 * all_documents string it gathers the images from every group subfolder; otherwise it gathers them
 * from the single folder with that name. Item taps, the manage-mode toggle and select-all are kept
 * in step with the activity-scoped ScanImgManageModel, which other screens also drive.
 * initViewModel must run before initDataBinding and onViewCreated, because both use the lateinit
 * adapter and models it creates.
 */
package com.pelrinia.printer.scan.ui

import android.os.Bundle
import android.view.View
import app.binding.BackClickListener
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentScanDocChildBinding
import com.pelrinia.printer.mvvm.viewmodel.ScanImgManageModel
import com.pelrinia.printer.scan.adapter.ScanGroupFileAdapter
import com.pelrinia.printer.scan.bean.ScanFileItem
import com.pelrinia.printer.util.bind.StateHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScanDocChildFragment(var name: String) :
    ViewBindingFragment<FragmentScanDocChildBinding>() {
    private lateinit var mStates: ScanDocChildStates
    private lateinit var mScanImgManageModel: ScanImgManageModel
    private lateinit var mScanGroupFileAdapter: ScanGroupFileAdapter

    init {
        // Stores name in the arguments so a copy recreated through the no-argument constructor can
        // read it back in onViewCreated; for example, "Receipts" is saved under
        // scan_doc_child_name.
        arguments = Bundle().apply { putString("scan_doc_child_name", name) }
    }


    /**
     * isHaveFile starts false and is updated only by setSubDirectoryFile, which sets it to whether
     * any image was found.
     */
    class ScanDocChildStates : StateHolder() {
        val isHaveFile: State<Boolean> = State(false)
    }

    /**
     * Fragments recreated by the system need a no-argument constructor; name is restored from the arguments then.
     */
    constructor(): this("") {

    }


    inner class ClickProxy : BackClickListener() {
        override fun backClick() {
        }

        fun scanClick() {
            nav().navigate(R.id.ScanFragment)
        }
    }

    /**
     * Formats the file's last-modified timestamp, not a creation time, in the device locale, for
     * example as "2023.04.05 14:30".
     */
    private fun getFileCreationTime(file: File): String {
        val lastModifiedTime = file.lastModified()
        val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
        return dateFormat.format(Date(lastModifiedTime))
    }


    /**
     * A file counts as an image when its lowercased name contains any listed extension anywhere.
     * For example, "SCAN.JPG" becomes "scan.jpg" and matches "jpg".
     */
    private fun isImageFile(file: File): Boolean {
        val imageExtensions = listOf("jpg", "jpeg", "png", "bmp", "webp")
        val fileName = file.name.lowercase(Locale.getDefault())
        return imageExtensions.any { fileName.contains(it) }
    }

    private fun setSubDirectoryFile() {
        // Clearing first means each reload, from the select or export events, rebuilds the list
        // instead of adding to it.
        mScanGroupFileAdapter.dataList.clear()
        mScanGroupFileAdapter.notifyDataSetChanged()
        val scanRootDirectoryPath = requireContext().filesDir
        val scanRootDirectory = File(scanRootDirectoryPath, ScanImgActivity.SCAN_ROOT_DIRECTORY)
        // The display name, not a folder, decides the mode, so a group folder whose name equals
        // the all_documents string is never listed on its own.
        if (name == getString(R.string.all_documents)) {
            val subDirs = scanRootDirectory.listFiles()
            if (!subDirs.isNullOrEmpty()) {
                for (subDir in subDirs) {
                    // Only the first level of subfolders is read, so image files lying directly in
                    // the root folder are not shown.
                    if (subDir.isDirectory) {
                        subDir.listFiles().forEach { file ->
                            if (file.isFile && isImageFile(file)) {
                                mScanGroupFileAdapter.dataList.add(
                                    ScanFileItem(
                                        name,
                                        file.absolutePath,
                                        getFileCreationTime(file)
                                    )
                                )
                            }
                        }
                        // This runs after each subfolder. Because the list only grows, the flag
                        // stays true once any earlier folder has supplied an image.
                        if (mScanGroupFileAdapter.dataList.size == 0) {
                            mStates.isHaveFile.set(false)
                        } else {
                            mStates.isHaveFile.set(true)
                            // The adapter gets a new list object holding the same items before it
                            // is told to redraw.
                            mScanGroupFileAdapter.dataList =
                                mScanGroupFileAdapter.dataList.toList().toMutableList()
                            mScanGroupFileAdapter.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                mStates.isHaveFile.set(false)
            }
        } else {
            // The group folder is looked up by name directly under the scan root. If it is
            // missing, nothing is added and isHaveFile keeps its previous value.
            val groupFileDir = File(scanRootDirectory, name)
            if (groupFileDir.exists()) {
                val subDirs = groupFileDir.listFiles()
                if (subDirs.isNotEmpty()) {
                    for (subDir in subDirs) {
                        // Only image files directly in the group folder are listed. Nested folders
                        // are ignored here.
                        if (subDir.isFile && isImageFile(subDir)) {
                            mScanGroupFileAdapter.dataList.add(
                                ScanFileItem(
                                    name,
                                    subDir.absolutePath,
                                    getFileCreationTime(subDir)
                                )
                            )
                        }
                    }
                    if (mScanGroupFileAdapter.dataList.size == 0) {
                        mStates.isHaveFile.set(false)
                    } else {
                        mStates.isHaveFile.set(true)
                        mScanGroupFileAdapter.dataList =
                            mScanGroupFileAdapter.dataList.toList().toMutableList()
                        mScanGroupFileAdapter.notifyDataSetChanged()
                    }
                } else {
                    mStates.isHaveFile.set(false)
                }
            }
        }
    }

    /**
     * Recursively collects every file below filesDir/rootDirName by extending the relative path
     * with each subfolder's name, for example "scan_root_directory" to
     * "scan_root_directory/GroupA". It returns an empty list when the folder is absent or is not a
     * directory.
     */
    fun getAllFilesInSubDirectories(rootDirName: String): List<File> {
        // 构造根目录的完整路径
        val rootDir = File(requireContext().filesDir, rootDirName)
        val result = mutableListOf<File>()

        // 检查根目录是否存在且是一个目录
        if (rootDir.exists() && rootDir.isDirectory) {
            // 遍历根目录下的所有文件和目录
            rootDir.listFiles()?.forEach { child ->
                if (child.isDirectory) {
                    // 如果是目录，递归调用
                    result.addAll(getAllFilesInSubDirectories(rootDirName + File.separator + child.name))
                } else {
                    // 如果是文件，直接添加到结果列表
                    result.add(child)
                }
            }
        }
        return result
    }


    override fun initDataBinding() {
        // Gives the layout the state holder, the click proxy and the adapter. Nothing is bound
        // while mBinding is null.
        mBinding?.apply {
            vm = mStates
            click = ClickProxy()
            adapter = mScanGroupFileAdapter
        }

    }

    override fun initViewModel() {
        // 创建stateViewModel实例
        mStates = getFragmentScopeViewModel(ScanDocChildStates::class.java)
        mScanImgManageModel = getActivityScopeViewModel(ScanImgManageModel::class.java)


        mScanGroupFileAdapter = ScanGroupFileAdapter(requireContext())
        mScanGroupFileAdapter.setOnItemClickListener(object : OnBindingItemClickListener {
            override fun onItemClick(output: Any?, position: Int) {
                val item = output as ScanFileItem
                // In manage mode a tap toggles that item's selection. Otherwise the tap opens the
                // image in the editor.
                if (mScanGroupFileAdapter.isManage) {
                    // Clearing selectAll keeps the deleteResult observer from overwriting this
                    // item's selection with a bulk value.
                    mScanImgManageModel.selectAll = false
                    item.isSelect = !item.isSelect
                    mScanGroupFileAdapter.notifyItemChanged(position)

                    // scanResult holds the selected items; the list is changed in place and then
                    // set again so observers fire.
                    var selectedFiles = mScanImgManageModel.scanResult.value ?: mutableListOf()

                    if (item.isSelect) {
                        // 已选中，添加到列表中
                        selectedFiles.add(item)
                    } else {
                        // 未选中，从列表中移除
                        val fileToRemove =
                            selectedFiles.findLast { it.path == item.path }
                        fileToRemove?.let {
                            selectedFiles.remove(it)
                            // Reports that not everything is selected; since selectAll was just
                            // cleared, the deleteResult observer leaves the items untouched.
                            mScanImgManageModel.deleteResult.value = false
                        }
                    }

                    // 发送选中列表的变化
                    mScanImgManageModel.scanResult.value = selectedFiles
                } else {
                    // The editor receives the image path, a flag saying it was opened from this
                    // list, and a fixed print_type of 21.
                    val bundle = Bundle()
                    bundle.putString(ScanImgActivity.CUT_PATH, item.path)
                    bundle.putBoolean(ScanImgActivity.NAV_SCAN_DOC_CHILD, true)
                    bundle.putInt("print_type", 21)
                    nav().navigate(R.id.EditImgFragment, bundle)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the folder name after recreation, keeping the current field when the argument
        // is absent.
        name = arguments?.getString("scan_doc_child_name") ?: name
        setSubDirectoryFile()
        // 观察本地保存图片管理事件
        mScanImgManageModel.imagesResult.observe(viewLifecycleOwner) {
            // Any change of manage mode clears every item's selection before the adapter switches
            // between manage and normal display.
            for (item in mScanGroupFileAdapter.dataList) {
                // 设置 Item 未选中
                item.isSelect = false
            }
            mScanGroupFileAdapter.isManage = it
            mScanGroupFileAdapter.notifyDataSetChanged()
        }
        // 全选状态变化时同步所有条目
        mScanImgManageModel.deleteResult.observe(viewLifecycleOwner) {
            // Bulk select or deselect applies only while selectAll is set; a single item tap
            // clears that flag.
            if (mScanImgManageModel.selectAll) {
                for (item in mScanGroupFileAdapter.dataList) {
                    item.isSelect = it
                }
                mScanGroupFileAdapter.notifyDataSetChanged()
            }
        }
        // Selection and export events both reload the list from disk, which also drops any
        // selection held on the old items.
        mScanImgManageModel.selectResult.observe(viewLifecycleOwner) {
            setSubDirectoryFile()
        }
        mScanImgManageModel.exportResult.observe(viewLifecycleOwner) {
            setSubDirectoryFile()
        }


        // Applies the model's current state at once, so a view created while manage mode or
        // select-all is already active starts out matching it. Manage mode defaults to off when
        // unset.
        mScanGroupFileAdapter.isManage = mScanImgManageModel.imagesResult.value ?: false
        mScanGroupFileAdapter.notifyDataSetChanged()
        // Unlike the observer, this initial pass selects everything whenever deleteResult is true,
        // without checking selectAll.
        if (mScanImgManageModel.deleteResult.value == true) {
            // 全选逻辑
            for (item in mScanGroupFileAdapter.dataList) {
                // 设置 Item 选中
                item.isSelect = true
            }
            mScanGroupFileAdapter.notifyDataSetChanged()
        }
    }
}
