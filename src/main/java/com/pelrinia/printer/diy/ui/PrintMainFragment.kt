/*
 * Home screen fragment that shows the printer's model and connection state, a filtered banner
 * carousel and a paged list of label templates, and starts the permission, device-scan and
 * tutorial flows. Every activity result comes back through launchers registered in onCreate.
 * onViewCreated fills the activity-scoped PrintMainStates from PrinterModelUtils, attaches the
 * PrintRequester observers and requests banners. onResume then reloads page 1. Observers tied to
 * the view lifecycle write responses into PrintMainStates, which the layout binds as vm. The
 * permission path runs from popup to the multi-permission request, falls back to the app settings
 * page on refusal, and then opens the scan screen.
 */
package com.pelrinia.printer.diy.ui

import com.pelrinia.printer.R
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import com.pelrinia.printer.mvvm.response.DataResult
import app.callback.ActionCallback
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.window.TutorialPermissionPopupView
import com.pelrinia.printer.databinding.FragmentPrintMainBinding
import com.pelrinia.printer.diy.adapter.LabelRecordAdapter
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.viewmodel.LabelTagModel
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.paper.view.activity.SelectPaperActivity
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean
import com.pelrinia.printer.tattoo.view.activity.TattooPaperTutorialD80Activity
import com.pelrinia.printer.tattoo.view.activity.TattooPaperTutorialN80Activity
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.ViewUtils
import prefs.PrefsHolder

/**
 * 默认首页
 * 常见连接打印机、打印和查看使用教程、打印记录的地方
 */
class PrintMainFragment : ViewBindingFragment<FragmentPrintMainBinding>() {

    /**
     * These are lateinit, so any use before initViewModel assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStates: PrintMainStates
    lateinit var mLabelTagModel: LabelTagModel

    lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    lateinit var requestCameraPermissionLauncher: ActivityResultLauncher<String>
    lateinit var mLabelRecordAdapter: LabelRecordAdapter
    lateinit var scanDeviceLauncher: ActivityResultLauncher<Intent>
    lateinit var tutorialLauncher: ActivityResultLauncher<Intent>
    lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var enableBluetoothLauncher: ActivityResultLauncher<Intent?>
    lateinit var allCodeScannerLauncher: ActivityResultLauncher<Intent>
    /**
     * One-shot flag: when it is true, the next onViewCreated skips the paper-selection prompt and
     * resets the flag to false.
     */
    var skipModelCheck = false
    /**
     * All template and banner requests go through this single requester, and its result streams
     * are observed in onViewCreated.
     */
    val printRequester = PrintRequester()

    /**
     * Launchers are registered here because registerForActivityResult must be called before the
     * fragment is STARTED. Registering later throws an IllegalStateException. A rebind of the main
     * pages destroys the home (unregistering them all) and adds it again, so each onCreate registers anew.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bluetooth-enable and scanner results are passed to ActivityResultHandler instances built
        // with 3 and 0 respectively; the camera grant uses one built with 1.
        enableBluetoothLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 3)::onActivityResult)
        allCodeScannerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0)::onActivityResult)
        // Returning from the app settings page re-checks every permission in state and opens the
        // scan screen only when all are granted. An empty permission list counts as all granted.
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // 用户从设置页面返回后的处理
            val permissions = mStates.permissions.get() ?: ArrayList()
            if (permissions.all {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                }
            ) {
                startScanDevice(1)
            }
        }
        requestCameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted: Boolean ->
            // 处理用户对相机权限的授予或拒绝
            ActivityResultHandler(this, 1).onActivityResult(granted)
        }

        // On RESULT_OK the state is reread from PrinterModelUtils and the list reloads from page
        // 1. Any other code (a cancel, Back from the details) rereads only the connection, which
        // MainActivity's printer listener keeps (a failed connection has already cleared it).
        scanDeviceLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // 接收返回的数据
            if (result.resultCode == Activity.RESULT_OK) {
                // 刷新打印机状态与标签数据
                mStates.model.set(PrinterModelUtils.model)
                mStates.printerName.set(PrinterModelUtils.modelName)
                mStates.isConnected.set(PrinterModelUtils.printerConnected)
                // 103 is the fallback category here, while onResume falls back to 0 when no
                // category is set.
                loadTemplates(1, mStates.categoryId.get() ?: 103)
            } else {
                mStates.isConnected.set(PrinterModelUtils.printerConnected)
            }
        }

        // Returning from the tutorial continues to the scan screen only if the camera permission
        // is already granted; otherwise it does nothing.
        tutorialLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // 接收返回的数据
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return@registerForActivityResult
            }
            startScanDevice(1)
        }
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            var allGranted = true
            // The request is granted as a whole only if no single result is false. An empty result
            // map leaves allGranted true, so the scan screen opens.
            for (isGranted in result.values) {
                if (!isGranted) {
                    allGranted = false
                    break
                }
            }

            if (allGranted) {
                startScanDevice(1)
            } else {
                // 跳转到应用设置页面让用户手动授权
                settingsLauncher.launch(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Under the fragment lifecycle this runs after onViewCreated, so the first load uses the
        // category that onViewCreated sets for N20 or N12. It also runs again on every return to
        // the screen.
        loadTemplates(1, mStates.categoryId.get() ?: 0)
    }

    /**
     * Both view models are scoped to the activity, so other fragments of the same activity share
     * this state and it outlives this fragment's view.
     */
    override fun initViewModel() {
        mStates = getActivityScopeViewModel(PrintMainStates::class.java)
        mLabelTagModel = getActivityScopeViewModel(LabelTagModel::class.java)
        mLabelRecordAdapter = LabelRecordAdapter(
            requireContext(),
            R.layout.item_label_record
        )
        mLabelRecordAdapter.moreListener = PrintMainLabelActionListener(this)
        mLabelRecordAdapter.setOnItemClickListener(
            PrintMainItemClickListener(
                this
            )
        )
    }

    override fun initDataBinding() {
        // If the binding is null, nothing is bound, and the click, refresh and load-more listeners
        // stay unset.
        mBinding?.apply {
            vm = mStates
            click = ClickProxy(this@PrintMainFragment)
            pageClickListener =
                PrintMainBannerClickListener(
                    this@PrintMainFragment
                )
            adapter = mLabelRecordAdapter
            refreshListener =
                PrintMainRefreshListener(this@PrintMainFragment)
            loadMoreListener =
                PrintMainLoadMoreListener(this@PrintMainFragment)
        }
    }

    /**
     * 加载打印模板 根据id
     */
    fun loadTemplates(pageNum: Int, categoryId: Int) {
        // Page and category are stored before the request, because the template observer reads
        // pageNum when the response arrives to choose between replacing and appending. Page 1
        // empties labelRecords at once.
        mStates.pageNum.set(pageNum)
        mStates.categoryId.set(categoryId)
        if (pageNum == 1) mStates.labelRecords.set(ArrayList<CategoryPageBean>())
        // -1 is sent when no USER_ID has been saved; the device sign-in then starts.
        val userId = PrefsHolder.mSp.getInt("USER_ID", -1)
        if (userId == -1) PrintRepository.signIn()
        printRequester.getTemplateRes(
            CategoryPageRequest(
                pageNum,
                categoryId,
                null,
                null,
                userId
            )
        )
    }

    /**
     * 弹出权限说明，确认后请求定位与蓝牙权限
     */
    fun requestPermissions() {
        val popupView = TutorialPermissionPopupView(requireContext())
        popupView.version = ""
        // The permissions are read when the user confirms, not when the popup is built, so they
        // come from the list that onViewCreated stored.
        popupView.callback = ActionCallback {
            val permissions = mStates.permissions.get() ?: ArrayList()
            requestPermissionLauncher.launch(permissions.toTypedArray())
        }
        PopupUtils.showCenterPopup(popupView, true, true)
    }

    /**
     * 打开扫描设备界面
     */
    fun startScanDevice(nav: Int) {
        // The result returns to scanDeviceLauncher, which refreshes the printer state on
        // RESULT_OK.
        val intent = Intent(requireContext(), ScanDeviceActivity::class.java)
        intent.putExtra("SCAN_DEVICE_NAV", nav)
        scanDeviceLauncher.launch(intent)
    }

    fun onConnectFailed() {
        // The exception is caught and printed, so a call made before mStates is assigned does not
        // crash.
        try {
            mStates.isConnected.set(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Location permissions are always requested. From API 31 (S) onward, BLUETOOTH_CONNECT and
        // BLUETOOTH_SCAN are added. The list is stored in state for requestPermissions and the
        // settings check.
        val permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).toMutableList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
        }
        mStates.permissions.set(permissions)
        val model = PrinterModelUtils.model
        val typesOfModel = PaperRules.supportedTypes(model)
        // A model has paper choices when it supports several paper types, or a single type with
        // several sizes. For example, one type with two sizes gives true, one type with one size
        // gives false, and no types gives false.
        val hasPaperModel =
            if (typesOfModel.size > 1) true
            else if (typesOfModel.isEmpty()) false
            else PaperRules.supportedSizes(model, typesOfModel[0]).size > 1
        if (skipModelCheck) skipModelCheck = false
        else {
            val lastMainModel = PrefsHolder.mSp.getString("MAIN_MODEL", "")
            // 机型与上次不同且有可选纸张时，引导选择纸张
            if (lastMainModel != model && hasPaperModel && savedInstanceState == null) {
                ViewUtils.startActivity(requireContext(), SelectPaperActivity::class.java)
            }
        }
        // The current model is saved after the comparison, so the next view creation compares
        // against this model.
        PrefsHolder.put(model, "MAIN_MODEL")
        mStates.model.set(model)
        mStates.printerName.set(PrinterModelUtils.modelName)
        mStates.isConnected.set(PrinterModelUtils.printerConnected)
        mStates.hasPaperModel.set(hasPaperModel)

        printRequester.apply {
            mTemplateResResult.observe(viewLifecycleOwner) { result -> result as DataResult<CategoryPageResponse>
                val isSuccess = result.responseStatus.isSuccess
                if (isSuccess) {
                    // A non-empty page 1 replaces the list (two page-1 loads, the scan result's and
                    // onResume's, list it once); a later page is appended. An empty or null page
                    // shows the empty view only on page 1, and the list is left unchanged.
                    val moreData = result.result.data.list
                    // The page number is read when the response arrives, not when the request is
                    // sent, so it reflects the latest call to loadTemplates.
                    val page = mStates.pageNum.get() ?: 1
                    // 判断是否有更多数据 返回数据为0条则认为没有更多数据 第一页时显示空数据界面
                    if (moreData != null && moreData.isNotEmpty()) {
                        mStates.showEmptyView.set(false)
                        var list = mStates.labelRecords.get()
                        if (list == null || page == 1) list = ArrayList()
                        list.addAll(moreData)
                        mLabelRecordAdapter.setData(list)
                        mStates.labelRecords.set(list)
                    } else if (moreData == null || moreData.isEmpty()) {
                        if (page == 1) {
                            //显示空数据界面
                            mStates.showEmptyView.set(true)
                        }
                    }
                }
            }
            // A successful update only redraws the adapter; the list contents are not changed
            // here.
            mUpdateTemplateResult.observe(viewLifecycleOwner) { result ->
                val isSuccess = result.responseStatus.isSuccess
                if (isSuccess) mLabelRecordAdapter.notifyDataSetChanged()
            }

            mDeleteTemplateResResult.observe(viewLifecycleOwner) { result ->
                val isSuccess = result.responseStatus.isSuccess
                if (isSuccess) {
                    // The deleted item is taken to be selectedTemplate and is removed from the
                    // adapter's dataList by equality. The empty view then follows the count of
                    // remaining items.
                    val curTemplate = mStates.selectedTemplate.get()
                    if (curTemplate != null) {
                        mLabelRecordAdapter.dataList.remove(curTemplate)
                        mLabelRecordAdapter.notifyDataSetChanged()
                        if (mLabelRecordAdapter.dataList.size == 0) {
                            mStates.showEmptyView.set(true)
                        } else {
                            mStates.showEmptyView.set(false)
                        }
                    }
                }
            }
            mBannerListResult.observe(viewLifecycleOwner) { result -> result as DataResult<BannerResponse>
                // Only successful results are filtered. BannerFilter runs inside
                // FileBitmapFunctions.launchIo and awaitExecute, and its returned list replaces
                // bannerList.
                if (result.responseStatus.isSuccess) com.bumptech.glide.FileBitmapFunctions.launchIo {
                    // 过滤其不在轮播时间内的数据，并设置bannerList
                    val bannerList = com.bumptech.glide.FileBitmapFunctions.awaitExecute(
                        BannerFilter(result.result.data)
                    ) as MutableList<BannerResponse.Data>
                    mStates.bannerList.set(bannerList)
                }
            }
        }
        // 获取轮播图
        printRequester.getBannerList()
        // N20 and N12 get fixed paper dimensions and a category equal to the width: 103 for N20
        // and 142 for N12. Other models keep the defaults, 0×0 and category 103.
        if (PrinterModelUtils.model == "N20") {
            mStates.paperWidth.set(103)
            mStates.paperHeight.set(125)
            mStates.categoryId.set(103)
        } else if (PrinterModelUtils.model == "N12") {
            mStates.paperWidth.set(142)
            mStates.paperHeight.set(144)
            mStates.categoryId.set(142)
        }
        // 列表条目布局资源 id
        val layout = if (PrinterModelUtils.isN20Series)
            R.layout.print_main_label
        else if (PrinterModelUtils.isD80Series(PrinterModelUtils.model))
            R.layout.print_main_wide
        else R.layout.print_main_learn
        mStates.layoutRes.set(layout)
        // The view's lifecycle owner is stored in state, replacing the placeholder Any() that it
        // starts with.
        mStates.lifecycleOwner.set(viewLifecycleOwner)
    }

    /**
     * Observable state shared through the activity scope and bound to the layout. The defaults
     * here apply until onViewCreated and the request observers overwrite them.
     */
    class PrintMainStates : ViewModel() {
        val model = State("")
        val printerName = State("")
        val pageNum = State(1) //当前页码

        // 选中打印标签对象
        val selectedTemplate =
            State(
                CategoryPageBean(
                    0, "", "", 0, "", 1, "", 1, 0, 0, 0, "", "", 0, 0, 1, "", 0, "", 0, "",
                    0.0, true
                )
            )
        /**
         * The default category 103 matches the fallback the scan result uses when no category is
         * set.
         */
        val categoryId = State(103)// 明细标签类型
        val permissions = State(mutableListOf<String>())
        val showEmptyView = State(true)// 是否显示空布局
        val isConnected = State(false)// 连接启用
        val bannerList =
            State(mutableListOf<BannerResponse.Data>())// 轮播图数据

        // 颜色、图标与布局资源 id
        val textColorRes = State(R.color.white_ff)
        val iconRes = State(R.drawable.bg_btn_delete)
        val backgroundColorRes = State(R.color.gray_f2)
        val buttonIconRes = State(R.drawable.ic_connect_button)
        val layoutRes = State(R.layout.print_main_label)

        val paperWidth = State(0)
        val paperHeight = State(0)
        /**
         * This starts as a plain Any() placeholder until onViewCreated stores viewLifecycleOwner.
         */
        val lifecycleOwner = State(Any())
        val labelRecords =
            State(mutableListOf<CategoryPageBean>())// 标签数据
        val hasPaperModel = State(false)
    }

    companion object {

        /**
         * 根据选中的页签下标，切换以下 UI 状态对应的资源：
         * - `textColorRes`        → 字体颜色资源 ID
         * - `iconRes`             → 图标资源 ID
         * - `backgroundColorRes`  → 背景颜色资源 ID
         * - `buttonIconRes`       → 按钮图标资源 ID
         */
        @JvmStatic
        fun setupN12ModelStatus(fragment: PrintMainFragment, index: Int) {
            // Index 0 restores the same four values that PrintMainStates starts with. Any other
            // index, including a negative one, swaps each pair: the two colors trade places, and
            // so do the two drawables.
            if (index == 0) {
                fragment.mStates.textColorRes.set(R.color.white_ff)
                fragment.mStates.iconRes.set(R.drawable.bg_btn_delete)
                fragment.mStates.backgroundColorRes.set(R.color.gray_f2)
                fragment.mStates.buttonIconRes.set(R.drawable.ic_connect_button)
            } else {
                fragment.mStates.textColorRes.set(R.color.gray_f2)
                fragment.mStates.iconRes.set(R.drawable.ic_connect_button)
                fragment.mStates.backgroundColorRes.set(R.color.white_ff)
                fragment.mStates.buttonIconRes.set(R.drawable.bg_btn_delete)
            }
        }

        /**
         * 按机型打开对应的纹身纸放置教程
         */
        @JvmStatic
        fun startTattooTutorial(fragment: PrintMainFragment) {
            // Both D80 and D80W open the D80 tutorial, and every other model opens the N80 one.
            // Each passes KEY_IS_PRINT_MAIN as true.
            if (PrinterModelUtils.model != "D80" && PrinterModelUtils.model != "D80W") {
                val intent = Intent(fragment.requireContext(), TattooPaperTutorialN80Activity::class.java)
                intent.putExtra("KEY_IS_PRINT_MAIN", true)
                fragment.startActivity(intent)
            } else {
                val intent = Intent(fragment.requireContext(), TattooPaperTutorialD80Activity::class.java)
                intent.putExtra("KEY_IS_PRINT_MAIN", true)
                fragment.startActivity(intent)
            }
        }
    }

}
