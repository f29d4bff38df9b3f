/*
 * Finishes a curtain or icon animation by clearing a view tag. For the curtain, it also records
 * the new expanded state. Modes 1 and 0 expect a CurtainLayout and act on its content view; any
 * other mode expects an ImageView and casts to it.
 */
package com.pelrinia.printer.label.view

import android.animation.Animator
import android.view.View
import android.widget.ImageView

class CurtainAnimatorListener constructor(private val target: View, private val mode: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            MODEL_EXPAND -> {
                target as CurtainLayout
                target.contentView.tag = null
                target.setExpand(true)
            }
            // On shrink the flag is set before the tag is cleared, the reverse of the expand
            // order.
            MODEL_SHRINK -> {
                target as CurtainLayout
                target.setExpand(false)
                target.contentView.tag = null
            }
            else -> {
                (target as ImageView).tag = null
            }
        }
    }

    /**
     * A cancelled curtain run only clears the tag; setExpand is not called, so the expanded flag
     * keeps its previous value.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            MODEL_EXPAND -> {
                target as CurtainLayout
                target.contentView.tag = null
            }
            MODEL_SHRINK -> {
                target as CurtainLayout
                target.contentView.tag = null
            }
            else -> {
                (target as ImageView).tag = null
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    companion object {
        const val MODEL_EXPAND = 1
        const val MODEL_SHRINK = 0

    }

}
