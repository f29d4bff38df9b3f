/*
 * Callback that receives the list position of a tapped format entry.
 */
package com.pelrinia.printer.label.window;

public interface FormatClickListener {

    void formatClick(int position);

}
