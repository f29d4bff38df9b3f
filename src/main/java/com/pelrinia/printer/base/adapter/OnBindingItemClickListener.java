/*
 * Callback for a clicked item, given an untyped item value and its position.
 */
package com.pelrinia.printer.base.adapter;

public interface OnBindingItemClickListener {
    void onItemClick(Object output, int pos);
}
