/*
 * Empty interface; an implementing class takes on no obligations.
 */
package com.pelrinia.printer.print.view;

public interface BitmapViewMarker {
}
