/*
 * Wraps the tab_text_item layout. bind locates the ImageView tab_icon under a LinearLayout root
 * and stores both, and the inflate overloads create the tree before delegating to bind.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class TabTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView tabIcon;

    @NonNull
    public static TabTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params; actual attaching happens below, so bind
        // receives the layout root.
        View root = inflater.inflate(R.layout.tab_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private TabTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
    }

    @NonNull
    public static TabTextItemBinding bind(@NonNull View rootView) {

        int id = R.id.tab_icon;
        ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
        if (tabIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // The ID's resource name is resolved only for the error text, so the failure points at
            // the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires a LinearLayout root.
        return new TabTextItemBinding((LinearLayout) rootView, tabIcon);
    }
}
