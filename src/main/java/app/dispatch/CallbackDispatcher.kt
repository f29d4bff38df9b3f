/*
 * Routes many unrelated UI, stream, image-loading, JSON and animation callbacks through one class:
 * each entry point casts the untyped target to the type it expects and, where several behaviours
 * share one interface method, picks the behaviour by the integer kind. Callers must therefore pair
 * each kind with a matching target, or the cast throws ClassCastException at call time. The stream
 * helpers (read, getUInt8, getUInt16, skip) all expect target to be an InputStream. The keyframe
 * methods expect a list of Keyframe objects. The Gson and Glide overrides expect a Type or a
 * RequestManagerFragment. Nothing here changes target or kind after construction.
 */
package app.dispatch

import android.graphics.PointF
import android.view.View
import app.callback.ActionCallback
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation
import com.airbnb.lottie.model.animatable.AnimatableValue
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerFragment
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.brabenia.common.manager.VisibilityListener
import com.brabenia.room.bean.WebUrlRoom
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.databinding.ActivityDiyBinding
import com.pelrinia.printer.diy.adapter.holder.PropertyHolder
import com.pelrinia.printer.diy.bean.ShutdownItem
import com.pelrinia.printer.diy.bean.WebItem
import com.pelrinia.printer.diy.ui.DiyActivity
import com.pelrinia.printer.diy.ui.PrintDetailsFragment
import com.pelrinia.printer.diy.ui.UiTaskRunnable
import com.pelrinia.printer.diy.ui.WebPrintActivity
import com.pelrinia.printer.diy.view.OnProgressListener
import com.pelrinia.printer.diy.view.OnValueChangeListener
import com.pelrinia.printer.diy.window.ShutdownTimePopupView
import com.pelrinia.printer.diy.window.WebUrlPopupView
import com.pelrinia.printer.document.ui.DocumentTypeFragment
import com.pelrinia.printer.label.bean.FormatData
import com.pelrinia.printer.label.ui.LabelActivity
import com.pelrinia.printer.label.ui.LabelActivityLauncher
import com.pelrinia.printer.label.window.FormatPopup
import com.pelrinia.printer.scan.window.ScanAdjustmentPopupView
import com.pelrinia.printer.util.ConfirmCallback
import com.pelrinia.printer.util.PopupUtils
import popup.handlers.ConfirmListener
import com.airbnb.lottie.value.Keyframe
import app.locator.PrinterInstanceHolder
import app.diy.panel.BrightnessContrastPanel
import app.diy.panel.GridPanel
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumSet

/**
 * @ClassName    CallbackDispatcher
 *
 */
class CallbackDispatcher(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) :
    OnValueChangeListener,
    OnProgressListener,
    OnBindingItemClickListener,
    AnimatableValue<Any?, Any?>,
    RequestManagerTreeNode,
    ObjectConstructor<Any>,
    ConfirmListener,
    VisibilityListener,
    ConfirmCallback {

    /**
     * Copies the other dispatcher's HashMap into a new HashMap and wraps that copy read-only, so
     * later edits to the source map do not show through; kind is fixed at 17.
     */
    constructor(dispatcher: MultiTypeDispatcher) : this(
        Collections.unmodifiableMap(HashMap(dispatcher.target as HashMap<Any?, Any?>)),
        17
    )

    companion object {

        // Volatile so that a value written by one thread is seen by readers on other threads.
        @Volatile
        @JvmField
        var cachedInstance: CallbackDispatcher? = null

    }

    /**
     * Expects target to be a GridPanel; the chosen index becomes the grid's column count, and a
     * panel with no element ignores the change.
     */
    override fun onValueChange(proportionIndex: Int) {
        val gridElement = (target as GridPanel).element
        if (gridElement != null) {
            gridElement.colNum = proportionIndex
        }
    }

    /**
     * Loops because a single InputStream.read may return fewer bytes than asked for. For example,
     * with contentRemaining 10, reads of 4 and then 6 give 10, and a stream that ends after the
     * first 4 gives 4. A contentRemaining of 0 reads nothing and returns 0.
     */
    fun read(
        byteBuffer: ByteArray, contentRemaining: Int
    ): Int {
        var totalRead = 0
        var bytesRead = 0
        val `is` = target as InputStream
        while (totalRead < contentRemaining
        ) {
            bytesRead = `is`.read(
                byteBuffer, totalRead, contentRemaining - totalRead
            )
            if (bytesRead == -1) {
                break
            }
            totalRead += bytesRead
        }

        // Throws only when the stream ended before a single byte arrived; a short but non-empty
        // read is returned as its count.
        if (totalRead == 0 && bytesRead == -1) {
            throw java.io.EOFException()
        }

        return totalRead
    }

    /**
     * Big-endian: the first byte read is the high byte, which relies on left-to-right evaluation.
     * For example, bytes 0x12 then 0x34 give 0x1234 = 4660.
     */
    fun getUInt16(): Int {
        return (getUInt8().toInt() shl 8) and 0xFF00 or (getUInt8().toInt() and 0xFF)
    }

    /**
     * read() yields 0..255 or -1, so the Short is always a non-negative byte value, and end of
     * stream becomes EOFException.
     */
    fun getUInt8(): Short {
        val `is` = target as InputStream
        val byteAsInt = `is`.read()
        return if (byteAsInt == -1) {
            throw java.io.EOFException()
        } else byteAsInt.toShort()
    }

    /**
     * Returns how many bytes were really skipped. That falls short of byteCount only when the stream ends,
     * and a negative byteCount skips nothing.
     */
    fun skip(byteCount: Long): Long {
        val `is` = target as InputStream
        if (byteCount < 0) {
            return 0
        }
        var toSkip = byteCount
        while (toSkip > 0) {
            val skipped = `is`.skip(toSkip)
            if (skipped > 0) {
                toSkip -= skipped
            } else {
                // Skip has no specific contract as to what happens if you
                // reach the end of
                // the stream. To differentiate between temporarily not
                // having more data and
                // having finished the stream, we read a single byte when we
                // fail to skip any
                // amount of data.
                val testEofByte = `is`.read()
                if (testEofByte == -1) {
                    break
                } else {
                    // The probe byte has already been consumed from the stream, so it counts as
                    // one skipped byte.
                    toSkip--
                }
            }
        }
        // For example, byteCount 10 on a stream that ends after 3 more bytes leaves toSkip at 7
        // and returns 3.
        return byteCount - toSkip
    }

    /**
     * kind 3 selects a shutdown time, 27 handles web list items, 28 forwards to the document
     * fragment's listener, and every other kind is treated as a format popup click.
     */
    override fun onItemClick(item: Any?, position: Int) {
        when (kind) {
            3 -> {

                val timeItem = item as ShutdownItem
                val shutdownTimePopupView = target as ShutdownTimePopupView

                // Clears every row first, so exactly one item stays selected; the whole list is
                // then redrawn.
                for (shutdownItem in shutdownTimePopupView.mShutdownAdapter.dataList) {
                    (shutdownItem as ShutdownItem).isSelect = false
                }
                timeItem.isSelect = true

                shutdownTimePopupView.mShutdownAdapter.notifyDataSetChanged()

                // The listener is told about the choice before the popup is dismissed.
                shutdownTimePopupView.iShutdownTimePopupView?.shutdownClick(timeItem, position)
                shutdownTimePopupView.dismiss()
            }

            27 -> {
                val webItem = item as WebItem
                val printActivity = target as WebPrintActivity
                // In manage mode a click deletes the stored entry, rebuilt from the item's url and
                // name, and removes the row. An add item opens the URL popup with a kind-24
                // dispatcher. Any other item loads its page and posts a follow-up task 200 ms
                // later.
                if (webItem.isManage) {
                    val webUrlRoom = WebUrlRoom()
                    webUrlRoom.url = webItem.url
                    webUrlRoom.name = webItem.name
                    printActivity.requester.deleteWebUrl(webUrlRoom)
                    printActivity.mAdapterLearning.removeData(webItem)
                } else {
                    if (webItem.isAdd) {

                        val webUrlPopupView: WebUrlPopupView = WebUrlPopupView(printActivity)
                        webUrlPopupView.iWebUrlPopupView = MultiTypeDispatcher(printActivity, 24)
                        PopupUtils.showCenterPopup(
                            webUrlPopupView
                        )
                    } else {
                        WebPrintActivity.loadWebPage(printActivity, webItem.url)
                        printActivity.mWebView.postDelayed(
                            UiTaskRunnable(
                                printActivity,
                                5
                            ), 200
                        )
                    }
                }


            }

            28 -> {

                val documentTypeFragment =
                    target as DocumentTypeFragment
                documentTypeFragment.itemClickListener?.onItemClick(item, position)
            }

            else -> {
                // Only the previously selected row and the clicked row are redrawn. selectedIndex
                // must already be a valid index of dataList. Clicking the selected row unsets and
                // then resets the same item, so it stays selected.
                val formatData = item as FormatData
                val formatPopupWindow = target as FormatPopup

                (formatPopupWindow.mFormatAdapter.dataList[formatPopupWindow.selectedIndex] as FormatData).isSelect =
                    false
                formatData.isSelect = true

                formatPopupWindow.mFormatAdapter.notifyItemChanged(formatPopupWindow.selectedIndex)
                formatPopupWindow.mFormatAdapter.notifyItemChanged(position)

                formatPopupWindow.selectedIndex = position
                formatPopupWindow.itemListener?.formatClick(position)
            }
        }


    }


    /**
     * Visibility is inverted: when the watched element hides, the operate bar shows, and when it
     * shows (onShow), the bar is hidden.
     */
    override fun onHide() {

        val diyActivity = target as DiyActivity

        (diyActivity.mBinding as ActivityDiyBinding).clOperate.visibility = View.VISIBLE
    }

    override fun onShow() {
        val diyActivity = target as DiyActivity

        (diyActivity.mBinding as ActivityDiyBinding).clOperate.visibility = View.GONE
    }

    /**
     * kind 2 sets image brightness, kind 14 stores the contrast before passing it on, and any
     * other kind sets the text size of the holder's element. That last case throws
     * NullPointerException if the holder has no element.
     */
    override fun onProgressChanged(progress: Int) {

        when (kind) {
            2 -> {
                val brightnessContrastPanel = target as BrightnessContrastPanel
                brightnessContrastPanel.imageView?.brightness = progress
            }

            14 -> {
                val scanAdjustmentPopupView = target as ScanAdjustmentPopupView
                scanAdjustmentPopupView.mContrast = progress
                scanAdjustmentPopupView.iAdjustmentPopupView?.setContrast(scanAdjustmentPopupView.mContrast)
            }

            else -> {
                val propertyHolder = target as PropertyHolder

                propertyHolder.element!!.textSize = progress
            }
        }

    }

    /**
     * Nothing happens on release; every change is already applied live in onProgressChanged.
     */
    override fun onStopTrackingTouch(progress: Int) {

    }

    override fun onConfirm(width: Int, height: Int, mode: Int, labelName: String, isPrint: Boolean) {
        LabelActivity.ONE_D_FORMATS

        // Target must be the MainActivity; the dialog values are passed through unchanged.
        LabelActivityLauncher.startLabelActivity(
            target as MainActivity,
            width,
            height,
            mode,
            labelName,
            isPrint
        )
    }

    override fun cancel() {

    }

    /**
     * kind 25 acts only while a printer is connected: it disconnects, then either finishes the
     * activity (scanDeviceNav 2) or pops the navigation back stack. When no printer is connected
     * it does nothing. Every other kind runs the ActionCallback held in target.
     */
    override fun confirm() {
        when (kind) {
            25 -> {

                if (PrinterInstanceHolder.getInstance().isConnected) {
                    PrinterInstanceHolder.getInstance()
                        .disconnect()
                    val printDetailsFragment =
                        target as PrintDetailsFragment
                    if (printDetailsFragment.scanDeviceNav == 2) {
                        printDetailsFragment.requireActivity().finish()
                    } else {
                        printDetailsFragment.nav().popBackStack()
                    }
                }

            }

            else -> (target as ActionCallback).invoke()
        }

    }

    override fun getDescendants(): Set<RequestManager?> {
        // Delegates to the fragment's own tree node; a null target throws because of the !!
        // assertion.
        return (target as RequestManagerFragment?)!!.requestManagerTreeNode.descendants
    }

    override fun toString(): String {
        when (kind) {
            // For kind 19 the fragment is appended to the default text; every other kind uses the
            // default.
            19 ->
                return "${super.toString()}{fragment=${target as RequestManagerFragment?}}"


            else -> return super.toString()
        }
    }

    /**
     * Builds an empty EnumSet for a declared type such as EnumSet<TimeUnit> by passing its first
     * type argument to EnumSet.noneOf. A raw EnumSet, or an argument that is not a plain Class
     * such as a wildcard, ends in JsonIOException.
     */
    override fun construct(): Any {
        var type = target as Type?
        if (type is ParameterizedType) {
            var elementType = type!!.actualTypeArguments[0]
            if (elementType is Class<*>) {
                return EnumSet.noneOf(elementType as Class<Nothing>)
            }
        }
        throw JsonIOException("Invalid EnumSet type: $type")
    }

    override fun getKeyframes(): List<Keyframe<Any?>> {
        // Returns the held list itself, not a copy.
        return target as List<Keyframe<Any?>>
    }


    override fun createAnimation(): BaseKeyframeAnimation<Any?, Any?> {
        // The animation type is chosen from the first keyframe alone: static gives a point
        // animation, otherwise a path animation. An empty list throws IndexOutOfBoundsException
        // here.
        var keyframe = (target as MutableList<Any>)[0] as Keyframe<*>
        if (keyframe.isStatic()) {
            return PointKeyframeAnimation(target as List<Keyframe<PointF>>) as BaseKeyframeAnimation<Any?, Any?>
        } else {
            return PathKeyframeAnimation(target as List<Keyframe<PointF>>) as BaseKeyframeAnimation<Any?, Any?>
        }
    }

    override fun isStatic(): Boolean {
        // Static only when there is exactly one keyframe and that keyframe is static itself.
        return (target as MutableList<*>).size == 1 &&
                ((target as MutableList<*>)[0] as Keyframe<*>).isStatic()
    }

}
