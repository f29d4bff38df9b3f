/*
 * Runs one end-of-animation action, chosen by an integer tag, and casts the untyped target to the
 * type that tag expects. Tags 5 and 6 copy the view's image matrix into its stored values. Tag 7
 * shows the fragment's line handle. Any other tag resets the badge that the drag animator refers
 * to.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.badge.BadgeDragAnimator
import com.xuexiang.xui.widget.textview.badge.BadgeView
import com.pelrinia.printer.preview.view.widget.PrintPreviewView
import com.pelrinia.printer.print.view.GestureBitmapView
import com.pelrinia.printer.tattoo.view.fragment.ImgEditFragment

/**
 * The target must match its tag's type, or the cast throws ClassCastException when the animation
 * ends.
 */
class TagAnimatorListener(val target: Any, val tag: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        when (tag) {
            //用于[PrintPreviewView]中同步矩阵数值
            5 -> {
                val current = target as PrintPreviewView
                current.imageMatrix.getValues(current.matrixValues)
            }
            //用于[GestureBitmapView]中同步矩阵数值
            6 -> {
                val current = target as GestureBitmapView
                current.imageMatrix.getValues(current.matrixValues)
            }
            //动画结束后显示 vLineImgHandle
            7 -> {
                // Only this branch calls the superclass method.
                super.onAnimationEnd(animation)
                val realTarget = target as ImgEditFragment
                // mBinding must be non-null at animation end, or !! throws.
                realTarget.mBinding!!.vLineImgHandle.visibility = View.VISIBLE
            }
            //角标动画结束后，重置角标
            else -> {
                // If the reference yields null, nothing is reset.
                val badgeView = (target as BadgeDragAnimator).badgeReference.get() as BadgeView?
                if (badgeView != null) {
                    // Also lets the parent intercept touches again now that the animation is over.
                    badgeView.reset()
                }
            }
        }
    }
}
