/*
 * Runs the label editor. onCreate clears the element state kept statically on LabelViewGroup,
 * binds the adapters and listeners to the layout, and attaches one content-view helper per element
 * kind to the label view. It then observes the requester's font, frame, sticker, template and
 * upload results and the Excel model's results, posts a TemplateLoadTask built from the intent
 * extras, and requests the first font page. Adding an element creates a ViewAttribute at the last
 * item's position and switches the edit panel. Selecting an element copies its values into
 * LabelStates and picks the panel through EDIT_MODES. The companion's helpers let other classes
 * reach these methods.
 */
package com.pelrinia.printer.label.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.viewattr.ViewAttribute
import com.google.zxing.BarcodeFormat
import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityLabelBinding
import com.pelrinia.printer.diy.adapter.TypefaceAdapter
import com.pelrinia.printer.dialog.PermissionPopup
import com.pelrinia.printer.label.adapter.AligningOperateAdapter
import com.pelrinia.printer.label.adapter.BorderContentAdapter
import com.pelrinia.printer.label.adapter.DateOperateAdapter
import com.pelrinia.printer.label.adapter.LabelFiltersAdapter
import com.pelrinia.printer.label.adapter.LabelOperateAdapter
import com.pelrinia.printer.label.adapter.LineAdapter
import com.pelrinia.printer.label.adapter.ShapeAdapter
import com.pelrinia.printer.label.adapter.StickerContentAdapter
import com.pelrinia.printer.label.bean.LabelOperateItem
import com.pelrinia.printer.label.bean.LineItem
import com.pelrinia.printer.label.bean.ShapeItem
import com.pelrinia.printer.label.view.IContentView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.BorderedViewHelper
import com.pelrinia.printer.label.view.contentview.CodeContentView
import com.pelrinia.printer.label.view.contentview.ImageContentView
import com.pelrinia.printer.label.view.contentview.LineContentView
import com.pelrinia.printer.label.view.contentview.PictureContentView
import com.pelrinia.printer.label.view.contentview.QrCodeContentView
import com.pelrinia.printer.label.view.contentview.ShapeContentView
import com.pelrinia.printer.label.view.contentview.TextContentView
import com.pelrinia.printer.label.view.contentview.TextContentView2
import com.pelrinia.printer.label.window.FormatClickListener
import com.pelrinia.printer.label.window.FormatPopup
import com.pelrinia.printer.label.window.InputCodePopupView
import com.pelrinia.printer.label.window.InputTextPopupView
import com.pelrinia.printer.label.window.SizeFullPopupView
import com.pelrinia.printer.label.window.TimeFormatPickerFragment
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.viewmodel.ExcelDataModel
import com.pelrinia.printer.print.bean.FiltersItem
import com.pelrinia.printer.retrofit.bean.request.CategoryPageRequest
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse.Data.CategoryPageBean
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.ConfirmCallback
import com.pelrinia.printer.util.PopupUtils
import app.excel.ExcelRow
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * 标签编辑界面
 */
class LabelActivity : ViewBindingActivity<ActivityLabelBinding>(), IContentView {

    lateinit var mStates: LabelStates
    /**
     * The unprefixed getters are aliases that return the same objects as mStates, mLabelView,
     * mExcelDataModel and mDateContentView.
     */
    val states get() = mStates
    /**
     * Read through the binding on each access, so it is usable only once the binding exists.
     */
    val mLabelView get() = mBinding.labelView
    val labelView get() = mLabelView
    lateinit var mExcelDataModel: ExcelDataModel
    val excelDataModel get() = mExcelDataModel
    val printRequester = PrintRequester()

    /**
     * One helper per element kind. onCreate attaches every one of them to the label view, and the
     * text helper also gets this activity as currentView.
     */
    val mTextContentView = TextContentView2()
    val mStickerContentView = ImageContentView()
    val mDateContentView = TextContentView()
    val dateContentView get() = mDateContentView
    val mCodeContentView = CodeContentView()
    val mQrCodeContentView = QrCodeContentView()
    val mBorderContentView = BorderedViewHelper()
    val mPictureContentView = PictureContentView()
    val mShapeContentView = ShapeContentView()
    val mLineContentView = LineContentView()

    /**
     * The adapters that take this activity are built lazily on first access, which happens in the
     * binding block of onCreate; the two typeface adapters are plain properties.
     */
    val mLabelOperateAdapter by lazy { LabelOperateAdapter(this, R.layout.item_label_operate) }
    val mDateOperateAdapter by lazy { DateOperateAdapter(this, R.layout.item_date_operate) }
    val mAdapterTypeface = TypefaceAdapter()
    val mDateTypefaceAdapter = TypefaceAdapter()
    val mStickerContentAdapter by lazy { StickerContentAdapter(this, R.layout.item_sticker) }
    val mBorderContentAdapter by lazy { BorderContentAdapter(this, R.layout.item_border) }
    val mFiltersAdapter by lazy { LabelFiltersAdapter(this, R.layout.item_label_filters) }
    val mLineAdapter by lazy { LineAdapter(this, R.layout.item_label_line) }
    val mShapeAdapter by lazy { ShapeAdapter(this, R.layout.item_label_shape) }

    /**
     * One ActivityResultHandler class serves every launcher, told apart by kind; the unchecked
     * cast lets it stand in for each launcher's output type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <O> resultHandler(kind: Int) = ActivityResultHandler(this, kind) as ActivityResultCallback<O>
    /**
     * Registered while the activity is being constructed, as registerForActivityResult requires.
     * Permission is kind 0, the code scanner kind 1 and import kind 2.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), resultHandler(0))
    val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultHandler(1))
    val importLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultHandler(2))

    /**
     * A main-thread handler for delayed work; textLoadTask and frameLoadTask are
     * LabelRefreshRunnable instances of kinds 0 and 1.
     */
    val delayHandler = Handler(Looper.getMainLooper())
    val textLoadTask = LabelRefreshRunnable(this, 0)
    val frameLoadTask = LabelRefreshRunnable(this, 1)
    var pendingTemplateRequest = 0
    var pendingFrameRequest = 0
    @JvmField var isContentChanged = false
    var contentChanged by ::isContentChanged

    /**
     * Activity-scope screen state. The defaults describe a 40x30 mm horizontal label on paper type
     * 0, with a sample barcode 123456 in CODE_128 offered the one-dimensional formats.
     */
    class LabelStates : ViewModel() {
        val editMode = State(0)
        val editType = State(0)
        val pageLoading = State(1)
        val typefacePage = State(1)
        val typefaceList = State<MutableList<CategoryPageBean>>(mutableListOf())
        val framePage = State(1)
        val frameList = State<MutableList<CategoryPageBean>>(mutableListOf())
        val stickerMap = State(HashMap<Int, MutableList<CategoryPageBean>>())
        val stickerPage = State(1)
        val stickerCategoryId = State(0)
        val stickerCategories = State<MutableList<StickerCategoryResponse.Data>>(mutableListOf())
        val paperType = State(0)
        val labelWidth = State(40)
        val labelHeight = State(30)
        val labelName = State("")
        val isHorizontal = State(true)
        val sizeText = State("")
        val templateId = State(-1L)
        val historyTemplateId = State(-1L)
        val specialTemplateId = State(-1L)
        val labelTemplateId = State(-1)
        val previewUrl = State("")
        val isHistory = State(false)
        val isLabelScan = State(false)
        val isExcelPreview = State(false)
        val position = State(0)
        val barcodeText = State("123456")
        val barcodeFormat = State(BarcodeFormat.CODE_128)
        val barcodeFormats = State(ONE_D_FORMATS)
        val sampleText = State("")
        val hintText = State("")
        val checkboxTextValue = State("")
        val dateValue = State("")
        val dateDisplay = State("")
        val dateFormat = State("yyyy-MM-dd")
        val dateFormatIndex = State(0)
        val datePrefix = State("")
        val dateSuffix = State("")
        val dateFlag = State(true)
        val dateChecked = State(true)
        val dateSwitchChecked = State(true)
        val isDateSwitchOn = State(true)
        val timeValue = State("")
        val timeDisplay = State("")
        val timeFormat = State("HH:mm:ss")
        val timeFormatIndex = State(0)
        val timePrefix = State("")
        val timeFlag = State(true)
        val timeEnabled = State(true)
        val timeText = State("")
        val pickedDate = State("")
        val extraText = State("")
        val dateSeekProgress = State(26)
        val dateIndex = State(0)
        val dateGravity = State(0)
        val isBold = State(false)
        val isItalic = State(false)
        val isUnderline = State(false)
        val charSpacing = State(0f)
        val lineSpacing = State(0f)
        val textGravity = State(0)
        val textContent = State("")
        val textInput = State("")
        val prefixText = State("")
        val fontSize = State(26)
        val secondaryFontSize = State(26)
        val borderWidth = State(0.4f)
        val lineWidth = State(0.4f)
        val excelFilePath = State("")
        val excelRowCount = State(0)
        val excelCurrentIndex = State(0)
        val excelPageText = State("")
        val excelTotalCount = State(0)
        val selectedExcelCount = State(0)
        val selectedRowIndex = State(0)
        val rowCountText = State("")
        val pageIndicatorText = State("")
        val isPageVisible = State(false)
        val isPrevEnabled = State(false)
        val imageFile = State<File?>(null)
        val isLengthUnlimited = State(false)
        val lengthLimit = State(-1L)
        val pendingPrintWidth = State(0)
        val showValueDialog = State(false)
        val valueDialogTitle = State("")
        val valueDialogFlag = State(false)
        val reductionVisible = State(false)
        val needsRefresh = State(false)
        val showSizeOnLoad = State(false)
        val showN12Flag = State(false)
        val categoryList = State<List<LabelTemplateResponse.Data.LabelTagBean>>(listOf())
        val categoryName = State("")
        val isEditing = State(false)
        val isSelectionEnabled = State(true)
        val selection = State(0)
        /**
         * A single page holding 11 toolbar icon ids, given as a list of lists.
         */
        val operateItems = State(listOf(listOf(R.drawable.tv_act_label_font, R.drawable.tv_act_tool_code_img, R.drawable.tv_act_label_frame,
            R.drawable.tv_act_label_image, R.drawable.tv_act_label_square, R.drawable.tv_act_label_qrcode, R.drawable.tv_act_label_datetime,
            R.drawable.tv_act_label_barcode, R.drawable.tv_act_label_excel, R.drawable.tv_act_label_list, R.drawable.tv_act_label_line)))
    }

    override fun initViewModel() {
        // Screen state comes from the activity-scope provider, while ExcelDataModel comes from the
        // application-scope provider.
        mStates = getActivityScopeViewModel(LabelStates::class.java)
        mExcelDataModel = getApplicationScopeViewModel(ExcelDataModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The element list, the selection and the selected views are static: each editor starts without the last label's.
        LabelViewGroup.sAttributes.clear()
        LabelViewGroup.sSelectedAttribute = null
        LabelViewGroup.sTextViewRef = null
        LabelViewGroup.sImageViewRef = null
        LabelViewGroup.sBarcodeViewRef = null
        LabelViewGroup.sPictureViewRef = null
        LabelViewGroup.sShapeViewRef = null
        LabelViewGroup.sLineViewRef = null
        LabelViewGroup.sQrCodeImageRef = null
        // The cover image path is fixed at label_cover.png in the cache directory, so each editor
        // reuses the same file.
        mStates.imageFile.set(File(cacheDir, "label_cover.png"))
        mStates.isLabelScan.set(intent.getBooleanExtra("LABEL_SCAN", false))
        mBinding.apply {
            vm = mStates
            click = LabelMenuActions(this@LabelActivity)
            adapter = mStickerContentAdapter
            adapter2 = mLabelOperateAdapter
            adapter3 = AligningOperateAdapter(this@LabelActivity, R.layout.item_aligning)
            adapter4 = mAdapterTypeface
            adapter5 = mDateOperateAdapter
            adapter6 = mDateTypefaceAdapter
            adapter8 = mBorderContentAdapter
            adapter9 = mFiltersAdapter
            adapter10 = mShapeAdapter
            adapter11 = mLineAdapter
            labelOperateListener = LabelOperateListener(this@LabelActivity)
            borderTabSelectedListener = TabStyleListener()
            dateCheckedChangeListener = LabelCheckedChangeListener(this@LabelActivity)
            timeCheckedChangeListener = LabelDateSwitchListener(this@LabelActivity)
            dateSeekBarListener = DateSeekBarListener(this@LabelActivity)
            seekBarListener = LabelSeekBarListener(this@LabelActivity)
            loadMoreBorder = LoadMoreListener(this@LabelActivity)
            refreshBorder = RefreshListener(this@LabelActivity)
            loadMoreFont = LabelLoadMoreListener2(this@LabelActivity)
            refreshFontListener = LabelRefreshListener2(this@LabelActivity)
            loadMoreSticker = LabelLoadMoreListener(this@LabelActivity)
            refreshStickerListener = LabelRefreshListener(this@LabelActivity)
            multipleStatusViewListener = LabelActionClickListener(this@LabelActivity)
            pageClickListener = PageClickLogger()
            shapeBorderStyleChangeListener = ShapeRadioListener()
            shapeFillChangeListener = FillCheckListener()
            tabSelectedListener = LabelStickerTabListener(this@LabelActivity)
            tabSelectionChangedListener = LabelSelectionListener(this@LabelActivity)
        }
        // Toolbar entries in display order, each pairing a view id with an icon; the boolean is
        // false for undo and revoke only.
        mLabelOperateAdapter.dataList.addAll(listOf(
            LabelOperateItem(R.id.layout_operate_undo, R.drawable.icon_operate_undo, false),
            LabelOperateItem(R.id.layout_operate_revoke, R.drawable.icon_operate_revoke, false),
            LabelOperateItem(R.id.layout_operate_preview, R.drawable.icon_operate_preview, true),
            LabelOperateItem(R.id.layout_operate_add_element, R.drawable.icon_operate_add_element, true),
            LabelOperateItem(R.id.layout_operate_limit, R.drawable.icon_operate_limit, true),
            LabelOperateItem(R.id.layout_operate_flip, R.drawable.icon_operate_flip, true),
            LabelOperateItem(R.id.layout_operate_mirror, R.drawable.icon_operate_mirror, true),
            LabelOperateItem(R.id.layout_operate_lock, R.mipmap.icon_unlock, true),
            LabelOperateItem(R.id.layout_operate_rotate, R.drawable.icon_operate_rotate, true),
            LabelOperateItem(R.id.layout_operate_clear, R.drawable.icon_operate_clear, true)))
        mLabelOperateAdapter.operateListener = LabelOperateClickListener(this)
        // The shape choices carry indices 0 to 3, and only the first is passed true.
        mShapeAdapter.setData(mutableListOf(ShapeItem(R.drawable.icon_shape_rect, true, 0), ShapeItem(R.drawable.icon_shape_round, false, 1),
            ShapeItem(R.drawable.icon_shape_oval, false, 2), ShapeItem(R.drawable.icon_shape_circle, false, 3)))
        // Two line patterns are offered, an empty interval list and [8, 4]; only the first is
        // passed true.
        mLineAdapter.setData(mutableListOf(LineItem(listOf(), true), LineItem(listOf(8f, 4f), false)))
        // The filter entries carry the values 9, 8 and 2; only the first is given true as its
        // third argument.
        mFiltersAdapter.setData(mutableListOf(FiltersItem(getString(R.string.filter_original), 9, true),
            FiltersItem(getString(R.string.filter_auto_black_white), 8), FiltersItem(getString(R.string.filter_2), 2)))
        mBorderContentAdapter.setOnItemClickListener(FrameItemClickListener(this))
        mStickerContentAdapter.setOnItemClickListener(TemplateItemSelectListener(this))
        mDateOperateAdapter.setOnItemClickListener(DateItemClickListener(this))
        // The line and filter adapters share LabelEventHandler with different modes. The shape
        // adapter passes mode 0, and the contrast seek bar below reuses MODE_FILTER.
        mLineAdapter.setOnItemClickListener(LabelEventHandler(this, LabelEventHandler.MODE_LINE))
        mFiltersAdapter.setOnItemClickListener(LabelEventHandler(this, LabelEventHandler.MODE_FILTER))
        mShapeAdapter.setOnItemClickListener(LabelEventHandler(this, 0))
        mAdapterTypeface.itemListener = TextTypefaceSelectListener(this)
        mDateTypefaceAdapter.itemListener = DateTypefaceSelectListener(this)
        mBinding.rgBarcodeStyle.setOnCheckedChangeListener(BarcodeTextPositionListener(this))
        mBinding.stickerInverseSwitchButton.setOnCheckedChangeListener(LabelSwitchListener(this, 0))
        mBinding.stickerProportionalScalingSwitchButton.setOnCheckedChangeListener(LabelSwitchListener(this, 1))
        mBinding.borderProportionalScalingSwitchButton.setOnCheckedChangeListener(LabelSwitchListener(this, 2))
        mBinding.proportionalScalingSwitchButton.setOnCheckedChangeListener(LabelSwitchListener(this, 3))
        mBinding.seekbarContrast.setOnSeekBarChangeListener(LabelEventHandler(this, LabelEventHandler.MODE_FILTER))
        mBinding.seekbarContrast.setOnTouchListener(LabelTouchListener(this))
        // Passing null text makes showInputCodePopup fall back to the stored barcodeText, and an
        // unset format falls back to CODE_128.
        mBinding.tvCodeContent.setOnClickListener { showInputCodePopup(null, mStates.barcodeFormat.get() ?: BarcodeFormat.CODE_128) }
        mBinding.tvBarcodeTitle.setOnClickListener { showFormatPopup(it) }
        // The picker opens with the current timeFormat selected, or an empty string when none is
        // set.
        mBinding.clTimeFormat.setOnClickListener {
            TimeFormatPickerFragment().apply { selectedFormat = mStates.timeFormat.get() ?: ""; picker = TimeOptionHandler(this@LabelActivity) }
                .show(supportFragmentManager, TimeFormatPickerFragment::class.java.name)
        }

        // Helpers are attached here, before TemplateLoadTask runs on a later main-thread pass;
        // setIContentView(this) links the IContentView overrides below to the label view.
        mLabelView.setTextContentView(mTextContentView)
        mLabelView.setStickerContentView(mStickerContentView)
        mLabelView.setDateContentView(mDateContentView)
        mLabelView.setCodeContentView(mCodeContentView)
        mLabelView.setQrCodeContentView(mQrCodeContentView)
        mLabelView.setBorderContentView(mBorderContentView)
        mLabelView.setPictureContentView(mPictureContentView)
        mLabelView.setShapeContentView(mShapeContentView)
        mLabelView.setLineContentView(mLineContentView)
        mLabelView.setIContentView(this)
        mTextContentView.currentView = this
        mLabelView.setILabelViewGroup(LabelOperateCallbackImpl(this))

        // Each result is observed with this activity as lifecycle owner, so delivery stops when
        // the activity is destroyed. The first argument of ObserverFunctionAdapter is 0 to 3 for
        // the first four observers and 4 for the rest.
        printRequester.mFontFileResult.observe(this, ObserverFunctionAdapter(0, FontRequestCallback(this)))
        printRequester.mFrameResult.observe(this, ObserverFunctionAdapter(1, BorderPageCallback(this)))
        printRequester.mStickerCategoryResult.observe(this, ObserverFunctionAdapter(2, StickerCategoryCallback(this)))
        printRequester.mStickerImagesResult.observe(this, ObserverFunctionAdapter(3, StickerPageCallback(this)))
        printRequester.mUploadTemplateResult.observe(this, ObserverFunctionAdapter(4, UploadTemplateCallback(this)))
        printRequester.mLabelTemplateResResult.observe(this, ObserverFunctionAdapter(4, LabelTemplateCallback(this)))
        mExcelDataModel.resultEvent.observe(this, ObserverFunctionAdapter(4, ExcelHeadCallback(this)))

        // The orientation is wrapped in a BooleanRef that defaults to true before it goes to
        // TemplateLoadTask.
        val isHorizontal = Ref.BooleanRef()
        isHorizontal.element = intent.getBooleanExtra("IS_HORIZONTAL", true)
        // Posted to the label view, so it runs after onCreate returns rather than inside it.
        // Missing extras default to paper type 0 and a 40x30 size, and the code format is null
        // when absent.
        mLabelView.post(TemplateLoadTask(this, intent.getIntExtra("PAPER_TYPE", 0),
            intent.getIntExtra("LABEL_WIDTH", 40), intent.getIntExtra("LABEL_HEIGHT", 30),
            intent.getStringExtra("LABEL_NAME"), isHorizontal, intent.getStringExtra("LABEL_CODE_CONTENT"),
            intent.getSerializableExtra("LABEL_CODE_FORMAT") as BarcodeFormat?))
        // Page 1 also resets typefaceList to a fresh empty list.
        loadFontPage(1)
    }

    /**
     * Back goes through finishOrConfirm, which asks before leaving only when the label view
     * reports a modification.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = finishOrConfirm(this)

    /**
     * New elements are placed at the label view's last item position; callers may override only y.
     */
    private fun newAttribute(text: String, viewType: Int, y: Float = mLabelView.getLastItemLocationY()) =
        ViewAttribute(text, xPosition = mLabelView.getLastItemLocationX(), yPosition = y, viewType = viewType)

    fun addTextElement(text: String? = null) {
        // Without text, the hint string becomes the content. Mode 1 is EDIT_MODES[0], the panel
        // for viewType 0.
        mTextContentView.addLabelTextView(newAttribute(text ?: getString(R.string.et_hint_input), 0))
        setEditMode(1)
    }

    fun addBarcodeElement(text: String, format: BarcodeFormat) {
        // Barcodes are viewType 3 and open mode 4; QR codes below are viewType 8 and open mode 5,
        // matching EDIT_MODES.
        CodeContentView.addCodeView(mCodeContentView, newAttribute(text, 3).also { it.codeFormat = format })
        setEditMode(4)
    }

    fun addQrCodeElement(text: String, format: BarcodeFormat) {
        mQrCodeContentView.addQrCodeView(newAttribute(text, 8).also { it.codeFormat = format })
        setEditMode(5)
    }

    fun addImageElement(list: Any) {
        // The image is added by a DispatchRunnable with code 25 posted to the root view, not
        // within this call.
        mBinding.root.post(app.worker.DispatchRunnable(25, this, list))
    }

    fun addLabeledText(key: String, y: Int, value: String, header: Boolean): Int {
        // With header set, the text shows both key and value: key Price and value 12 give "Price:
        // 12". The key is kept in excelKey, the element is flagged as Excel, and the new view's id
        // is returned.
        val attr = newAttribute(if (header) "$key: $value" else value, 0, y.toFloat())
        attr.excelKey = key
        attr.isExcel = true
        mTextContentView.addLabelTextView(attr)
        return attr.viewId
    }

    fun captureLabelBitmap(file: File) {
        // Each side is raised to at least 1 pixel because Bitmap.createBitmap rejects a zero size,
        // which the view has before layout. PNG ignores the quality value.
        val bitmap = Bitmap.createBitmap(mLabelView.width.coerceAtLeast(1), mLabelView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        mLabelView.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Each entry is cast to ExcelRow and counted when selected, so an empty list gives 0.
     */
    fun countChecked(): Int = mExcelDataModel.selectedRows.count { (it as ExcelRow).selected }

    /**
     * Copies a date element's formats, values, switches and prefix into the date panel state.
     */
    fun fillDateFields(attr: ViewAttribute) {
        mStates.dateFormat.set(attr.dateFormat)
        mStates.timeFormat.set(attr.timeFormat)
        mStates.dateValue.set(attr.dateStr)
        mStates.timeValue.set(attr.timeStr)
        mStates.dateChecked.set(attr.isDate)
        mStates.timeEnabled.set(attr.isTime)
        mStates.datePrefix.set(attr.prefix)
    }

    fun loadFontPage(page: Int) {
        mStates.typefacePage.set(page)
        // Page 1 swaps in a new empty list; later pages keep the existing one.
        if (page == 1) mStates.typefaceList.set(mutableListOf())
        printRequester.getFontFile(page)
    }

    fun loadFramePage(page: Int) {
        mStates.framePage.set(page)
        if (page == 1) mStates.frameList.set(mutableListOf())
        // Frames are requested from category 11.
        printRequester.getFrameImages(page, FRAME_CATEGORY_ID)
    }

    fun loadStickerCategories() = printRequester.getStickerCategory()

    fun loadStickerPage(page: Int, categoryId: Int) {
        mStates.stickerPage.set(page)
        mStates.stickerCategoryId.set(categoryId)
        // Page 1 drops only that category's cached list; the other categories' lists stay in
        // stickerMap.
        if (page == 1) mStates.stickerMap.get()?.remove(categoryId)
        printRequester.getStickerImages(page, categoryId)
    }

    fun openCodeScanner() {
        // -1 is PackageManager.PERMISSION_DENIED. In that case an explanation popup is shown, with
        // CameraPermissionAction as its callback, instead of opening the scanner.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == -1) {
            val popup = PermissionPopup(this, getString(R.string.permissions_camera_title), getString(R.string.permissions_camera_content))
            popup.callback = CameraPermissionAction(this, popup)
            PopupUtils.showCenterPopup(popup, false, false)
            return
        }
        // The scan result comes back through scanLauncher, handler kind 1.
        scanLauncher.launch(Intent(this, AllCodeScanActivity::class.java))
    }

    fun startExcelImport() = startActivity(Intent(this, ImportExcelActivity::class.java))

    fun setEditMode(code: Int) {
        mStates.editType.set(code)
        // Mode 0, set by unSelectView when nothing is selected, is the only mode that shows the
        // save-and-print bar.
        mBinding.clSavePrint.visibility = if (code == 0) View.VISIBLE else View.GONE
    }

    fun setPaperSize(type: Int, width: Int, height: Int, name: String?, horizontal: Boolean, isNew: Boolean) {
        mStates.paperType.set(type)
        mStates.labelWidth.set(width)
        mStates.labelHeight.set(height)
        mStates.labelName.set(name ?: "")
        mStates.isHorizontal.set(horizontal)
        mStates.sizeText.set("${width}x${height}mm")
        // The print area swaps width and height when vertical, so 40x30 gives an area 30 wide and
        // 40 high while sizeText still reads 40x30mm. The bottom of tvPaperInfo and the height of
        // clSavePrint are read at call time and are 0 before layout.
        mLabelView.resetPrintArea(if (horizontal) width else height, if (horizontal) height else width,
            mBinding.tvPaperInfo.bottom, mBinding.clSavePrint.height, false, horizontal)
        // isNew also resets the label view.
        if (isNew) mLabelView.resetView()
    }

    fun showInputCodePopup(text: String?, format: BarcodeFormat) {
        val popup = InputCodePopupView(this)
        popup.textStr = text ?: (mStates.barcodeText.get() ?: "")
        popup.barcodeFormat = format
        // Two-dimensional formats get the QR confirm listener; every other format gets the barcode
        // one.
        popup.iInputCodePopupView = if (format in TWO_D_FORMATS) LabelQrConfirmListener(this) else LabelCodeConfirmListener(this)
        PopupUtils.showBottomPopupSimple(popup, false)
    }

    fun showFormatPopup(anchor: View) {
        // Falls back to the one-dimensional list; the entries are shown by their enum names.
        val formats = mStates.barcodeFormats.get() ?: ONE_D_FORMATS
        // The drop-down closes once a format is picked (the pick may open the code's input popup).
        val pick = LabelFormatClickListener(this, formats)
        FormatPopup(this, Array(formats.size) { formats[it].name }).apply { itemListener = FormatClickListener { pick.formatClick(it); dismiss() } }.showAsDropDown(anchor)
    }

    fun showInputTextPopup() {
        val popup = InputTextPopupView(this)
        popup.textStr = mStates.textContent.get() ?: ""
        popup.iInputTextPopupView = LabelTextInputListener(this)
        PopupUtils.showBottomPopupSimple(popup, false)
    }

    fun showSizeDialog() {
        val popup = SizeFullPopupView(this)
        popup.sizeFullList = mStates.categoryList.get()
        popup.categoryName = mStates.categoryName.get() ?: ""
        popup.iSizeFullPopupView = PaperSizeClickHandler(this)
        PopupUtils.showFullScreenPopup(popup)
    }

    fun requestTemplatesIfEmpty(): Boolean {
        // Returns true when paper sizes are already loaded. Otherwise it sets showSizeOnLoad,
        // requests them with CategoryPageRequest(1, 132) and returns false.
        if (!mStates.categoryList.get().isNullOrEmpty()) return true
        mStates.showSizeOnLoad.set(true)
        printRequester.getLabelTemplateRes(CategoryPageRequest(1, 132))
        return false
    }

    fun setDateText(date: String, time: String, checked: Boolean) = setDateText(this, date, time, checked)

    override fun selectView(view: View, attr: ViewAttribute) {
        when (attr.viewType) {
            // Only the text, date and code types copy values into the panel state; every type then
            // selects its panel through EDIT_MODES.
            0 -> { mStates.textContent.set(attr.text); mStates.fontSize.set(attr.textSize) }
            2 -> fillDateFields(attr)
            3, 8 -> { mStates.barcodeText.set(attr.text); mStates.barcodeFormat.set(attr.codeFormat)
                // viewType 3 is offered the one-dimensional formats and viewType 8 the
                // two-dimensional ones.
                mStates.barcodeFormats.set(if (attr.viewType == 3) ONE_D_FORMATS else TWO_D_FORMATS) }
        }
        setEditMode(EDIT_MODES[attr.viewType])
    }

    override fun unSelectView() = setEditMode(0)

    override fun excelStatusView(attr: ViewAttribute, isExcel: Boolean) = mStates.isExcelPreview.set(isExcel)

    override fun fontSizeChange(size: Int) = mStates.fontSize.set(size)

    override fun onLayoutChanged(layout: ViewAttribute) = mLabelView.updateHandles()

    override fun clearView() {
        unSelectView()
        // Clearing the view unselects first, which shows the save bar again, and then marks the
        // content as changed.
        isContentChanged = true
    }

    override fun doubleClick() {
        val attr = com.pelrinia.printer.label.view.LabelViewGroup.sSelectedAttribute ?: return
        // Double-tapping a text element opens the text popup, and a code element opens the code
        // popup with its own text and format; other types do nothing.
        if (attr.viewType == 0) showInputTextPopup()
        if (attr.viewType == 3 || attr.viewType == 8) showInputCodePopup(attr.text, attr.codeFormat)
    }

    companion object {
        private const val FRAME_CATEGORY_ID = 11
        /**
         * Indexed by viewType 0 to 8, mapping 0 to 1, 1 to 2, 2 to 3, 3 to 4, 4 to 6, 5 to 7, 6 to
         * 8, 7 to 9 and 8 to 5.
         */
        private val EDIT_MODES = intArrayOf(1, 2, 3, 4, 6, 7, 8, 9, 5)
        val ONE_D_FORMATS = arrayOf(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODABAR,
            BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E)
        /**
         * Membership in this array decides which confirm listener the code popup gets and which
         * format list a selected code offers.
         */
        val TWO_D_FORMATS = arrayOf(BarcodeFormat.QR_CODE, BarcodeFormat.PDF_417, BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC)

        fun finishOrConfirm(activity: LabelActivity) {
            // An unmodified label closes at once. Otherwise confirm runs HandleBackAction, and
            // cancel closes without it.
            if (!activity.mLabelView.modify) return activity.finish()
            val popup = CommonPopupView(activity)
            popup.popupContent = activity.getString(R.string.popup_exit_label_content)
            popup.iCommonPopupView = object : ConfirmCallback {
                override fun confirm() { HandleBackAction(activity).invoke() }
                override fun cancel() = activity.finish()
            }
            PopupUtils.showCenterPopup(popup, false, false)
        }

        fun setDateText(activity: LabelActivity, date: String, time: String, timeChecked: Boolean) {
            activity.mStates.dateDisplay.set(date)
            // The date check falls back to true when unset. Date and time are pushed together, so
            // both setters pass both strings.
            TextContentView.updateDateTime(date, time, activity.mStates.dateChecked.get() ?: true, timeChecked)
        }

        fun setTimeText(activity: LabelActivity, date: String, time: String, timeChecked: Boolean) {
            activity.mStates.timeDisplay.set(time)
            TextContentView.updateDateTime(date, time, activity.mStates.dateChecked.get() ?: true, timeChecked)
        }

        /**
         * Static forwards to the instance methods, for callers that hold only the activity.
         */
        fun countChecked(activity: LabelActivity) = activity.countChecked()
        fun requestTemplatesIfEmpty(activity: LabelActivity) = activity.requestTemplatesIfEmpty()
        fun showSizeDialog(activity: LabelActivity) = activity.showSizeDialog()
    }
}
