/*
 * Subclass of BackClickListener whose backClick override takes no action when called.
 */
package com.pelrinia.printer.material.ui;

import app.binding.BackClickListener;

public final class GraphicPreviewBackHandler extends BackClickListener {
    @Override
    public void backClick() {
    }
}
