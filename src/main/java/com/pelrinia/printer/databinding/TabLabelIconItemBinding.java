/*
 * Wraps the tab_label_icon_item layout. Both inflate overloads end in bind, which finds the
 * TextView tv_label_icon under the root and stores it with the LinearLayout root, so callers get
 * typed, non-null references instead of repeated lookups.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class TabLabelIconItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLabelIcon;

    @NonNull
    public static TabLabelIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabLabelIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root afterwards, so root stays the layout's own
        // root. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.tab_label_icon_item, parent, false);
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

    private TabLabelIconItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabelIcon) {
        this.rootView = rootView;
        this.tvLabelIcon = tvLabelIcon;
    }

    @NonNull
    public static TabLabelIconItemBinding bind(@NonNull View rootView) {

        int id = R.id.tv_label_icon;
        TextView tvLabelIcon = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // A missing child fails here at bind time, with its resource ID named, rather than
            // later at first use.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires a LinearLayout root.
        return new TabLabelIconItemBinding((LinearLayout) rootView, tvLabelIcon);
    }
}
