/*
 * Wraps the include_filter layout in a view binding with three required children: a container, a
 * down icon and a RecyclerView of filters. The inflate overloads create the views and defer to
 * bind. bind resolves the children in order and throws with the resource name of the first one
 * that is missing. The root must be a ConstraintLayout, and getRoot returns it.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class IncludeFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clFilter;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivDown;
    @NonNull
    public final RecyclerView rvFilters;

    /**
     * Private so that only bind can build an instance, and only after all three children have been
     * found.
     */
    private IncludeFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFilter,
                                 @NonNull ImageView ivDown, @NonNull RecyclerView rvFilters) {
        this.rootView = rootView;
        this.clFilter = clFilter;
        this.ivDown = ivDown;
        this.rvFilters = rvFilters;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that this call returns the layout root rather than the
        // parent. The parent still provides layout params.
        View root = inflater.inflate(R.layout.include_filter, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFilterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The first null lookup breaks here with id naming that view. For example, a missing
        // rv_filters leaves id equal to R.id.rv_filters.
        missingId:
        {
            id = R.id.cl_filter;
            ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
            if (clFilter == null) {
                break missingId;
            }

            id = R.id.iv_down;
            ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.rv_filters;
            RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
            if (rvFilters == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new IncludeFilterBinding((ConstraintLayout) rootView, clFilter, ivDown, rvFilters);
        }
        // The id is turned into its readable resource name before the exception is raised.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
