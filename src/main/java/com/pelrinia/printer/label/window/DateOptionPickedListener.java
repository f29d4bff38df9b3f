/*
 * Callback that receives a picked date option as a list position and its text.
 */
package com.pelrinia.printer.label.window;

public interface DateOptionPickedListener {

    void dateOptionPicked(int position, String option);

}
