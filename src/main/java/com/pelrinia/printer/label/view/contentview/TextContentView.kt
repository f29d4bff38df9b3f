/*
 * Builds and updates the TextViews of text (viewType 0) and date (viewType 2) elements on the
 * group reached through LabelViewGroup.sGroupRef. The companion's setters act on the element from
 * sSelectedAttribute and the view from sTextViewRef. They return early when either is missing or,
 * for the date setters, when the element is not viewType 2, and they persist changes through
 * saveAndRecord or UtilFunctions.updateStoredAttribute. addTextView creates a view and posts
 * AttributeViewTask for work that needs layout, while refreshDateView reapplies a stored attribute
 * to an existing view. The instance keeps the currentView to clear on add and loads fonts from a
 * file or a download.
 */
package com.pelrinia.printer.label.view.contentview

import com.pelrinia.printer.R
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.brabenia.common.retrofit.download.FileDownloader
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.label.view.IContentView
import com.pelrinia.printer.label.view.LabelViewGroup
import com.pelrinia.printer.util.PrinterUtils
import geometry.BoundsMath
import java.text.SimpleDateFormat
import java.util.Date
import app.viewattr.ViewAttribute

typealias TextContentView2 = TextContentView

class TextContentView {

    var lastX = 0f
    var lastY = 0f

    /**
     * Passed to clearSelection when a new text view is added.
     */
    var currentView: IContentView? = null

    /**
     * Needs MyApp.instance to be set before any instance is created.
     */
    val touchSlop = ViewConfiguration.get(MyApp.instance).scaledTouchSlop
    var activeIndex = -1


    companion object {

        /**
         * Builds a TextView for a text (viewType 0) or date element (viewType 2), adds it to the group and posts the
         * work that needs a finished layout. Does nothing if the group reference is gone.
         */
        fun addTextView(
                contentView: TextContentView,
                label: ViewAttribute,
                isNew: Boolean = true,
                selectAfter: Boolean = true
        ) {
            val group = LabelViewGroup.sGroupRef?.get() ?: return
            group.clearSelection(contentView.currentView)
            val view = TextView(group.context)
            var text = label.text
            // the default content is replaced by the current date and time
            if (text == view.context.getString(R.string.label_auto_date_time)) {
                // Date and time are formatted separately with the label's own patterns and joined
                // by a space.
                val dateFormat = SimpleDateFormat(label.dateFormat)
                val timeFormat = SimpleDateFormat(label.timeFormat)
                val date = dateFormat.format(Date())
                val time = timeFormat.format(Date())
                text = "$date $time"
                // Writing the result back means the label no longer holds the placeholder, so
                // later refreshes keep this date and time.
                label.text = text
                label.dateStr = date
                label.timeStr = time
            }
            val prefix = label.prefix
            // The "prefix: " part is added only when the prefix is non-empty and the text does not
            // already start with it. For example, prefix "Exp" and text "X" give "Exp: X".
            view.text = if (prefix.isNotEmpty() && !text.startsWith("$prefix: ")) "$prefix: $text" else text
            // Without font padding, the measured height leaves out the font's extra top and bottom
            // space.
            view.includeFontPadding = false
            // The font may arrive after a download, so the view can first be measured with its
            // default typeface.
            contentView.loadFontTypeface(label.fontUrl, label.fontName, label, view)
            // A stored width fixes the width; the height always wraps the text.
            if (label.width > 0) {
                view.layoutParams = FrameLayout.LayoutParams(label.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                view.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.textSize.toFloat())
            // letterSpacing is in ems, so the pixel spacing is divided by the text size: 4 over 32
            // gives 0.125.
            view.letterSpacing = label.textWordSpace / label.textSize
            // lineSpacingAbsolute is added in pixels and textLineSpace multiplies the line height.
            view.setLineSpacing(label.lineSpacingAbsolute, label.textLineSpace)
            view.rotation = label.rotationAngle
            view.gravity = label.textAlignment
            view.setTextColor(Color.BLACK)
            if (label.isPaintFlags) {
                view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // New elements get a fresh ID stored in the label; restored ones reuse the saved
            // viewId that refreshDateView looks up.
            if (isNew) {
                view.id = View.generateViewId()
                label.viewId = view.id
            } else {
                view.id = label.viewId
            }
            label.isSelect = false
            LabelViewGroup.sGroupRef?.get()?.let {
                // Date elements get touch mode 2 and all other text elements get mode 8.
                view.setOnTouchListener(LabelTouchListener(contentView, it, if (label.viewType == 2) 2 else 8))
            }
            group.addView(view)
            // Posted so it runs on a later pass of the view's message queue, after addView has
            // taken effect.
            view.post(AttributeViewTask(view, label, isNew, group, selectAfter, true, 1))
        }

        /**
         * Stores the value in setDateStr of the selected date element; the view is only checked to
         * exist, not changed.
         */
        fun updateDateSetting(value: String) {
            val attribute = LabelViewGroup.sSelectedAttribute ?: return
            if (attribute.viewType != 2) return
            if (LabelViewGroup.sTextViewRef?.get() == null) return
            attribute.setDateStr = value
            com.bumptech.glide.UtilFunctions.updateStoredAttribute(attribute)
        }

        fun setDateTime(date: String, time: String) {
            val attribute = LabelViewGroup.sSelectedAttribute ?: return
            if (attribute.viewType != 2) return
            val view = LabelViewGroup.sTextViewRef?.get() ?: return
            // Uses the non-empty parts: both give "D T", one gives just that part, and none leaves
            // everything unchanged.
            var text = if (date.isNotEmpty() && time.isNotEmpty()) {
                attribute.dateStr = date
                attribute.timeStr = time
                "$date $time"
            } else if (date.isNotEmpty()) {
                attribute.dateStr = date
                date
            } else if (time.isNotEmpty()) {
                attribute.timeStr = time
                time
            } else {
                ""
            }
            if (text.isEmpty()) return
            // The prefix is added without checking the text, so prefix "P" with "D T" gives "P: D
            // T".
            if (attribute.prefix.isNotEmpty()) {
                text = "${attribute.prefix}: $text"
            }
            attribute.text = text
            view.text = text
            view.requestLayout()
            view.invalidate()
            // AttributeRefreshTask in mode 0 runs about 100 ms later.
            view.postDelayed(AttributeRefreshTask(attribute, 0), 100L)
        }

        /**
         * Same as setDateTime, but also stores the date and time switches and refreshes in mode 1.
         */
        fun updateDateTime(date: String, time: String, dateChecked: Boolean, timeChecked: Boolean) {
            val attribute = LabelViewGroup.sSelectedAttribute ?: return
            if (attribute.viewType != 2) return
            val view = LabelViewGroup.sTextViewRef?.get() ?: return
            var text = if (date.isNotEmpty() && time.isNotEmpty()) {
                attribute.dateStr = date
                attribute.timeStr = time
                "$date $time"
            } else if (date.isNotEmpty()) {
                attribute.dateStr = date
                date
            } else if (time.isNotEmpty()) {
                attribute.timeStr = time
                time
            } else {
                ""
            }
            if (text.isEmpty()) return
            // Reached only with some text, so the switches are not stored when both date and time
            // are empty.
            attribute.isDateOpen = dateChecked
            attribute.isTimeOpen = timeChecked
            if (attribute.prefix.isNotEmpty()) {
                text = "${attribute.prefix}: $text"
            }
            attribute.text = text
            view.text = text
            view.requestLayout()
            view.invalidate()
            view.postDelayed(AttributeRefreshTask(attribute, 1), 100L)
        }

        /**
         * Reapplies a stored text or date attribute to its view when the group has one for
         * label.viewId; that view must be a TextView. The label is deselected and the handles are
         * removed in every case.
         */
        fun refreshDateView(label: ViewAttribute) {
            val view = LabelViewGroup.sGroupRef?.get()?.getElementView(label.viewId)
            if (view != null) {
                val textView = view as TextView
                var text = label.text
                if (text == textView.context.getString(R.string.label_auto_date_time)) {
                    val dateFormat = SimpleDateFormat(label.dateFormat)
                    val timeFormat = SimpleDateFormat(label.timeFormat)
                    val date = dateFormat.format(Date())
                    val time = timeFormat.format(Date())
                    text = "$date $time"
                    label.text = text
                    label.dateStr = date
                    label.timeStr = time
                }
                val prefix = label.prefix
                if (prefix.isEmpty()) {
                    textView.text = text
                } else {
                    // The current prefix replaces an old one only when the text splits into
                    // exactly two parts: "Old: 5" with prefix "New" shows "New: 5", while "A: B:
                    // C" shows "New: A: B: C". The label's own text is not rewritten.
                    val parts = text.split(": ")
                    if (parts.size == 2) {
                        textView.text = "$prefix: ${parts[1]}"
                    } else {
                        textView.text = "$prefix: $text"
                    }
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.textSize.toFloat())
                textView.rotation = label.rotationAngle
                textView.gravity = label.textAlignment
                textView.includeFontPadding = false
                textView.id = label.viewId
                textView.setBackgroundResource(0)
                val fontName = label.fontName
                // Fonts are taken only from BoundsMath here; no download is started.
                if (fontName.isNotEmpty()) {
                    textView.setTypeface(BoundsMath.getTypeface(fontName), label.textStyle)
                } else {
                    textView.setTypeface(Typeface.DEFAULT, label.textStyle)
                }
                if (label.isPaintFlags) {
                    textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                } else {
                    // Clears only the underline bit and leaves the other paint flags.
                    textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                }
                // The existing params are edited and set again so the view is laid out with the
                // new size.
                val layoutParams = textView.layoutParams
                layoutParams.width = if (label.width > 0) label.width else ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                textView.layoutParams = layoutParams
                textView.x = label.xPosition
                textView.y = label.yPosition
                com.bumptech.glide.UtilFunctions.updateStoredAttribute(label)
            }
            label.isSelect = false
            LabelViewGroup.sGroupRef?.get()?.removeHandles()
        }

        /**
         * Acts only on a selected text or date element. The new style is applied with the element's own
         * font and recorded as a style change.
         */
        fun setFontStyle(style: Int) {
            val attribute = LabelViewGroup.sSelectedAttribute ?: return
            if (attribute.viewType != 2 && attribute.viewType != 0) return
            val view = LabelViewGroup.sTextViewRef?.get() ?: return
            view.setTypeface(BoundsMath.getTypeface(attribute.fontName), style)
            attribute.textStyle = style
            LabelViewGroup.sGroupRef?.get()?.saveAndRecord(attribute, LabelViewGroup.RECORD_STYLE_CHANGED)
            LabelViewGroup.sGroupRef?.get()?.updateHandles()
        }

        /**
         * Steps by 1 px and clamps to 0..20, so increasing at 20 stays at 20. Returns 0 with no
         * selection, and the stored value when the view is gone.
         */
        fun nextCharSpacing(increase: Boolean): Float {
            val attribute = LabelViewGroup.sSelectedAttribute ?: return 0f
            val view = LabelViewGroup.sTextViewRef?.get() ?: return attribute.textWordSpace
            attribute.textWordSpace = (attribute.textWordSpace + if (increase) 1f else -1f).coerceIn(0f, 20f)
            view.letterSpacing = attribute.textWordSpace / attribute.textSize
            LabelViewGroup.sGroupRef?.get()?.saveAndRecord(attribute, LabelViewGroup.RECORD_STYLE_CHANGED)
            return attribute.textWordSpace
        }

        /**
         * The multiplier moves in tenths, is truncated, then clamped to 1..3: 1.0 up gives 1.1 and
         * 3.0 up stays at 3.0. Returns 1 with no selection.
         */
        fun nextLineSpacing(increase: Boolean): Float {
            val attribute = LabelViewGroup.sSelectedAttribute ?: return 1f
            val view = LabelViewGroup.sTextViewRef?.get() ?: return attribute.textLineSpace
            attribute.textLineSpace = ((attribute.textLineSpace * 10 + if (increase) 1 else -1).toInt() / 10f).coerceIn(1f, 3f)
            view.setLineSpacing(attribute.lineSpacingAbsolute, attribute.textLineSpace)
            LabelViewGroup.sGroupRef?.get()?.saveAndRecord(attribute, LabelViewGroup.RECORD_STYLE_CHANGED)
            return attribute.textLineSpace
        }

        fun applyAttribute(label: ViewAttribute): Unit = refreshDateView(label)

        /**
         * Like updateDateSetting, but stores the value in setTimeStr.
         */
        fun updateTimeSetting(value: String) {
            val attribute = LabelViewGroup.sSelectedAttribute ?: return
            if (attribute.viewType != 2) return
            if (LabelViewGroup.sTextViewRef?.get() == null) return
            attribute.setTimeStr = value
            com.bumptech.glide.UtilFunctions.updateStoredAttribute(attribute)
        }
    }

    /**
     * Both wrappers call the companion with selectAfter true; only this one defaults isNew to
     * true.
     */
    fun addLabelTextView(label: ViewAttribute, isNew: Boolean = true): Unit = addTextView(this, label, isNew)

    fun addTextView(label: ViewAttribute, isNew: Boolean): Unit = addTextView(this, label, isNew)

    fun refreshLabelTextView(label: ViewAttribute): Unit = refreshDateView(label)

    fun refreshTextView(label: ViewAttribute): Unit = refreshDateView(label)

    /**
     * Handles three cases. An empty URL applies the default typeface with the label's style. A
     * font that BoundsMath resolves to something other than the default is loaded from its cached
     * file, or downloaded first. Otherwise the view is left as it is.
     */
    fun loadFontTypeface(
            fontUrl: String,
            fontName: String,
            label: ViewAttribute,
            textView: TextView
    ) {

        if (fontUrl.isNotEmpty()) {
            val defaultTypeface = Typeface.DEFAULT
            if (BoundsMath.getTypeface(fontName) != defaultTypeface) {
                val fontFile = com.bumptech.glide.FileBitmapFunctions.getTypefaceFile(fontName)
                // A missing, non-regular or empty file is treated as not cached and fetched again.
                if (fontFile.exists() && fontFile.isFile && fontFile.length() > 0) {
                    val typeface = Typeface.createFromFile(fontFile)
                    setMyTypeface(
                            textView,
                            typeface,
                            label.textStyle
                    )
                    return
                }
                // download the font first, then apply it
                FileDownloader.download(fontUrl, fontFile) {
                    // After the download, only the file's existence is checked before it is read
                    // as a typeface.
                    if (fontFile.exists()) {
                        setMyTypeface(textView, Typeface.createFromFile(fontFile), label.textStyle)
                    }
                }
            }
        } else {
            setMyTypeface(
                    textView,
                    Typeface.DEFAULT,
                    label.textStyle
            )
        }
    }

    /**
     * Every typeface change from loadFontTypeface, including the download callback, goes through
     * PrinterUtils.uiThread.
     */
    private fun setMyTypeface(textView: TextView, typeface: Typeface, style: Int) {
        PrinterUtils.uiThread { textView.setTypeface(typeface, style) }
    }

    var downTime = 0L
    var lastClickTime = 0L
    var moved = false
    var dragging = false
    var doubleTapped = false
    var suppressSelection = false
    var moving = false
    var longPressed = false
    var rotating = false
    var pressed = false

}
