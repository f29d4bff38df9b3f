/*
 * Callbacks for element editing: removal, selection, addition, text focus changes, editor tab
 * requests and changes to the child count.
 */
package com.pelrinia.printer.diy.view;

import com.pelrinia.printer.diy.view.element.Element;
import com.pelrinia.printer.diy.view.element.TextElement;

public interface ElementEditListener {
    void onRemove(Element element);

    void onSelected(Element element);

    void onTabEditor();

    void onAddElement(Element element);

    void onTextElementEditFocusChange(TextElement textElement, boolean hasFocus);

    void onChildSizeChange(int childCount);
}
