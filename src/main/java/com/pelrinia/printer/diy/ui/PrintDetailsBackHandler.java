/*
 * A back press pops the navigation back stack. It also finishes the hosting activity when the
 * fragment's defaultDevice flag is set.
 */
package com.pelrinia.printer.diy.ui;

import app.binding.BackClickListener;

public final class PrintDetailsBackHandler extends BackClickListener {
    public final PrintDetailsFragment fragment;

    public PrintDetailsBackHandler(PrintDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void backClick() {
        fragment.nav().popBackStack();
        if (fragment.defaultDevice) {
            fragment.requireActivity().finish();
        }
    }
}
