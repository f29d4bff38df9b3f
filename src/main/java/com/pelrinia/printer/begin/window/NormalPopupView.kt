/*
 * A centered popup with a title, main text, secondary text and one confirm button. The three
 * strings come from the constructor and are copied into their views when the popup is created, and
 * confirming only dismisses it.
 */
package com.pelrinia.printer.begin.window

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R

/**
 * 单按钮通用提示弹窗
 */
@SuppressLint("ViewConstructor")
class NormalPopupView(
    context: Context,
    val title: String?,
    val content: String?,
    private val subContent: String?
) : CenterPopupView(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_card_generic_prompt_single
    }

    private lateinit var titleText: TextView
    private lateinit var contentText: TextView
    private lateinit var secondaryContentText: TextView
    private lateinit var confirmButton: Button

    /**
     * The views exist only after the layout is inflated, so lookup and binding happen here rather
     * than in the constructor; a null string leaves its TextView empty.
     */
    override fun onCreate() {
        titleText = findViewById(R.id.titleText)
        contentText = findViewById(R.id.contentText)
        secondaryContentText = findViewById(R.id.secondaryContentText)
        confirmButton = findViewById(R.id.confirmButton)

        titleText.text = title
        contentText.text = content
        secondaryContentText.text = subContent
        confirmButton.setOnClickListener { dismiss() }
    }

}
