/*
 * Binds the window_tattoo_print layout: two images, a RecyclerView, two TextViews and a plain top
 * bar view, held as final fields beside the ConstraintLayout root. Both inflate overloads create
 * the tree and delegate to bind, which is also the entry point for a root inflated elsewhere. bind
 * resolves six ids in a fixed order and throws a NullPointerException naming the first absent id.
 * Callers therefore get every view or none.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowTattooPrintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSure;

    @NonNull
    public final RecyclerView rvTattooBitmap;

    @NonNull
    public final TextView tvCurrentSelect;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vTopBar;

    /**
     * Private: only bind constructs a binding, after each argument has been found.
     */
    private WindowTattooPrintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivSure, @NonNull RecyclerView rvTattooBitmap, @NonNull TextView tvCurrentSelect,
            @NonNull TextView tvTitle, @NonNull View vTopBar) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivSure = ivSure;
        this.rvTattooBitmap = rvTattooBitmap;
        this.tvCurrentSelect = tvCurrentSelect;
        this.tvTitle = tvTitle;
        this.vTopBar = vTopBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowTattooPrintBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached inflate with no parent. The root has no parent layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowTattooPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind expects. The
        // parent, if given, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.window_tattoo_print, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowTattooPrintBinding bind(@NonNull View rootView) {
        // Track the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The iv_sure constant is also used by WindowTableBinding. Each binding searches only
            // under its own root, so sharing the id does not mix their views.
            id = R.id.iv_sure;
            ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
            if (ivSure == null) {
                break missingId;
            }

            id = R.id.rv_tattoo_bitmap;
            RecyclerView rvTattooBitmap = ViewBindings.findChildViewById(rootView, id);
            if (rvTattooBitmap == null) {
                break missingId;
            }

            id = R.id.tv_current_select;
            TextView tvCurrentSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentSelect == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_top_bar;
            // vTopBar is a plain View, so any view class under this id is accepted without a cast
            // failure.
            View vTopBar = ViewBindings.findChildViewById(rootView, id);
            if (vTopBar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException, not the missing-view exception, if the
            // layout root is of some other type.
            return new WindowTattooPrintBinding((ConstraintLayout) rootView, ivClose, ivSure, rvTattooBitmap,
                    tvCurrentSelect, tvTitle, vTopBar);
        }
        // With v_top_bar absent, for example, the message ends in
        // "com.pelrinia.printer:id/v_top_bar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
