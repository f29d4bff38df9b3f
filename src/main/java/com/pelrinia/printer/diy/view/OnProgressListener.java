/*
 * Reports a progress value while it changes and again when touch tracking stops.
 */
package com.pelrinia.printer.diy.view;

public interface OnProgressListener {
    void onProgressChanged(int process);

    void onStopTrackingTouch(int process);
}
