package tasks

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.pelrinia.printer.databinding.PopwinPrintProgressBinding

/**
 * Runs a delayed step on a binding; kind 11 starts the endless "printing" spin of the progress popup.
 */
class BindingRunnable(private val binding: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 11) {
            (binding as PopwinPrintProgressBinding).ivPrinting.startAnimation(
                RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 1000L
                    repeatCount = Animation.INFINITE
                    interpolator = LinearInterpolator()
                }
            )
        }
    }
}
