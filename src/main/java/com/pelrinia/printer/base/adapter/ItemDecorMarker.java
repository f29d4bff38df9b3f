/*
 * Empty marker interface with no methods; implementing it only tags a type.
 */
package com.pelrinia.printer.base.adapter;

public interface ItemDecorMarker {
}
