package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.badge.BadgeDragAnimator
import app.dispatch.MultiTypeDispatcher
import app.holder.TaskHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.textview.badge.BadgeView
import com.pelrinia.printer.preview.view.widget.PrintPreviewView
import com.pelrinia.printer.print.view.GestureBitmapView
import com.pelrinia.printer.tattoo.view.fragment.ImgEditFragment

/**
 * One listener serves many animations: tag picks the branch and fixes which runtime type target
 * must have, or the cast throws ClassCastException.
 */
class TagAnimatorListener(val target: Any, val tag: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        when (tag) {
            //回弹动画结束后，重置刷新状态
            0 -> {
                // A null animation or a nonzero duration runs the reset; an animator with zero
                // duration skips it, here and in tags 1 and 4.
                if (animation == null || animation.duration != 0L) {
                    val realTarget = target as SmartRefreshLayout
                    realTarget.P0 = null
                    if (realTarget.b_2 == 0
                        && realTarget.A0 !== RefreshState.None
                        && !realTarget.A0.isOpening
                        && !realTarget.A0.isDragging
                    ) {
                        realTarget.l(RefreshState.None)
                    } else if (realTarget.A0 !== realTarget.B0) {
                        realTarget.setViceState(realTarget.A0)
                    }
                }
            }
            //加载更多结束动画完成后，更新无更多数据标记和状态
            1 -> {
                if (animation == null || animation.duration != 0L) {
                    val realTarget = target as TaskHolder
                    val iterator = realTarget.task as FinishLoadMoreTask
                    val layout = iterator.refreshLayout
                    layout.I0 = false
                    if (iterator.noMoreData) {
                        layout.setNoMoreData(true)
                    }
                    val currentLayout = (realTarget.task as FinishLoadMoreTask).refreshLayout
                    if (currentLayout.A0 === RefreshState.LoadFinish) {
                        currentLayout.l(RefreshState.None)
                    }
                }
            }
            //自动刷新动画结束
            2 -> {
                val realTarget = target as ItemOperateListener
                realTarget.refreshLayout.z0.onAutoRefreshAnimationEnd(animation, realTarget.animationOnly)
            }
            //自动加载更多动画结束
            3 -> {
                val realTarget = target as ItemOperateListener
                realTarget.refreshLayout.z0.onAutoLoadMoreAnimationEnd(animation, realTarget.animationOnly)
            }
            //动画结束后设置状态为二楼
            4 -> {
                if (animation == null || animation.duration != 0L) {
                    val realTarget = target as MultiTypeDispatcher
                    val delegate = realTarget.target as SmartRefreshLayout
                    delegate.z0.setState(RefreshState.TwoLevel)
                }
            }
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
                super.onAnimationEnd(animation)
                val realTarget = target as ImgEditFragment
                // The fragment binding must still be set when the animation ends, or the !!
                // throws.
                realTarget.mBinding!!.vLineImgHandle.visibility = View.VISIBLE
            }
            //角标动画结束后，重置角标
            else -> {
                // Every tag outside 0 to 7 lands here, so target must be a BadgeDragAnimator; a
                // null referenced view makes this a no-op.
                val badgeView = (target as BadgeDragAnimator).badgeReference.get() as BadgeView?
                if (badgeView != null) {
                    // Also lets the parent intercept touches again now that the animation is over.
                    badgeView.reset()
                }
            }
        }
    }
}
