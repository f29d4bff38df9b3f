/*
 * Callback that receives the new name entered by the user.
 */
package com.pelrinia.printer.label.window;

public interface RenameListener {

    void rename(String newName);

}
