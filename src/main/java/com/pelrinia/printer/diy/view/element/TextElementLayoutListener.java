/*
 * Runs once, after the text element's edit text is first laid out: it unregisters itself, clears
 * the element's copying flag and logs that the layout was added.
 */
package com.pelrinia.printer.diy.view.element;

import android.util.Log;
import android.view.ViewTreeObserver;

public final class TextElementLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextElement element;

    public TextElementLayoutListener(TextElement element) {
        this.element = element;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener first keeps later layout passes from clearing the flag again.
        element.editText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        element.setCopying(false);
        Log.i("MyAppLog_TextElement", "onGlobalLayout layout is added");
    }
}
