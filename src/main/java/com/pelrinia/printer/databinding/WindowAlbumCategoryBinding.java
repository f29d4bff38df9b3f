/*
 * Wraps the window_album_category layout, pairing its ConstraintLayout root with the RecyclerView
 * rv_category. Inflate creates the tree and defers to bind, which finds that one child and throws
 * if it is absent, so rvCategory is always usable once a binding exists.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowAlbumCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public static WindowAlbumCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowAlbumCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view as the layout root. addView below attaches it only when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.window_album_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private WindowAlbumCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCategory) {
        this.rootView = rootView;
        this.rvCategory = rvCategory;
    }

    @NonNull
    public static WindowAlbumCategoryBinding bind(@NonNull View rootView) {

        int id = R.id.rv_category;
        RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
        if (rvCategory == null) {
            // The resource name is looked up only to build the error message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires a ConstraintLayout root.
        return new WindowAlbumCategoryBinding((ConstraintLayout) rootView, rvCategory);
    }
}
