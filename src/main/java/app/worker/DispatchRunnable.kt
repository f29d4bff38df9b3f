package app.worker

import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.viewattr.ViewAttribute
import com.brabenia.common.util.CommonUtils
import com.luck.picture.lib.entity.LocalMedia
import com.pelrinia.printer.begin.ui.MainActivity
import com.pelrinia.printer.diy.ui.CropImageActivity
import com.pelrinia.printer.diy.ui.DiyActivity
import com.pelrinia.printer.diy.ui.PrintMainFragment
import com.pelrinia.printer.diy.ui.TemplateDecorateFragment
import com.pelrinia.printer.diy.ui.TemplateDecorateProgressListener
import com.pelrinia.printer.diy.ui.TemplatePostNotesFragment
import com.pelrinia.printer.diy.ui.TemplatePostNotesProgressListener
import com.pelrinia.printer.diy.view.TouchImageView
import com.pelrinia.printer.diy.view.element.ImageElement
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.label.ui.LabelActivity
import com.pelrinia.printer.label.view.CustomBorderView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.material.ui.MaterialMainFragment
import com.pelrinia.printer.user.ui.UserMainFragment
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.ViewUtils
import callback.ConnectedStateListener
import java.util.ArrayList
import app.bluetooth.connection.InstructionPrinter

/**
 * Runs one of several deferred tasks, selected by [kind], using [target] and [argument].
 */
class DispatchRunnable : Runnable {
    val kind: Int
    val target: Any?
    val argument: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    override fun run() {
        // Each branch casts target and argument to the types it expects, so a mismatched pair is
        // only caught here, as a ClassCastException when the task runs, never when it is
        // constructed. Any kind outside 10 to 28, negatives included, falls through to the
        // ImageView branch.
        when (this.kind) {
            10 -> (this.target as ResourcesCompat.FontCallback).onFontRetrieved(
                this.argument as Typeface
            )

            18 -> {
                val activity = this.target as MainActivity
                val fragment = this.argument as PrintMainFragment
                val states = activity.states
                var list: MutableList<Fragment>? = states.fragments.get()
                if (list == null) {
                    list = ArrayList<Fragment>()
                }
                // An existing list is reused but cleared first, so calling this again replaces the
                // pages instead of adding to them.
                list.clear()
                // N20 series printers get two pages, print and user, and turn the label entry on.
                // All other models get three pages, with material in between.
                if (PrinterModelUtils.isN20Series) {
                    list.add(fragment)
                    val userFragment: Fragment = UserMainFragment()
                    list.add(userFragment)
                    states.fragments.set(list)
                    states.isLabelVisible.set(true)
                } else {
                    list.add(fragment)
                    val materialFragment: Fragment = MaterialMainFragment()
                    list.add(materialFragment)
                    val userFragment: Fragment = UserMainFragment()
                    list.add(userFragment)
                    states.fragments.set(list)
                    states.isLabelVisible.set(false)
                }
            }
            19 -> {
                val activity = this.target as DiyActivity
                val path = this.argument as String
                val element = ImageElement(activity)
                // The element is 50dp narrower than the note area. For example, a 1080 px area at
                // density 3 (50dp = 150 px) gives 930 px.
                val elementViewWidth = activity.mBinding.nlNote.width -
                        CommonUtils.dpToPxFloat(50.0f).toInt()
                val layoutParams = FrameLayout.LayoutParams(elementViewWidth, 0)
                layoutParams.topMargin = 0
                element.layoutParams = layoutParams
                element.loadImage(path)
                activity.mBinding.nlNote.addElement(element)
                activity.mBinding.nlNote.refresh()
            }
            20 -> {
                val listener = this.target as TemplateDecorateProgressListener
                val fragment = this.argument as TemplateDecorateFragment
                // Per-unit size is screen width divided by printerStatus, scaled by the listener's
                // progress. For example, 1080 / 2 = 540, and a progress of 0.5 gives 270. This is
                // float division, so a printerStatus of 0 yields Infinity or NaN rather than an
                // exception.
                val width = ViewUtils.getScreenWidth().toFloat() / PrinterModelUtils.printerStatus
                val progress = listener.progress
                fragment.states.textSize.set(width * progress)
            }
            21 -> {
                val listener = this.target as TemplatePostNotesProgressListener
                val fragment = this.argument as TemplatePostNotesFragment
                // Same formula as the decorate case, but it is written to textScale instead of
                // textSize.
                val width = java.lang.Float.valueOf(ViewUtils.getScreenWidth().toFloat() / PrinterModelUtils.printerStatus)
                val progress = java.lang.Float.valueOf(listener.progress)
                fragment.mStates.editFontSize.set(width.toFloat() * progress.toFloat())
            }
            22 -> {
                val image = this.target as TouchImageView
                val content = this.argument as View
                val params = image.getLayoutParams() as FrameLayout.LayoutParams
                // This centres the image horizontally in content and needs content to be measured
                // already. For example, (1000 - 600) / 2 = 200. Integer division drops an odd
                // pixel.
                params.leftMargin = (content.getMeasuredWidth() - params.width) / 2
                image.requestLayout()
            }
            23 -> {
                val temp = this.target as InstructionPrinter
                val printer = this.argument as PrinterManagerImpl
                // The printer's listener is cleared before the disconnect callbacks run.
                temp.listener = null
                // Callbacks run while holding the lock on the listener collection, so code that
                // takes the same lock to add or remove listeners waits until every callback has
                // finished.
                synchronized(printer.connectedStateListeners) {
                    val iterator = printer.connectedStateListeners.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as ConnectedStateListener).onDisconnected()
                    }
                }
            }
            24 -> {
                val printer = this.target as PrinterManagerImpl
                val mac = this.argument as String
                synchronized(printer.connectedStateListeners) {
                    val listeners = printer.connectedStateListeners as Iterable<*>
                    for (element in listeners) {
                        val listener = element as ConnectedStateListener
                        // A null printerInfo reports an empty name, but the callback still fires.
                        val name = printer.printerInfo?.model ?: ""
                        listener.onConnected(name, mac)
                    }
                }
            }
            25 -> {
                val activity = this.target as LabelActivity
                val result = this.argument as ArrayList<LocalMedia>
                // Only the first selected item is cropped. An empty result list throws
                // IndexOutOfBoundsException.
                val intent = CropImageActivity.createIntent(
                    activity, result[0].realPath, null, 0
                )
                activity.importLauncher.launch(intent)
            }
            26 -> {
                val group = this.target as LabelViewGroup
                val child = this.argument as View
                group.addHandles(child)
            }
            27 -> {
                val view = this.target as CustomBorderView
                val attr = this.argument as ViewAttribute
                view.setX(attr.xPosition.toFloat())
                view.setY(attr.yPosition.toFloat())
                // Borders load their picture from borderSrc, while the fallback image branch loads
                // from attr.text.
                ViewUtils.loadImage(attr.borderSrc, view, attr)
            }
            28 -> {
                val view = this.target as TextView
                val attr = this.argument as ViewAttribute
                view.setX(attr.xPosition.toFloat())
                view.setY(attr.yPosition.toFloat())
            }
            else -> {
                val view = this.target as ImageView
                val attr = this.argument as ViewAttribute
                view.setX(attr.xPosition.toFloat())
                view.setY(attr.yPosition.toFloat())
                ViewUtils.loadImage(attr.text, view, attr)
            }
        }
    }

}
