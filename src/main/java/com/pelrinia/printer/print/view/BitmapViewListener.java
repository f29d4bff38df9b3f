/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.pelrinia.printer.print.view;

public interface BitmapViewListener {
}
