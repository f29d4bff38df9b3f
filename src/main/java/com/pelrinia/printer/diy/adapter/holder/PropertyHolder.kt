/*
 * Binds a panel of text controls to a TextElement: alignment radios, bold, underline and italic
 * checkboxes, a font size seek bar with minus and plus buttons, and word and line spacing
 * steppers. refreshControls copies the element's state into the widgets, and the listeners write
 * changes back. The updating flag keeps RadioCheckListener from writing alignment back while
 * refreshControls sets the radios itself. The element must be non-null when the holder is built
 * and whenever it is rebound.
 */
package com.pelrinia.printer.diy.adapter.holder

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dispatch.CallbackDispatcher
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.FontSeekBar
import com.pelrinia.printer.diy.view.element.TextElement
import com.pelrinia.printer.util.PrinterUtils

/**
 * 属性容器
 */
class PropertyHolder(view: View, element: TextElement?) : BaseHolder(view), CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    companion object {
        /**
         * RadioCheckListener compares its kind with this value to choose the alignment branch over
         * the print-concentration branch.
         */
        const val defaultKind = 0
    }

    /**
     * This is true only while refreshControls sets the alignment radio. RadioCheckListener returns
     * early during that time, so a programmatic check does not write to the element.
     */
    var updating = false
    var element: TextElement? = element
    val alignmentGroup: RadioGroup = view.findViewById(R.id.alignment_group)
    private val boldCheck: CheckBox = view.findViewById(R.id.bold_check)
    private val underlineCheck: CheckBox = view.findViewById(R.id.underline_check)
    private val italicCheck: CheckBox = view.findViewById(R.id.italic_check)
    private val seekBar: FontSeekBar = view.findViewById(R.id.font_seek_bar)
    private val alignFiveRadio: RadioButton = view.findViewById(R.id.button_align_five)
    private val alignSixRadio: RadioButton = view.findViewById(R.id.button_align_six)
    private val alignFourRadio: RadioButton = view.findViewById(R.id.button_align_four)
    private val wordSpacingText: AppCompatTextView = view.findViewById(R.id.word_spacing)
    private val lineSpacingText: AppCompatTextView = view.findViewById(R.id.line_spacing)
    /**
     * These are local copies of the element's spacings. onClick keeps them within 1..10, and
     * refreshControls reloads them from the element.
     */
    private var wordSpacing = 1
    private var lineSpacing = 1

    init {
        val btnFontMinus: AppCompatImageView = view.findViewById(R.id.text_font_minus)
        val btnFontPlus: AppCompatImageView = view.findViewById(R.id.text_font_plus)
        val btnWordMinus: AppCompatImageView = view.findViewById(R.id.word_spacing_minus)
        val btnWordPlus: AppCompatImageView = view.findViewById(R.id.word_spacing_plus)
        val btnLineMinus: AppCompatImageView = view.findViewById(R.id.line_spacing_minus)
        val btnLinePlus: AppCompatImageView = view.findViewById(R.id.line_spacing_plus)
        btnFontMinus.setOnClickListener(this)
        btnFontPlus.setOnClickListener(this)
        btnWordMinus.setOnClickListener(this)
        btnWordPlus.setOnClickListener(this)
        btnLineMinus.setOnClickListener(this)
        btnLinePlus.setOnClickListener(this)
        // This runs before any listener is attached, so the first checkbox and radio states do not
        // reach onCheckedChanged or RadioCheckListener.
        refreshControls()
        alignmentGroup.setOnCheckedChangeListener(RadioCheckListener(defaultKind, this))
        // On each checkbox the click listener toggles the element, while the checked-change
        // listener below only restyles the label.
        boldCheck.setOnClickListener(PropertyClickListener(this, 0))
        underlineCheck.setOnClickListener(PropertyClickListener(this, 1))
        italicCheck.setOnClickListener(PropertyClickListener(this, 2))
        boldCheck.setOnCheckedChangeListener(this)
        underlineCheck.setOnCheckedChangeListener(this)
        italicCheck.setOnCheckedChangeListener(this)
        boldCheck.setOnCheckedChangeListener(this)
        underlineCheck.setOnCheckedChangeListener(this)
        italicCheck.setOnCheckedChangeListener(this)
        alignFiveRadio.setOnCheckedChangeListener(this)
        alignSixRadio.setOnCheckedChangeListener(this)
        alignFourRadio.setOnCheckedChangeListener(this)
        seekBar.setOnSeekBarChangeListener(CallbackDispatcher(this, 23))
        // This 16..100 range also bounds the font minus and plus buttons in onClick.
        seekBar.setMinValue(16)
        seekBar.setMaxValue(100)
        // After 200 ms on a background thread, the seek bar is set again on the UI thread. It
        // falls back to 26 if there is no element by then.
        PrinterUtils.ioThread {
            Thread.sleep(200)
            PrinterUtils.uiThread {
                seekBar.setValue(this.element?.textSize ?: 26)
            }
        }
    }

    override fun bindTextElement(element: TextElement?) {
        this.element = element
        refreshControls()
    }

    fun refreshControls() {
        updating = true
        // Any alignment other than these three leaves the radio group unchanged. Only the newly
        // checked radio gets the medium appearance here.
        when (element!!.alignment) {
            View.TEXT_ALIGNMENT_VIEW_START -> {
                alignmentGroup.check(R.id.button_align_five)
                alignFiveRadio.setTextAppearance(R.style.TextView_Medium)
            }
            View.TEXT_ALIGNMENT_VIEW_END -> {
                alignmentGroup.check(R.id.button_align_six)
                alignSixRadio.setTextAppearance(R.style.TextView_Medium)
            }
            View.TEXT_ALIGNMENT_CENTER -> {
                alignmentGroup.check(R.id.button_align_four)
                alignFourRadio.setTextAppearance(R.style.TextView_Medium)
            }
        }
        // The flag is cleared before the checkboxes are set, so their changes do pass through
        // onCheckedChanged and restyle them. It guards only the alignment listener.
        updating = false

        val bold = element!!.editText.paint.isFakeBoldText
        boldCheck.isChecked = bold

        val underline = element!!.editText.paint.isUnderlineText
        underlineCheck.isChecked = underline

        val italic = element!!.isItalic()
        italicCheck.isChecked = italic

        val textSize = element!!.textSize
        seekBar.setValue(textSize)

        element?.let {
            wordSpacing = it.wordSpacing
            lineSpacing = it.lineSpacing
            wordSpacingText.text = wordSpacing.toString()
            lineSpacingText.text = lineSpacing.toString()
        }
    }

    /**
     * This only switches the label between the medium and gray styles and never changes the
     * element.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            buttonView.setTextAppearance(R.style.TextView_Medium)
        } else {
            buttonView.setTextAppearance(R.style.TextViewMediumGray)
        }
    }

    /**
     * Font size moves by 1 and is clamped to the seek bar range. For example, 16 minus 1 gives 15,
     * which is at or below 16, so it is stored as 16. The spacing steppers clamp to 1..10 in the
     * same way: 10 plus 1 gives 10.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.text_font_minus -> {
                element?.let {
                    it.textSize = it.textSize - 1
                    if (it.textSize <= seekBar.getMinValue()) {
                        it.textSize = seekBar.getMinValue()
                    }
                    seekBar.setValue(it.textSize)
                }
            }
            R.id.text_font_plus -> {
                element?.let {
                    it.textSize = it.textSize + 1
                    if (it.textSize >= seekBar.getMaxValue()) {
                        it.textSize = seekBar.getMaxValue()
                    }
                    seekBar.setValue(it.textSize)
                }
            }
            R.id.word_spacing_minus -> {
                // Only this branch checks the element first. The other spacing branches change the
                // counter and label even with no element, and then the element write is skipped.
                if (element != null) {
                    wordSpacing--
                    if (wordSpacing <= 1) {
                        wordSpacing = 1
                    }
                    wordSpacingText.text = wordSpacing.toString()
                    element?.wordSpacing = wordSpacing
                }
            }
            R.id.word_spacing_plus -> {
                wordSpacing++
                if (wordSpacing >= 10) {
                    wordSpacing = 10
                }
                wordSpacingText.text = wordSpacing.toString()
                element?.wordSpacing = wordSpacing
            }
            R.id.line_spacing_minus -> {
                lineSpacing--
                if (lineSpacing <= 1) {
                    lineSpacing = 1
                }
                lineSpacingText.text = lineSpacing.toString()
                element?.lineSpacing = lineSpacing
            }
            R.id.line_spacing_plus -> {
                lineSpacing++
                if (lineSpacing >= 10) {
                    lineSpacing = 10
                }
                lineSpacingText.text = lineSpacing.toString()
                element?.lineSpacing = lineSpacing
            }
        }
    }
}
