/*
 * A back press on the toolbox fragment finishes its hosting activity rather than popping a
 * fragment back stack.
 */
package com.pelrinia.printer.diy.ui;

import app.binding.BackClickListener;

public final class ToolboxBackHandler extends BackClickListener {
    public final ToolboxFragment fragment;

    public ToolboxBackHandler(ToolboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void backClick() {
        this.fragment.requireActivity().finish();
    }
}
