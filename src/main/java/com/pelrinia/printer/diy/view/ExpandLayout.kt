package com.pelrinia.printer.diy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.brabenia.common.manager.KeyboardManager
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.diy.view.element.Element
import app.diy.panel.GridPanel
import app.diy.panel.ImagePanel
import app.diy.panel.StickerPanel
import app.diy.panel.TextEditPanel

/*
 * 展开指令面板
 */
@SuppressLint("ClickableViewAccessibility")
class ExpandLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_PANEL = 0
    }

    private var currentPanel: ExpandAnimator? = null
    private var panelShown: Boolean = false
    private var stateListener: OnCloseListener? = null

    // 文字面板
    private val mTextPanel = TextEditPanel(context)

    // 图片面板
    private val mImagerPanel = ImagePanel().apply {
        this.context = getContext()
        this.currentMode = -1
        this.distance = CommonUtils.dpToPxFloat(60F).toInt()
    }

    // 贴纸面板
    private val mStickerPanel = StickerPanel().apply {
        this.context = getContext()
        this.distance = CommonUtils.dpToPxFloat(320F).toInt()
    }

    // 网格面板
    private val mGridPanel = GridPanel().apply {
        this.context = getContext()
        this.distance = CommonUtils.dpToPxFloat(250F).toInt()
        // When the keyboard shows or hides, the cursor in lineTypeEditText moves to the end of its
        // text.
        KeyboardManager(context as AppCompatActivity,object :KeyboardManager.KeyboardListener{
            override fun onKeyboardVisibilityChanged(visible: Boolean) {
                if (lineTypeEditText != null) {

                    lineTypeEditText?.text?.let { lineTypeEditText?.setSelection(it.length) }
                }
            }
        })
    }

    val mPanelList: ArrayList<ExpandAnimator> = ArrayList()

    init {
        mPanelList.add(mTextPanel)
        mPanelList.add(mImagerPanel)
        mPanelList.add(mStickerPanel)
        mPanelList.add(mGridPanel)
    }

    /**
     * Closing twice does nothing, so the close listener fires once per opened panel.
     */
    fun closePanel(display: Boolean) {
        if (!panelShown) {
            return
        }
        panelShown = false
        this.stateListener?.onClose()
        currentPanel?.hideLayout(this, display)
        currentPanel = null
    }

    fun showPanel(type: Int, element: Element?) {
        // If the same panel is already open, only the element is rebound. Nothing is inflated
        // again.
        if (panelType == type) {
            currentPanel?.bindElement(element)
            return
        }
        // While an animation is attached, the switch is handed to its listener instead of
        // happening now.
        if (animation != null) {
            animation.setAnimationListener(ExpandAnimationListener(this, type, element))
        } else {
            switchPanel(type, element)
        }
    }

    internal fun switchPanel(type: Int, item: Element?) {
        // The old panel is unbound and hidden first, so it keeps no element after the switch.
        currentPanel?.apply {
            bindElement(null)
            hideLayout(this@ExpandLayout, false)
        }
        // Type codes are 0 text, 1 grid, 2 image and 4 sticker. Any other code, 3 included, leaves
        // no panel.
        currentPanel = when (type) {
            0 -> mTextPanel
            1 -> mGridPanel
            2 -> mImagerPanel
            4 -> mStickerPanel
            else -> null
        }
        // Views are cleared before the null check, so an unknown type leaves the layout empty.
        removeAllViews()
        panelShown = currentPanel != null
        if (!panelShown) {
            return
        }
        visibility = VISIBLE
        currentPanel!!.apply {
            bindElement(item)
            layoutParams.height = this.distance
            // Assigning layoutParams again is what applies the new height.
            layoutParams = layoutParams
            LayoutInflater.from(this@ExpandLayout.context).inflate(getElementHeight(), this@ExpandLayout, true)
            showLayout(this@ExpandLayout, item)
        }
    }

    /**
     * This is -1 when no panel is open.
     */
    val panelType: Int
        get() = currentPanel?.getElementCount() ?: -1

    /**
     * Every touch is consumed, so it never reaches views behind the panel.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        return true
    }

    fun setElement(panelElementItem: Element?) {
        mPanelList.forEach { it.bindElement(panelElementItem) }
    }

    fun setNoteLayout(mNoteLayout: NoteLayout?) {
        mPanelList.forEach { it.noteLayout = mNoteLayout }
    }

    fun setStateListener(stateListener: OnCloseListener?) {
        this.stateListener = stateListener
    }
}
