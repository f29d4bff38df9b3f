/*
 * Wraps the widget_add_minus layout, exposing two ImageViews, iv_add and iv_minus, and the
 * TextView tv_value under a ConstraintLayout root. Inflate creates the tree and bind resolves the
 * three children in order, throwing on the first one missing, so a returned binding holds all of
 * them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WidgetAddMinusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public static WidgetAddMinusBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the caller must add getRoot()
        // to a container later if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetAddMinusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root; attaching afterwards keeps
        // that root as bind's input.
        View root = inflater.inflate(R.layout.widget_add_minus, parent, false);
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

    /**
     * Reachable only from bind, after every lookup has succeeded.
     */
    private WidgetAddMinusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd, @NonNull ImageView ivMinus, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivMinus = ivMinus;
        this.tvValue = tvValue;
    }

    @NonNull
    public static WidgetAddMinusBinding bind(@NonNull View rootView) {

        int id = R.id.iv_add;
        ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
        if (ivAdd == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // id is reassigned so a failure here reports iv_minus rather than the earlier ID.
        id = R.id.iv_minus;
        ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
        if (ivMinus == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Checked last; if it is missing, the message names tv_value.
        id = R.id.tv_value;
        TextView tvValue = ViewBindings.findChildViewById(rootView, id);
        if (tvValue == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new WidgetAddMinusBinding((ConstraintLayout) rootView, ivAdd, ivMinus, tvValue);
    }
}
