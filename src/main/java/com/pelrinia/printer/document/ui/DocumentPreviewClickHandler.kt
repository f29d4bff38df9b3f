/*
 * Handles clicks on the document preview screen: picking the print page range, going back, and
 * starting a print preview. applyPageState writes the range type and check icons into
 * fragment.mStates and stages a one-based "start-end" string on the fragment: currentPageRange for
 * modes 0 and 1, customPageRange for mode 2. Mode 2 also builds and shows a two-wheel picker by
 * hand. syncPageRange later copies the staged string into mStates.pageRange, and previewClick
 * parses pageRange into fragment.pageCount before it either shows a 20-page warning popup or calls
 * showPrintPreview.
 */
package com.pelrinia.printer.document.ui

import android.graphics.Color
import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.BaseClickProxy
import app.dispatch.MultiTypeDispatcher
import app.dispatch.FontManager
import app.dispatch.TaggedDelegate
import pickerconfig.PickerConfig
import theme.ThemeColors
import picker.PickerPopup
import picker.WheelPickerHolder
import adapter.ListWheelAdapter
import com.xuexiang.xui.widget.picker.wheelview.WheelView
import com.pelrinia.printer.R
import com.pelrinia.printer.util.CommonPopupView
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils

/**
 * 文档预览页的点击事件处理
 */
class DocumentPreviewClickHandler(val fragment: DocumentPreviewFragment) : BaseClickProxy() {

    /**
     * 切换打印范围: 0 全部页, 1 当前页, 2 自定义范围(弹出选择器)
     */
    fun applyPageState(type: Int) {
        // With no page fragments the list is empty, so mode 0 stages "1-0", which previewClick
        // later turns into a pageCount of 0.
        val states = fragment.mStates
        val pages: List<*> = states.pageFragments.get() ?: ArrayList<Any>()
        states.rangeType.set(type)
        when (type) {
            0 -> {
                states.allPagesIcon.set(R.mipmap.icon_checked)
                states.currentPageIcon.set(R.mipmap.icon_unchecked)
                states.customPagesIcon.set(R.mipmap.icon_unchecked)
                // Example: 5 pages stage "1-5". Only the staged string changes here; pageRange is
                // updated in syncPageRange.
                fragment.currentPageRange = "1-" + pages.size
            }
            1 -> {
                states.allPagesIcon.set(R.mipmap.icon_unchecked)
                states.currentPageIcon.set(R.mipmap.icon_checked)
                states.customPagesIcon.set(R.mipmap.icon_unchecked)
                // currentPage is zero-based and null counts as index 0, so index 2 stages "3-3".
                val page = (states.currentPage.get() ?: 0) + 1
                fragment.currentPageRange = "$page-$page"
            }
            2 -> {
                states.allPagesIcon.set(R.mipmap.icon_unchecked)
                states.currentPageIcon.set(R.mipmap.icon_unchecked)
                states.customPagesIcon.set(R.mipmap.icon_checked)
                // The start wheel shows a copy of pageNumbers and the end wheel a copy of
                // pageNumberItems; a null list becomes an empty wheel.
                val startPages = ArrayList(states.pageNumbers.get().orEmpty())
                val endPages = ArrayList(states.pageNumberItems.get().orEmpty())
                // Saved wheel positions, defaulting to 0. They travel through firstSelection and
                // secondSelection and are applied to the wheels once the adapters are set.
                val startIndex = states.pageStartIndex.get() ?: 0
                val endIndex = states.pageEndIndex.get() ?: 0
                // This snapshots the committed range. syncPageRange writes customPageRange back
                // to pageRange only while the range type is 2, so leaving the picker unconfirmed
                // keeps the old range.
                fragment.customPageRange = states.pageRange.get() ?: ""
                val context = fragment.requireContext()
                // The picker's selection callback, built around the fragment; the picker only
                // holds it through config.selectListener.
                val selectListener = MultiTypeDispatcher(fragment, 25)
                val config = PickerConfig()
                config.submitColor = -16417281
                config.cancelColor = -16417281
                config.typeface = Typeface.MONOSPACE
                config.dividerType = WheelView.DividerType.FILL
                config.context = context
                config.selectListener = selectListener
                config.submitColor = ThemeColors.mainColor(context)
                config.cancelColor = ThemeColors.mainColor(context)
                config.titleText = ""
                config.cancelText = fragment.getString(R.string.picker_cancel_text)
                config.submitText = fragment.getString(R.string.picker_submit_text)
                config.firstSelection = startIndex
                config.secondSelection = endIndex

                // From here the popup is assembled step by step: root layout, content container,
                // buttons, three wheels, then attachment to the decor view.
                val pickerContext = config.context
                val picker = PickerPopup(pickerContext)
                picker.pickerConfig = config
                // MATCH_PARENT width, WRAP_CONTENT height and Gravity.BOTTOM, so the options panel
                // sits at the bottom of the full-screen background.
                val params = FrameLayout.LayoutParams(-1, -2, 80)
                val inflater = LayoutInflater.from(pickerContext)
                val options = picker.pickerConfig
                if (options.decorView == null) {
                    // Without a preset decorView the context must be an Activity, otherwise this
                    // cast throws ClassCastException.
                    options.decorView = (pickerContext as Activity).window.decorView as ViewGroup
                }
                // Inflated with attachToRoot false, so the popup stays off screen until it is
                // added to the decor view at the end of this branch.
                picker.backgroundView = inflater.inflate(R.layout.picker_base, picker.pickerConfig.decorView, false) as ViewGroup
                picker.backgroundView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                picker.contentView = picker.backgroundView.findViewById<ViewGroup>(R.id.picker_content_container)
                picker.contentView.layoutParams = params
                val root: View = picker.backgroundView
                // The root must be focusable so it can take focus after being shown and pass the
                // back key to the picker's key listener.
                root.isFocusable = true
                root.isFocusableInTouchMode = true
                root.setOnKeyListener(picker.onKeyBackListener)
                picker.inAnimation = AnimationUtils.loadAnimation(pickerContext, R.anim.picker_slide_in)
                picker.outAnimation = AnimationUtils.loadAnimation(pickerContext, R.anim.picker_slide_out)

                LayoutInflater.from(pickerContext).inflate(R.layout.picker_options_layout, picker.contentView)
                val titleView = picker.contentView.findViewById<TextView>(R.id.tv_title)
                val topBar: View = picker.contentView.findViewById<LinearLayout>(R.id.picker_top_bar)
                val submitButton = picker.contentView.findViewById<Button>(R.id.picker_submit)
                val cancelButton = picker.contentView.findViewById<Button>(R.id.picker_cancel)
                // Both buttons share the picker as click listener, and these tags are what tell
                // submit and cancel apart.
                submitButton.tag = "submit"
                cancelButton.tag = "cancel"
                submitButton.setOnClickListener(picker)
                cancelButton.setOnClickListener(picker)
                // The default strings are used only when the configured text is empty; both texts
                // were set from resources above.
                submitButton.text = if (TextUtils.isEmpty(picker.pickerConfig.submitText)) pickerContext.resources.getString(R.string.picker_submit_default) else picker.pickerConfig.submitText
                cancelButton.text = if (TextUtils.isEmpty(picker.pickerConfig.cancelText)) pickerContext.resources.getString(R.string.picker_cancel_default) else picker.pickerConfig.cancelText
                titleView.text = if (!TextUtils.isEmpty(picker.pickerConfig.titleText)) picker.pickerConfig.titleText else ""
                submitButton.setTextColor(picker.pickerConfig.submitColor)
                cancelButton.setTextColor(picker.pickerConfig.cancelColor)
                titleView.setTextColor(Color.BLACK)
                topBar.setBackgroundColor(-657931)
                submitButton.textSize = 17f
                cancelButton.textSize = 17f
                titleView.textSize = 18f

                val optionsLayout: View = picker.contentView.findViewById<LinearLayout>(R.id.picker_options)
                optionsLayout.setBackgroundColor(Color.WHITE)
                val holder = WheelPickerHolder()
                holder.linkage = true
                // Each wheel is looked up inside the options layout, so picker_options_layout must
                // contain all three wheel ids.
                holder.firstWheel = optionsLayout.findViewById(R.id.picker_wheel_1)
                holder.secondWheel = optionsLayout.findViewById(R.id.picker_wheel_2)
                holder.thirdWheel = optionsLayout.findViewById(R.id.picker_wheel_3)
                picker.picker = holder

                val wheelOptions = picker.picker
                wheelOptions.firstWheel.setTextSize(18f)
                wheelOptions.secondWheel.setTextSize(18f)
                wheelOptions.thirdWheel.setTextSize(18f)
                wheelOptions.firstWheel.setTextXOffset(0)
                wheelOptions.secondWheel.setTextXOffset(0)
                wheelOptions.thirdWheel.setTextXOffset(0)
                wheelOptions.firstWheel.setCyclic(false)
                wheelOptions.secondWheel.setCyclic(false)
                wheelOptions.thirdWheel.setCyclic(false)
                // The config's MONOSPACE typeface is used only when FontManager has no default
                // typeface.
                if (FontManager.getDefaultTypeface() == null) {
                    picker.picker.setTypeface(picker.pickerConfig.typeface)
                }
                val outmostView = picker.backgroundView
                if (outmostView != null) {
                    // Touches on the outer area go to the picker's touch listener.
                    outmostView.findViewById<View>(R.id.picker_outmost).setOnTouchListener(picker.touchListener)
                }
                // The first wheel gets the literal value and the other two read the stored field,
                // so all three wheels end up with the same divider colour; the same pattern
                // repeats for spacing and text colours below.
                wheelOptions.dividerColor = -2763307
                wheelOptions.firstWheel.setDividerColor(-2763307)
                wheelOptions.secondWheel.setDividerColor(wheelOptions.dividerColor)
                wheelOptions.thirdWheel.setDividerColor(wheelOptions.dividerColor)
                wheelOptions.dividerType = picker.pickerConfig.dividerType
                wheelOptions.firstWheel.setDividerType(wheelOptions.dividerType)
                wheelOptions.secondWheel.setDividerType(wheelOptions.dividerType)
                wheelOptions.thirdWheel.setDividerType(wheelOptions.dividerType)
                wheelOptions.lineSpacingMultiplier = 1.6f
                wheelOptions.firstWheel.setLineSpacingMultiplier(1.6f)
                wheelOptions.secondWheel.setLineSpacingMultiplier(wheelOptions.lineSpacingMultiplier)
                wheelOptions.thirdWheel.setLineSpacingMultiplier(wheelOptions.lineSpacingMultiplier)
                wheelOptions.textColorOut = -5723992
                wheelOptions.firstWheel.setTextColorOut(-5723992)
                wheelOptions.secondWheel.setTextColorOut(wheelOptions.textColorOut)
                wheelOptions.thirdWheel.setTextColorOut(wheelOptions.textColorOut)
                wheelOptions.textColorCenter = -14013910
                wheelOptions.firstWheel.setTextColorCenter(-14013910)
                wheelOptions.secondWheel.setTextColorCenter(wheelOptions.textColorCenter)
                wheelOptions.thirdWheel.setTextColorCenter(wheelOptions.textColorCenter)
                wheelOptions.firstWheel.isCenterLabel(false)
                wheelOptions.secondWheel.isCenterLabel(false)
                wheelOptions.thirdWheel.isCenterLabel(false)

                // 两列互不联动: 起始页 / 结束页
                wheelOptions.linkage = false
                val firstWheel = wheelOptions.firstWheel
                firstWheel.setAdapter(ListWheelAdapter(startPages, 14))
                // This reset to 0 is replaced further down by the saved pageStartIndex.
                firstWheel.setCurrentItem(0)
                val secondWheel = wheelOptions.secondWheel
                secondWheel.setAdapter(ListWheelAdapter(endPages, 14))
                secondWheel.setCurrentItem(secondWheel.getCurrentItem())
                val thirdWheel = wheelOptions.thirdWheel
                thirdWheel.setCurrentItem(thirdWheel.getCurrentItem())
                firstWheel.setIsOptions(true)
                secondWheel.setIsOptions(true)
                thirdWheel.setIsOptions(true)
                secondWheel.visibility = View.VISIBLE
                // Only the start and end wheels are shown; the third wheel is hidden and reset to
                // item 0.
                thirdWheel.visibility = View.GONE

                val selectedOptions = picker.picker
                if (selectedOptions != null) {
                    val firstSelection = picker.pickerConfig.firstSelection
                    val secondSelection = picker.pickerConfig.secondSelection
                    // With linkage off, each wheel gets its own saved index on its own, so the end
                    // wheel does not depend on the start wheel.
                    if (!selectedOptions.linkage) {
                        selectedOptions.firstWheel.setCurrentItem(firstSelection)
                        selectedOptions.secondWheel.setCurrentItem(secondSelection)
                        selectedOptions.thirdWheel.setCurrentItem(0)
                    }
                }
                // Guards against adding the popup twice: it is attached only when it has no parent
                // and is not already marked as showing.
                if (picker.backgroundView.parent == null && !picker.showing) {
                    picker.showing = true
                    picker.pickerConfig.decorView.addView(picker.backgroundView)
                    // Only the content slides in; the background appears at once as soon as it is
                    // added.
                    picker.contentView.startAnimation(picker.inAnimation)
                    picker.backgroundView.requestFocus()
                }
            }
        }
    }

    /**
     * Commits the staged string for the current range type into pageRange, then hides the
     * page-number panel. previewClick reads only pageRange, so a choice counts only after this
     * runs.
     */
    fun syncPageRange() {
        val states = fragment.mStates
        // Modes 0 and 1 set currentPageRange, the custom range customPageRange: the chosen one
        // becomes pageRange.
        if ((states.rangeType.get() ?: 0) == 2) {
            states.pageRange.set(fragment.customPageRange)
        } else {
            states.pageRange.set(fragment.currentPageRange)
        }
        fragment.hidePageNumber()
    }

    override fun backClick() {
        // Leaves the screen by popping the fragment's navigation back stack.
        fragment.nav().popBackStack()

    }

    override fun previewClick() {
        // mBinding!! throws if the binding is null. Hiding the panel here does not commit a staged
        // range; previewClick uses pageRange as it stands.
        if (fragment.mBinding!!.clPageNum.visibility == View.VISIBLE) {
            fragment.hidePageNumber()
        }
        val pageRange = fragment.mStates.pageRange.get()?:""
        // Example: "3-7" splits into start 2 and end 6, so pageCount is 5. A non-numeric part
        // makes toInt throw NumberFormatException, and a string without "-" (including "") leaves
        // pageCount at its previous value.
        val rg: List<String> = pageRange.split("-")
        if (rg.size >= 2) {
            val start = rg[0].toInt() - 1
            val end = rg[1].toInt() - 1
            fragment.pageCount = end - start + 1
        }
        // Above 20 pages, a warning popup is shown: Cancel renders nothing, Confirm the first 20 pages.
        if (fragment.pageCount > 20) {
            // The popup's button callbacks go to a TaggedDelegate built around the fragment.
            val customPopView = CommonPopupView(fragment.requireContext())
            customPopView.popupContent = fragment.getString(R.string.print_preview_exceed_20_pages)
            customPopView.iCommonPopupView = TaggedDelegate(fragment, 25)
            // Only one path runs per click: this popup or the direct preview, never both.
            PopupUtils.showCenterPopup(customPopView)
        } else {
            showPrintPreview()
        }
    }

    /** Renders the preview of the range, at most its first 20 pages (Confirm on the 20-page popup too). */
    fun showPrintPreview() {
            // The loading popup appears before rendering starts and is not dismissed in this
            // method.
            val context = fragment.requireContext()
            PopupUtils.showLoading(context, fragment.getString(R.string.ota_hint_title))
            // Example: model "D21" gives 4; any other value, null included, falls through to 33.
            val renderMode = when(PrinterModelUtils.model){
                "D20",
                "D21" -> {
                    // D20、D21 型号的渲染模式
                    4
                }
                else -> {
                    // 其他型号的渲染模式
                    33
                }
            }
            // The chosen mode is passed as printType, with the binding root as the view to render
            // from, no mirroring and the full page rather than content only.
            fragment.printPreviewFragment.showPreview(fragment.mBinding!!.root, isMirror = false, showOnlyContent = false, printType = renderMode)
    }


}
