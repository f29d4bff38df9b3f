/*
 * Empty marker interface; implementing it only tags a type with it.
 */
package com.pelrinia.printer.base.adapter;

public interface AdapterMarker {
}
