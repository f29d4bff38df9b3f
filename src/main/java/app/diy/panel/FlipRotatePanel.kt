/*
 * Inflates the flip and rotate layout into the container, and one onClick handles all five icons.
 * For a TouchImageView, a flip updates flipCode through a fixed mapping and then runs
 * ImageFlipOnSubscribe on an IO-scheduler thread, while a rotation adds or subtracts 90 degrees
 * from the view's rotation. Any other image view falls back to onFlipHorizontally,
 * onFlipVertically, onRotateLeft or onRotateRight. Flip and rotate clicks do nothing until an
 * image view is set, but the drag icon works regardless.
 */
package app.diy.panel

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelrinia.printer.diy.view.ImageFlipOnSubscribe
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.TouchImageView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 翻转和旋转面板
 */
class FlipRotatePanel(viewGroup: ConstraintLayout) : ListenerDelegate(), View.OnClickListener {
    lateinit var flipHorizontalView: AppCompatImageView
    lateinit var flipVerticalView: AppCompatImageView
    lateinit var rotateLeftView: AppCompatImageView
    lateinit var rotateRightView: AppCompatImageView
    lateinit var dragView: AppCompatImageView

    init {
        // The container is cleared so that the inflated panel is its only content.
        viewGroup.removeAllViews()
        view = LayoutInflater.from(viewGroup.context).inflate(R.layout.panel_horizontal_vertical, viewGroup, true)
        flipHorizontalView = view.findViewById(R.id.flipHorizontalView)
        flipVerticalView = view.findViewById(R.id.flipVerticalView)
        rotateLeftView = view.findViewById(R.id.rotateLeftView)
        rotateRightView = view.findViewById(R.id.rotateRightView)
        dragView = view.findViewById(R.id.dragView)
        flipHorizontalView.setOnClickListener(this)
        flipVerticalView.setOnClickListener(this)
        rotateLeftView.setOnClickListener(this)
        rotateRightView.setOnClickListener(this)
        dragView.setOnClickListener(this)
        view.post(TaskRunnable(this, 2))
    }

    override fun onClick(v: View) {
        when (v.id) {

            // This case is matched before any image check, so it works even when no image view is
            // set.
            R.id.dragView -> onShowWindow(index)
            R.id.flipHorizontalView -> {
                // Returning early makes the flip a no-op until setImageView has supplied an image.
                val imageView = imageView ?: return
                if (imageView is TouchImageView) {
                    // 更新翻转码
                    imageView.flipCode = when (imageView.flipCode) {
                        -1 -> 0
                        0 -> -1
                        1 -> 2
                        else -> 1
                    }
                    // 在后台线程应用翻转
                    Observable.create(ImageFlipOnSubscribe(imageView, true))
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                } else {
                    onFlipHorizontally()
                }


            }
            R.id.flipVerticalView -> {
                val imageView = imageView ?: return
                if (imageView is TouchImageView) {
                    // 更新翻转码
                    imageView.flipCode = when (imageView.flipCode) {
                        -1 -> 1
                        0 -> 2
                        1 -> -1
                        else -> 0
                    }
                    // 在后台线程应用翻转
                    Observable.create(ImageFlipOnSubscribe(imageView, false))
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                } else {
                    onFlipVertically()
                }

            }
            R.id.rotateLeftView -> {
                val imageView = imageView ?: return
                if (imageView is TouchImageView) {
                    // Rotation accumulates without wrapping; for example, three left presses
                    // starting from 0 give -270f, not 90f.
                    imageView.rotation = imageView.rotation - 90f
                } else {
                    onRotateLeft()
                }
            }
            R.id.rotateRightView -> {
                val imageView = imageView ?: return
                if (imageView is TouchImageView) {
                    imageView.rotation = imageView.rotation + 90f
                } else {
                    onRotateRight()
                }
            }
        }
    }


}
