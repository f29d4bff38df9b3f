/*
 * Runs one deferred action chosen by taskId on target, so a single Runnable class can serve many
 * unrelated call sites. Each branch casts target to the type its id expects, and target's type
 * must match the id. The file-wide suppression lets run reach members that would otherwise be
 * hidden from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.diy.panel

import android.widget.EditText
import android.widget.Toast
import com.brabenia.common.manager.KeyboardManager
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.preview.view.widget.PrintPreviewView
import com.pelrinia.printer.scan.ui.ScanImgEditFragment
import com.pelrinia.printer.tattoo.view.popwin.TattooPrintPopupView
import java.io.InputStream

/**
 * Runs one of several posted actions on [target]; [taskId] selects which.
 */
class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val taskId: Int,
) : Runnable {
    /**
     * A mismatched id and target throws ClassCastException. An id with no branch, such as 3 or 14,
     * falls to else and disposes target.
     */
    override fun run() {
        when (taskId) {
            28 -> (target as io.reactivex.rxjava3.android.MainThreadDisposable).onDispose()
            26 -> {
                val fragment = target as com.pelrinia.printer.user.ui.AccessRightFragment
                with(fragment) {
                    // Give all three entries the width of the widest one.
                    var maxWidth = mBinding!!.clOpen1.width
                    val width2 = mBinding!!.clOpen2.width
                    val width3 = mBinding!!.clOpen3.width
                    if (maxWidth <= width2) {
                        maxWidth = width2
                    }
                    if (maxWidth <= width3) {
                        maxWidth = width3
                    }
                    val lp1 = mBinding!!.clOpen1.layoutParams
                    val lp2 = mBinding!!.clOpen2.layoutParams
                    val lp3 = mBinding!!.clOpen3.layoutParams
                    lp1.width = maxWidth
                    lp2.width = maxWidth
                    lp3.width = maxWidth
                    // Only changing width leaves the views laid out as before. Assigning
                    // layoutParams back is what makes each view request a new layout with the
                    // shared width.
                    mBinding!!.clOpen1.layoutParams = lp1
                    mBinding!!.clOpen2.layoutParams = lp2
                    mBinding!!.clOpen3.layoutParams = lp3
                }
            }
            25 -> (target as TattooPrintPopupView).updateRecyclerLayout()
            24 -> with(target as com.pelrinia.printer.tattoo.view.popwin.SizeSettingPopupView) {
                // The cursor goes to the end of the existing text in whichever field isWidth
                // selects.
                if (isWidth) {
                    etWidthValue.requestFocus()
                    // Selection at text.length places the cursor after the last character. An
                    // empty field gives position 0.
                    etWidthValue.setSelection(etWidthValue.text.length)
                } else {
                    etHeightValue.requestFocus()
                    etHeightValue.setSelection(etHeightValue.text.length)
                }
            }
            23 -> (target as ScanImgEditFragment).showAdjustmentPopupView()
            22 -> (target as PrintPreviewView).requestLayout()
            21 -> with(target as com.pelrinia.printer.impl.PrinterManagerImpl) {
                // The list's lock is held for the whole loop, so code that also locks on it cannot
                // change the list while listeners are being told the connection failed.
                synchronized(connectedStateListeners) {
                    connectedStateListeners.forEach { it.onConnectFailed() }
                }
            }
            // Passing the current scale back leaves the value unchanged and only reruns whatever
            // setScale applies.
            20 -> with(target as com.pelrinia.printer.diy.view.TouchImageView) { setScale(scale) }
            19 -> with(target as com.pelrinia.printer.begin.ui.MainActivity) {
                val string = getString(com.pelrinia.printer.R.string.connecting_printer)
                // An empty string skips the toast. Otherwise the shared toast is shown with its
                // text view set to this message.
                if (!string.isNullOrEmpty()) {
                    CommonUtils.textView.text = string
                    CommonUtils.toast.duration = Toast.LENGTH_SHORT
                    CommonUtils.toast.show()
                }
            }
            // A null target does nothing here.
            18 -> (target as Runnable?)?.run()
            17 -> KeyboardManager.setSoftInputEnabled((target as EditText), false)
            13 -> com.airbnb.lottie.utils.Utils.closeQuietly((target as InputStream))
            12 -> (target as androidx.room.InvalidationTracker).onAutoCloseCallback()
            // This reads 0 if view has not been laid out yet.
            2 -> with(target as FlipRotatePanel) { index = view.height }
            // As in branch 2, index takes this panel's view height.
            1 -> with(target as BrightnessContrastPanel) { index = view.height }
            0 -> with(target as FilterPanel) { index = view.height }
            else -> (target as io.reactivex.rxjava3.disposables.Disposable).dispose()
        }
    }
}
