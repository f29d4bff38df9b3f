/*
 * Callbacks for text entry: one for input as it arrives, one for confirmation.
 */
package com.pelrinia.printer.label.window;

public interface TextInputCallback {

    void inputText(String string);

    void onConfirm(String string);

}
