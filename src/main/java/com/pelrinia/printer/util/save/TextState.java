/*
 * Saves a text element's content, bubble, style flags, size, alignment, typeface and spacing, and
 * applies them to a fresh text element on load. Bold and underline are read from the edit text's
 * paint flags, and the other values from element getters.
 */
package com.pelrinia.printer.util.save;

import com.pelrinia.printer.diy.view.NoteLayout;
import com.pelrinia.printer.diy.view.element.TextElement;

public class TextState extends State<TextElement> {
    public String content;
    public int bubbleId;
    public boolean isBold;
    public boolean isUnderline;
    public boolean isItalic;
    public int textSize;
    public int alignment;
    public String typefaceName;
    public int wordSpacing;
    public int lineSpacing;

    public TextState() {}

    public TextState(TextElement element) {
        super(element);

        content = element.getContent();
        bubbleId = element.getBubbleId();
        isBold = element.editText.getPaint().isFakeBoldText();
        isUnderline = element.editText.getPaint().isUnderlineText();
        isItalic = element.isItalic();
        textSize = element.getTextSize();
        alignment = element.getAlignment();
        typefaceName = element.getTypefaceName();
        wordSpacing = element.getWordSpacing();
        lineSpacing = element.getLineSpacing();
    }

    @Override
    public TextElement getElement(NoteLayout noteLayout) {
        return new TextElement(noteLayout.getContext(), true);
    }

    @Override
    public TextElement toElement(NoteLayout noteLayout) {
        TextElement element = super.toElement(noteLayout);

        // A width of 0 marks a state saved without a width. The element then spans the layout's
        // measured width, and the stored bubble id is replaced with a fixed value before it is
        // applied.
        if (width == 0) {
            // 未保存宽度时使用布局宽度
            element.getLayoutParams().width = noteLayout.getMeasuredWidth();
            bubbleId = 0x00100000;
        }
        // setViewWidth still receives the stored width, which is 0 in that case, after the layout
        // params were widened.
        element.setViewWidth(width);

        element.setContent(content);
        element.setBubble(bubbleId);
        element.setBold(isBold);
        element.setUnderLine(isUnderline);
        element.setItalic(isItalic);
        element.setTextSize(textSize);
        element.setAlignment(alignment);
        element.setTypefaceName(typefaceName);
        element.setWordSpacing(wordSpacing);
        element.setLineSpacing(lineSpacing);
        return element;
    }
}
