/*
 * A deferred step on a text element. Kind 1 sets the view width from the element's current width
 * and asks for edit focus. Any other kind enables the edit field, focuses it, puts the cursor at
 * the end and asks for the soft keyboard.
 */
package elementsupport;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.pelrinia.printer.diy.view.element.TextElement;

public final class TextElementTask implements Runnable {
    private final TextElement element;
    private final int kind;

    public TextElementTask(TextElement element, int kind) {
        this.element = element;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            element.setViewWidth(element.getWidth());
            element.requestEditFocus();
            return;
        }
        element.editText.setEnabled(true);
        element.editText.requestFocus();
        // The selection goes after the last character, for example position 5 for "hello", so
        // typing appends.
        element.editText.setSelection(element.editText.length());
        ((InputMethodManager) element.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(element.editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
