/*
 * Declares no methods, so it only tags the types that implement it.
 */
package com.pelrinia.printer.label.window;

public interface WindowMarker {
}
