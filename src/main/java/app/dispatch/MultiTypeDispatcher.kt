/*
 * Routes callbacks from many UI, barcode, encoding and async APIs through one class. Each callback
 * casts target to the object it works on, and where one interface method serves several roles,
 * type picks the branch. A caller builds an instance with the constructor that fits the role,
 * registers it as the listener, and the callback then reads and writes fields of the target
 * screen, popup or fragment. The constructor that takes only type fills target itself, so that
 * encode, the task listeners and get have a writer, latch or map to act on. A group of open write
 * methods sends tag-length-value bytes to an OutputStream held in target, and the companion builds
 * JSON event strings.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import options.PickerCallback
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.engine.Resource
import android.graphics.Bitmap
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.google.gson.internal.ObjectConstructor
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.brabenia.common.manager.ElementChangeManager
import com.brabenia.room.bean.NoteRoom
import com.brabenia.room.bean.WebUrlRoom
import com.pelrinia.printer.begin.ui.TutorialFragment
import com.pelrinia.printer.diy.bean.WebItem
import com.pelrinia.printer.diy.ui.ActionOnSubscribe
import com.pelrinia.printer.diy.ui.DiyActivity
import com.pelrinia.printer.diy.ui.NoteListActivity
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.diy.ui.WebPrintActivity
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.document.ui.DocumentPreviewFragment
import com.pelrinia.printer.label.adapter.LabelOperateBannerAdapter
import com.pelrinia.printer.label.window.ExcelDataPopupView
import com.pelrinia.printer.label.window.OnCodeConfirmListener
import com.pelrinia.printer.label.window.SelectRowPopupView
import com.pelrinia.printer.preview.view.fragment.PrintPreviewFragment
import com.pelrinia.printer.print.window.AdjustmentPopupView
import com.pelrinia.printer.scan.window.ScanAdjustmentPopupView
import com.pelrinia.printer.tattoo.view.fragment.ImgEditFragment
import com.pelrinia.printer.util.ConfirmCallback
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PopupUtils
import com.brabenia.common.manager.VisibilityListener
import com.brabenia.common.util.CommonUtils
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.diy.view.ElementEditListener
import com.pelrinia.printer.label.ui.LabelActivityLauncher
import com.pelrinia.printer.tattoo.view.widget.ElementTransformListener
import com.pelrinia.printer.util.ViewUtils
import javax.inject.Provider
import popup.handlers.PermissionListener
import popup.handlers.WebUrlListener
import app.excel.ExcelItemClickListener
import app.excel.ExcelRow
import com.bumptech.glide.load.Options
import com.pelrinia.printer.util.PrinterUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch
import org.json.JSONException
import org.json.JSONObject
import com.pelrinia.printer.diy.view.OnProgressListener
import app.diy.panel.TextEditPanel

/**
 * One class serving many listener roles; [type] selects the role where an interface is shared
 * and [target] holds the object the role works on.
 */
open class MultiTypeDispatcher : TimeFormatter, PermissionListener, OnBindingItemClickListener,
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, WheelFormatter, Writer, ElementEditListener,
    WebUrlListener, Provider<Any?>,
    ResourceTranscoder<Any, Any>, ObjectConstructor<Any?>, VisibilityListener,
    ConfirmCallback, OnCodeConfirmListener, OnProgressListener, ExcelItemClickListener, ElementTransformListener, PickerCallback {

    /**
     * Fixed when the object is built; it is read only by confirm, formatItem, onItemClick(Any?,
     * Int) and onProgressChanged to choose a branch.
     */
    @JvmField
    val type: Int

    /**
     * Mutable and untyped: each callback casts it to the class it expects, so a role wired to the
     * wrong target fails with ClassCastException when the callback first runs, not when the object
     * is built.
     */
    @JvmField
    var target: Any? = null

    /**
     * target stays null here until it is assigned.
     */
    constructor(type: Int, ignored: Boolean) {
        // The Boolean argument is never read.
        this.type = type
    }

    /**
     * Binds a caller-supplied object; the type given here must match the callbacks the caller will
     * invoke on this object.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Builds the target from type alone: 10 gives the EAN-13 writer that the five-argument encode
     * delegates to, 16 gives an empty HashMap that get returns, and every other value gives a
     * one-count latch.
     */
    constructor(type: Int) {
        this.type = type
        // A latch with count 1 is released by the first of onSuccess, onFailure or onCanceled, so
        // a thread awaiting it wakes on any task outcome.
        target = when (type) {
            10 -> EAN13Writer()
            16 -> HashMap<Any?, Any?>()
            else -> CountDownLatch(1)
        }
    }

    /**
     * The picker gives zero-based indexes, while the stored range text is one-based: options1 = 0
     * and options2 = 4 give pageStartIndex 0, pageEndIndex 4 and customPageRange "1-5".
     */
    override fun onOptionsSelect(view: View?, options1: Int, options2: Int, options3: Int) {
        val fragment = target as DocumentPreviewFragment
        fragment.mStates.pageStartIndex.set(options1)
        fragment.mStates.pageEndIndex.set(options2)
        fragment.customPageRange = "${options1 + 1}-${options2 + 1}"
    }

    /**
     * Passes null hints, so the result depends only on the barcode format and size checks in the
     * five-argument overload.
     */
    override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int): BitMatrix {
        return encode(contents, format, width, height, null)
    }

    /**
     * The count is taken before the toggle, so it reflects the state the user sees: with rows A
     * and B selected, tapping A deselects it, but a later tap on B is ignored because B is then
     * the only selected row.
     */
    override fun onItemClick(position: Int, excelItem: ExcelRow) {
        val popupView = target as SelectRowPopupView
        var selectedCount = 0
        for (item in popupView.mLeftViewAdapter.items as List<ExcelRow>) {
            if (item.selected) {
                selectedCount++
            }
        }
        // The last selected row cannot be deselected
        if (selectedCount == 1 && excelItem.selected) {
            return
        }
        // The toggle is written through the adapter's own list at position, then only that row is
        // redrawn and the popup's listener is told the selection changed.
        val selected = !excelItem.selected
        (popupView.mLeftViewAdapter.items[position] as ExcelRow).selected = selected
        popupView.mLeftViewAdapter.notifyItemChanged(position)
        popupView.iSelectRowPopupView?.excelDataChange()
    }

    override fun onSelected() {
        // The !! requires the fragment's binding to exist; the call throws if the callback arrives
        // after the binding is cleared.
        val binding = (target as ImgEditFragment).mBinding!!
        val clOperate = binding.clOperate
        // The value 0 is passed as the visibility, which matches View.VISIBLE.
        ViewUtils.setVisibility(clOperate, 0)
    }

    override fun encode(
        contents: String?,
        format: BarcodeFormat?,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        // Any format other than UPC-A is rejected before the writer in target is touched.
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        // UPC-A is written as EAN-13 with a leading zero
        val ean13Contents = "0" + contents
        val ean13Format = BarcodeFormat.EAN_13
        return (target as EAN13Writer).encode(ean13Contents, ean13Format, width, height, hints)
    }

    /**
     * The expand layout always receives the element first, even null; after that, type 0 is
     * handled as a text element, types 1 and 2 open panels 1 and 2, and any other type closes the
     * open panel.
     */
    override fun onSelected(element: Element?) {
        val activity = target as DiyActivity
        activity.mBinding.expandLayout.setElement(element)
        if (element == null) {
            activity.selectedTextId = -1
            return
        }
        // Any non-text selection clears the remembered text id, so picking that text again later
        // counts as a new selection.
        if (element.type != 0) {
            activity.selectedTextId = -1
        }
        val elementType = element.type
        if (elementType != 0) {
            if (elementType != 1) {
                if (elementType != 2) {
                    val expandLayout = activity.mBinding.expandLayout
                    expandLayout.closePanel(true)
                } else {
                    activity.mBinding.expandLayout.showPanel(2, element)
                }
            } else {
                activity.mBinding.expandLayout.showPanel(1, element)
            }
        } else {
            // Text selection takes up to three taps: a new text whose edit field is enabled is
            // recorded and closes the panel; a new text with a disabled field is recorded and
            // rebinds the text panel; tapping the recorded text again opens the text panel if none
            // is open.
            val textElement = element as TextElement
            val id = textElement.id
            val selectedId = activity.selectedTextId
            if (id != selectedId && textElement.editText.isEnabled) {
                activity.selectedTextId = id
                val expandLayout = activity.mBinding.expandLayout
                expandLayout.closePanel(true)
                return
            }
            if (id != selectedId) {
                activity.selectedTextId = id
                val textPanel = activity.mBinding.expandLayout.mTextPanel
                // Always true, because the element was cast to TextElement above; the rebind still
                // depends on the panel having an adapter.
                if (element is TextElement) {
                    val subAdapter = textPanel.adapter
                    if (subAdapter != null) {
                        subAdapter.element = textElement
                        val holder = subAdapter.currentHolder
                        holder?.bindTextElement(textElement)
                    }
                }
                return
            }
            // A panelType of -1 means no panel is open, so tapping the same text again while a
            // panel is shown leaves that panel in place.
            if (activity.mBinding.expandLayout.panelType == -1) {
                activity.mBinding.expandLayout.showPanel(0, textElement)
            }
        }
    }

    /**
     * Type 4 passes a numeric item on to the adapter's listener. Every other type expects an
     * ExcelRow and dismisses the popup after the callback.
     */
    override fun onItemClick(item: Any?, position: Int) {
        // The item type depends on the role: type 4 needs a Number and any other type needs an
        // ExcelRow, so a mismatch throws ClassCastException before the listener runs.
        when (type) {
            4 -> {
                val value = (item as Number).toInt()
                val listener = (target as LabelOperateBannerAdapter).bannerListener
                listener?.onItemClick(value, position)
                return
            }
            else -> {
                val excelItem = item as ExcelRow
                val popupView = target as ExcelDataPopupView
                val callback = popupView.iExcelDataPopupView
                callback?.excelDataClick(excelItem, position)
                // The popup is dismissed even when no data callback is set.
                popupView.dismiss()
                return
            }
        }
    }

    override fun addWebUrl(url: String, urlName: String) {
        val activity = target as WebPrintActivity
        // The normalized URL is used for the stored row, the favicon address and the list item, so
        // all three agree.
        val fixedUrl = WebPrintActivity.normalizeUrl(url)
        val room = WebUrlRoom()
        room.url = fixedUrl
        room.name = urlName
        // The database insert is requested before the list is changed, and the list update does
        // not wait for it.
        activity.requester.insertWebUrl(room)
        // The new entry goes just before the current last item: with three items it is added at
        // index 2; with exactly one item it goes to the front through an insert at index 0 and a
        // single-item notify.
        val insertIndex = activity.mAdapterLearning.dataList.size - 1
        if (insertIndex == 0) {
            activity.mAdapterLearning.dataList.add(
                0,
                WebItem(WebPrintActivity.buildFaviconUrl(activity, fixedUrl), urlName, fixedUrl)
            )
            activity.mAdapterLearning.notifyItemInserted(0)
        } else {
            val list = ArrayList<WebItem>()
            list.add(WebItem(WebPrintActivity.buildFaviconUrl(activity, fixedUrl), urlName, fixedUrl))
            activity.mAdapterLearning.addData(list, insertIndex)
        }
    }

    override fun cancel() {
    }

    override fun closePermissions() {
    }

    /**
     * Type 22 removes notes from the note list; every other type starts a print from the document
     * preview.
     */
    override fun confirm() {
        when (type) {
            22 -> {
                val activity = target as NoteListActivity
                // In edit mode the bottom bar is hidden, the edit icon shown and delete disabled
                // before the list changes, and then setEditMode(false) leaves edit mode.
                if (activity.editMode) {
                    activity.bottomBar.visibility = View.GONE
                    activity.editIcon.visibility = View.VISIBLE
                    PrinterUtils.setViewEnabledWithAlpha(activity.deleteButton, false)
                }
                val adapter = activity.adapter
                val selectedNotes = ArrayList<NoteRoom>()
                var index = adapter.notes!!.size - 1
                // Collect the selected notes, walking from the end
                while (index >= 0) {
                    // The filter is isPinned, so the notes handed on are those with that flag set,
                    // in reverse list order because of the backward walk.
                    if (adapter.notes!![index].isPinned) {
                        selectedNotes.add(adapter.notes!![index])
                    }
                    index--
                }
                // The in-memory list is pruned and redrawn at once, and the selection count is
                // reset to zero before the background work starts.
                adapter.notes!!.removeAll(selectedNotes)
                adapter.notifyDataSetChanged()
                adapter.onSelectionChanged(0, false)
                activity.setEditMode(false)
                // The subscriber is created on the IO scheduler and the result is not observed, so
                // confirm returns before that work finishes and its errors do not reach this
                // method.
                Observable.create(ActionOnSubscribe(selectedNotes, 1)).subscribeOn(Schedulers.io())
                    .subscribe()
                return
            }
            else -> {
                val fragment = target as DocumentPreviewFragment
                val context = fragment.requireContext()
                // The loading popup is shown before printing starts; this method never hides it.
                PopupUtils.showLoading(context, fragment.getString(2132017896))
                val model = PrinterModelUtils.model
                // Models D20 and D21 use print type 4, and every other model, including an unknown
                // one, uses 33.
                val printType = if (model == "D20" || model == "D21") 4 else 33
                val previewFragment = fragment.printPreviewFragment
                val binding = fragment.mBinding!!
                val root = binding.root
                previewFragment.startPrint(printType)
                return
            }
        }
    }

    /**
     * Calls the no-argument constructor held in target; each failure becomes an unchecked error so
     * the ObjectConstructor contract can stay free of checked exceptions.
     */
    override fun construct(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            // The error raised inside the constructor body becomes the cause, so the stack trace
            // points to the real failure and not to the reflection wrapper.
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Example in 12-hour mode: 15 becomes 3 and prints "03", 0 becomes 24 and then 12, and 12
     * stays "12". In 24-hour mode 7 prints "07".
     */
    override fun formatHour(hour: Int): String {
        var value = hour
        // When isHour12Mode() is true, hours are shown on a 12-hour clock: 0 becomes 12, 15 becomes 3, and 12
        // stays 12.
        if ((target as TimeWheelLayout).isHour12Mode) {
            if (value == 0) {
                value = 24
            }
            if (value > 12) {
                value -= 12
            }
        }
        return (if (value < 10) "0" else "") + value
    }

    /**
     * Type 8 gives month text from the DateFormatter in target; any other type gives a zero-padded
     * number through the formatMinute of the dispatcher in target, so 5 becomes "05".
     */
    override fun formatItem(item: Any?): String {
        when (type) {
            8 -> {
                val value = item as Int
                return (target as DateFormatter).formatMonth(value)
            }
            else -> {
                val value = item as Int
                return (target as MultiTypeDispatcher).formatMinute(value)
            }
        }
    }

    /**
     * Pads only single digits: 5 becomes "05" and 45 stays "45". Negative values are not padded.
     */
    override fun formatMinute(minute: Int): String {
        return (if (minute < 10) "0" else "") + minute
    }

    override fun formatSecond(second: Int): String {
        return (if (second < 10) "0" else "") + second
    }

    /**
     * Hands out the same target each time, so every caller of this provider shares one object.
     */
    override fun get(): Any? {
        return target
    }

    /**
     * OutputStream.write(int) keeps only the low 8 bits, so callers may pass sign-extended byte
     * values.
     */
    @Throws(IOException::class)
    open fun writeByte(value: Int) {
        (target as OutputStream).write(value)
    }

    @Throws(IOException::class)
    open fun writeBytes(bytes: ByteArray, offset: Int, length: Int) {
        (target as OutputStream).write(bytes, offset, length)
    }

    /**
     * Writes the tag when asked, then the length, then every byte of the array, so the order is
     * tag, length, value.
     */
    @Throws(IOException::class)
    open fun writeEncoded(tag: Int, withTag: Boolean, bytes: ByteArray) {
        if (withTag) {
            writeByte(tag)
        }
        writeLength(bytes.size)
        writeBytes(bytes, 0, bytes.size)
    }

    /**
     * Short form for 0 to 127, a single byte; longer lengths use a count byte with the top bit
     * set, then the length in big-endian bytes without leading zeros.
     */
    @Throws(IOException::class)
    open fun writeLength(length: Int) {
        if (length > 127) {
            var remaining = length
            var size = 1
            // Counts the bytes needed: for 300, one shift leaves 1 and a second leaves 0, so size
            // is 2.
            while (true) {
                remaining = remaining ushr 8
                if (remaining == 0) {
                    break
                }
                size++
            }
            // For 300 this writes 0x82, then the loop below writes 0x01 and 0x2C, the high byte
            // first.
            writeByte((size or 0x80).toByte().toInt())
            var shift = (size - 1) * 8
            while (shift >= 0) {
                writeByte((length shr shift).toByte().toInt())
                shift -= 8
            }
            return
        }
        writeByte(length.toByte().toInt())
    }

    /**
     * The element passed in is not used: a new text element is added and the text panel opens on
     * it.
     */
    override fun onAddElement(element: Element) {
        val activity = target as DiyActivity
        val textElement = activity.addTextElement(true)
        activity.mBinding.expandLayout.showPanel(0, textElement)
    }

    /**
     * Releases the one-count latch made by the type-only constructor; onSuccess and onFailure do
     * the same, so any waiter resumes whatever the task outcome was.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Save and print buttons, icons and labels alike, are enabled only while the canvas has at
     * least one child, and are dimmed when it is empty.
     */
    override fun onChildSizeChange(childCount: Int) {
        val enabled: Boolean
        if (childCount != 0) {
            enabled = true
        } else {
            enabled = false
        }
        val activity = target as DiyActivity
        val ivSave = activity.mBinding.ivSave
        PrinterUtils.setViewEnabledWithAlpha(ivSave, enabled)
        val tvSave = activity.mBinding.tvSave
        PrinterUtils.setViewEnabledWithAlpha(tvSave, enabled)
        val ivPrint = activity.mBinding.ivPrint
        PrinterUtils.setViewEnabledWithAlpha(ivPrint, enabled)
        val tvPrint = activity.mBinding.tvPrint
        PrinterUtils.setViewEnabledWithAlpha(tvPrint, enabled)
    }

    override fun onConfirm(content: String, format: BarcodeFormat?) {
        val fragment = target as PrintMainFragment
        val list = fragment.mLabelTagModel.saveResult.value as List<*>?
        val tagName = fragment.mLabelTagModel.tagResult.value as String?
        val model = PrinterModelUtils.model
        // Only models N20 and N12 launch the label screen; for any other model the scanned content
        // is dropped. N12 also needs both the saved tag list and a tag name.
        if (model == "N20") {
            val context = fragment.requireContext()
            val string = fragment.getString(2132017604)
            LabelActivityLauncher.startLabelActivity(context, 0, 40, 30, string, true, content, format, isScan = true)
        } else if (model == "N12" && tagName != null && list != null) {
            val context = fragment.requireContext()
            val string = fragment.getString(2132017604)
            // The saved list is copied into a new ArrayList for the launcher, so the model's value
            // is not passed on directly.
            val tags = list.toCollection(ArrayList())
            LabelActivityLauncher.startLabelActivity(context, 0, 14, 40, string, true, content, format, tags, tagName, true)
        }
    }

    /**
     * Counts the latch down just as onSuccess does, so waiters must check the task itself to learn
     * whether it failed.
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Acts only while a text element is being edited; otherwise hiding leaves the panel as it is.
     */
    override fun onHide() {
        val panel = target as TextEditPanel
        if (panel.textElement != null) {
            // tabSwitched suppresses exactly one collapse and is then reset.
            if (panel.tabSwitched) {
                panel.tabSwitched = false
            } else {
                // The !! requires the content layout to be set whenever a text element is present.
                val expandLayout = panel.contentLayout!!
                expandLayout.closePanel(true)
            }
        }
    }

    /**
     * Skipped when the binding is gone; otherwise the guide view gets the border rectangle and the
     * edit layout's left offset, then redraws.
     */
    override fun onMove(showGuides: Boolean, borderRect: RectF) {
        val binding = (target as ImgEditFragment).mBinding
        if (binding != null) {
            val left = binding.imgEditLayout.left
            val guidesView = binding.guidesView
            guidesView.showGuides = showGuides
            guidesView.guideRect = borderRect
            guidesView.guideOffset = left
            guidesView.invalidate()
        }
    }

    /**
     * Type 11 drives the scan adjustment popup and any other type the print adjustment popup; both
     * store the value and pass the stored value to the popup's listener.
     */
    override fun onProgressChanged(progress: Int) {
        when (type) {
            11 -> {
                val popupView = target as ScanAdjustmentPopupView
                popupView.mBrightness = progress
                val callback = popupView.iAdjustmentPopupView
                callback?.setBrightness(popupView.mBrightness)
                return
            }
            else -> {
                val popupView = target as AdjustmentPopupView
                popupView.mBrightness = progress
                val callback = popupView.iAdjustmentPopupView
                callback?.setBrightness(popupView.mBrightness)
                return
            }
        }
    }

    /**
     * Removes the element from the activity list first, even when it is null, so the change notice
     * that follows sees the updated list.
     */
    override fun onRemove(element: Element?) {
        val activity = target as DiyActivity
        (activity.elements as MutableCollection<Element?>).remove(element)
        if (element != null) {
            val expandLayout = activity.mBinding.expandLayout
            expandLayout.closePanel(true)
        }
        // The change manager is notified only while it is enabled.
        if (ElementChangeManager.enabled) {
            ElementChangeManager.notifyChanged(activity)
        }
    }

    /**
     * Each show resets the pager to its first page while a text element is being edited.
     */
    override fun onShow() {
        val panel = target as TextEditPanel
        if (panel.textElement != null) {
            val vpContent = panel.contentPager
            vpContent.currentItem = 0
        }
    }

    /**
     * The ruler unit reduces to scale × textSpace / 5. Example: a 1000 × 800 view and a 2000 ×
     * 1000 image give scale 0.5, and with textSpace 10 the unit is 1.0.
     */
    override fun onSizeChanged(width: Int, height: Int) {
        val fragment = target as ImgEditFragment
        val binding = fragment.mBinding
        if (binding != null) {
            // The vertical ruler is sized to the edit layout's line height before the unit length
            // is worked out.
            binding.vRulerVer.layoutParams.height = binding.imgEditLayout.lineHeight
            binding.vRulerVer.requestLayout()
            var size = width
            if (size < height) {
                size = height
            }
            val imageWidth = fragment.imageWidth
            val imageHeight = fragment.imageHeight
            val imageSize = if (imageWidth < imageHeight) imageHeight else imageWidth
            // The old spacing is read before it is set to 10 below, so this pass uses the ruler's
            // previous value.
            val textSpace = binding.vRulerHor.textSpace
            val scale = size.toFloat() / imageSize
            val usableSize = (size - CommonUtils.dpToPx(14.0F)).toFloat()
            var unitWidth = usableSize / (usableSize / scale * 2 / textSpace) / 2.5F
            val scaledWidth = fragment.imageWidth * scale
            val scaledHeight = fragment.imageHeight * scale
            val imageLayoutWidth = binding.imgEditLayout.imageLayoutWidth
            val imageLayoutHeight = binding.imgEditLayout.imageLayoutHeight
            // Finer ruler steps when the scaled image fits in half the layout
            if (imageLayoutWidth / 2 > scaledWidth && imageLayoutHeight / 2 > scaledHeight) {
                unitWidth /= 2.0F
            }
            val rulerHor = binding.vRulerHor
            rulerHor.textValueMultiple = 1.0F
            rulerHor.textSpace = 10
            rulerHor.unitLength = unitWidth
            rulerHor.invalidate()
            val rulerVer = binding.vRulerVer
            rulerVer.textValueMultiple = 1.0F
            rulerVer.textSpace = 10
            rulerVer.unitLength = unitWidth
            rulerVer.invalidate()
        }
        // The binding is read again, so the start offset of the horizontal ruler is set whenever a
        // binding exists, 14 dp to the right of the edit layout's left edge.
        val binding1 = fragment.mBinding
        if (binding1 != null) {
            val left = binding1.imgEditLayout.left
            val start = CommonUtils.dpToPx(14.0F) + left
            binding1.vRulerHor.setInitShowTextPosition(start)
            binding1.vRulerHor.setLayoutPaddingStart(start)
        }
    }

    override fun onStopTrackingTouch(progress: Int) {
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Entering the editor tab closes whatever panel is open; with none open (-1), nothing happens.
     */
    override fun onTabEditor() {
        val activity = target as DiyActivity
        if (activity.mBinding.expandLayout.panelType != -1) {
            val expandLayout = activity.mBinding.expandLayout
            expandLayout.closePanel(true)
        }
    }

    override fun onTextElementEditFocusChange(textElement: TextElement, hasFocus: Boolean) {
        if (hasFocus) {
            val activity = target as DiyActivity
            // The condition is true for every panel type except 0, so gaining focus opens the text
            // panel unless it is already shown.
            if ((activity.mBinding.expandLayout.panelType == -1)
                || activity.mBinding.expandLayout.panelType != 0
            ) {
                activity.mBinding.expandLayout.showPanel(0, textElement)
            }
        }
    }

    /**
     * Writes nothing when withTag is false; otherwise tags 0 to 30 fit in the first byte together
     * with the flags.
     */
    @Throws(IOException::class)
    open fun writeTag(flags: Int, tagNo: Int, withTag: Boolean) {
        if (!withTag) {
            return
        }
        if (tagNo < 31) {
            writeByte(flags or tagNo)
        } else {
            // All five low bits set in the first byte mean the tag number follows; numbers from 31
            // to 127 take one extra byte.
            writeByte(flags or 0x1f)
            if (tagNo < 128) {
                writeByte(tagNo)
            } else {
                // High tag number: base-128 digits, continuation bit on all but the last
                val bytes = ByteArray(5)
                // Example: tag 200 stores 0x48 at index 4, then 200 shr 7 = 1 gives 0x81 at index
                // 3, so 0x81 0x48 is written. Five slots of 7 bits hold any non-negative Int.
                var value = tagNo
                var pos = 4
                bytes[4] = (value and 0x7f).toByte()
                do {
                    value = value shr 7
                    pos--
                    bytes[pos] = (value and 0x7f or 0x80).toByte()
                } while (value > 127)
                writeBytes(bytes, pos, 5 - pos)
            }
        }
    }

    /**
     * Opens the system app-details settings screen for this package, where the user can grant
     * permissions by hand; nothing is requested at run time here.
     */
    override fun requestPermissions() {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        val fragment: Fragment = target as TutorialFragment
        intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
        fragment.startActivity(intent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun transcode(toTranscode: Resource<Any>, options: Options): Resource<Any>? {
        // Wraps the bitmap resource in a lazy drawable built with the Resources in target; a null
        // input returns null.
        return if (toTranscode == null) null else LazyBitmapDrawableResource.obtain(target as Resources, toTranscode as Resource<Bitmap>) as Resource<Any>
    }

    companion object {
        /**
         * Volatile, so a reference written on one thread is seen by readers on other threads;
         * nothing in the code shown writes it.
         */
        @Volatile
        @JvmField
        var instance: MultiTypeDispatcher? = null

        /**
         * Builds {"name": name, "parameters": {...}} with one entry for each bundle key. A key
         * whose value is null is left out, since JSONObject.put with a null value removes that
         * name.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(name: String, bundle: Bundle): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
