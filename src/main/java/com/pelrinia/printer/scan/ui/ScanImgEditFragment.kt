/*
 * Edits one scanned image. It shows the image at CUT_PATH, or rebuilds an earlier edit from a
 * stored ScanFileRoom record. It applies contrast and brightness through OpenCV plus a fixed image
 * filter, and lets the user draw or erase strokes on scanCutView. Toolbar taps go through
 * ClickProxy, and most of them switch modes with selectPosition. Saving captures the view into a
 * group folder under filesDir/scan_root_directory and inserts a record with the source path, the
 * adjustment values and the strokes as JSON, so reopening that file restores the edit. Gson and
 * the print preview are created in onViewCreated, so JSON conversion and preview need the view
 * first.
 */
package com.pelrinia.printer.scan.ui

import ui.overlay.PopupConfig
import app.binding.BaseClickProxy
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.brabenia.common.util.CommonUtils
import com.brabenia.room.bean.ScanFileRoom
import com.kunminx.architecture.ui.state.State
import com.lxj.xpopup.enums.PopupAnimation
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentScanImgEditBinding
import com.pelrinia.printer.diy.view.ImageFilters
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.viewmodel.ScanImgManageModel
import com.pelrinia.printer.paper.model.entity.Paper
import com.pelrinia.printer.preview.PrintBitmapAdapter
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragmentFactory
import com.pelrinia.printer.scan.adapter.PathActionTypeAdapter
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.scan.bean.SerializablePath
import com.pelrinia.printer.scan.window.NewGroupPopupView
import com.pelrinia.printer.scan.window.ScanAdjustmentPopupView
import com.pelrinia.printer.scan.window.SelectGroupPopupView
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.ConfirmCallback
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.ViewUtils
import com.pelrinia.printer.util.bind.StateHolder
import dialog.GroupSelectListener
import dialog.ImageAdjustListener
import dialog.NewGroupListener
import org.opencv.algorithm.OpenCVUtils
import print.paper.PaperSpec
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Screen state lives in a fragment-scoped ScanImgEditStates. Save results reach other screens
 * through the activity-scoped ScanImgManageModel.
 */
class ScanImgEditFragment : ViewBindingFragment<FragmentScanImgEditBinding>() {

    /**
     * Built in onViewCreated with PathActionTypeAdapter registered. Every stroke JSON conversion
     * depends on it.
     */
    private lateinit var mGson: Gson

    /**
     * The same requester both looks up the record for the opened file and inserts new records on
     * save.
     */
    private val mRequester = PrintRequester()

    /**
     * Path of the unedited source image. It is stored as filePath on save, so a reopened edit is
     * rebuilt from the source, not from a saved capture.
     */
    private var originalPath = ""

    /**
     * Snapshot of both slider values read by the debounced runnable. Each slider callback
     * refreshes both fields, so the runnable always sees the latest pair.
     */
    private var contrastProgress = 0
    private var brightnessProgress = 0

    private lateinit var mScanImgManageModel: ScanImgManageModel

    /**
     * Runs on the main looper, so the debounced re-render sets the bitmap state on the main
     * thread.
     */
    private val adjustmentHandler = Handler(Looper.getMainLooper())
    private val adjustmentRunnable = Runnable {
        setContrastBrightnessCutBitmap()
    }

    /**
     * Assigned only in onViewCreated; previewClick before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPrintPreviewFragment: PrintPreviewFragment

    /**
     * True when NAV_SCAN_DOC_CHILD was passed. It decides how confirming "back" leaves the screen.
     */
    private var isScanDocChild = false

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(ScanImgEditStates::class.java)
        mScanImgManageModel = getActivityScopeViewModel(ScanImgManageModel::class.java)
    }

    lateinit var mStates: ScanImgEditStates

    /**
     * Observable state bound to the layout. cutBitmap is the displayed image and cutPath the
     * source it was decoded from. The four flags mark the active tool, and reductionVisible shows
     * the reset-view control after a pan or zoom.
     */
    class ScanImgEditStates : StateHolder() {
        val cutBitmap = State(BitmapFactory.decodeFile(""))
        val cutPath = State("")
        val isAdjust = State(false)
        val isEraser = State(false)
        val isClear = State(false)
        val isSave = State(false)
        val reductionVisible = State(false)

        // 对比度(默认0)
        val contrast = State(0)

        // 亮度(默认0)
        val brightness = State(0)
    }

    inner class ClickProxy : BaseClickProxy() {
        /**
         * Toggles adjust mode. Entering it opens the slider popup and makes adjust the only active
         * tool; the popup's dismiss also clears the flag.
         */
        fun adjustmentClick() {
            val isAdjust = mStates.isAdjust.get() ?: false
            if (!isAdjust) {
                showAdjustmentPopupView()
                selectPosition(0)
            } else {
                mStates.isAdjust.set(false)
            }
        }

        /**
         * Toggles the eraser. Turning it off changes only the eraser flag and eraseMode, leaving
         * the other flags as they are.
         */
        fun eraserClick() {
            val isEraser = mStates.isEraser.get() ?: false
            if (isEraser) {
                mStates.isEraser.set(false)
                val scanCutView = mBinding!!.scanCutView
                scanCutView.eraseMode = false
            } else {
                selectPosition(1)
            }
        }

        /**
         * Does nothing while a clear confirmation is already pending. Both confirm and cancel
         * reset isClear, so the next tap can ask again.
         */
        fun clearClick() {
            val isClear = mStates.isClear.get() ?: false
            if (!isClear) {
                val context = requireContext()
                val commonPopupView = CommonPopupView(context)
                commonPopupView.popupContent = getString(R.string.scan_img_manage_str9)
                commonPopupView.iCommonPopupView = (object : ConfirmCallback {
                    override fun confirm() {
                        mStates.isClear.set(false)
                        val scanCutView = mBinding!!.scanCutView
                        val paths = scanCutView.getPaths() as ArrayList<SerializablePath>
                        // Empties the list returned by getPaths, then invalidates so the view
                        // redraws without the strokes.
                        paths.clear()
                        scanCutView.invalidate()
                    }

                    override fun cancel() {
                        mStates.isClear.set(false)
                    }
                })
                PopupUtils.showCenterPopup(commonPopupView, false, false)
                selectPosition(2)
            }
        }

        fun saveClick() {
            // Captured before selectPosition(3), which turns eraseMode off.
            val bitmap = mBinding!!.scanCutView.captureBitmap()

            selectPosition(3)
            val filesDir = requireContext().filesDir
            val subDirectory = File(filesDir, "scan_root_directory")
            // A root with at least one subfolder leads to the group picker. A missing root, or one
            // with only files, leads to the new-group popup.
            if (subDirectory.exists()) {
                val listFiles = subDirectory.listFiles()
                if (listFiles != null) {
                    for (file in listFiles) {
                        if (file.isDirectory) {
                            // Reached only after a subfolder was found, so scanGroupItems has at
                            // least one entry and index 0 is safe. File.listFiles gives no fixed
                            // order, so which group is preselected depends on the listing.
                            val scanGroupItems: ArrayList<ScanGroupItem> = ArrayList()
                            val listGroupItem = subDirectory.listFiles()
                            for (subFile in listGroupItem) {
                                if (subFile.isDirectory) {
                                    val fileName = subFile.name
                                    scanGroupItems.add(ScanGroupItem(fileName))
                                }
                            }

                            scanGroupItems[0].isSelect = true

                            val context = requireContext()
                            val selectGroupPopupView = SelectGroupPopupView(context)
                            selectGroupPopupView.list = ArrayList()
                            selectGroupPopupView.name = ""
                            selectGroupPopupView.list = scanGroupItems
                            selectGroupPopupView.name = scanGroupItems[0].name
                            selectGroupPopupView.iSelectGroupPopupView = object :
                                GroupSelectListener {
                                override fun selectGroup(name: String) {
                                    saveBitmapToSubDirectory(bitmap, name)
                                    mStates.isSave.set(false)
                                }

                                override fun dismissWindow() {
                                    mStates.isSave.set(false)
                                }
                            }
                            PopupUtils.showCenterPopup(selectGroupPopupView)
                            // Returns so the new-group popup below is shown only when no subfolder
                            // exists.
                            return
                        }
                    }
                }
                showNewGroupPopupView(bitmap)
            } else {
                // Creates the root so the new group can be made inside it.
                subDirectory.mkdirs()
                showNewGroupPopupView(bitmap)
            }
        }

        fun reductionClick() {
            // Undoes any pan and zoom on scanCutView and hides the reset control until the
            // transform listener reports another change.
            mStates.reductionVisible.set(false)
            val scanCutView = mBinding!!.scanCutView
            scanCutView.translationX = 0f
            scanCutView.translationY = 0f
            scanCutView.scaleX = 1f
            scanCutView.scaleY = 1f
        }

        override fun backClick() {
            showBackPopupView()
        }

        override fun previewClick() {
            // 获取打印参数
            val printModeIndex = arguments?.getInt("print_type", 20) ?: 20

            mPrintPreviewFragment.showPreview(
                mBinding!!.root,
                printType = printModeIndex,
            )
        }
    }

    /**
     * Opens the slider popup seeded with the current values, anchored above clImgOperate and
     * sliding in from the bottom.
     */
    fun showAdjustmentPopupView() {
        // 获取当前的对比度亮度
        val contrast = mStates.contrast
        val currentContrast = contrast.get() ?: 0
        val brightness = mStates.brightness
        val currentBrightness = brightness.get() ?: 0

        val context = requireContext()
        val scanAdjustmentPopupView = ScanAdjustmentPopupView(context)
        scanAdjustmentPopupView.mContrast = currentContrast
        scanAdjustmentPopupView.mBrightness = currentBrightness
        scanAdjustmentPopupView.iAdjustmentPopupView = object : ImageAdjustListener {
            override fun dismissWindow() {
                mStates.isAdjust.set(false)
            }

            override fun setContrast(value: Int) {
                val brightness = mStates.brightness
                val ibrightness = brightness.get() ?: 0
                brightnessProgress = ibrightness
                contrastProgress = value
                mStates.contrast.set(value)
                // Debounce: each change cancels the pending re-render and schedules a new one 200
                // ms later. Dragging from 0 to 30 in steps under 200 ms apart runs the costly
                // OpenCV pass once, with 30.
                adjustmentHandler.removeCallbacks(adjustmentRunnable)
                adjustmentHandler.postDelayed(adjustmentRunnable, 200)
            }

            override fun setBrightness(value: Int) {
                val contrast = mStates.contrast
                val icontrast = contrast.get() ?: 0
                contrastProgress = icontrast
                brightnessProgress = value
                mStates.brightness.set(value)
                adjustmentHandler.removeCallbacks(adjustmentRunnable)
                adjustmentHandler.postDelayed(adjustmentRunnable, 200)
            }
        }

        val clImgOperate = mBinding!!.clImgOperate
        val animation = PopupAnimation.TranslateFromBottom

        // Several fields are set twice and the later assignment wins. The final values are isRtl
        // true, alignCenter false, targetView clImgOperate and TranslateFromBottom animation.
        val popupConfig = PopupConfig()
        popupConfig.autoDismiss = true
        popupConfig.moveUp = true
        popupConfig.alignCenter = true
        popupConfig.targetView = null
        popupConfig.popupAnimation = null
        popupConfig.touchPoint = null
        popupConfig.hasStatusBar = false
        popupConfig.hasNavBar = true
        popupConfig.maxWidth = 0
        popupConfig.maxHeight = 0
        popupConfig.isHorizontal = true
        popupConfig.isRtl = false
        popupConfig.gravity = -1
        popupConfig.popupAnimation = animation
        popupConfig.offsetX = 0
        popupConfig.offsetY = 0
        popupConfig.isRtl = true
        popupConfig.alignCenter = false
        popupConfig.targetView = clImgOperate

        scanAdjustmentPopupView.popupInfo = popupConfig
        scanAdjustmentPopupView.show()
    }

    /**
     * Decodes the untouched source at cutPath on every call, so adjustments never compound.
     * Contrast 10 applied twice still gives contrast 10, not 20. The same filter call as in
     * onViewCreated keeps the live result consistent with a reopened edit.
     */
    fun setContrastBrightnessCutBitmap() {
        val bitmap = BitmapFactory.decodeFile(mStates.cutPath.get() ?: "")
        var saveBitmap = OpenCVUtils
            .adjustContrastAndBrightness(contrastProgress, bitmap, brightnessProgress)
        val printBitmap = ImageFilters.applyFilter(bitmap.width, saveBitmap, 11)
        mStates.cutBitmap.set(printBitmap)
    }

    /**
     * Saves only when the named folder did not exist and mkdirs succeeds. An existing name shows a
     * message and saves nothing, and the popup's dismiss resets isSave.
     */
    fun showNewGroupPopupView(captureBitmap: Bitmap) {
        val context = requireContext()
        val newGroupPopupView = NewGroupPopupView(context)
        newGroupPopupView.iNewGroupPopupView = object : NewGroupListener {
            override fun newGroup(name: String) {
                //创建一个文件夹
                val subDirectory = getSubDirectory(name)
                if (!subDirectory.exists()) {
                    val mkResult = subDirectory.mkdirs()
                    if (mkResult) {
                        val text = getString(R.string.scan_img_edit_str1)
                        CommonUtils.showToast(text)
                        saveBitmapToSubDirectory(captureBitmap, name)
                    }
                } else {
                    val text = getString(R.string.scan_img_edit_str12)
                    CommonUtils.showToast(text)
                }
            }

            override fun dismissWindow() {
                mStates.isSave.set(false)
            }
        }
        PopupUtils.showCenterPopup(newGroupPopupView)
    }

    /**
     * Writes the capture into the group folder, then records how to rebuild it. The record is
     * inserted only after the file write completes without an IOException.
     */
    fun saveBitmapToSubDirectory(bitmap: Bitmap, subDirectoryName: String) {

        val subDirectory = getSubDirectory(subDirectoryName)

        val currentContrast = mStates.contrast.get() ?: 0
        val currentBrightness = mStates.brightness.get() ?: 0
        // 确保子目录存在，如果不存在则创建它
        if (!subDirectory.exists()) {
            subDirectory.mkdirs()
        }
        // The same timestamp names the file and becomes createTimeMillis.
        val currentTimeMillis = System.currentTimeMillis()
        val fileName = "scan_edit_$currentTimeMillis.png"

        // 定义要保存的文件
        val fileToSave = File(subDirectory, fileName)
        try {
            FileOutputStream(fileToSave).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }

            // Strokes are stored as JSON alongside the contrast and brightness, so onViewCreated
            // can restore both the adjustment and the drawing.
            val paths = mBinding!!.scanCutView.getPaths()
            val scanFileRoom = ScanFileRoom()
            // These fields are read back in onViewCreated: fileName is the saved file name,
            // filePath the source image path. Change both sides together.
            scanFileRoom.fileName = fileName
            scanFileRoom.model = PrinterModelUtils.model
            scanFileRoom.contrast = currentContrast
            scanFileRoom.brightness = currentBrightness
            scanFileRoom.filePath = originalPath
            scanFileRoom.curvePath = savePathsToJson(paths)
            scanFileRoom.createTimeMillis = currentTimeMillis
            mRequester.insertScanFile(scanFileRoom)

            // Flips the shared boolean, so every save hands observers of the activity-scoped model
            // a different value than before.
            val value = mScanImgManageModel.selectResult.value ?: false
            mScanImgManageModel.selectResult.setValue(!value)

            val text = getString(R.string.scan_img_edit_str1)
            CommonUtils.showToast(text)
        } catch (e: IOException) {
            e.printStackTrace()
            val text = getString(R.string.scan_img_edit_str2)
            CommonUtils.showToast(text)
        }
    }

    /**
     * Needs mGson, which exists only after onViewCreated has run.
     */
    fun savePathsToJson(paths: List<SerializablePath>): String {
        return mGson.toJson(paths)
    }

    fun getPathsFromJson(json: String): MutableList<SerializablePath> {
        // A TypeToken keeps the generic element type, so Gson builds SerializablePath items rather
        // than plain maps.
        val listType = object : TypeToken<MutableList<SerializablePath>>() {}.type
        return mGson.fromJson(json, listType)
    }

    /**
     * Builds filesDir/scan_root_directory/<name> without creating it; callers check exists and
     * call mkdirs themselves.
     */
    fun getSubDirectory(name: String): File {
        val filesDir = requireContext().filesDir
        val scanDirectory = File(filesDir, "scan_root_directory")
        return File(scanDirectory, name)
    }

    /**
     * Positions 0 to 3 are adjust, eraser, clear and save. Exactly one flag ends up true for those
     * values, and eraseMode is on only for 1.
     */
    fun selectPosition(position: Int) {
        val scanCutView = mBinding!!.scanCutView
        scanCutView.eraseMode = position == 1
        mStates.isAdjust.set(position == 0)
        mStates.isEraser.set(position == 1)
        mStates.isClear.set(position == 2)
        mStates.isSave.set(position == 3)
    }

    /**
     * Both toolbar back and system back come here. Cancel leaves the screen as it is.
     */
    private fun showBackPopupView() {
        val context = requireContext()
        val commonPopupView = CommonPopupView(context)
        commonPopupView.popupContent = getString(R.string.scan_img_manage_str11)
        commonPopupView.iCommonPopupView = (object : ConfirmCallback {
            override fun confirm() {
                if (isScanDocChild) {
                    nav().popBackStack()
                } else {
                    // Outside the scan-doc flow, pops back through scanImgManageFragment
                    // inclusively, then navigates to a fresh instance of it.
                    nav().popBackStack(R.id.scanImgManageFragment, true)
                    nav().navigate(R.id.scanImgManageFragment)
                }
            }

            override fun cancel() {
                //donothing
            }
        })
        PopupUtils.showCenterPopup(commonPopupView)
    }

    override fun initDataBinding() {
        // Binding is optional here; with no binding, nothing is attached.
        mBinding?.apply {
            vm = mStates
            click = ClickProxy()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(getString(R.string.fragment_scan_img_edit_str))
        mStates.isPagerInfo.set(false)

        // Any pan or zoom on the view reveals the reset-view control.
        mBinding!!.scanCutView.setTransformListener {
            mStates.reductionVisible.set(true)
        }

        val cutPathBundle = arguments?.getString("CUT_PATH")
        // Comparing with true turns missing arguments into false.
        isScanDocChild = arguments?.getBoolean("NAV_SCAN_DOC_CHILD", false) == true

        // A stored record wins: its source is re-adjusted with the saved contrast and brightness,
        // and its strokes are restored. With no record, the CUT_PATH image is shown unadjusted
        // with empty sliders.
        val onScanFile = Observer<ScanFileRoom?> {
            if (it != null) {
                originalPath = it.filePath
                val decodeFile = BitmapFactory.decodeFile(it.filePath)
                val currentContrast = it.contrast
                var bitmap = decodeFile
                val currentBrightness = it.brightness
                val saveBitmap =
                    OpenCVUtils.adjustContrastAndBrightness(currentContrast, bitmap, currentBrightness)
                bitmap = saveBitmap
                bitmap = ImageFilters.applyFilter(decodeFile.width, bitmap, 11)
                mStates.cutBitmap.set(bitmap)
                mStates.cutPath.set(originalPath)
                mStates.contrast.set(currentContrast)
                mStates.brightness.set(currentBrightness)

                val paths = getPathsFromJson(it.curvePath)
                mBinding!!.scanCutView.setPaths(paths)
            } else if (!cutPathBundle.isNullOrEmpty()) {
                val decodeFile = BitmapFactory.decodeFile(cutPathBundle)!!
                val printBitmap = ImageFilters.applyFilter(decodeFile.width, decodeFile, 11)
                mStates.cutBitmap.set(printBitmap)
                mStates.cutPath.set(cutPathBundle)
                originalPath = cutPathBundle
            }
        }
        // Tied to the view lifecycle, so results arriving after the view is destroyed are not
        // delivered.
        mRequester.mGetScanFileResult.observe(viewLifecycleOwner, onScanFile)

        mPrintPreviewFragment = PrintPreviewFragmentFactory.create(
            childFragmentManager,
            defaultPrintMode = PrintMode.DOC,
            adapter = object : PrintBitmapAdapter(false) {
                // Runs on the IO dispatcher and returns one page scaled to rotateWidth with its
                // aspect ratio kept. A 1000×1333 capture at width 576 gives rint(1333×576/1000) =
                // rint(767.808) = 768.
                override suspend fun onCreatePrintBitmap(
                    rotateWidth: Int,
                    rotateHeight: Int
                ): List<Bitmap> {
                    return withContext(Dispatchers.IO) {
                        val captureBitmap = mBinding!!.scanCutView.captureBitmap()
                        val newHeight = Math.rint(captureBitmap.height * rotateWidth.toDouble() / captureBitmap.width)
                            .toInt()

                        val bitmap = Bitmap.createScaledBitmap(
                            captureBitmap, rotateWidth, newHeight.toInt(), false
                        )
                        listOf(bitmap)
                    }
                }

                override fun isApplyPrintMode(): Boolean {
                    return false
                }

                // The sheet-fed size is used only when auto-cut is enabled and the paper is
                // continuous; a null paperSpec gives false.
                override fun isUseSheetFedSize(paperSpec: PaperSpec?): Boolean {
                    return PrinterModelUtils.isEnableAutoCut() &&
                            paperSpec?.type == Paper.Type.CONTINUOUS
                }
            }
        )

        val onBackPressedDispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Registered with viewLifecycleOwner, so the callback is removed with the view and does
        // not stack up when the view is recreated.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showBackPopupView()
        })

        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(SerializablePath.PathAction::class.java, PathActionTypeAdapter())
        mGson = gsonBuilder.create()

        // The record lookup key is the file name of CUT_PATH, which must match the fileName stored
        // by an earlier save.
        if (!cutPathBundle.isNullOrEmpty()) {
            val fileToRead = File(cutPathBundle)
            if (fileToRead.exists()) {
                val fileName = fileToRead.name
                mRequester.getScanFile(fileName)
                // MutableResult hands its observers no null: a file without a record opens as it is.
                if (mRequester.mGetScanFileResult.value == null) onScanFile.onChanged(null)
            }
        }
    }
}
