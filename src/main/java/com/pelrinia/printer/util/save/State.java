/*
 * Base for saved element snapshots: the element's type code, top and left margins, measured size
 * and whole-degree rotation. Subclasses supply a blank element through getElement. toElement gives
 * it layout params and rotation, and subclasses then apply their own fields.
 */
package com.pelrinia.printer.util.save;

import android.widget.FrameLayout;

import com.pelrinia.printer.diy.view.NoteLayout;
import com.pelrinia.printer.diy.view.element.Element;

public abstract class State<T extends Element> {
    public int type = -1;
    public int x;
    public int y;
    public int width;
    public int height;
    public int rotation;

    public State() {}

    public State(T element) {
        type = element.getType();
        // The element's params must be FrameLayout.LayoutParams, or this cast throws.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) element.getLayoutParams();
        x = params.leftMargin;
        y = params.topMargin;
        width = element.getMeasuredWidth();
        height = element.getMeasuredHeight();
        // Rotation is truncated to whole degrees; for example, 45.7 becomes 45.
        rotation = (int)element.getRotation();
    }

    public abstract T getElement(NoteLayout noteLayout);

    public T toElement(NoteLayout noteLayout) {
        T newElement = getElement(noteLayout);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        newElement.setLayoutParams(params);
        newElement.setRotation(rotation);
        return newElement;
    }
}
