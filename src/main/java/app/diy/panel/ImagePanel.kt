/*
 * Drives the image-editing panel. The rotate, filter and adjust radio buttons in rgEffect each
 * open a sub-panel controller built into mClSub, and the crop button starts CropImageActivity.
 * currentMode records which controller is live and whether the sub-panel is collapsed;
 * expandSubPanel and resetSubPanel resize the host layout to match. After a button is checked, a
 * posted PanelPostTask gives it a click listener, so tapping it again clears the group and
 * collapses the sub-panel. Flip and rotate callbacks from the controllers change the bound
 * ImageElement directly.
 */
package app.diy.panel

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.ui.CropImageActivity
import com.pelrinia.printer.diy.view.ExpandAnimator
import com.pelrinia.printer.diy.view.ExpandLayout
import com.pelrinia.printer.diy.view.element.Element
import com.pelrinia.printer.diy.view.element.ImageElement

class ImagePanel : ExpandAnimator(), View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    ImageEditListener {
    override fun getElementHeight(): Int = R.layout.panel_element_image
    lateinit var tvCrop: TextView
    lateinit var rbRotate: RadioButton
    lateinit var rbAdjust: RadioButton
    lateinit var rbFilter: RadioButton
    lateinit var rgEffect: RadioGroup

    lateinit var mClSub: ConstraintLayout

    /**
     * Image being edited; the controllers and the flip/rotate callbacks act on this element.
     */
    var element: ImageElement? = null
    /**
     * Live sub-panel controller; replaced whenever the selected mode changes.
     */
    var subController: ListenerDelegate? = null

    /**
     * -1 after resetSubPanel means collapsed; 1, 2 and 3 mean the filter, adjust and flip/rotate
     * controllers.
     */
    var currentMode = 0

    var layout: ExpandLayout? = null

    override fun getElementCount(): Int {
        return 2
    }

    override fun bindElement(element: Element?) {
        if (element is ImageElement) {
            this.element = element
            // Points the current controller at the newly bound image so its edits reach that
            // image.
            subController?.setImageView(element.imageView)
        } else {
            this.element = null
        }
    }

    override fun showLayout(expandLayout: ExpandLayout, element: Element?) {
        super.showLayout(expandLayout, element)
        mClSub = expandLayout.findViewById(R.id.layout_edit)
        tvCrop = expandLayout.findViewById(R.id.btn_crop)
        rbRotate = expandLayout.findViewById(R.id.rb_rotate)
        rgEffect = expandLayout.findViewById(R.id.rg_effect)
        rbAdjust = expandLayout.findViewById(R.id.rb_adjust)
        rbFilter = expandLayout.findViewById(R.id.rb_filter)
        layout = expandLayout

        tvCrop.setOnClickListener(this)
        rbRotate.setOnCheckedChangeListener(this)
        rbFilter.setOnCheckedChangeListener(this)
        rbAdjust.setOnCheckedChangeListener(this)

        val ivClose = expandLayout.findViewById<View>(R.id.iv_close)
        ivClose.setOnClickListener(TargetExtraClickDispatcher(1, this, expandLayout))
    }

    /**
     * Marks the sub-panel collapsed; when the animation callback runs, it sets the host layout
     * height back to distance.
     */
    fun resetSubPanel(layout: ExpandLayout?) {
        currentMode = -1
        CommonUtils.toggleSlideAnimation(mClSub, View.VISIBLE) {
            layout?.layoutParams?.height = distance
            layout?.requestLayout()
        }
    }

    /**
     * Raises the host layout to 200 dp (converted to pixels) before showing mClSub; layout must
     * not be null.
     */
    fun expandSubPanel(layout: ExpandLayout?) {
        val params = layout!!.layoutParams
        params.height = CommonUtils.dpToPxFloat(200f).toInt()
        layout.layoutParams = params
        CommonUtils.toggleSlideAnimation(mClSub, View.VISIBLE, null)
    }

    /**
     * Each checked branch reads element!!, so an ImageElement must be bound before any effect
     * button is checked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView === rbRotate) {
            // 镜像旋转
            if (isChecked) {
                // The layout grows only when the sub-panel was collapsed, and the controller is
                // rebuilt only when the mode changes, so checking the same mode again keeps the
                // current controller.
                if (currentMode < 0) {
                    expandSubPanel(layout)
                }
                if (currentMode != 3) {
                    currentMode = 3
                    val controller: ListenerDelegate = FlipRotatePanel(mClSub)
                    subController = controller
                    controller.delegate = this
                    controller.setImageView(element!!.imageView)
                }

                // Posted because CompoundButton toggles its checked state before calling its click
                // listener; set now, the listener would get this same click and collapse the panel
                // at once.
                rbRotate.post(PanelPostTask(this, 1))
            } else {
                // Unchecked buttons lose the listener, so a first tap on them only checks them.
                rbRotate.setOnClickListener(null)
            }
        } else if (buttonView === rbFilter) {
            // 滤镜
            if (isChecked) {
                if (currentMode < 0) {
                    expandSubPanel(layout)
                }
                if (currentMode != 1) {
                    currentMode = 1
                    val filterPanel: ListenerDelegate = FilterPanel(mClSub)
                    subController = filterPanel
                    filterPanel.delegate = this
                    filterPanel.setImageView(element!!.imageView)
                }
                rbFilter.post(PanelPostTask(this, 0))
            } else {
                rbFilter.setOnClickListener(null)
            }
        } else if (buttonView === rbAdjust) {
            // 亮度/对比度调节
            if (isChecked) {
                if (currentMode < 0) {
                    expandSubPanel(layout)
                }
                if (currentMode != 2) {
                    currentMode = 2
                    val brightnessContrastPanel: ListenerDelegate =
                        BrightnessContrastPanel(mClSub)
                    subController = brightnessContrastPanel
                    brightnessContrastPanel.delegate = this
                    brightnessContrastPanel.setImageView(element!!.imageView)
                }
                rbAdjust.post(PanelPostTask(this, 2))
            } else {
                rbAdjust.setOnClickListener(null)
            }
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_crop) {
            // Passes the image's path, rect and rotation truncated to whole degrees; context must
            // be an Activity, and request code 1000 marks this launch in its result callback.
            val imageView = element!!.imageView

            val imagePath = imageView.path
            val imageRect = imageView.rectF
            val degrees = imageView.rotation.toInt()

            // 打开 CropImageActivity 裁剪图片
            val intent = CropImageActivity.createIntent(
                context,
                imagePath,
                imageRect,
                degrees
            )
            (context as Activity).startActivityForResult(intent, 1000)
        }
    }

    /**
     * Clearing the group sends an unchecked event to the checked button, which removes its click
     * listener before the sub-panel collapses.
     */
    override fun onShowWindow(childCount: Int) {
        rgEffect.clearCheck()
        Log.i(TAG, "onShowWindow")
        resetSubPanel(layout)
    }

    override fun onHideWindow() {
    }

    /**
     * Collapses the sub-panel first, then empties and hides the host layout.
     */
    override fun hideLayout(expandLayout: ExpandLayout, animating: Boolean) {
        resetSubPanel(expandLayout)
        expandLayout.removeAllViews()
        expandLayout.visibility = View.GONE
    }

    override fun onFlipHorizontally() {
        Log.i(TAG, "onFlipHorizontally")
        if (element != null) {
            element!!.flip(true)
        }
    }

    override fun onFlipVertically() {
        Log.i(TAG, "onFlipVertically")
        if (element != null) {
            element!!.flip(false)
        }
    }

    override fun onRotateLeft() {
        Log.i(TAG, "onRotateLeft")
        if (element != null) {
            // Steps 90° counter-clockwise and snaps to a multiple of 90 toward zero: 45 becomes
            // -45, and since -45 % 90 = -45, it ends at 0; -30 becomes -120, leaves -30 and ends
            // at -90.
            var oldRotation = element!!.rotation
            oldRotation -= 90f

            val left = oldRotation % 90
            if (left != 0f) {
                oldRotation -= left
            }

            element!!.rotation = oldRotation
        }
    }

    override fun onRotateRight() {
        Log.i(TAG, "onRotateRight")
        if (element != null) {
            // Steps 90° clockwise with the same snap: 45 becomes 135, 135 % 90 = 45, so it ends at
            // 90.
            var oldRotation = element!!.rotation
            oldRotation += 90f

            val left = oldRotation % 90
            if (left != 0f) {
                oldRotation -= left
            }
            element!!.rotation = oldRotation
        }
    }

    companion object {
        private const val TAG = "MyAppLog_ImagePanel"
    }
}
