/*
 * Inflates the brightness and contrast layout into the given container and wires its two seek bars
 * so that each progress change is written straight onto the current image view's brightness or
 * contrast. setImageView stores the image and then moves both bars to that image's current values.
 * The close button resets index to 0 and passes it to onShowWindow.
 */
package app.diy.panel

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.BaseImageView
import com.pelrinia.printer.diy.view.FontSeekBar
import com.pelrinia.printer.diy.view.OnProgressListener

/**
 * 亮度和对比度面板
 */
class BrightnessContrastPanel(viewGroup: ConstraintLayout) : ListenerDelegate() {
    val brightnessBar: FontSeekBar
    val contrastBar: FontSeekBar

    init {
        // With attachToRoot true, inflate appends to the container, so clearing it first leaves
        // only this panel's views inside.
        viewGroup.removeAllViews()
        view = LayoutInflater.from(viewGroup.context).inflate(R.layout.panel_brightness_contrast, viewGroup, true)
        brightnessBar = viewGroup.findViewById(R.id.brightnessBar)
        contrastBar = viewGroup.findViewById(R.id.contrastBar)
        val closeView = viewGroup.findViewById<AppCompatImageView>(R.id.closeView)
        // Posting queues the task on the view's message queue, so it runs after init returns
        // rather than right away.
        view.post(TaskRunnable(this, 1))
        brightnessBar.setShowMark(false)
        contrastBar.setShowMark(false)
        // 监听亮度滑动
        brightnessBar.setOnSeekBarChangeListener(object : OnProgressListener {
            override fun onProgressChanged(process: Int) {
                // imageView is null until setImageView is called, so changes made before then are
                // dropped.
                imageView?.brightness = process
            }

            override fun onStopTrackingTouch(process: Int) {
            }
        })
        // 监听对比度滑动
        contrastBar.setOnSeekBarChangeListener(object : OnProgressListener {
            override fun onProgressChanged(process: Int) {
                imageView?.contrast = process
            }

            override fun onStopTrackingTouch(process: Int) {
            }

        })
        // 关闭按钮
        closeView.setOnClickListener {
            index = 0
            onShowWindow(index)
        }

    }

    override fun setImageView(imageView: BaseImageView) {
        this.imageView = imageView
        // Moves the bars to the image's own values, so reopening the panel never shows positions
        // left over from another image.
        contrastBar.setValue(imageView.contrast)
        brightnessBar.setValue(imageView.brightness)
    }
}
