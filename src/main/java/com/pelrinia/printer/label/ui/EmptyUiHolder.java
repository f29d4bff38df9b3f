/*
 * Final class with no fields or methods, holding no state.
 */
package com.pelrinia.printer.label.ui;

public final class EmptyUiHolder {
}
