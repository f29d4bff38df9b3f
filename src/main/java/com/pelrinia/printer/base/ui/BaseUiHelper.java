/*
 * Final class with no declared members; it holds no state or behaviour.
 */
package com.pelrinia.printer.base.ui;

public final class BaseUiHelper {
}
