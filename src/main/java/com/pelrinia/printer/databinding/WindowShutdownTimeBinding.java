/*
 * Inflates the window_shutdown_time layout, or wraps a copy that is already inflated, and exposes
 * its close image, RecyclerView and plain view as typed final fields. Both inflate overloads end
 * in bind. bind looks up each required child in a fixed order and either builds the binding or
 * throws an exception naming the first id it could not find.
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

public final class WindowShutdownTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvShutdown;

    @NonNull
    public final View view;

    /**
     * Private, so an instance comes only from bind, after each argument has been found non-null.
     */
    private WindowShutdownTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
                                      @NonNull RecyclerView rvShutdown, @NonNull View view) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvShutdown = rvShutdown;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowShutdownTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowShutdownTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params for
        // the root. It also makes inflate return the layout root itself rather than the parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.window_shutdown_time, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here. The one-argument inflate always
            // passes null together with false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowShutdownTimeBinding bind(@NonNull View rootView) {
        // Track the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_shutdown;
            RecyclerView rvShutdown = ViewBindings.findChildViewById(rootView, id);
            if (rvShutdown == null) {
                break missingId;
            }

            id = R.id.view;
            // The field is a plain View, so any view class under this id is accepted without a
            // cast failure.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Otherwise a
            // ClassCastException is thrown instead of the missing-view exception.
            return new WindowShutdownTimeBinding((ConstraintLayout) rootView, ivClose, rvShutdown, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
