/*
 * Handles callbacks from many unrelated listener interfaces: Gson contexts, Glide image loading,
 * Play services task and cancellation callbacks, wheel list data, and clicks from popups and
 * fragments. Each callback casts `target` to the one type it expects, so calling a callback on a
 * delegate built for a different target throws ClassCastException. `kind` is fixed at construction
 * and only picks a branch where one callback serves several cases. The same value can mean
 * different targets in different callbacks: kind 25 expects a DocumentPreviewFragment in confirm
 * but an ExcelDataPopupView in onItemClick. The distance helpers form a chain, symmetricDistance
 * to computeBidirectionalDistance to computeBlackLineDistance, and all of them read `target` as a
 * BitMatrix.
 */
package app.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonDeserializationContext
import com.google.gson.internal.bind.JsonTreeWriter
import com.google.gson.JsonSerializationContext
import com.google.zxing.NotFoundException
import com.google.zxing.ResultPoint
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.XPermission
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.begin.ui.Start1Fragment
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.diy.ui.ScanDeviceFragment
import com.pelrinia.printer.diy.ui.WebPrintActivity
import com.pelrinia.printer.diy.view.OnProgressListener
import com.pelrinia.printer.label.bean.ExcelHeadItem
import com.pelrinia.printer.label.window.ExcelDataPopupView
import com.pelrinia.printer.label.window.SelectColumnPopupView
import com.pelrinia.printer.print.bean.FiltersItem
import com.pelrinia.printer.print.ui.PuzzleActivity
import com.pelrinia.printer.document.ui.DocumentPreviewClickHandler
import com.pelrinia.printer.document.ui.DocumentPreviewFragment
import com.pelrinia.printer.print.window.FiltersPopupView
import com.pelrinia.printer.scan.bean.ScanGroupItem
import com.pelrinia.printer.scan.window.GroupManagePopupView
import com.pelrinia.printer.scan.window.SelectGroupPopupView
import com.pelrinia.printer.tattoo.view.fragment.ImgEditFragment
import com.pelrinia.printer.tattoo.view.popwin.TattooPrintListener
import com.pelrinia.printer.util.ConfirmCallback
import app.excel.ExcelRow
import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter
import app.image.ImageCallback
import app.image.ImageLoader
import app.image.ResourceListener
import popup.handlers.PermissionListener
import popup.handlers.PrintModelListener
import com.google.zxing.common.BitMatrix
import app.diy.panel.BrightnessContrastPanel
import prefs.PrefsHolder
import popupclick.IPrivacyPolicyPopupView
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.CancellationTokenSource
import java.lang.reflect.Type
import kotlin.math.abs

/**
 * One delegate serves many callback interfaces. `kind` selects the behaviour and `target` holds
 * the object each callback casts to.
 */
class TaggedDelegate :
    OnProgressListener, OnCanceledListener, ImageLoader, OnCompleteListener<Any?>, OnSuccessListener<Void?>, XPermission.SimpleCallback,

    OnBindingItemClickListener, IPrivacyPolicyPopupView,
    JsonSerializationContext, JsonDeserializationContext, WheelAdapter<Any?>,
    PermissionListener, PrintModelListener, ConfirmCallback, TattooPrintListener {
    /**
     * Selects the branch in closePermissions, confirm, onItemClick and requestPermissions; it is
     * set once by either constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable, so callers can swap the object that the next callback casts to.
     */
    @JvmField
    var target: Any? = null

    /**
     * Takes the target as given, with no check that it matches what the callbacks for this kind
     * will cast to.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.target = value
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 2 gets an empty ArrayList, which is the only default target the list callbacks
        // accept. Kind 4 leaves the target null.
        when (kind) {
            2 -> {
                target = ArrayList<Any>()}
            4 ->{
            }
            else -> target = HashSet<Any>()
        }
    }

    /**
     * A null source gives JsonNull; any other value is serialized by its runtime class, not its
     * declared type, into a JsonTreeWriter, and the finished tree is returned.
     */
    override fun serialize(src : Any?): JsonElement {
        val gsonRef = (target as Gson)
        return (if (src == null) JsonNull.INSTANCE
        else {
            val srcClass = src.javaClass
            val writer = JsonTreeWriter()
            gsonRef.toJson(src, srcClass, writer)
            writer.get()
        })
    }
    /**
     * Serializes with the caller's type instead of the runtime class, which keeps generic type
     * arguments that the runtime class would lose.
     */
    override fun serialize(src: Any?, type: Type): JsonElement {
        val gsonRef = (target as Gson)
        val writer = JsonTreeWriter()
        gsonRef.toJson(src, type, writer)
        return writer.get()
    }

    private fun noop() {}

    /**
     * Measures from each point toward the other and combines the two results. If exactly one side
     * is NaN, the other side alone is divided by 7. If both are numbers, the sum is divided by 14,
     * which is their mean divided by 7. If both are NaN, the result is NaN.
     */
    fun symmetricDistance(first: ResultPoint, second: ResultPoint): Float {
        val deltaA = computeBidirectionalDistance(
            first.x.toInt(),
            first.y.toInt(),
            second.x.toInt(),
            second.y.toInt()
        )
        val deltaB = computeBidirectionalDistance(
            second.x.toInt(),
            second.y.toInt(),
            first.x.toInt(),
            first.y.toInt()
        )
        return if (deltaA.isNaN()){
            deltaB / 7.0f
        } else if (deltaB.isNaN()){
            deltaA / 7.0f
        } else{
            (deltaA + deltaB) / 14.0f
        }
    }

    /**
     * The USER_FIRST_ENTER lookup defaults to true, so a missing key counts as a first entry. Only
     * then does it navigate onward and store false, so later agreements skip the navigation.
     * PrefsHolder.put takes the value first and the key second.
     */
    override fun agreePrivacyPolicy(agreed: Boolean) {
        val it = (target as Start1Fragment)
        if (agreed){
            if (PrefsHolder.getBoolean("USER_FIRST_ENTER",true)
            ) {
                Start1Fragment.navigateNext(it)
                PrefsHolder.put(false,"USER_FIRST_ENTER")
            }
            PrefsHolder.put(true,"PRIVACY_POLICY_AGREE")
        }else{
            // Declining closes the host activity rather than just the dialog.
            it.requireActivity().finish()
        }
    }

    override fun cancel() {
    }

    override fun clearMemory(context: Context) {
        Glide.get(context).clearMemory()
    }

    /**
     * Kind 22 ignores the close request. Every other kind ends the ScanDeviceFragment's activity.
     */
    override fun closePermissions() {
        when(kind){
            22-> {}
            else -> (target as ScanDeviceFragment).requireActivity().finish()}
    }

    override fun confirm() {
        when (kind) {
            25 -> DocumentPreviewClickHandler(target as DocumentPreviewFragment).showPrintPreview()
            else -> (target as PuzzleActivity).finish()
        }
    }

    // Walks the line along its dominant axis and measures the black-white-black run
    fun computeBlackLineDistance(
        staticX: Int,
        staticY: Int,
        floatingX: Int,
        floatingY: Int
    ): Float {
        // When the line is steep, x and y are swapped so the loop always steps one unit along the
        // longer axis. For example, (0,0) to (1,4) becomes a walk from 0 to 4 in x with y going 0
        // to 1, and realX/realY swap back on each pixel read.
        val steep = abs(floatingY - staticY) > abs(floatingX - staticX)
        val fromX = if (steep) staticY else staticX
        val fromY = if (steep) staticX else staticY
        val toX = if (steep) floatingY else floatingX
        val toY = if (steep) floatingX else floatingY
        val dx = abs(toX - fromX)
        val dy = abs(toY - fromY)
        // The error term starts at -dx/2 and gains dy on each step; the minor axis moves once it
        // turns positive. For (0,0) to (5,2) that is dx 5, dy 2, error -2, and y steps at x 1 and
        // x 3.
        var error = -dx / 2
        val ystep = if (fromY < toY) 1 else -1
        val xstep = if (fromX < toX) 1 else -1
        var state = 0
        // The bound is one past the end, so the end pixel itself is tested.
        val xLimit: Int = toX + xstep
        val blackLine = target as BitMatrix
        var y = fromY
        var x = fromX
        while (x != xLimit) {
            val realX = if (steep) y else x
            val realY = if (steep) x else y
            // The test is true when the pixel ends the current run. In states 0 and 2 a white
            // pixel (get false) ends a black run; in state 1 a black pixel ends the white run. The
            // third transition returns intDistance from the start.
            if ((state == 1) == blackLine.get(realX, realY)) {
                if (state == 2) {
                    return com.bumptech.glide.UtilFunctions.intDistance(x, y, fromX, fromY)
                }
                state++
            }
            error += dy
            if (error > 0) {
                // Stops early once the minor axis has reached its end value, so y never steps past
                // toY.
                if (y == toY) {
                    break
                }
                y += ystep
                error -= dx
            }
            x += xstep
        }
        // Reaching the end while inside the final black run gives intDistance to the point one
        // past the end. Stopping in state 0 or 1 gives NaN, which the callers pass up.
        return if (state == 2) com.bumptech.glide.UtilFunctions.intDistance(
            xLimit,
            toY,
            fromX,
            fromY
        ) else Float.NaN
    }

    /**
     * The generic result is unchecked, so a caller's T that differs from typeOfT fails only where
     * the value is used.
     */
    override fun <T> deserialize(json: JsonElement, typeOfT: Type): T {
        val gsonRef = (target as Gson)
        return gsonRef.fromJson<T>(json, typeOfT)
    }

    /**
     * Target must be Glide RequestOptions. The listener is built with flag 1 here and flag 0 in
     * displayImage.
     */
    override fun displayGifImage(
        context: Fragment,
        url: String,
        imageView: ImageView,
        imageCallback: ImageCallback
    ) {
        val con= Glide.with(context)
        con.asGif()
            .apply(target as com.bumptech.glide.request.RequestOptions)
            .load(url)
            .listener(ResourceListener(imageCallback, 1))
            .into(imageView)
    }

    override fun displayImage(
        context: Fragment,
        url: String,
        imageView: ImageView,
        imageCallback: ImageCallback
    ) {
        Glide.with(context)
            .asBitmap()
            .apply(target as com.bumptech.glide.request.RequestOptions)
            .load(url)
            .listener(ResourceListener(imageCallback,0))
            .into(imageView)
    }

    /**
     * Walks from start toward end, then walks from start the same distance the opposite way,
     * clamped to the matrix. For start (10,20) and end (30,25), the mirrored x is -10, so the
     * scale is 10/20 = 0.5, x is clamped to 0, and y = 20 - 5*0.5 = 17.5, truncated to 17.
     */
    fun computeBidirectionalDistance(
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int
    ): Float {
        val distanceA = computeBlackLineDistance(startX, startY, endX, endY)
        var x = startX - (endX - startX)
        var distance1 = 1.0f
        val biLine = target as BitMatrix
        if (x < 0) {
            distance1 = startX.toFloat() / (startX - x)
            x = 0
        } else if (x >= biLine.width) {
            // Past the right edge, the scale is the room left to the last column divided by the
            // overshoot.
            distance1 = (biLine.width - 1 - startX).toFloat() / (x - startX)
            x = biLine.width - 1
        }
        var y = (startY - (endY - startY) * distance1).toInt()
        var distance2 = 1.0f
        // A y clamp sets a second scale that shrinks the x offset in the call below, keeping the
        // mirrored point on its line.
        if (y < 0) {
            distance2 = startY.toFloat() / (startY - y)
            y = 0
        } else if (y >= biLine.height) {
            distance2 = (biLine.height - 1 - startY).toFloat() / (y - startY)
            y = biLine.height - 1
        }
        val distanceB = computeBlackLineDistance(
            startX, startY,
            (startX + (x - startX) * distance2).toInt(), y
        )
        // Both walks start at the start point, and 1 is taken from their sum. A NaN from either
        // walk makes the whole result NaN.
        return distanceA + distanceB - 1.0f
    }

    /**
     * An index out of range returns an empty string instead of throwing. Target must be a List, as
     * in the kind 2 default; the HashSet default fails this cast.
     */
    override fun getItem(position: Int): Any? {
        return if (position >= 0 && position < (target as List<*>).size) {
            (target as List<*>)[position]
        } else {
            ""
        }
    }

    override fun getItemsCount(): Int {
        return (target as List<*>).size
    }

    override fun indexOf(item: Any?): Int {
        return (target as List<*>).indexOf(item)
    }

    /**
     * Cancels the token source held as the target. onSuccess on another delegate reaches this
     * method.
     */
    override fun onCanceled() {
        (target as CancellationTokenSource).cancel()
    }

    /**
     * Passes a finished Task on to a coroutine continuation. A stored exception resumes it with a
     * failure, a cancelled task without an exception cancels it, and anything else resumes it with
     * the task's result.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.getException()
        if (exception == null) {
            if (task.isCanceled) {
                (target as kotlinx.coroutines.CancellableContinuation<Any?>).cancel(null)
            } else {
                (target as kotlinx.coroutines.CancellableContinuation<Any?>).resumeWith(Result.success(task.getResult()))
            }
        } else {
            (target as kotlinx.coroutines.CancellableContinuation<Any?>).resumeWith(Result.failure(exception))
        }
    }

    override fun onDenied() {
    }

    override fun onGranted() {
        val context = (target as ImageViewerPopupView).getContext()
        val target = target as ImageViewerPopupView
        val position = target.getRealPosition()
        throw NullPointerException()
    }

    override fun onItemClick(item: Any?, clickIndex: Int) {
        when(kind){
            13->selectGroup(item,clickIndex)
            12->removeGroup(item,clickIndex)
            25->clickExcelData(item,clickIndex)
            26->toggleColumn(item,clickIndex)
            else->applyFilter(item,clickIndex)
        }
    }

    /**
     * The contrast is written only when the panel's imageView is non-null.
     */
    override fun onProgressChanged(progress: Int) {
        (target as BrightnessContrastPanel).imageView?.contrast = progress
    }

    override fun onStop(context: Fragment) {
        Glide.with(context).onStop()
    }

    override fun onStopTrackingTouch(progress: Int) {
    }

    /**
     * Here the target is a second TaggedDelegate, so a successful task cancels that delegate's
     * token source.
     */
    override fun onSuccess(result: Void?) {
        (target as TaggedDelegate).onCanceled()
    }

    /**
     * True maps to print mode 1 and false to 0, set before the preview is shown.
     */
    override fun printModel(mode: Boolean) {
        val target = (target as WebPrintActivity)
        target.printMode= if (mode){ 1} else 0
        target.previewFragment.showPreview(target.mBinding.root)
    }
    /**
     * The fragment's list is cleared and refilled in place rather than replaced. mBinding must be
     * non-null or the !! throws.
     */
    override fun printTattoo(bitmapList: MutableList<Bitmap>) {
        val target = (target as ImgEditFragment)
        target.printBitmaps.clear()
        target.printBitmaps.addAll(bitmapList)
        target.mPrintPreviewFragment.showPreview(target.mBinding!!.root,true,true,0x13,null)
    }
    /**
     * Kind 22 opens settings from a PrintMainFragment; every other kind uses a ScanDeviceFragment.
     */
    override fun requestPermissions() {
        when (kind) {
            22 -> requestPermissions((target as PrintMainFragment))
            else->requestPermissions((target as ScanDeviceFragment)) }
    }
    /**
     * Opens the system app-details settings screen for this package, where the user can change
     * permissions by hand.
     */
    private fun requestPermissions(context: Fragment) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.requireContext().packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }
    /**
     * Clears the flag on every adapter item before setting it on the clicked one, so exactly one
     * group ends up selected. The name is then stored and shown in tvGroup.
     */
    private fun selectGroup(item: Any?, clickIndex: Int){
        (target as SelectGroupPopupView).apply {
            mScanSelectGroupAdapter.dataList.forEach {
                it.isSelect = false
            }
            (item as ScanGroupItem).isSelect = true
            mScanSelectGroupAdapter.notifyDataSetChanged()
            name = item.name
            tvGroup.text = item.name
        }

    }
    /**
     * The item must be a String. It is recorded in selectedItems before it is taken out of the
     * adapter.
     */
    private fun removeGroup(item: Any?, clickIndex: Int){
        (target as GroupManagePopupView).apply {
            selectedItems.add((item as String))
            mScanGroupManageAdapter.removeData(item)
        }
    }
    /**
     * The row goes to the listener only if one is set, but the popup is dismissed either way.
     */
    private fun clickExcelData(item: Any?, clickIndex: Int){
        (target as ExcelDataPopupView).apply {
            iExcelDataPopupView?.excelDataClick(
                (item as ExcelRow),
                clickIndex
            )
            dismiss()
        }
    }
    private fun toggleColumn(item: Any?, clickIndex: Int){
        val headItem = item as ExcelHeadItem
        (target as SelectColumnPopupView).apply {
            // The guard stops the user from deselecting the last selected column: with one column
            // selected, clicking that same column does nothing.
            if (getSelectNum() != 1 || !headItem.isSelect) {
                headItem.isSelect = !headItem.isSelect
                mExcelColumnAdapter.notifyItemChanged(clickIndex)
                // After the flip, the indexes of all selected columns are gathered and sent with
                // the count that getSelectNum gives at that point.
                val selectItems= ArrayList<Int>()
                mExcelColumnAdapter.dataList.forEachIndexed { index, excelHeadItem ->
                    if ((excelHeadItem as ExcelHeadItem).isSelect){
                        selectItems.add(index)
                    }
                }
                iSelectColumnPopupView?.excelColumnClick(headItem,
                    selectItems,getSelectNum())
            }
        }
    }
    /**
     * Any kind not matched in onItemClick ends here, so its target must be a FiltersPopupView.
     */
    private fun applyFilter(item: Any?, clickIndex: Int){
        (target as FiltersPopupView).apply {
            iFiltersPopupView?.filterBitmap((item as FiltersItem))
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: TaggedDelegate? = null
    }

}
