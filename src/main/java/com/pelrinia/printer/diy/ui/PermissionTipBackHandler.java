/*
 * A back press on the permission tip fragment finishes the whole hosting activity, not just the
 * fragment.
 */
package com.pelrinia.printer.diy.ui;

import app.binding.BackClickListener;

public final class PermissionTipBackHandler extends BackClickListener {
    public final PermissionTipFragment fragment;

    public PermissionTipBackHandler(PermissionTipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void backClick() {
        this.fragment.requireActivity().finish();
    }
}
