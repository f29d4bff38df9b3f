/*
 * Binds the window_size_full layout: a back image, a paper RecyclerView and three TextViews, held
 * as final public fields next to the ConstraintLayout root. inflate creates the view tree and
 * hands its root to bind, and bind can also be called directly on a view inflated elsewhere.
 * Lookups run in declaration order and stop at the first absent id, whose resource name goes into
 * the thrown NullPointerException. A layout missing several views therefore reports only the
 * earliest one.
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

public final class WindowSizeFullBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvPaper;

    @NonNull
    public final TextView tvBg;

    @NonNull
    public final TextView tvSelectPaper;

    @NonNull
    public final TextView tvSizeTitle;

    /**
     * Only bind calls this, after each view has been found, so every field is non-null for the
     * life of the binding.
     */
    private WindowSizeFullBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull RecyclerView rvPaper, @NonNull TextView tvBg, @NonNull TextView tvSelectPaper,
            @NonNull TextView tvSizeTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvPaper = rvPaper;
        this.tvBg = tvBg;
        this.tvSelectPaper = tvSelectPaper;
        this.tvSizeTitle = tvSizeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowSizeFullBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is left detached for
        // the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowSizeFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the new root rather than the
        // parent. Attaching, when asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.window_size_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowSizeFullBinding bind(@NonNull View rootView) {
        // Track the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_paper;
            RecyclerView rvPaper = ViewBindings.findChildViewById(rootView, id);
            if (rvPaper == null) {
                break missingId;
            }

            id = R.id.tv_bg;
            // findChildViewById is generic, so the result type comes from the variable. A view
            // with this id but of another class throws ClassCastException at this assignment
            // rather than reaching the break.
            TextView tvBg = ViewBindings.findChildViewById(rootView, id);
            if (tvBg == null) {
                break missingId;
            }

            id = R.id.tv_select_paper;
            TextView tvSelectPaper = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPaper == null) {
                break missingId;
            }

            id = R.id.tv_size_title;
            TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root cast still throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new WindowSizeFullBinding((ConstraintLayout) rootView, ivBack, rvPaper, tvBg, tvSelectPaper,
                    tvSizeTitle);
        }
        // getResourceName returns "package:type/entry". If tvBg is absent, the message ends in
        // "com.pelrinia.printer:id/tv_bg".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
