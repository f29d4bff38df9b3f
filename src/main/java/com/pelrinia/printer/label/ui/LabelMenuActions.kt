/*
 * Turns taps in the label editor's menus and toolbar into changes on activity.states and on the
 * element currently selected in the label. The style methods first write a state field. Then, when
 * LabelViewGroup.sSelectedAttribute has the matching viewType and the shared references in
 * LabelViewGroup still resolve, they apply the change to the live view, record it through
 * LabelViewGroup.saveAndRecord, refresh the handles and copy it into LabelViewGroup.sAttributes.
 * Most other methods fill a popup or picker from the states and the Excel model, and hand it a
 * handler built around the activity. The rest start the print preview or a background save.
 */
package com.pelrinia.printer.label.ui

import android.view.Gravity
import android.content.Intent
import android.widget.TextView
import android.widget.Toast
import app.binding.BackClickListener
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.window.LabelSpecPopupView
import com.pelrinia.printer.label.view.CustomShapeView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.label.view.contentview.LineContentView
import com.pelrinia.printer.label.view.contentview.TextContentView2
import com.pelrinia.printer.label.window.DateFormatPickerFragment
import com.pelrinia.printer.label.window.ExcelDataPopupView
import com.pelrinia.printer.label.window.InputPrefixPopupView
import com.pelrinia.printer.label.window.SelectColumnPopupView
import com.pelrinia.printer.label.window.SelectRowPopupView
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PrinterUtils
import java.lang.ref.Reference
import math.MathUtils
import app.viewattr.ViewAttribute
import ui.overlay.PopupConfig

/**
 * 标签活动的菜单与交互动作处理器。
 * 包含：字符/行间距、加粗/斜体、保存/预览、标签规格、对齐、文本前缀等交互操作。
 *
 * @param activity 所属的标签活动主体。
 */
class LabelMenuActions(val activity: LabelActivity) :
    BackClickListener() {
    /**
     * 增加字间距，并更新标签视图状态。
     */
    fun increaseCharSpacing() {
        // The state takes whatever TextContentView2.nextCharSpacing returns for an increase. The
        // step size and the limits are set there, not in this class.
        activity.states.charSpacing.set(TextContentView2.nextCharSpacing(true))
    }

    /**
     * 增加行间距，并更新标签视图状态。
     */
    fun increaseLineSpacing() {
        // Like increaseCharSpacing, the new value and its limits come entirely from
        // TextContentView2.nextLineSpacing.
        activity.states.lineSpacing.set(TextContentView2.nextLineSpacing(true))
    }

    /**
     * 处理返回点击事件。
     */
    override fun backClick() {
        // Back handling is left to LabelActivity.finishOrConfirm, which receives the owning
        // activity.
        LabelActivity.finishOrConfirm(activity)
    }

    /**
     * 切换加粗状态，并同步字体样式到标签视图。
     */
    fun toggleBold() {
        // A null flag counts as false, so the first tap on an unset bold state turns bold on.
        val isBold = !(activity.states.isBold.get() ?: false)
        val isItalic = activity.states.isItalic.get() ?: false
        activity.states.isBold.set(isBold)
        // The style code adds 1 for bold and 2 for italic, giving 0 to 3. For example, turning
        // bold on while italic is already on yields 3. toggleItalic uses the same mapping, so the
        // two must be changed together.
        if (isBold && isItalic) {
            TextContentView2.setFontStyle(3)
        } else if (isBold) {
            TextContentView2.setFontStyle(1)
        } else if (isItalic) {
            TextContentView2.setFontStyle(2)
        } else {
            TextContentView2.setFontStyle(0)
        }
    }

    /**
     * 删除当前选中的视图元素。
     */
    fun deleteSelectedView() {
        // The view group's selection is cleared first, then the activity resets its own
        // selected-view state.
        activity.labelView.clearSelection(null)
        activity.unSelectView()
    }

    /**
     * 切换视图选择状态，并处理选中视图的高亮和工具栏状态。
     */
    fun toggleSelection() {
        // There are two cases. With an element selected, the tap deselects it. With nothing
        // selected, the tap flips isSelectionEnabled instead.
        val selected = LabelViewGroup.sSelectedAttribute
        if (selected != null) {
            // Only an attribute still marked isSelect has its foreground highlight removed and its
            // handles dropped. unSelectView runs in either case.
            if (selected.isSelect) {
                val view = activity.labelView.getElementView(selected.viewId)
                view?.foreground = null
                selected.isSelect = false
                activity.labelView.removeHandles()
            }
            activity.unSelectView()
        } else {
            activity.unSelectView()
            // A null flag is treated as true, so the first toggle of an unset state disables
            // selection.
            activity.states.isSelectionEnabled.set(
                !(activity.states.isSelectionEnabled.get() ?: true)
            )
        }
    }

    /**
     * 设置日期内容的对齐方式。
     *
     * @param gravity 0=居左，1=居中，2=居右
     */
    fun setDateGravity(gravity: Int) {
        // The state is written before any check. It changes even when nothing is selected or the
        // selection has another viewType.
        activity.states.dateGravity.set(gravity)
        val selected = LabelViewGroup.sSelectedAttribute
        // The element is touched only when the selected viewType is 2 and both the TextView
        // reference and the view it holds are non-null. Otherwise only the state changes.
        if (selected != null && selected.viewType == 2) {
            val textRef: Reference<TextView>? = LabelViewGroup.sTextViewRef
            if (textRef != null) {
                val outerView: TextView? = textRef.get()
                if (outerView != null) {
                    var nativeGravity: Int
                    // The menu index maps to a Gravity constant. For example, 1 becomes
                    // Gravity.CENTER, and any other value such as 5 becomes Gravity.START.
                    when (gravity) {
                        // Any gravity other than 0, 1 or 2 falls back to start.
                        0 -> nativeGravity = Gravity.START
                        1 -> nativeGravity = Gravity.CENTER
                        2 -> nativeGravity = Gravity.END
                        else -> nativeGravity = Gravity.START
                    }
                    // The same value goes to the live TextView and to the selected attribute, so
                    // what is drawn and what is stored agree.
                    outerView.gravity = nativeGravity
                    selected.textAlignment = nativeGravity

                    val groupRef: Reference<LabelViewGroup>? =
                        LabelViewGroup.sGroupRef
                    if (groupRef != null) {
                        val group: LabelViewGroup? = groupRef.get()
                        if (group != null) {
                            // The change is recorded with code 14, the same code setTextGravity
                            // uses. The step is skipped silently when the group reference is null
                            // or cleared.
                            LabelViewGroup.saveAndRecord(
                                group, selected, 14
                            )
                        }
                    }
                    val groupRef2: Reference<LabelViewGroup>? =
                        LabelViewGroup.sGroupRef
                    if (groupRef2 != null) {
                        val group: LabelViewGroup? = groupRef2.get()
                        // The handles are refreshed after the change is recorded. This is also
                        // skipped when the group reference no longer resolves.
                        group?.updateHandles()
                    }
                    val attrs: ArrayList<ViewAttribute>? = LabelViewGroup.sAttributes
                    if (attrs != null) {
                        // Every entry in the shared list whose viewId equals the selected one gets
                        // the new alignment, whether or not it is the same object as selected.
                        // When no entry matches, the list is unchanged.
                        for (i in attrs.indices) {
                            val attr: ViewAttribute = attrs.get(i)
                            if (attr.viewId == selected.viewId) {
                                attr.textAlignment = nativeGravity
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示日期选择器窗口，供用户选择标签日期值。
     */
    fun showDatePicker() {
        // The stored date must read as year-month-day joined by hyphens. An empty or null value
        // returns without showing anything.
        val dateValue: String = activity.states.dateValue.get() ?: ""
        if (android.text.TextUtils.isEmpty(dateValue)) return
        val split: List<String> = dateValue.split("-")
        // Fewer than three parts also returns early. Any parts after the third are ignored.
        if (split.size < 3) return

        val year: String = split[0]
        val month: String = split[1]
        val day: String = split[2]

        val datePicker = com.github.gzuliyujiang.wheelpicker.DatePicker(activity)
        val layoutParams = datePicker.contentView.layoutParams
        // The width is 240 scaled by screen density. For example, a density of 3 gives 720 pixels.
        layoutParams.width =
            (240 * datePicker.contentView.resources.displayMetrics.density).toInt()
        datePicker.contentView.layoutParams = layoutParams

        datePicker.wheelLayout.setDateMode(0)
        // The wheels are limited to the fixed range below. The third argument is today's date.
        datePicker.wheelLayout.setRange(
            com.github.gzuliyujiang.wheelpicker.entity.DateEntity.target(
                1990, 1, 1
            ),
            com.github.gzuliyujiang.wheelpicker.entity.DateEntity.target(
                2100, 12, 31
            ),
            com.github.gzuliyujiang.wheelpicker.entity.DateEntity.today()
        )
        // Each part is parsed with toInt, so the parts must be plain integers. The parsed date
        // becomes the wheel's starting value.
        datePicker.wheelLayout.setDefaultValue(
            com.github.gzuliyujiang.wheelpicker
                .entity.DateEntity.target(year.toInt(), month.toInt(), day.toInt())
        )
        // The chosen date is handled only by DatePickedListener; nothing in this method writes
        // dateValue back.
        datePicker.setOnDatePickedListener(DatePickedListener(activity))
        datePicker.show()
    }

    /**
     * 显示日期格式选择器，支持更换日期显示格式。
     */
    fun showDateFormatPicker() {
        val fragment = DateFormatPickerFragment()
        // A null format is passed to the fragment as an empty string.
        val currentFormat: String = activity.states.dateFormat.get() ?: ""
        fragment.dateFormat = currentFormat
        // The choice of format is handled by DateOptionHandler. The fragment is shown under its
        // class name as the tag.
        fragment.dateOptionListener = DateOptionHandler(activity)
        fragment.show(
            activity.getSupportFragmentManager(),
            DateFormatPickerFragment::class.java.name
        )
    }

    /**
     * 显示 Excel 列选择弹窗。
     */
    fun showSelectColumnPopup() {
        val excelView = SelectColumnPopupView(activity)
        // The empty list is only a placeholder. It is replaced right after by the model's column
        // keys, or by a fresh empty list when resultEvent has no value.
        excelView.excelKeyList = ArrayList()
        val model = activity.excelDataModel
        val keys = model.resultEvent.value
        excelView.excelKeyList = keys ?: ArrayList()
        // Column taps are routed to ExcelColumnClickHandler with the activity.
        excelView.iSelectColumnPopupView = ExcelColumnClickHandler(activity)
        PopupUtils.showBottomPopupSimple(excelView, false)
    }

    /**
     * 显示 Excel 数据预览弹窗，展示当前加载的 Excel 表格内容。
     */
    fun showExcelDataPopup() {
        val isLandscape: Boolean = activity.states.isHorizontal.get() ?: false
        val labelWidth: Int = activity.states.labelWidth.get() ?: 40
        val labelHeight: Int = activity.states.labelHeight.get() ?: 30
        // Both label sides are multiplied by 8. With the defaults of 40 and 30 this gives 320 by
        // 240.
        var displayWidth: Int = labelWidth * 8
        var displayHeight: Int = labelHeight * 8
        // When not landscape, the two sizes swap, so 320 by 240 becomes 240 by 320. A null
        // isHorizontal counts as portrait here, while openPrintPreview and showLabelSpec default
        // it to true.
        if (!isLandscape) {
            val temp = displayWidth
            displayWidth = displayHeight
            displayHeight = temp
        }
        val popupView = ExcelDataPopupView(activity)
        val model = activity.excelDataModel
        val excelData = model.selectedRows
        popupView.excelAllData = excelData
        val selectKeys = model.resultEvent.value
        // A null resultEvent value becomes an empty key list, so the popup never receives null.
        if (selectKeys != null) {
            popupView.selectKeyList = selectKeys
        } else {
            popupView.selectKeyList = ArrayList()
        }
        popupView.subscriptList = model.columns
        popupView.hasKey = model.firstRowHeader
        // The position is passed unchanged, defaulting to 0. openPrintPreview, by contrast, adds 1
        // before sending it.
        val currentPosition: Int = activity.states.position.get() ?: 0
        popupView.position = currentPosition
        popupView.mLabelView = activity.labelView
        popupView.targetWidth = displayWidth.toFloat()
        popupView.targetHeight = displayHeight.toFloat()
        popupView.horizontal = isLandscape
        // Row taps inside the preview go to ExcelRowClickListener with the activity.
        popupView.iExcelDataPopupView = ExcelRowClickListener(activity)
        PopupUtils.showBottomPopupSimple(popupView, false)
    }

    /**
     * 显示 Excel 行选择弹窗。
     */
    fun showSelectRowPopup() {
        val rowPopup = SelectRowPopupView(activity)
        // These empty lists are placeholders. The model's rows, keys and columns overwrite them
        // below.
        rowPopup.selectKeyList = ArrayList()
        rowPopup.excelAllData = ArrayList()
        rowPopup.subscriptList = ArrayList()
        val model = activity.excelDataModel
        val excelData = model.selectedRows
        rowPopup.excelAllData = excelData
        val selectKeys = model.resultEvent.value
        if (selectKeys != null) {
            rowPopup.selectKeyList = selectKeys
        } else {
            rowPopup.selectKeyList = ArrayList()
        }
        rowPopup.subscriptList = model.columns
        // Row selection changes are handled by ExcelDataChangeHandler.
        rowPopup.iSelectRowPopupView = ExcelDataChangeHandler(activity)

        // A fresh PopupConfig is filled field by field and attached to this popup only.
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
        popupConfig.isHorizontal = true
        popupConfig.gravity = -1
        popupConfig.maxHeight = 1
        popupConfig.isRtl = true
        rowPopup.popupInfo = popupConfig
        // The popup is shown directly with the config just attached. The other Excel popups in
        // this class go through PopupUtils.showBottomPopupSimple instead.
        rowPopup.show()
    }

    /**
     * 切换斜体状态，并同步字体样式到标签视图。
     */
    fun toggleItalic() {
        val isBold = activity.states.isBold.get() ?: false
        // This mirrors toggleBold, but flips italic and keeps bold. A null flag counts as false.
        val isItalic = !(activity.states.isItalic.get() ?: false)
        activity.states.isItalic.set(isItalic)
        // This uses the same mapping as toggleBold: 1 for bold, 2 for italic, 3 for both, 0 for
        // neither.
        if (isBold && isItalic) {
            TextContentView2.setFontStyle(3)
        } else if (isBold) {
            TextContentView2.setFontStyle(1)
        } else if (isItalic) {
            TextContentView2.setFontStyle(2)
        } else {
            TextContentView2.setFontStyle(0)
        }
    }

    /**
     * 减少字间距，并更新标签视图状态。
     */
    fun decreaseCharSpacing() {
        // The state takes whatever TextContentView2.nextCharSpacing returns for a decrease. The
        // lower limit, if any, is set there.
        activity.states.charSpacing.set(TextContentView2.nextCharSpacing(false))
    }

    /**
     * 减少行间距，并更新标签视图状态。
     */
    fun decreaseLineSpacing() {
        // The new value and its limits come entirely from TextContentView2.nextLineSpacing.
        activity.states.lineSpacing.set(TextContentView2.nextLineSpacing(false))
    }

    /**
     * 调整边框宽度，并在形状元素选中时同步更新视图外观。
     *
     * @param increase true=增加宽度，false=减小宽度
     */
    fun adjustBorderWidth(increase: Boolean) {
        val currentWidth: Float =
            activity.states.borderWidth.get()
        // Each tap moves the width by 0.1 in either direction.
        val delta: Float = (if (increase) 0.1f else -0.1f)
        // The sum is clamped to the range 0.3 to 4.0, then rounded to one decimal. For example,
        // 0.3 minus 0.1 clamps back to 0.3. A float sum such as 1.0999999 times 10 rounds to 11,
        // giving 1.1, so repeated taps do not drift.
        val newWidth: Float = MathUtils.clamp(
            currentWidth + delta, 0.3f, 4.0f
        )
        val roundedWidth =
            Math.rint((newWidth * 10).toDouble())
                .toFloat() / 10.0f
        activity.states.borderWidth.set(roundedWidth)
        val selected = LabelViewGroup.sSelectedAttribute
        if (selected != null && selected.viewType == 6) {
            // The rounded value is compared with the attribute. An unchanged width, for example at
            // a clamp limit, records nothing.
            if (selected.shapeBorderWidthMM != roundedWidth) {
                val shapeRef: Reference<CustomShapeView>? =
                    LabelViewGroup.sShapeViewRef
                // When the shape reference is null or cleared, the shape and its attribute keep
                // their old width, even though the state has already changed.
                if (shapeRef?.get() != null) {
                    val shapeView: CustomShapeView? = shapeRef?.get()
                    // The view width is the millimetre value times 8, truncated. For example, 0.5
                    // gives 4 and 0.3 gives 2, from 2.4.
                    shapeView?.borderWidth =
                        (roundedWidth * 8.0f).toInt()
                    selected.shapeBorderWidthMM = roundedWidth
                    val groupRef: Reference<LabelViewGroup>? =
                        LabelViewGroup.sGroupRef
                    if (groupRef != null) {
                        val group: LabelViewGroup? = groupRef.get()
                        if (group != null) {
                            // The border change is recorded with code 22, but only when the group
                            // reference still resolves.
                            LabelViewGroup.saveAndRecord(
                                group, selected, 22
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 调整线条宽度，并将变化应用到当前绘制的线条内容上。
     *
     * @param increase true=增加宽度，false=减小宽度
     */
    fun adjustLineWidth(increase: Boolean) {
        val currentWidth: Float =
            activity.states.lineWidth.get()
        val delta: Float = (if (increase) 0.1f else -0.1f)
        // This uses the same 0.1 step, the same 0.3 to 4.0 clamp and the same one-decimal rounding
        // as adjustBorderWidth.
        val newWidth: Float = MathUtils.clamp(
            currentWidth + delta, 0.3f, 4.0f
        )
        val roundedWidth =
            Math.rint((newWidth * 10).toDouble())
                .toFloat() / 10.0f
        activity.states.lineWidth.set(roundedWidth)
        // The width is pushed to LineContentView through its static setter. No selection check is
        // made here.
        LineContentView.setLineWidthValue(roundedWidth)
    }

    /**
     * 显示输入文本前缀的对话框，用于为标签文本内容添加前缀。
     */
    fun showPrefixInput() {
        // A null prefix state is shown as an empty string.
        var prefix: String = activity.states.prefixText.get() ?: ""
        val inputView = InputPrefixPopupView(activity)
        // The empty string is immediately replaced, so the popup opens with the stored prefix.
        inputView.textStr = ""
        inputView.textStr = prefix
        inputView.iInputPrefixPopupView =
            ContentInputHandler(activity)
        PopupUtils.showBottomPopupSimple(inputView, false)
    }

    /**
     * 打开标签打印预览页面，将当前标签数据和设置传递给预览 Activity。
     */
    fun openPrintPreview() {
        // Each null state falls back to the default written beside it. labelTemplateId falls back
        // to -1.
        val isHistory: Boolean = activity.states.isHistory.get() ?: false
        val paperType: Int = activity.states.paperType.get() ?: 0
        val labelWidth: Int = activity.states.labelWidth.get() ?: 40
        val labelHeight: Int = activity.states.labelHeight.get() ?: 30
        val labelName: String = activity.states.labelName.get() ?: ""
        val isHorizontal: Boolean = activity.states.isHorizontal.get() ?: true
        val isExcelPreview: Boolean = activity.states.isExcelPreview.get() ?: false
        var position: Int = activity.states.position.get() ?: 0
        // History templates send historyTemplateId and others send templateId. Either falls back
        // to 0.
        val templateId: Long = if (isHistory) {
            activity.states.historyTemplateId.get() ?: 0L
        } else {
            activity.states.templateId.get() ?: 0L
        }
        val previewUrl: String = activity.states.previewUrl.get() ?: ""
        var labelTemplateId = activity.states.labelTemplateId.get() ?: -1
        val isLabelScan: Boolean = activity.states.isLabelScan.get() ?: false
        val viewAttributes = LabelViewGroup.sAttributes
        CommonUtils.logDebug(
            "LabelActivity",
            "sViewAttributes =" + viewAttributes.size
        )
        // With no elements on the label, the method shows a short toast and returns without
        // starting the preview.
        if (viewAttributes.size <= 0) {
            val footerStr: String? =
                activity.getString(R.string.npi_label_add_element)
            // The toast reuses the shared text view and toast in CommonUtils. It is shown only
            // when the string resource is non-empty.
            if (footerStr != null && footerStr.length != 0) {
                CommonUtils.textView.setText(footerStr)
                CommonUtils.toast.duration = Toast.LENGTH_SHORT
                CommonUtils.toast.show()
            }
            return
        }
        // The preview receives a position one higher than the stored one. For example, a state of
        // 0 is sent as 1.
        position = position + 1
        val intent = Intent(
            activity,
            LabelPrintPreviewActivity::class.java
        )
        // The extras are written under these string keys, so anything that reads them must use the
        // same keys.
        intent.putExtra("TEMPLATE_ID", templateId)
        intent.putExtra("PAPER_TYPE", paperType)
        intent.putExtra("LABEL_NAME", labelName)
        intent.putExtra("TEMPLATE_WIDTH", labelWidth)
        intent.putExtra("TEMPLATE_HEIGHT", labelHeight)
        intent.putExtra("IS_HORIZONTAL", isHorizontal)
        intent.putExtra("TEMPLATE_IS_HISTORY", isHistory)
        intent.putExtra("IS_EXCEL_PREVIEW", isExcelPreview)
        intent.putExtra("PREVIEW_POSITION", position)
        intent.putExtra("PREVIEW_URL", previewUrl)
        intent.putExtra("LABEL_TEMPLATE_ID", labelTemplateId)
        intent.putExtra("LABEL_SCAN", isLabelScan)
        activity.startActivity(intent)
    }

    /**
     * 显示提示吐司。
     */
    fun showMessageToast() {
        // This uses the same shared-toast pattern as the empty-label case in openPrintPreview. An
        // empty message shows nothing.
        val message: String? = activity.getString(R.string.npi_label_device_message)
        if (message != null && message.length != 0) {
            CommonUtils.textView.setText(message)
            CommonUtils.toast.duration = Toast.LENGTH_SHORT
            CommonUtils.toast.show()
        }
    }

    /**
     * 放弃对标签的当前修改，重置视图状态。
     */
    fun discardChanges() {
        // The label view is reset first, then the editing flag is turned off.
        activity.labelView.resetView()
        activity.states.isEditing.set(false)
    }

    /**
     * 内容有改动时保存标签文件。
     */
    fun saveFile() {
        // No save is started unless the activity reports changed content.
        if (!activity.isContentChanged) {
            return
        }
        // The selection is cleared on the calling thread before SaveFileAction runs on
        // PrinterUtils.ioThread. The false argument is passed through as is.
        activity.labelView.clearSelection(null)
        PrinterUtils.ioThread(SaveFileAction(activity, false))
    }

    /**
     * 显示标签规格设置弹窗，允许用户调整标签的宽度、高度和打印方向。
     */
    fun showLabelSpec() {
        // The printer model picks the dialog. "N20" gets the spec popup, "N12" gets the size
        // dialog, and any other model does nothing.
        val model: String = PrinterModelUtils.model
        if ("N20" == model) {
            // The popup starts from the current states, using the defaults shown when a state is
            // null.
            val paperType: Int = activity.states.paperType.get() ?: 0
            val width: Int = activity.states.labelWidth.get() ?: 40
            val height: Int = activity.states.labelHeight.get() ?: 30
            val labelName: String = activity.states.labelName.get() ?: ""
            val isHorizontal: Boolean = activity.states.isHorizontal.get() ?: true
            val specView = LabelSpecPopupView(activity)
            specView.mName = labelName
            specView.mWidth = width
            specView.mHeight = height
            specView.mPaperType = paperType
            specView.horizontal = isHorizontal
            // The confirmed size and orientation are handled by LabelSizeConfirmListener.
            specView.iLabelSpecPopupView =
                LabelSizeConfirmListener(activity)
            PopupUtils.showLabelSpecPopup(specView)
        } else if ("N12" == model) {
            // The flag is set before the check, so it stays true even when requestTemplatesIfEmpty
            // returns false and no dialog appears.
            activity.states.showN12Flag.set(true)
            if (LabelActivity.requestTemplatesIfEmpty(activity)) {
                LabelActivity.showSizeDialog(activity)
            }
        }
    }

    /**
     * 设置文本内容的对齐方式。
     *
     * @param gravity 0=居左，1=居中，2=居右
     */
    fun setTextGravity(gravity: Int) {
        // This follows setDateGravity but applies to selected elements of viewType 0 and writes
        // textGravity.
        activity.states.textGravity.set(gravity)
        val selected = LabelViewGroup.sSelectedAttribute
        if (selected != null && selected.viewType == 0) {
            val textRef: Reference<TextView>? =
                LabelViewGroup.sTextViewRef
            if (textRef != null) {
                val textView: TextView? = textRef.get()
                if (textView != null) {
                    var nativeGravity: Int
                    // This uses the same mapping as setDateGravity: 0 is start, 1 is center, 2 is
                    // end, and anything else is start.
                    when (gravity) {
                        0 -> nativeGravity = Gravity.START
                        1 -> nativeGravity = Gravity.CENTER
                        2 -> nativeGravity = Gravity.END
                        else -> nativeGravity = Gravity.START
                    }
                    textView.gravity = nativeGravity
                    selected.textAlignment = nativeGravity

                    val groupRef: Reference<LabelViewGroup>? =
                        LabelViewGroup.sGroupRef
                    if (groupRef != null) {
                        val group: LabelViewGroup? = groupRef.get()
                        if (group != null) {
                            // Text alignment is recorded with code 14, like date alignment.
                            LabelViewGroup.saveAndRecord(
                                group, selected, 14
                            )
                        }
                    }
                    val groupRef2: Reference<LabelViewGroup>? =
                        LabelViewGroup.sGroupRef
                    if (groupRef2 != null) {
                        val group: LabelViewGroup? = groupRef2.get()
                        group?.updateHandles()
                    }
                    // The new alignment is mirrored into every shared attribute entry with the
                    // selected viewId.
                    val attrs: ArrayList<ViewAttribute>? = LabelViewGroup.sAttributes
                    if (attrs != null) {
                        for (i in attrs.indices) {
                            val attr: ViewAttribute = attrs.get(i)
                            if (attr.viewId == selected.viewId) {
                                attr.textAlignment = nativeGravity
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 切换下划线状态，并同步到当前选中的文本视图。
     */
    fun toggleUnderline() {
        // The flag is flipped with null counted as false and stored even when no text element is
        // selected.
        val isUnderline = !(activity.states.isUnderline.get() ?: false)
        activity.states.isUnderline.set(isUnderline)
        val selected = LabelViewGroup.sSelectedAttribute
        // Only a selected element of viewType 0 with a live TextView is changed.
        if (selected != null && selected.viewType == 0) {
            val textRef: Reference<TextView>? =
                LabelViewGroup.sTextViewRef
            if (textRef != null) {
                val textView: TextView? = textRef.get()
                if (textView != null) {
                    // Only bit 8 of paintFlags is set or cleared, and all other bits are kept. For
                    // example, flags of 129 become 137 when set and go back to 129 when cleared.
                    if (isUnderline) {
                        textView.paintFlags = textView.paintFlags or 8
                    } else {
                        textView.paintFlags = textView.paintFlags and 8.inv()
                    }
                    selected.isPaintFlags = isUnderline

                    val groupRef: Reference<LabelViewGroup>? =
                        LabelViewGroup.sGroupRef
                    if (groupRef != null) {
                        val group: LabelViewGroup? = groupRef.get()
                        if (group != null) {
                            // The underline change is recorded with code 13 when the group
                            // reference still resolves.
                            LabelViewGroup.saveAndRecord(
                                group, selected, 13
                            )
                        }
                    }
                    val groupRef2: Reference<LabelViewGroup>? =
                        LabelViewGroup.sGroupRef
                    if (groupRef2 != null) {
                        val group: LabelViewGroup? = groupRef2.get()
                        group?.updateHandles()
                    }
                    val attrs: ArrayList<ViewAttribute>? = LabelViewGroup.sAttributes
                    if (attrs != null) {
                        // The underline flag is copied onto every shared attribute entry that has
                        // the selected viewId.
                        for (i in attrs.indices) {
                            val attr: ViewAttribute = attrs.get(i)
                            if (attr.viewId == selected.viewId) {
                                attr.isPaintFlags = isUnderline
                            }
                        }
                    }
                }
            }
        }
    }
}
