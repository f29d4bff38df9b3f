/*
 * Empty interface, taken as the seek bar's change listener type.
 */
package com.pelrinia.printer.tattoo.view.widget;

public interface AdjustSeekBarListener {
}
