/*
 * Runs the main printing screen. It restores the last printer model from preferences, attaches
 * observers for label templates, label categories, equipment loads, tutorial pages and print
 * history, and handles printer connection callbacks and cover events. Every model change repeats
 * the same steps (set the model, look up the spec width, set density 1/8, reset paper) and then
 * calls applyPrinterModel. That call refreshes equipment info through setEquipmentImgUrl, which
 * sets tutorialModel.pageResult, and that observer shows the connect tutorial or, on later
 * launches, a rate-limited advertising popup. PrinterModelUtils and PrefsHolder hold the state
 * these paths share, and onCreate sends the category and print-history requests after attaching
 * their observers.
 */
package com.pelrinia.printer.begin.ui

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.ViewModel
import callback.ImageClickCallback
import com.google.android.material.tabs.TabLayout
import com.brabenia.common.util.CommonUtils
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.begin.window.AdvertisingPopupView
import com.pelrinia.printer.databinding.ActivityMainBinding
import androidx.fragment.app.Fragment
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.label.window.SizeFullPopupView
import com.pelrinia.printer.mvvm.data.PopupsRepository
import com.pelrinia.printer.mvvm.data.RecordSnRepository
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.mvvm.viewmodel.LabelTagModel
import com.pelrinia.printer.mvvm.viewmodel.TutorialModel
import com.pelrinia.printer.paper.PaperRules
import com.pelrinia.printer.print.manager.SoftwareUpgradeManager
import com.pelrinia.printer.printer.CoverEvent
import com.pelrinia.printer.printer.PrinterEvent
import com.pelrinia.printer.printer.PrinterEventListener
import com.pelrinia.printer.retrofit.bean.request.CategoryRequest
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.util.EquipmentUtils
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PrinterUtils
import callback.ConnectedStateListener
import java.util.Date
import com.pelrinia.printer.MyApp
import app.locator.PrinterInstanceHolder
import app.diy.panel.TaskRunnable
import prefs.PrefsHolder
import app.worker.DispatchRunnable

class MainActivity : ViewBindingActivity<ActivityMainBinding>(), ConnectedStateListener, PrinterEventListener {

    companion object {
        const val NONE = 0
    }

    /**
     * Its LiveData results (templates, categories, print details) are observed in onCreate and
     * bound to this activity's lifecycle.
     */
    val requester = PrintRequester()
    lateinit var equipmentModel: EquipmentModel
    /**
     * Time of the last back press that showed the exit toast; onKeyDown compares it against a 2000
     * ms window.
     */
    var lastBackPressTime = 0L
    lateinit var states: MainActivityStates

    /**
     * Holds the observable fields bound to the layout through mBinding.vm. It is activity-scoped,
     * so its values survive while the ViewModel store is kept.
     */
    class MainActivityStates : ViewModel() {
        /**
         * The permissions onCreate collects; the print-history observer checks all of them before
         * it auto-connects.
         */
        val permissions = State(mutableListOf<String>())
        val isLabelVisible = State(false)
        val isTutorialVisible = State(false)
        val isConnectVisible = State(false)
        val isPagerVisible = State(false)
        val loading = State(false)
        val isConnected = State(false)
        val fragments = State(mutableListOf<Fragment>())
        val categoryName = State("")
        val connectClickKnowStr = State("")
        /**
         * Default instance only; onCreate replaces it with a fresh PrintMainFragment before
         * anything reads it.
         */
        val fragment = State(PrintMainFragment())
        val labelTemplates = State(mutableListOf<LabelTemplateResponse.Data.LabelTagBean>())
        /**
         * Built with the application context and the tab theme as a placeholder; onCreate swaps in
         * the binding's tabMain.
         */
        val tabLayout: State<TabLayout> = State(TabLayout(ContextThemeWrapper(MyApp.instance, R.style.TabLayoutTheme)))
    }

    lateinit var tutorialModel: TutorialModel
    lateinit var labelTagModel: LabelTagModel
    /**
     * Set only while the size popup exists; the template observer uses it, null-safely, to push
     * new templates into the open popup.
     */
    var sizeFullPopupView: SizeFullPopupView? = null
    /**
     * Guard for this activity instance. Once the connect tutorial or the advertising path has run,
     * later pageResult values skip the advertising logic.
     */
    var tutorialShown = false
    override fun initDataBinding() {
        // states is lateinit, so initViewModel must already have run or this access throws.
        mBinding.vm = states
        // Rebinds wait for this screen to start: each makes a new pager adapter, which adds the home
        // again (its new view reads the connection and model), and the old adapter can only remove
        // it while the screen's state isn't saved.
        mBinding.lifecycleOwner = this
        mBinding.click = MainActivityClickProxy(this)
    }

    /**
     * equipmentModel and tutorialModel come from application scope, so values posted to them
     * outlive this activity. states and labelTagModel belong to this activity only.
     */
    override fun initViewModel() {
        states = getActivityScopeViewModel(MainActivityStates::class.java)
        equipmentModel = getApplicationScopeViewModel(EquipmentModel::class.java)
        tutorialModel = getApplicationScopeViewModel(TutorialModel::class.java)
        labelTagModel = getActivityScopeViewModel(LabelTagModel::class.java)
    }

    /**
     * Shared refresh step for every model change: equipment-load results, the print-history
     * observer and onConnected all route here.
     */
    fun applyPrinterModel(model: String) {
        PrinterModelUtils.model = model
        // printerStatus receives the spec width for the model just set; the same assignment recurs
        // at each model change.
        PrinterModelUtils.printerStatus = PrinterUtils.printerSpecProvider
            .getPrinterSpecification(PrinterModelUtils.model).width
        PrinterModelUtils.printDensity = 0.125f
        PaperRules.resetPaper(model)
        // The cast assumes the fragment state still holds the PrintMainFragment set in onCreate.
        val fragment = states.fragment.get() as PrintMainFragment
        setEquipmentImgUrl()
        // Runs later on the main thread from the root view's queue, after the equipment refresh
        // above has started.
        mBinding.root.post(DispatchRunnable(18, this, fragment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tutorial-completed flag is written unconditionally on every creation.
        PrefsHolder.put(true, "USER_TUTORIAL_COMPLETED")
        states.fragment.set(PrintMainFragment())
        WebView.enableSlowWholeDocumentDraw()
        var lastModel = PrefsHolder.getString("USER_EQUIPMENT", "")
        // With no saved equipment, both null and an empty string fall back to the "N20" model.
        if (lastModel.isNullOrEmpty()) {
            lastModel = "N20"
        }
        PrinterModelUtils.model = lastModel

        PrinterModelUtils.printerStatus = PrinterUtils.printerSpecProvider
            .getPrinterSpecification(PrinterModelUtils.model).width

        PrinterModelUtils.printDensity = 1 / 8F
        PaperRules.resetPaper(lastModel)
        val manager = PrinterInstanceHolder.getInstance() as PrinterManagerImpl
        manager.registerConnectedStateListeners(this)

        // A first-connect launch skips the upgrade check; any other launch asks
        // SoftwareUpgradeManager whether an upgrade is needed.
        val isFirstConnect = intent.getBooleanExtra("ARGS_IS_FIRST_CONNECT", false)
        if (!isFirstConnect) {
            SoftwareUpgradeManager.softwareUpgradeIfNeed(
                this,
                UpgradeResultListener(),
                false
            )
        }

        // Adds to the list held inside the state, so later reads of states.permissions see these
        // entries. Location permissions are always required; Bluetooth connect and scan are added
        // only on Android 12 (S) and above.
        val requiredPermissions = states.permissions.get() ?: mutableListOf()
        requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requiredPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            requiredPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
        }

        // A launch after a language change tells the fragment to skip its model check.
        val isLanguageChange = intent.getBooleanExtra("ARGS_IS_LANGUAGE_CHANGE", false)
        (states.fragment.get() as PrintMainFragment).skipModelCheck = isLanguageChange

        requester.mLabelTemplateResResult.observe(this) { result ->
            if (result.responseStatus.isSuccess) {
                // An empty template list leaves the previous templates in labelTagModel, states
                // and the popup unchanged.
                val templates = (result.result as LabelTemplateResponse).data.list
                if (templates.isNotEmpty()) {
                    labelTagModel.saveResult.value = templates
                    states.labelTemplates.set(templates.toMutableList())
                    // 同步刷新弹窗尺寸列表
                    sizeFullPopupView?.updateSizeFullList(templates)
                }
            }
        }

        // Only the first child of the first category is used; its name goes to both
        // labelTagModel.tagResult and the bound categoryName.
        requester.mLabelCategoryResult.observe(this) { result ->
            if (result.responseStatus.isSuccess) {
                val categories = (result.result as StickerCategoryResponse).data
                if (categories.isNotEmpty() && categories[0].children.isNotEmpty()) {
                    // The first category must have at least one child. Both the outer list and
                    // the first category's children are checked for emptiness.
                    val firstChild =
                        categories[0].children[0]
                    val categoryName = firstChild.categoryName
                    labelTagModel.tagResult.value = categoryName
                    states.categoryName.set(categoryName)
                }
            }
        }

        // Equipment chosen elsewhere through the application-scoped model reaches this screen here
        // and is applied like any other model change.
        equipmentModel.equipmentLoadResult.observe(this) { modelName ->
            applyPrinterModel(modelName as String)
        }
        // Answered through the mLabelCategoryResult observer attached above.
        requestLabelCategory()

        tutorialModel.pageResult.observe(this) {
            // Nothing happens until setEquipmentImgUrl has found a series for the current model.
            val serial = PrinterModelUtils.serialNumber ?: return@observe

            states.isConnected.set(PrinterModelUtils.printerConnected)
            // The tutorial flag is stored per series. For the first pageResult of a new series the
            // connect tutorial is shown, with a line-printing hint for D20 and D21 and the
            // auto-printing hint otherwise, and the flag is saved.
            val seriesShown = PrefsHolder.getBoolean("TUTORIAL_SERIES" + serial, false)
            if (!seriesShown) {
                tutorialShown = true
                when (PrinterModelUtils.model) {
                    "D20", "D21" -> {
                        val text = getString(R.string.tutorial_printout_line)
                        states.connectClickKnowStr.set(text)
                    }

                    else -> {
                        val text = getString(R.string.auto_printing_tutorial)
                        states.connectClickKnowStr.set(text)
                    }
                }
                states.isConnectVisible.set(true)
                PrefsHolder.put(true, "TUTORIAL_SERIES" + PrinterModelUtils.serialNumber)
            }

            // seriesShown keeps the value read before the flag was saved, so the tutorial pass
            // never falls into the advertising branch. Example: first launch with a new series
            // shows the tutorial and sets tutorialShown; a repeated pageResult then returns at the
            // tutorialShown check. Ads are considered only on a later activity instance.
            if (seriesShown) {
                if (tutorialShown) return@observe
                tutorialShown = true
                // Any popup kind already marked shown blocks the advertising popup.
                if (PrinterModelUtils.shownPopupKind != 0) return@observe
                val key =
                    "key_last_show_advertising_time_" + PrinterModelUtils.model
                val lastTime = PrefsHolder.mSp.getLong(key, 0L)
                val currentTime = System.currentTimeMillis()
                // at most once every three minutes
                if (currentTime - lastTime < 180000L) {
                    return@observe
                }

                // Asynchronous. The checks below re-read shared state because it may have changed
                // while the request was pending.
                PopupsRepository.getPopupsRequest {
                    if (it == null) return@getPopupsRequest
                    if (it.data.size <= 0) return@getPopupsRequest
                    // Only the first popup entry returned is considered.
                    val dataData = it.data[0]
                    //从本地取出上次存储的key对比 如果不一致 清除记录 重新加载
                    val localActivityKey =
                        PrefsHolder.getString("key_local_activity_key_" + PrinterModelUtils.model, "")
                    val activityKey = dataData.activityKey
                    // 本地 key 为空且有效，写入本地
                    if (TextUtils.isEmpty(localActivityKey) && !TextUtils.isEmpty(activityKey)) {
                        PrefsHolder.put(
                            activityKey,
                            "key_local_activity_key_" + PrinterModelUtils.model
                        )
                    }

                    // 本地 key 不为空，且与远程不一致，更新本地 key 并清除广告数据
                    if (!TextUtils.isEmpty(localActivityKey) && localActivityKey != activityKey) {
                        PrefsHolder.put(
                            activityKey,
                            "key_local_activity_key_" + PrinterModelUtils.model
                        )
                        PrefsHolder.put(
                            0,
                            "key_advertising_show_count_" + PrinterModelUtils.model
                        )
                        PrefsHolder.put(
                            0L,
                            "key_last_show_advertising_time_" + PrinterModelUtils.model
                        )
                    }
                    val showCount = PrefsHolder.mSp.getInt(
                        "key_advertising_show_count_" + PrinterModelUtils.model, 0
                    )
                    // Counts 0 through 4 still show; from 5 on, this campaign is suppressed for
                    // the model.
                    if (showCount > 4) return@getPopupsRequest

                    val startDateLong = CommonUtils.parseDateToMillis(dataData.startDate)
                    val startTimeLong = CommonUtils.parseTimeToMillis(dataData.startTime)
                    val endDateLong = CommonUtils.parseDateToMillis(dataData.endDate)
                    val endTimeLong = CommonUtils.parseTimeToMillis(dataData.endTime)

                    val currentSystemTime = System.currentTimeMillis()
                    val currentSystemDate = Date(currentSystemTime)
                    // Today's date and the current time of day are formatted and parsed with the
                    // same helpers used for the campaign bounds, so each side of the comparison
                    // uses the same scale.
                    val formatDate = SimpleDateFormat("yyyy-MM-dd").format(currentSystemDate)

                    val todayBeginTime = CommonUtils.parseDateToMillis(formatDate)

                    val currentTime1 = System.currentTimeMillis()
                    val formatTime =
                        SimpleDateFormat("HH:mm:ss").format(Date(currentTime1))
                    val timeInMillis = CommonUtils.parseTimeToMillis(formatTime)
                    // Both ranges are inclusive and both must hold: the date must fall within the
                    // campaign dates, and the time of day must fall within the daily time window.
                    val checkDate: Boolean =
                        todayBeginTime in startDateLong..endDateLong
                    val checkTime: Boolean =
                        timeInMillis in startTimeLong..endTimeLong

                    if (checkDate && checkTime) {
                        val country = dataData.language
                        var localLanguage = PrefsHolder.getString("USER_LANGUAGE", "default")
                        // A "default" language setting is resolved through getLocalLanguage before
                        // comparison.
                        if ("default" == localLanguage) {
                            localLanguage =
                                com.bumptech.glide.PrinterUtil.getLocalLanguage(localLanguage)
                        }
                        // Shown when the popup's language matches the local one, or when the popup
                        // targets "all".
                        if (country != localLanguage) {
                            if (country != "all") return@getPopupsRequest
                        }
                        // Checked again after the async request, then set to a nonzero kind before
                        // showing, so both guards block any further popup attempts.
                        if (PrinterModelUtils.shownPopupKind != 0) return@getPopupsRequest
                        PrinterModelUtils.shownPopupKind = 3
                        val popupView = AdvertisingPopupView(this, dataData)
                        PopupUtils.showCenterPopup(popupView, false, false)
                        // The callback receives the show count read above.
                        popupView.setIAdvertisingListener(
                            ImageClickCallback(
                                showCount
                            )
                        )
                    }
                }
            }
        }
        tutorialModel.finishResult.observe(this) {
            states.isTutorialVisible.set(true)
        }

        // Auto-reconnect from print history. It runs only when history exists, Bluetooth is not
        // reported as disabled, no printer is connected, and the first history entry's name
        // matches the saved USER_EQUIPMENT.
        requester.mPrintDetailsResult.observe(this) { printDetails ->
            val bluetoothManager = MyApp.instance.getSystemService(Context.BLUETOOTH_SERVICE)
                    as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter

            val bluetoothConfig = PrefsHolder.mSp.getString("USER_EQUIPMENT", "")
            if (!printDetails.isNullOrEmpty()) {
                if ((bluetoothAdapter == null || bluetoothAdapter.isEnabled)
                    && !PrinterModelUtils.printerConnected
                ) {
                    val printDetail = printDetails[0]
                    if (printDetail.name == bluetoothConfig) {
                        PrinterModelUtils.model = printDetail.name
                        PrinterModelUtils.printerStatus =
                            PrinterUtils.printerSpecProvider.getPrinterSpecification(
                                PrinterModelUtils.model
                            ).width
                        PrinterModelUtils.printDensity = 1 / 8F
                        PaperRules.resetPaper(printDetail.name)
                        // Field mac serves as both the stored firmware value and the address passed
                        // to connect.
                        PrinterModelUtils.printerFirmware = printDetail.mac

                        val deviceAddress = printDetail.mac
                        val permissions =
                            states.permissions.get() ?: mutableListOf()

                        // reconnect the last printer only when every required permission is granted
                        if (permissions.all { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
                            val manager =
                                PrinterInstanceHolder.getInstance() as PrinterManagerImpl
                            manager.connect(deviceAddress)
                        }
                    }
                }
            }

            // Runs whether or not a reconnect was attempted, so the current model is always
            // re-applied once history arrives.
            applyPrinterModel(PrinterModelUtils.model)
        }
        requester.getPrintDetailsHistory()
        val myTab = mBinding.tabMain
        states.tabLayout.set(myTab)
        // The flag lives in application scope; it is cleared here so a value left from earlier is
        // not acted on.
        equipmentModel.equipmentDeleteResult.value = false
    }

    /**
     * Copies the image URL, equipment id and series of the entry matching the current model into
     * PrinterModelUtils, then sets pageResult to trigger the tutorial observer. Each matching
     * entry triggers it again, and tutorialShown absorbs the repeats.
     */
    fun setEquipmentImgUrl() {
        val equipments = equipmentModel.equipments
        if (equipments.isEmpty()) {
            // No cached equipment: the list is loaded asynchronously, and only on this path is the
            // fragment updated with the printer name and asked to reload banners.
            EquipmentUtils.getEquipmentList { data ->
                for (equipment in data) {
                    if (equipment.equipmentName == PrinterModelUtils.model) {
                        val fragment = states.fragment.get()
                        PrinterModelUtils.modelName = equipment.equipmentImgUrl
                        PrinterModelUtils.paperWidthIndex = equipment.equipmentId
                        PrinterModelUtils.serialNumber = equipment.series
                        if (fragment != null) {
                            // Each fragment update is wrapped on its own, so a failure in the name
                            // update does not stop the banner reload.
                            try {
                                fragment.mStates.printerName.set(equipment.equipmentImgUrl)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                PrinterModelUtils.paperWidthIndex = equipment.equipmentId
                                fragment.printRequester.getBannerList()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        tutorialModel.pageResult.value = true
                    }
                }
            }
        } else {
            // Cached path: only PrinterModelUtils is updated; the fragment's printer name and
            // banners are left as they are.
            for (equipment in equipments) {
                if (equipment.equipmentName == PrinterModelUtils.model) {
                    PrinterModelUtils.modelName = equipment.equipmentImgUrl
                    PrinterModelUtils.paperWidthIndex = equipment.equipmentId
                    PrinterModelUtils.serialNumber = equipment.series
                    tutorialModel.pageResult.value = true
                }
            }
        }
    }

    override fun onPrinterEvent(event: PrinterEvent): Boolean {
        // Only cover-open events are handled, by showing a long toast when the text is non-empty.
        // Every event returns false.
        if (event is CoverEvent) {
            if (event.isOpen) {
                val text = getString(R.string.feeder_interference)
                if (text.isNotEmpty()) {
                    CommonUtils.textView.text = text
                    CommonUtils.toast.duration = Toast.LENGTH_LONG
                    CommonUtils.toast.show()
                }
            }
        }
        return false
    }

    /**
     * Unregisters before disconnecting, so the disconnect's callbacks presumably no longer reach
     * this destroyed activity. The connected flag is then cleared directly.
     */
    override fun onDestroy() {
        super.onDestroy()
        val manager = PrinterInstanceHolder.getInstance() as PrinterManagerImpl
        manager.unRegisterConnectedStateListeners(this)
        manager.disconnect()
        PrinterModelUtils.printerConnected = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Double-back exit. A press more than 2000 ms after the last counted one shows the
                // toast and restarts the window; a press inside it finishes. Example: presses at 0
                // ms and 1500 ms exit; presses at 0 ms and 2500 ms show the toast twice.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    val text = getString(R.string.exit_program)
                    if (text.isNotEmpty()) {
                        CommonUtils.textView.text = text
                        CommonUtils.toast.duration = Toast.LENGTH_SHORT
                        CommonUtils.toast.show()
                    }
                    lastBackPressTime = System.currentTimeMillis()
                    return true
                } else {
                    finish()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10001 with an OK result shows the location-permission toast; other
        // results pass through to the superclass only.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            val text = getString(R.string.location_permission_required_title)
            if (!TextUtils.isEmpty(text)) {
                CommonUtils.textView.text = text
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
        }
    }

    /**
     * The connection callback applies the model directly and then again through applyPrinterModel.
     * That means setEquipmentImgUrl runs twice, once here and once inside applyPrinterModel.
     */
    override fun onConnected(name: String, mac: String) {
        PrinterModelUtils.model = name
        PrinterModelUtils.printerStatus = PrinterUtils.printerSpecProvider
            .getPrinterSpecification(PrinterModelUtils.model).width
        PrinterModelUtils.printDensity = 1 / 8F
        PaperRules.resetPaper(name)
        // The MAC address goes into printerFirmware, as in the print-history reconnect path.
        PrinterModelUtils.printerFirmware = mac
        PrinterModelUtils.printerConnected = true
        setEquipmentImgUrl()
        applyPrinterModel(name)
        // Saving the name makes it the fallback model in the next onCreate and the name that
        // print-history reconnects compare against.
        PrefsHolder.put(name, "USER_EQUIPMENT")
        // 获取打印机SN
        val printerManager = PrinterInstanceHolder.getInstance() as PrinterManagerImpl
        val printerInfo = printerManager.printerInfo
        // The serial number is stored only when printerInfo exists and its serial is non-empty, so
        // an earlier stored value is kept otherwise.
        printerInfo?.let { info ->
            if (!TextUtils.isEmpty(info.serialNumber)) {
                val sn = info.serialNumber!!
                PrefsHolder.put(sn, "key_product_sn")
            }
        }
        val mainTab = mBinding.tabMain
        // The task is posted to the tab view with a 300 ms delay, so it runs after the synchronous
        // connection steps above.
        mainTab.postDelayed(TaskRunnable(this, 19), 300L)
        // SN上传
        RecordSnRepository.recordPrinterSn(this)
    }

    /**
     * A disconnect and a failed connect are handled the same way: clear the flag and tell the
     * fragment through onConnectFailed.
     */
    override fun onDisconnected() {
        PrinterModelUtils.printerConnected = false
        val fragment = states.fragment.get()
        fragment?.onConnectFailed()
    }

    override fun onConnectFailed() {
        PrinterModelUtils.printerConnected = false
        val fragment = states.fragment.get()
        fragment?.onConnectFailed()
    }

    /**
     * The selected equipment index from the shared model is sent with the request; the result
     * arrives at the mLabelCategoryResult observer attached in onCreate.
     */
    fun requestLabelCategory() {
        val request = CategoryRequest(
            null,
            3,
            equipmentModel.selectedIndex
        )
        requester.getLabelCategory(request)
    }
}
