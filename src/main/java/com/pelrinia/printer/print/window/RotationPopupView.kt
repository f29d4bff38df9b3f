/*
 * A bottom popup with four transform buttons and a drag handle, all wired in onCreate to one
 * onClick that branches on view id. Flip buttons send onFlip, with false for horizontal and true
 * for vertical. Rotate buttons send onRotate, with false for left and true for right. The drag
 * handle hides itself and dismisses the popup with a brief fade.
 */
package com.pelrinia.printer.print.window

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.lxj.xpopup.core.BottomPopupView
import com.pelrinia.printer.R

class RotationPopupView(context: Context?) : BottomPopupView(context), View.OnClickListener {

    /**
     * When this is null, the transform buttons do nothing, but the drag handle still dismisses the
     * popup.
     */
    var operateListener: TransformListener? = null
    lateinit var ivFlipHorizontally: AppCompatImageView
    lateinit var ivFlipVertically: AppCompatImageView
    lateinit var ivLeftRotate90: AppCompatImageView
    lateinit var ivRightRotate90: AppCompatImageView
    lateinit var ivDrag: AppCompatImageView

    override fun getImplLayoutId() = R.layout.popup_view_rotation
    override fun onCreate() {
        ivFlipHorizontally = findViewById(R.id.iv_flip_horizontally)
        ivFlipVertically = findViewById(R.id.iv_flip_vertically)
        ivLeftRotate90 = findViewById(R.id.iv_left_rotate90)
        ivRightRotate90 = findViewById(R.id.iv_right_rotate90)
        ivDrag = findViewById(R.id.iv_drag)
        ivFlipHorizontally.setOnClickListener(this)
        ivFlipVertically.setOnClickListener(this)
        ivLeftRotate90.setOnClickListener(this)
        ivRightRotate90.setOnClickListener(this)
        ivDrag.setOnClickListener(this)
    }

    /**
     * Every view registered in onCreate uses this single handler, so a new button needs both a
     * setOnClickListener call and a branch here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_flip_horizontally -> operateListener?.onFlip(false)
            R.id.iv_flip_vertically -> operateListener?.onFlip(true)
            R.id.iv_left_rotate90 -> operateListener?.onRotate(false)
            R.id.iv_right_rotate90 -> operateListener?.onRotate(true)
            R.id.iv_drag -> {
                // The handle is set to GONE before dismissing, and nothing in this class makes it
                // visible again.
                v.visibility = View.GONE
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // fillAfter keeps the popup at alpha 0 after the 20 ms fade.
        super.dismiss()
        val disappearAnimation: AlphaAnimation = AlphaAnimation(1f, 0f).apply {
            duration = ANIM_TIME.toLong()
            fillAfter = true
        }
        startAnimation(disappearAnimation)
    }

    companion object {
        private const val ANIM_TIME = 20
    }
}
