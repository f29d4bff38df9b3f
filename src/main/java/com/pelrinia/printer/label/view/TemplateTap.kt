/*
 * A header with a type tab and a size tab that opens and closes a CurtainLayout beneath it. The
 * companion click handlers flip one tab, and the setters keep at most one tab selected. The
 * handlers then call setExpandCurtainEnable, which picks the curtain model from the selected tab.
 * When the open state must change, that method stretches this view to the parent's bottom and
 * fades a shade in, or fades the shade out and restores a 60dp height at the end. Both directions
 * are driven by fraction callbacks handed to the curtain.
 */
package com.pelrinia.printer.label.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.R

class TemplateTap constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Backdrop color while open: black with alpha 0x33 (51 of 255). Only its alpha is animated.
     */
    private val shadeColor = Color.parseColor("#33000000")

    /**默认选项卡*/
    private var sizeSelected = false
    /**
     * At most one of sizeSelected and typeSelected is true, because each setter first clears the
     * other tab.
     */
    private var typeSelected = false


    private val tabLayout: ConstraintLayout
    private val sizeText: TextView
    private val typeText: TextView
    private val typeIcon: ImageView
    private val sizeIcon: ImageView
    private val typeLayout: FrameLayout
    private val sizeLayout: FrameLayout
    /**
     * Mirrors the last color passed to setBackgroundColor, so a collapse can start its fade from
     * that color's alpha.
     */
    private var backgroundColor = 0
    /**
     * Assigned in init from the inflated layout. It is public and can be replaced.
     */
    lateinit var mCurtainLayout: CurtainLayout
    /**
     * Every color change goes through here, including each animation frame, so backgroundColor
     * always holds the latest value.
     */
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        backgroundColor = color
    }

    /**
     * Clears the size tab first, even when status is false. It then restyles the type tab and
     * turns its arrow. It does not move the curtain; callers do that through
     * setExpandCurtainEnable.
     */
    fun setTypeTabSelect(status: Boolean) {
        if (sizeSelected) {
            setSizeTabSelect(!sizeSelected)
        }
        // Returning on no change stops the arrow from re-rotating and the styles from being
        // reapplied.
        if (typeSelected == status) {
            return
        }
        typeSelected = status
        if (status) {
            typeText.setTextColor(resources.getColor(R.color.black_μ))
            typeText.setTypeface(null, Typeface.BOLD)
            typeLayout.setBackgroundResource(R.drawable.shape_template_tap_select)
            rotateIcon(typeIcon, true, R.drawable.ic_shrink)
        } else {
            typeText.setTextColor(resources.getColor(R.color.black_987))
            typeText.setTypeface(null, Typeface.NORMAL)
            typeLayout.setBackgroundResource(R.drawable.shape_template_tap)
            rotateIcon(typeIcon, false, R.drawable.ic_expand)
        }
    }

    /**
     * Mirror of setTypeTabSelect for the size tab.
     */
    fun setSizeTabSelect(status: Boolean) {
        if (typeSelected) {
            setTypeTabSelect(!typeSelected)
        }
        if (sizeSelected == status) {
            return
        }
        sizeSelected = status
        if (status) {
            sizeText.setTextColor(resources.getColor(R.color.black_μ))
            sizeText.setTypeface(null, Typeface.BOLD)
            sizeLayout.setBackgroundResource(R.drawable.shape_template_tap_select)
            rotateIcon(sizeIcon, true, R.drawable.ic_shrink)
        } else {
            sizeText.setTextColor(resources.getColor(R.color.black_987))
            sizeText.setTypeface(null, Typeface.NORMAL)
            sizeLayout.setBackgroundResource(R.drawable.shape_template_tap)
            rotateIcon(sizeIcon, false, R.drawable.ic_expand)
        }
    }

    fun setTypeText(text: String) {
        typeText.text = text
    }

    fun setSizeText(text: String) {
        sizeText.text = text
    }

    /**
     * Deselects whichever tab is open and closes the curtain. setExpandCurtainEnable returns early
     * if the curtain is already shrunk.
     */
    fun collapse() {
        if (typeSelected) {
            setTypeTabSelect(!typeSelected)
            setExpandCurtainEnable(false)
        }
        if (sizeSelected) {
            setSizeTabSelect(!sizeSelected)
            setExpandCurtainEnable(false)
        }
    }

    /**
     * The model is set before the state check: 0 for the type tab and 1 for the size tab.
     * Switching tabs while open swaps the curtain's model without animating again.
     */
    private fun setExpandCurtainEnable(status: Boolean) {
        if (status && typeSelected) {
            mCurtainLayout.setModel(0)
        } else if (status && sizeSelected) {
            mCurtainLayout.setModel(1)
        }
        /**展开状态和当前状态一致*/
        if (status == mCurtainLayout.isExpanded) {
            return
        }
        // The cast throws unless the parent gives ConstraintLayout params. The same object is
        // changed later, inside the shrink callback.
        val layoutParams = layoutParams
        layoutParams as ConstraintLayout.LayoutParams
        // Holds only the alpha component of the current background; a transparent start gives 0.
        val previousColor = Color.alpha(backgroundColor)
        if (status) {
            // 展开布帘
            if (typeSelected) {
                sizeLayout.setBackgroundResource(R.drawable.shape_template_tap)
            }
            if (sizeSelected) {
                typeLayout.setBackgroundResource(R.drawable.shape_template_tap)
            }
            // Alpha still to add. From transparent, pred is 51, and at fraction 0.5 the alpha is 0
            // + 25 = 25.
            val pred = Color.alpha(shadeColor) - previousColor
            // A zero height with a bottom-to-parent constraint stretches this view down to the
            // parent's bottom. The shade then covers the area below the tabs.
            layoutParams.height = 0
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // The tab strip also brightens from gray 245 to white 255. At fraction 0.5 it is 250.
            val callback = { fraction: Float ->
                this.setBackgroundColor(Color.argb(previousColor + (pred * fraction).toInt(), Color.red(shadeColor), Color.green(shadeColor), Color.blue(shadeColor)))
                val background = (10 * fraction).toInt() + 245
                tabLayout.setBackgroundColor(Color.argb(255, background, background, background))
            }
            mCurtainLayout.expandCurtain(callback)
            // Sets the full shade and records it. Later frames overwrite backgroundColor, so a
            // collapse starts from whatever alpha was set last.
            setBackgroundColor(shadeColor)
            requestLayout()
            // While open, taps on the shaded area go to TemplateTapClickListener with code 0.
            // Collapsing removes this listener.
            setOnClickListener(TemplateTapClickListener(this, 0))
        } else {
            // Both tabs take the transparent style as the curtain closes.
            typeLayout.setBackgroundResource(R.drawable.shape_template_tap_transparent)
            sizeLayout.setBackgroundResource(R.drawable.shape_template_tap_transparent)
            // Alpha runs from previousColor down to 0. From 51 at fraction 0.5 it is 51 - 25 = 26.
            // The 60dp height and the unset constraint are restored only on a frame that reports
            // exactly 1f. The strip darkens from 255 to 245.
            val callback = { fraction: Float ->
                this.setBackgroundColor(Color.argb(previousColor - (previousColor * fraction).toInt(), Color.red(shadeColor), Color.green(shadeColor), Color.blue(shadeColor)))
                if (fraction == 1f) {
                    layoutParams.height = CommonUtils.dpToPx(60F)
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    this.requestLayout()
                    this.setBackgroundColor(Color.TRANSPARENT)
                }
                val background = (255 - 10 * fraction).toInt()
                tabLayout.setBackgroundColor(Color.argb(255, background, background, background))
            }
            mCurtainLayout.shrinkCurtain(callback)
            setOnClickListener(null)
        }
    }

    /**
     * The layout is inflated into this view first, so the findViewById calls below can resolve its
     * children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_template_tap, this, true)
        /**找到按钮和文本*/
        typeText = findViewById(R.id.tv_type)
        sizeText = findViewById(R.id.tv_size)
        typeIcon = findViewById(R.id.iv_type)
        sizeIcon = findViewById(R.id.iv_size)
        typeLayout = findViewById(R.id.fl_type)
        sizeLayout = findViewById(R.id.fl_size)
        tabLayout = findViewById(R.id.cl_tab)
        mCurtainLayout = findViewById(R.id.cl_curtain)
        /**添加点击事件*/
        typeLayout.setOnClickListener(TemplateTapClickListener(this, 1))
        sizeLayout.setOnClickListener(TemplateTapClickListener(this, 2))
    }


    companion object {
        @JvmStatic
        fun onTypeTabClick(tap: TemplateTap) {
            tap.setTypeTabSelect(!tap.typeSelected)
            if (tap.sizeSelected || tap.typeSelected) {
                tap.setExpandCurtainEnable(true)
            } else {
                tap.setExpandCurtainEnable(false)
            }
        }

        @JvmStatic
        fun onSizeTabClick(tap: TemplateTap) {
            tap.setSizeTabSelect(!tap.sizeSelected)
            if (tap.sizeSelected || tap.typeSelected) {
                tap.setExpandCurtainEnable(true)
            } else {
                tap.setExpandCurtainEnable(false)
            }
        }

        const val DEFAULT_MODE = 0

        @JvmStatic
        fun rotateIcon(imageView: ImageView, status: Boolean, resource: Int) {
            (imageView.tag as ObjectAnimator?)?.cancel()
            imageView.setImageResource(resource)
            val animation = ObjectAnimator.ofFloat(imageView, "rotation", imageView.rotation, if (status) 180F else 0F)
            animation.duration = 300
            // The tag is set after the cancel call, so the old listener clearing the tag does not
            // wipe out this new animation.
            imageView.tag = animation
            animation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    imageView.tag = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    imageView.tag = null
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            animation.start()
        }
    }
}
