/*
 * Callback that receives a picked time option as a list position and its text.
 */
package com.pelrinia.printer.label.window;

public interface TimeOptionPickedListener {

    void timeOptionPicked(int position, String option);

}
