/*
 * Saves a QR code element's position and text content, and builds a new QR code element from them.
 * The base class restores size, position and rotation before the content is set.
 */
package com.pelrinia.printer.util.save;

import com.pelrinia.printer.diy.view.NoteLayout;
import com.pelrinia.printer.diy.view.element.QrcodeElement;

public class QrcodeState extends State<QrcodeElement> {
    public String content;

    public QrcodeState() {}

    public QrcodeState(QrcodeElement element) {
        super(element);
        content = element.getContent();
    }

    @Override
    public QrcodeElement getElement(NoteLayout noteLayout) {
        return new QrcodeElement(noteLayout.getContext());
    }

    @Override
    public QrcodeElement toElement(NoteLayout noteLayout) {
        QrcodeElement element = super.toElement(noteLayout);
        element.setContent(content);
        return element;
    }
}
