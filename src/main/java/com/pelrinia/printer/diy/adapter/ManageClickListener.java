/*
 * Single callback fired when a manage action is clicked.
 */
package com.pelrinia.printer.diy.adapter;

public interface ManageClickListener {
    void manageClick();
}
