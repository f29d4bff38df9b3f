/*
 * Shows the print preview over an activity's content and sends the print. showPreview adds or
 * unhides this one fragment and posts PrintPreviewDelayedTask to the main looper. The view model's
 * live data drives the screen through observers made in onViewCreated. startPrint first asks the
 * printer whether it is busy, and onPrinterEvent ends each page's progress panel or loading tip.
 * closePreview hides rather than removes the fragment, so the same instance serves the next
 * showPreview; showPreview enables the back callback and closePreview disables it.
 */
package com.pelrinia.printer.preview.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.UnaryFunction
import app.locator.Printer
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentPrintPreviewBinding
import com.pelrinia.printer.diy.bean.ReportBean
import com.pelrinia.printer.preview.PrintBitmapAdapter
import com.pelrinia.printer.preview.PrintMode
import com.pelrinia.printer.preview.view.adapter.PrintPreviewPaperSizeAdapter
import com.pelrinia.printer.preview.view.widget.PrintProgressPopupView
import com.pelrinia.printer.preview.view.widget.PrintSettingPopupView
import com.pelrinia.printer.preview.vm.BusyCallbackConsumer
import com.pelrinia.printer.preview.vm.PrintViewModel
import com.pelrinia.printer.printer.PrintCompleteEvent
import com.pelrinia.printer.printer.PrinterEvent
import com.pelrinia.printer.printer.PrinterEventListener
import com.pelrinia.printer.tattoo.view.popwin.TattooPositioningLinePopupView
import com.pelrinia.printer.util.PopupUtils
import prefs.PrefsHolder

/**
 * 打印预览界面：展示打印图，设置纸张、份数、浓度，下发打印。
 * Created by PrintPreviewFragmentFactory; showPreview adds it over the activity's content.
 */
class PrintPreviewFragment : ViewBindingFragment<FragmentPrintPreviewBinding>(), PrinterEventListener {
    enum class PreviewStyle { NORMAL, TATTOO }

    val mPrintVM: PrintViewModel by lazy { getActivityScopeViewModel(PrintViewModel::class.java) }
    /**
     * Read only in onViewCreated, so set it before the view is created or the paper-size list
     * keeps the old style.
     */
    var mPreviewStyle = PreviewStyle.NORMAL
    /**
     * Copied into the view model only in onViewCreated, so a later change takes effect when the
     * view is built again.
     */
    var defaultPrintMode = PrintMode.IMG
    var positioningLineEnabled = false
        set(value) {
            // The tattoo style turns the line on after the view exists (PrintPreviewDelayedTask): the text follows it.
            field = value
            // Before the view exists mBinding is null and this is skipped; onViewCreated applies
            // the stored value then.
            mBinding?.tvPrintPositioningLine?.visibility = if (value) View.VISIBLE else View.GONE
        }
    /**
     * Reading it before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mPrintBitmapAdapter: PrintBitmapAdapter
    var paperSizeAdapter: PrintPreviewPaperSizeAdapter? = null
    var isDuplex = false
    /**
     * Compared in onPrinterEvent with the page count minus one: with 2 images × 3 copies there are
     * 6 pages, so the panel stays up while printPage is below 5.
     */
    var printPage = 0
    var printType = 0
    var reportBean: ReportBean? = null
    var showBorder = false
    var autoCut = true
    var onPrintClick: (() -> Unit)? = null
    var onCompleteListener: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    /**
     * By default records the print mileage in the view model, then runs onCompleteListener;
     * replacing it also drops the mileage update.
     */
    var onPrintComplete: (() -> Unit)? = {
        mPrintVM.updatePrintMileage()
        onCompleteListener?.invoke()
    }
    /**
     * Set by setOnWindowOpenListener, which replaces any earlier listener; run at the end of each
     * showPreview.
     */
    private var onWindowOpen: (() -> Unit)? = null
    private var progressView: PrintProgressPopupView? = null
    /**
     * One instance for the fragment's whole life, taken off and added again by onResume and
     * toggled by showPreview and closePreview.
     */
    private val backCallback = PrintPreviewBackCallback(this)

    // 多页：总页数（图数 × 份数）大于 1 时逐页打印并显示进度
    val isMultiPage: Boolean
        get() = (mPrintVM.state.printBitmapListLiveData.value?.size ?: 0) *
                (mPrintVM.state.printCountLiveData.value ?: 1) > 1

    fun setOnWindowOpenListener(listener: () -> Unit) {
        onWindowOpen = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPrintVM.printMode = defaultPrintMode
        val binding = mBinding!!
        binding.root.setOnTouchListener(ConsumeTouchListener())
        // One listener class serves these views, told apart by the index passed with this
        // fragment.
        binding.ivBack.setOnClickListener(PrintPreviewClickListener(this, 0))
        binding.ivPrintMode.setOnClickListener(PrintPreviewClickListener(this, 1))
        binding.tvPrintPositioningLine.setOnClickListener(PrintPreviewClickListener(this, 2))
        binding.tvPrint.setOnClickListener(PrintPreviewClickListener(this, 6))
        binding.vPrintSettingClick.setOnClickListener { showPrintSetting() }
        binding.tvPrintPositioningLine.visibility = if (positioningLineEnabled) View.VISIBLE else View.GONE
        // A fresh adapter is built each time the view is created, filled from the view model's
        // supportedModes.
        if (mPreviewStyle == PreviewStyle.TATTOO) {
            paperSizeAdapter = PrintPreviewPaperSizeAdapter().apply {
                paperSizes = mPrintVM.supportedModes
                selectionListener = PaperSizeSelectedCallback(this@PrintPreviewFragment)
            }
            binding.rvPaperSizeList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.rvPaperSizeList.adapter = paperSizeAdapter
            binding.rvPaperSizeList.visibility = View.VISIBLE
        } else {
            binding.rvPaperSizeList.visibility = View.GONE
        }
        // Tied to viewLifecycleOwner, these observers go away with the view and are not doubled
        // when it is rebuilt; LiveData hands each one its current value once the view starts, so
        // state set earlier still reaches the screen.
        val state = mPrintVM.state
        val owner = viewLifecycleOwner
        state.printModeLiveData.observe(owner, FunctionDelegateObserver(PrintModeObserver(this)))
        state.paperLiveData.observe(owner, FunctionDelegateObserver(PaperSizeObserver(this)))
        state.paperWidthLiveData.observe(owner, FunctionDelegateObserver(PaperWidthObserver(this)))
        state.paperLengthLiveData.observe(owner, FunctionDelegateObserver(PaperLengthObserver(this)))
        state.printBitmapListLiveData.observe(owner, FunctionDelegateObserver(PrintBitmapListObserver(this, state)))
        state.printCountLiveData.observe(owner, FunctionDelegateObserver(PrintCountObserver(this)))
        state.concentrationLiveData.observe(owner, FunctionDelegateObserver(ConcentrationObserver(this)))
        // The add-border value serves as the positioning line's state; showPrintSetting reads the
        // same value as positioningLineChecked.
        state.addBorderLiveData.observe(owner, FunctionDelegateObserver(PositioningLineObserver(this)))
    }

    override fun onResume() {
        super.onResume()
        // Added again on each return to the screen (from the gallery, say): the last added is asked first, and the
        // activity's own back callbacks are added again when it starts, after this fragment's view started.
        backCallback.remove()
        // Bound to the view's lifecycle, so the dispatcher drops it when the view is destroyed;
        // the remove() before it keeps a single registration.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    /**
     * 显示预览：挂到 root 所在界面上，恢复默认设置后重新生成打印图
     */
    fun showPreview(
        root: View,
        isMirror: Boolean = false,
        showOnlyContent: Boolean = false,
        printType: Int = this.printType,
        reportBean: ReportBean? = null
    ) {
        isDuplex = isMirror
        this.printType = printType
        this.reportBean = reportBean
        PopupUtils.showLoading(root.context)
        // root's context must be a FragmentActivity, or this cast throws ClassCastException.
        val fm = (root.context as FragmentActivity).supportFragmentManager
        // The first call adds the fragment over android.R.id.content; later calls unhide the
        // instance closePreview hid.
        if (!isAdded) {
            // commitNow performs the add before returning, so the view and its observers exist
            // before the task below is posted; the state-loss variant runs even after the activity
            // saved its state instead of throwing.
            fm.beginTransaction().add(android.R.id.content, this).commitNowAllowingStateLoss()
        } else {
            fm.beginTransaction().show(this).commitNowAllowingStateLoss()
        }
        backCallback.isEnabled = true
        // Posted, not run now: the task runs on a later main-loop pass, after onWindowOpen below
        // has returned.
        Handler(Looper.getMainLooper()).post(PrintPreviewDelayedTask(this, 0))
        onWindowOpen?.invoke()
    }

    fun refreshPreview() = regeneratePrintBitmap()

    /**
     * Only stores the type and asks whether the printer is busy; printing starts from the answer
     * through CheckBusyAndExecPrintCallback. PrinterAnswerConsumer calls this once the cover reads
     * closed.
     */
    fun startPrint(printType: Int = this.printType) {
        this.printType = printType
        Printer.getInstance().queryBusyState(BusyCallbackConsumer(CheckBusyAndExecPrintCallback(this)))
    }

    fun closePreview() {
        // Disabled first, so the dispatcher skips it from now on while the fragment stays added.
        backCallback.isEnabled = false
        // Unlike showPreview's commitNow this commit is queued, so onDismissCallback below runs
        // before the hide has been applied.
        parentFragmentManager.beginTransaction().hide(this).commitAllowingStateLoss()
        onDismissCallback?.invoke()
    }

    fun exitPreview() = closePreview()

    fun showPositioningLineTip() {
        // Its confirm hands the callback true: the first-time tip is not shown again.
        PopupUtils.showCenterPopup(TattooPositioningLinePopupView(requireContext()).apply {
            // The callback ignores the value it receives and always writes false.
            callback = UnaryFunction { PrefsHolder.put(false, "KEY_IS_POSITIONING_LINE_FIRST_TIP") }
        })
    }

    /**
     * Built on the first call and cached in progressView, so its listener is attached once and
     * onPrinterEvent checks the same panel.
     */
    fun progressPopup(): PrintProgressPopupView =
        progressView ?: PrintProgressPopupView(requireContext()).also {
            it.setListener(PrintPreviewWidgetCallback(this))
            progressView = it
        }

    fun getPrintPanel() = progressPopup()

    /**
     * A page (job) sent from here is done: a multi-page print offers the next page, or closes its panel after the
     * last one; a single page drops its "printing" tip. The event goes on to the hint manager (its toast).
     */
    override fun onPrinterEvent(event: PrinterEvent): Boolean {
        if (event is PrintCompleteEvent) {
            val panel = progressView
            // The panel counts only while showing; a dismissed panel falls through to the
            // isPrinting branch.
            if (panel != null && panel.isShow) {
                // A missing image list counts as 0 pages and a missing count as 1 copy, so with no
                // images the panel is dismissed.
                val pages = (mPrintVM.state.printBitmapListLiveData.value?.size ?: 0) * (mPrintVM.state.printCountLiveData.value ?: 1)
                // With 6 pages, a success at printPage 4 advances the panel and one at 5 dismisses
                // it; a failure dismisses it on any page.
                if (event.isSuccess && printPage < pages - 1) panel.updateProgress(printPage, false) else panel.dismiss()
            } else if (mPrintVM.state.isPrinting) {
                PopupUtils.dismissLoadingPopup()
            }
            // Cleared on every completion event, whichever branch ran.
            mPrintVM.state.isPrinting = false
        }
        return false
    }

    private fun showPrintSetting() {
        val state = mPrintVM.state
        // A new popup is filled from the current state on each opening, with count and
        // concentration falling back to 1.
        val popup = PrintSettingPopupView(requireContext()).apply {
            printCount = state.printCountLiveData.value ?: 1
            concentration = state.concentrationLiveData.value ?: 1
            // Copies positioningLineEnabled at opening time; a later change does not reach an open
            // popup.
            positioningLineSupported = positioningLineEnabled
            // The == true comparison makes a null add-border value read as unchecked.
            positioningLineChecked = state.addBorderLiveData.value == true
            setCallback(PrintSettingChangeCallback(this@PrintPreviewFragment))
            setPositioningLineCallback(AddBorderChangeCallback(this@PrintPreviewFragment))
        }
        PopupUtils.showBottomPopup(popup)
    }
}
