/*
 * Wraps the tab_main_item layout, exposing its ImageView tab_icon and TextView tab_text next to
 * the LinearLayout root. Inflation always goes through bind, which resolves the two children in
 * order and throws on the first one missing, so a constructed instance never holds a null view.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class TabMainItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView tabIcon;

    @NonNull
    public final TextView tabText;

    @NonNull
    public static TabMainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root itself. When attaching is requested,
        // addView does it, so bind still receives that root.
        View root = inflater.inflate(R.layout.tab_main_item, parent, false);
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

    private TabMainItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon, @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.tabText = tabText;
    }

    @NonNull
    public static TabMainItemBinding bind(@NonNull View rootView) {

        // The single id variable is reused for each lookup, so the error branch reports whichever
        // ID was last searched.
        int id = R.id.tab_icon;
        ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
        if (tabIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tab_text;
        TextView tabText = ViewBindings.findChildViewById(rootView, id);
        if (tabText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast to LinearLayout matches the layout's root type; any other root throws
        // ClassCastException here.
        return new TabMainItemBinding((LinearLayout) rootView, tabIcon, tabText);
    }
}
