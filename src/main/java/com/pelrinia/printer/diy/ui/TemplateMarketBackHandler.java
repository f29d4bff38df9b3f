/*
 * A back press on the template market fragment finishes its hosting activity rather than popping a
 * fragment back stack.
 */
package com.pelrinia.printer.diy.ui;

import app.binding.BackClickListener;

public final class TemplateMarketBackHandler extends BackClickListener {
    public final TemplateMarketFragment fragment;

    public TemplateMarketBackHandler(TemplateMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void backClick() {
        this.fragment.requireActivity().finish();
    }
}
