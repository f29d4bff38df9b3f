/*
 * Notified when a TouchImageView is removed or selected, or when selection is cleared.
 */
package com.pelrinia.printer.diy.view;

public interface TouchImageSelectionListener {
    void onRemove(TouchImageView view);

    void onSelected(TouchImageView view);

    void onUnSelected();
}
