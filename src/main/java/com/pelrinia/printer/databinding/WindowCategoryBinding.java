/*
 * Wraps the window_category layout, holding its ConstraintLayout root and the RecyclerView
 * rv_category. Both inflate overloads create the tree and call bind, which finds the RecyclerView
 * below the root and throws when it is missing, so a binding never carries a null list view.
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

public final class WindowCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public static WindowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, which leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps bind's input as the layout root, not
        // the parent.
        View root = inflater.inflate(R.layout.window_category, parent, false);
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

    private WindowCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCategory) {
        this.rootView = rootView;
        this.rvCategory = rvCategory;
    }

    @NonNull
    public static WindowCategoryBinding bind(@NonNull View rootView) {

        int id = R.id.rv_category;
        // A null result means no descendant of rootView carries rv_category.
        RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
        if (rvCategory == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout.
        return new WindowCategoryBinding((ConstraintLayout) rootView, rvCategory);
    }
}
