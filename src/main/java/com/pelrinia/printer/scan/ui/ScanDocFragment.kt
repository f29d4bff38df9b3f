/*
 * Runs the document-scan screen: a row of group tabs and a pager of ScanDocChildFragment pages,
 * both built from the subdirectories of "scan_root_directory" in the app's files storage, plus
 * controls to add and delete groups, pick and delete images, and open camera capture. The
 * adapter's dataList and mStates.fragments are kept in the same order, so tab i is page i; tab
 * clicks, pager changes and group edits all update the selected flag and pagerPosition together.
 * Image picking is shared with the child pages through the activity-scoped ScanImgManageModel:
 * scanResult holds the picked files, deleteResult whether all are picked, and selectedCount how
 * many images the current tab has. onViewCreated and initDataBinding read the adapter and states
 * created in initViewModel, so that method has to have run first.
 */
package com.pelrinia.printer.scan.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.brabenia.common.util.CommonUtils
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentScanDocBinding
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.viewmodel.ScanImgManageModel
import com.pelrinia.printer.scan.adapter.ScanGroupAdapter
import com.pelrinia.printer.scan.bean.ScanFileItem
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.scan.window.GroupManagePopupView
import com.pelrinia.printer.scan.window.NewGroupPopupView
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.ConfirmCallback
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.bind.StateHolder
import com.pelrinia.printer.util.PrinterUtils.ioThread as runOnIoThread
import app.binding.BackClickListener
import dialog.GroupManageListener
import dialog.NewGroupListener
import java.io.File
import java.util.Locale

class ScanDocFragment(

) : ViewBindingFragment<FragmentScanDocBinding>() {
    /**
     * Fragment-scoped holder of the values the layout binds to; lateinit, assigned in
     * initViewModel.
     */
    lateinit var mStates: ScanDocStates
    /**
     * Activity-scoped, so the child pages share the same instance and see the same picked files
     * and flags.
     */
    lateinit var mScanImgManageModel: ScanImgManageModel
    private lateinit var mScanGroupAdapter: ScanGroupAdapter
    /**
     * Used only after an image is deleted, to report the deleted file's name.
     */
    val mRequester = PrintRequester()

    /**
     * Group names chosen in the group-manage popup, kept here until the confirm popup acts on
     * them; it starts empty, so confirming with nothing chosen changes nothing.
     */
    private var deleteNames: List<String> = ArrayList()


    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(ScanDocStates::class.java)
        mScanImgManageModel = getActivityScopeViewModel(ScanImgManageModel::class.java)

        mScanGroupAdapter = ScanGroupAdapter(requireContext())

        // A tab click clears isSelect on every group, marks the clicked one, and publishes its
        // index as pagerPosition so the pager page follows the tab.
        mScanGroupAdapter.setOnItemClickListener(object : OnBindingItemClickListener {
            override fun onItemClick(output: Any?, position: Int) {
                // The cast assumes the adapter only passes ScanGroupItem values.
                val item = output as ScanGroupItem
                for (group in mScanGroupAdapter.dataList) {
                    group.isSelect = false
                }
                item.isSelect = true
                mScanGroupAdapter.notifyDataSetChanged()
                mStates.pagerPosition.set(position)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // imagesResult follows isManageFile (see manageClick), so clearing it here keeps the
        // shared model from leaving the child pages in pick mode once this view is gone.
        mScanImgManageModel.imagesResult.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.document_scan))
        mStates.selectAllStr.set(getString(R.string.select_all))
        mStates.deleteStr.set(getString(R.string.delete))

        // Every group is a subdirectory of this root. When the root is first created no tabs are
        // built, and isDoc keeps its false default.
        val rootDir = File(requireContext().filesDir, "scan_root_directory")
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        } else {
            // Tabs are built only if at least one entry is a directory; the block then runs once
            // and breaks out of the loop.
            val listFiles = rootDir.listFiles()
            if (listFiles != null) {
                for (file in listFiles) {
                    if (file.isDirectory) {
                        val directory = rootDir.listFiles()
                        val list = ArrayList<Fragment>()
                        // The first tab is an all-groups tab named scan_module_01 and starts
                        // selected. It has no directory of its own; elsewhere that name means
                        // counting across every subdirectory. Example: a root holding directories
                        // A and B gives tabs [scan_module_01, A, B] and three pages.
                        mScanGroupAdapter.dataList.add(ScanGroupItem(getString(R.string.scan_module_01), true))
                        list.add(ScanDocChildFragment(getString(R.string.scan_module_01)))
                        for (d in directory) {
                            mScanGroupAdapter.dataList.add(ScanGroupItem(d.name))
                            list.add(ScanDocChildFragment(d.name))
                        }
                        mStates.fragments.set(list)
                        mScanGroupAdapter.notifyDataSetChanged()
                        mStates.isDoc.set(true)

                        // The manage button starts enabled only if some subdirectory holds an
                        // image.
                        setManageEnabled(getString(R.string.scan_module_01))
                        break
                    }
                }
            }
        }
        // Runs whenever the child pages or this fragment change the picked list. With 5 images in
        // the tab, picking 5 turns on select-all styling and sets deleteResult true; picking 3
        // sets it false; an empty list also sets it false. The delete label shows the count only
        // when the list is non-empty.
        mScanImgManageModel.scanResult.observe(viewLifecycleOwner) { list ->
            if (list.size > 0) {
                mStates.deleteStr.set(getString(R.string.scan_module_06, list.size))
                if (list.size == mScanImgManageModel.selectedCount) {
                    allSelectStatus()
                    mScanImgManageModel.deleteResult.value = true
                } else {
                    mScanImgManageModel.deleteResult.value = false
                }
            } else
                mScanImgManageModel.deleteResult.value = false
        }
        // Skipped while selectAll is set, because selectAllClick sets the button styling itself
        // before it changes deleteResult.
        mScanImgManageModel.deleteResult.observe(viewLifecycleOwner) {
            if (!mScanImgManageModel.selectAll) {
                if (it) {
                    allSelectStatus()
                } else {
                    notAllSelectedStatus()
                }
            }
        }
    }

    /**
     * Hands the states, click handlers, tab adapter and pager callback to the layout; the adapter
     * must already exist here.
     */
    override fun initDataBinding() {
        mBinding?.vm = mStates
        mBinding?.click = ClickProxy()
        mBinding?.adapter = mScanGroupAdapter
        mBinding?.viewPagerCallback = ViewPagerCallback()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showGroupManagePopupView() {
        // isManage stays true while the group-manage popup is open; its dismissWindow sets it back
        // to false.
        mStates.isManage.set(true)
        // The popup is offered every tab name, the all-groups tab included.
        val list = ArrayList<String>()
        for (scanGroupItem in mScanGroupAdapter.dataList) {
            list.add(scanGroupItem.name)
        }

        val groupManagePopupView = GroupManagePopupView(requireContext()).apply {
            groupNames = list
            iGroupManagePopupView = object : GroupManageListener {
                override fun dismissWindow() {
                    mStates.isManage.set(false)
                }

                // The chosen names go to the field, then the confirm popup opens; cancelling there
                // reopens this popup.
                override fun groupManage(deleteNames: List<String>) {
                    this@ScanDocFragment.deleteNames = deleteNames
                    showDeletePopupView()
                }
            }
        }
        PopupUtils.showBottomPopup(groupManagePopupView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showNewGroupPopupView() {
        val newGroup = NewGroupPopupView(requireContext()).apply {
            iNewGroupPopupView = object : NewGroupListener {
                override fun dismissWindow() {
                }

                override fun newGroup(name: String) {
                    // A new group is a subdirectory named after the entered text. If it already
                    // exists, a short toast with scan_doc_tip_04 is shown and nothing else
                    // changes.
                    val outputDirectory = getSubDirectory(name)
                    if (!outputDirectory.exists()) {
                        // Tabs and pages change only if the directory was actually created.
                        if (outputDirectory.mkdirs()) {
                            mStates.isDoc.set(true)
                            // Appends to the current page list when it is mutable, otherwise to a
                            // new one, so pages stay in step with the tabs.
                            val fragments: MutableList<Fragment> = mStates.fragments.get() as? MutableList<Fragment> ?: mutableListOf()

                            // For the first group ever, the all-groups tab and its page are put in
                            // front, so the new group lands at index 1.
                            if (mScanGroupAdapter.dataList.size == 0) {
                                mScanGroupAdapter.dataList.add(ScanGroupItem(getString(R.string.scan_module_01)))

                                fragments.add(ScanDocChildFragment(getString(R.string.scan_module_01)))
                            }
                            for (group in mScanGroupAdapter.dataList) {
                                group.isSelect = false
                            }
                            mScanGroupAdapter.dataList.add(ScanGroupItem(name, true))
                            fragments.add(ScanDocChildFragment(name))
                            mStates.fragments.set(fragments)
                            // Selects the new last tab and moves the pager there; tabs [all, A]
                            // plus "B" gives position 2.
                            mStates.pagerPosition.set(mScanGroupAdapter.dataList.size - 1)
                            mScanGroupAdapter.notifyDataSetChanged()
                        }
                    } else if (!getString(R.string.scan_doc_tip_04).isNullOrEmpty()) {
                        // The toast uses the shared text view and toast from CommonUtils.
                        CommonUtils.textView.text = getString(R.string.scan_doc_tip_04)
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                }
            }

        }
        PopupUtils.showCenterPopup(newGroup)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showDeletePopupView() {
        val confirmPopupView = CommonPopupView(requireContext()).apply {
            popupTitle = getString(R.string.scan_module_10)
            popupContent = getString(R.string.scan_module_09)
            iCommonPopupView = object : ConfirmCallback  {
                override fun confirm() {
                    // For each chosen name, the directory's contents and then the directory are
                    // removed, and the tab and page at the matching index are dropped together so
                    // both lists stay aligned.
                    if (deleteNames.isNotEmpty()) {
                        // The page to show afterwards; it starts at 0.
                        var position = 0
                        val fragments = mStates.fragments.get() as? MutableList<Fragment> ?: mutableListOf()
                        for (deleteName in deleteNames) {
                            val subDirectory = getSubDirectory(deleteName)
                            if (subDirectory.exists()) {
                                deleteAllFilesInDirectory(deleteName)
                                subDirectory.delete()
                                // Stays 0 when no tab has the name.
                                var index = 0
                                // The loop records the selected tab's index as position. If the
                                // tab being deleted is the selected one, selection moves to tab 0
                                // and position resets to 0. Example: tabs [all, A, B, C] with C
                                // selected; deleting A gives position 3 and index 1, and after the
                                // removal position becomes 2, which is still C.
                                for ((index1, item) in mScanGroupAdapter.dataList.withIndex()) {
                                    if (item.isSelect) {
                                        position = index1
                                    }
                                    if (item.name == deleteName) {
                                        if (item.isSelect) {
                                            position = 0
                                            mScanGroupAdapter.dataList[0].isSelect = true
                                        }
                                        index = index1
                                    }
                                }
                                mScanGroupAdapter.dataList.removeAt(index)
                                fragments.removeAt(index)
                                // Removing a tab before the selected one shifts the selected one
                                // left by one.
                                if (index < position) position--
                            }
                            // With only the all-groups tab left (or none), isDoc turns false;
                            // otherwise the tabs are redrawn.
                            if (mScanGroupAdapter.dataList.size <= 1)
                                mStates.isDoc.set(false)
                            else
                                mScanGroupAdapter.notifyDataSetChanged()
                            mStates.fragments.set(fragments)
                            // The new position is set from the IO thread after a 200 ms pause, not
                            // at once, following the fragments update above.
                            runOnIoThread {
                                Thread.sleep(200)
                                mStates.pagerPosition.set(position)
                            }
                        }
                    }
                }

                // Cancelling returns to the group-manage popup so the choice can be changed.
                override fun cancel() {
                    showGroupManagePopupView()
                }
            }
        }
        PopupUtils.showCenterPopup(confirmPopupView, false, false)
    }

    // 获取图片数量
    private fun getFileNum(subDirectoryName: String) {
        // Counts image files, one level deep, and stores the count as selectedCount. The
        // all-groups name adds up every subdirectory, other names count only their own directory,
        // and a missing directory gives 0. Example: A holds 2 images and B 3, so all-groups gives
        // 5 and A gives 2.
        var selectedCount = 0
        if (subDirectoryName == getString(R.string.scan_module_01)) {
            val rootDirectory = File(requireContext().filesDir, "scan_root_directory")
            val subDirectories: Array<File> = rootDirectory.listFiles()!!
            if (subDirectories.isNotEmpty()) {
                for (subDirectory in subDirectories) {
                    if (subDirectory.isDirectory) {
                        val files = subDirectory.listFiles()
                        for (file in files) {
                            if (file.isFile && isImageFile(file)) {
                                selectedCount++
                            }
                        }
                    }
                }
            }
        } else {
            val rootDirectory = File(requireContext().filesDir, "scan_root_directory")
            val subDirectory = File(rootDirectory, subDirectoryName)
            if (subDirectory.exists()) {
                val files = subDirectory.listFiles()
                for (file in files) {
                    if (file.isFile && isImageFile(file)) {
                        selectedCount++
                    }
                }
            }
        }
        // The scanResult observer compares the picked count against this value to decide whether
        // everything is picked.
        mScanImgManageModel.selectedCount = selectedCount
    }

    /**
     * Created as a property, because the Activity Result API needs the launcher registered before
     * the fragment starts.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // An empty result map means the request was cancelled, so nothing happens.
            if (permissions.isEmpty()) return@registerForActivityResult
            // If every permission is granted, opens capture with print_type 21; if any is denied,
            // opens this app's system details settings screen.
            var allPermissionsGranted = true

            for (entry in permissions.entries) {
                if (!entry.value) {
                    allPermissionsGranted = false
                }
            }
            if (allPermissionsGranted) {
                val bundle = Bundle().apply {
                    putInt("print_type", 21)
                }
                nav().navigate(R.id.action_scanDocFragment_to_scanCaptureFragment, bundle)
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", requireContext().packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        }

    /**
     * Checks each listed permission (only CAMERA here) and returns false at the first one that is
     * not granted.
     */
    private fun isCameraPermissionGranted(): Boolean {
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.CAMERA)

        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }


    /**
     * Returns the name of the last selected tab, or "" when none is selected.
     */
    fun getSelectName(): String {
        var name = ""
        for (data in mScanGroupAdapter.dataList) {
            if (data.isSelect)
                name = data.name
        }
        return name
    }

    /**
     * Recomputes selectedCount for the given tab, then enables the manage button only when that
     * count is above 0.
     */
    fun setManageEnabled(subDirectoryName: String) {
        getFileNum(subDirectoryName)
        if (mScanImgManageModel.selectedCount == 0) {
            mStates.isManageEnabled.set(false)
        } else {
            mStates.isManageEnabled.set(true)
        }
    }

    /**
     * Leaves pick mode. Emptying scanResult makes its observer set deleteResult to false again.
     */
    fun closeManageFile() {
        //初始化状态 全部未选中
        mStates.isManageFile.set(false)
        mScanImgManageModel.imagesResult.value = false
        mScanImgManageModel.deleteResult.value = false
        val list = mutableListOf<ScanFileItem>()
        mScanImgManageModel.scanResult.value = list
    }

    // 获取子目录
    fun getSubDirectory(subDirectoryName: String): File {
        // Same root path used throughout; the group name is taken as a child of it.
        val rootDirectory = File(requireContext().filesDir, "scan_root_directory")
        return File(rootDirectory, subDirectoryName)
    }

    // 判断当前子目录是否有图片
    fun getSubDirectoryHaveFile(subDirectoryName: String): Boolean {
        // Walks the same way as getFileNum but only reports whether an image exists; it keeps
        // scanning after the first one it finds.
        var isHave = false
        if (subDirectoryName == getString(R.string.scan_module_01)) {
            val rootDirectory = File(requireContext().filesDir, "scan_root_directory")
            val subDirectories: Array<File> = rootDirectory.listFiles()!!
            if (subDirectories.isNotEmpty()) {
                for (subDirectory in subDirectories) {
                    if (subDirectory.isDirectory) {
                        val files = subDirectory.listFiles()
                        for (file in files) {
                            if (file.isFile && isImageFile(file)) {
                                isHave = true
                            }
                        }
                    }
                }
            }
        } else {
            val rootDirectory = File(requireContext().filesDir, "scan_root_directory")
            val subDirectory = File(rootDirectory, subDirectoryName)
            if (subDirectory.exists()) {
                val files = subDirectory.listFiles()
                for (file in files) {
                    if (file.isFile && isImageFile(file)) {
                        isHave = true
                    }
                }
            }
        }
        return isHave
    }

    /**
     * Matches when any of the extensions appears anywhere in the lowercased name; for example
     * "Scan.JPG" becomes "scan.jpg", which contains "jpg".
     */
    fun isImageFile(file: File): Boolean {
        val imageExtensions = listOf("jpg", "jpeg", "png", "bmp", "webp")
        val fileName = file.name.lowercase(Locale.getDefault())
        return imageExtensions.any { fileName.contains(it) }
    }

    /**
     * The path is relative to the scan root. Nested directories are emptied recursively and then
     * deleted, but the named directory itself is left for the caller to delete. A missing path
     * does nothing.
     */
    private fun deleteAllFilesInDirectory(directoryPath: String) {
        val outputDirectory = getSubDirectory(directoryPath)
        if (outputDirectory.exists() && outputDirectory.isDirectory) {
            val files = outputDirectory.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        deleteAllFilesInDirectory(directoryPath + File.separator + file.name)
                        file.delete()
                    } else {
                        file.delete()
                    }
                }
            }
        }
    }

    // 状态：选中
    private fun allSelectStatus() {
        // All-picked look: blue select button with white text, the deselect-all label, and the
        // active delete background.
        mStates.selectBg.set(R.drawable.blue_bg)
        mStates.deleteBg.set(R.drawable.home_cz_fun2_bg)

        mStates.selectAllStr.set(getString(R.string.deselect_all))
        mStates.selectTextColor.set(R.color.color_white)
    }

    // 状态：未选中
    private fun notAllSelectedStatus() {
        // Not-all look: with nothing picked, the delete button gets its idle background and plain
        // label; otherwise the active background stays and the count label is kept.
        val list = mScanImgManageModel.scanResult.value
        if (list.isNullOrEmpty()) {
            mStates.deleteBg.set(R.drawable.history_btn_bg)
            mStates.deleteStr.set(getString(R.string.delete))
        } else {
            mStates.deleteBg.set(R.drawable.home_cz_fun2_bg)
        }
        mStates.selectBg.set(R.drawable.input_edit_bg)

        mStates.selectAllStr.set(getString(R.string.select_all))
        mStates.selectTextColor.set(R.color.color_black)
    }

    /**
     * Click handlers bound from the layout; as an inner class they reach the fragment's states and
     * model.
     */
    inner class ClickProxy : BackClickListener() {
        override fun backClick() {
            nav().popBackStack()
        }
        fun scanClick() {
            // Permission is requested only when missing; the launcher callback then decides
            // whether to navigate.
            if (!isCameraPermissionGranted()) {
                val list = mutableListOf<String>()
                list.add(Manifest.permission.CAMERA)
                requestCameraPermission.launch(list.toTypedArray())
            } else {
                val bundle = Bundle().apply {
                    putInt("print_type", 21)
                }
                nav().navigate(
                    R.id.action_scanDocFragment_to_scanCaptureFragment, bundle
                )
            }
        }

        /**
         * Leaves pick mode before the group popup opens, so no picked files carry over.
         */
        fun manageGroupClick() {
            closeManageFile()
            showGroupManagePopupView()
        }

        fun manageClick() {
            // A null state counts as enabled.
            val enabled = mStates.isManageEnabled.get()
            if (enabled ?: true) {
                val subDirectoryName = getSelectName()
                // Refreshes selectedCount for the current tab first. Pick mode is toggled only if
                // the tab has an image, imagesResult mirrors the new mode, and the buttons reset
                // to the not-all-picked look.
                getFileNum(subDirectoryName)
                // 判断当前子目录是否有图片
                if (getSubDirectoryHaveFile(subDirectoryName)) {
                    val manageFile = mStates.isManageFile.get() ?: false
                    mStates.isManageFile.set(!manageFile)
                    mScanImgManageModel.imagesResult.value = !manageFile
                    notAllSelectedStatus()
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun deleteClick() {
            // Does nothing unless at least one file is picked.
            val value: List<ScanFileItem> = mScanImgManageModel.scanResult.value ?: emptyList()
            if (value.size > 0) {
                val confirmPopupView = CommonPopupView(requireContext()).apply {
                    popupContent = getString(R.string.scan_module_05)
                    iCommonPopupView = object : ConfirmCallback {
                        override fun confirm() {
                            // On confirm, every image in every subdirectory whose path equals a
                            // picked item's path is deleted and reported to mRequester. Then
                            // selectAll is reset, exportResult is flipped, the picks are cleared,
                            // pick mode ends, and the manage button is recomputed for the current
                            // tab.
                            val rootDirectory = File(requireContext().filesDir, "scan_root_directory")
                            if (rootDirectory.exists()) {
                                val subDirectories = rootDirectory.listFiles()
                                if (subDirectories != null) {
                                    for (subDirectory in subDirectories) {
                                        if (subDirectory.isDirectory) {
                                            val images = subDirectory.listFiles()
                                            if (images != null) {
                                                for (image in images) {
                                                    if (image.isFile && isImageFile(image)) {
                                                        for (scanFileItem in value) {
                                                            if (scanFileItem.path == image.path) {
                                                                image.delete()
                                                                mRequester.deleteScanFile(image.name)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                mScanImgManageModel.selectAll = false
                                mScanImgManageModel.exportResult.value = !(mScanImgManageModel.exportResult.value ?: false)
                                mScanImgManageModel.scanResult.value = mutableListOf()
                                closeManageFile()
                                setManageEnabled(getSelectName())
                            }
                        }

                        override fun cancel() {
                        }
                    }
                }
                //显示弹窗
                PopupUtils.showCenterPopup(confirmPopupView)
            }
        }

        fun addClick() {
            showNewGroupPopupView()
        }

        /**
         * Works only when the current tab has images. selectAll is set so the deleteResult
         * observer leaves the styling to this method. If everything is already picked, the picks
         * are cleared; otherwise every image of the current tab is gathered (all subdirectories
         * for the all-groups tab). deleteResult is flipped at the end.
         */
        fun selectAllClick() {
            if (mScanImgManageModel.selectedCount > 0) {
                mScanImgManageModel.selectAll = true
                val allSelected = mScanImgManageModel.deleteResult.value ?: false
                if (allSelected) {
                    // 清空删除列表
                    mScanImgManageModel.scanResult.value = mutableListOf()
                    notAllSelectedStatus()
                } else {
                    allSelectStatus()
                    val subDirectoryName = getSelectName()

                    val rootDirectory = File(requireContext().filesDir, "scan_root_directory")
                    val scanFiles = mutableListOf<ScanFileItem>()
                    if (subDirectoryName == getString(R.string.scan_module_01)) {
                        val subDirectories: Array<File> = rootDirectory.listFiles()!!
                        if (subDirectories.isNotEmpty()) {
                            for (subDirectory in subDirectories) {
                                if (subDirectory.isDirectory) {
                                    val files = subDirectory.listFiles()
                                    for (file in files) {
                                        if (file.isFile && isImageFile(file)) {
                                            val filePath = file.absolutePath
                                            // Each item is tagged with the tab's name, not the
                                            // directory the file is in, and given an empty third
                                            // field.
                                            val item = ScanFileItem(subDirectoryName, filePath, "")
                                            scanFiles.add(item)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (rootDirectory.exists()) {
                            val subDirectory = File(rootDirectory, subDirectoryName)
                            val files = subDirectory.listFiles()
                            if (files != null) {
                                for (file in files) {
                                    if (file.isFile && isImageFile(file)) {
                                        val filePath = file.absolutePath
                                        val item = ScanFileItem(subDirectoryName, filePath, "")
                                        scanFiles.add(item)
                                    }
                                }
                            }
                        }
                    }
                    // Setting scanResult fires its observer, which sees a size equal to
                    // selectedCount and sets deleteResult true before the line below sets it
                    // again.
                    mScanImgManageModel.scanResult.value = scanFiles
                    // With 4 images gathered, the label is scan_module_06 formatted with 4.
                    mStates.deleteStr.set(getString(R.string.scan_module_06, scanFiles.size))
                }
                mScanImgManageModel.deleteResult.value = !allSelected
            }
        }
    }



    /**
     * Runs when the pager settles on a page, whether from a swipe or a pagerPosition change. It
     * leaves pick mode, recomputes the manage button for that tab, and moves the highlight to the
     * tab at the same index, so dataList must hold an entry for every page.
     */
    inner class ViewPagerCallback : ViewPager2.OnPageChangeCallback() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            closeManageFile()
            setManageEnabled(mScanGroupAdapter.dataList[position].name)
            for (data in mScanGroupAdapter.dataList) {
                data.isSelect = false
            }
            mScanGroupAdapter.dataList[position].isSelect = true
            mScanGroupAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Values the layout binds to; fragment-scoped, so they are not shared with the child pages.
     */
    class ScanDocStates : StateHolder() {
        /**
         * Whether the group tabs and pages are shown.
         */
        val isDoc = State(false)
        /**
         * Pages in tab order; they are replaced as a whole after each group change.
         */
        var fragments: State<List<Fragment>> = State(ArrayList())
        var selectAllStr = State("")
        var deleteStr = State("")
        /**
         * Index of the page the pager should show.
         */
        var pagerPosition = State(0)
        var isManage = State(false)
        /**
         * Whether image pick mode is on.
         */
        var isManageFile = State(false)
        var isManageEnabled = State(true) // 管理按钮是否可用
        /**
         * The last three hold drawable and color resource ids for the select and delete buttons.
         */
        var deleteBg: State<Int> = State(R.drawable.history_btn_bg)
        var selectBg: State<Int> = State(R.drawable.input_edit_bg)
        var selectTextColor: State<Int> = State(R.color.color_black)
    }

}
