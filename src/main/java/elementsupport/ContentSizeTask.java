/*
 * A deferred step that lets a text element size itself to its content. It drops the edit field's
 * background and makes both the field and the element wrap their content in height. It also fixes
 * the element's width when the given width is above zero.
 */
package elementsupport;

import android.view.ViewGroup;

import com.pelrinia.printer.diy.view.element.TextElement;

public final class ContentSizeTask implements Runnable {
    private final int width;
    private final TextElement element;

    public ContentSizeTask(int width, int kind, TextElement element) {
        this.width = width;
        this.element = element;
    }

    @Override
    public void run() {
        element.editText.setBackground(null);
        element.editText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        element.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (width > 0) element.getLayoutParams().width = width;
        // The layout params were changed in place, so a new layout pass is needed to apply them.
        element.requestLayout();
    }
}
