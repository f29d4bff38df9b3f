/*
 * Wraps the tab_sticker_item layout, holding its LinearLayout root and the TextView found under ID
 * tabText_view. Both inflate overloads delegate to bind, so views inflated here or by other code
 * are checked the same way before use.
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

public final class TabStickerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tabTextView;

    @NonNull
    public static TabStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabStickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. The optional addView afterwards keeps root pointing at the layout's
        // own root for bind.
        View root = inflater.inflate(R.layout.tab_sticker_item, parent, false);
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

    private TabStickerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tabTextView) {
        this.rootView = rootView;
        this.tabTextView = tabTextView;
    }

    @NonNull
    public static TabStickerItemBinding bind(@NonNull View rootView) {

        int id = R.id.tabText_view;
        // Searches the descendants of rootView for this ID; a null result means the layout lacks
        // the view.
        TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
        if (tabTextView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Requires the root to be a LinearLayout, otherwise a ClassCastException is thrown.
        return new TabStickerItemBinding((LinearLayout) rootView, tabTextView);
    }
}
