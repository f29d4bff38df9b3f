/*
 * Back-click listener whose backClick does nothing, so assigning it turns the back action into a
 * no-op.
 */
package com.pelrinia.printer.diy.ui;

import app.binding.BackClickListener;

public final class NoOpBackClick extends BackClickListener {

    @Override
    public final void backClick() {
    }
}
