package com.pelrinia.printer.base.adapter;

public interface OnItemClickListener2 {
    /**
     * output is untyped, so implementers cast it to the expected item type.
     */
    void onItemClick(Object output, int pos);
}
