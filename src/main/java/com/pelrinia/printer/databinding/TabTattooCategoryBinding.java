/*
 * Wraps the tab_tattoo_category layout, whose root is itself a TextView. The binding therefore
 * holds only that root and exposes it through getRoot, with no child lookups.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrinia.printer.R;

public final class TabTattooCategoryBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public static TabTattooCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabTattooCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached separately, so bind always gets the TextView root rather
        // than the parent.
        View root = inflater.inflate(R.layout.tab_tattoo_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    private TabTattooCategoryBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static TabTattooCategoryBinding bind(@NonNull View rootView) {
        // With no child to look up, the only check is for a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException.
        return new TabTattooCategoryBinding((TextView) rootView);
    }
}
