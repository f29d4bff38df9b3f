/*
 * Marker type that declares no methods.
 */
package com.pelrinia.printer.diy.view;

public interface ViewMarker {
}
