/*
 * Binds the window_line_style layout to typed references for a title, two image controls and a
 * WheelSelectorView. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the four children by id and constructs the binding only when all four are found;
 * otherwise it throws and names the first id that is missing.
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
import com.pelrinia.printer.diy.view.WheelSelectorView;

public final class WindowLineStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSure;

    @NonNull
    public final TextView tvTitle;

    /**
     * The type comes from the app's own diy.view package. This binding holds only the reference
     * and sets no values or listeners on it.
     */
    @NonNull
    public final WheelSelectorView wheelSelectorView;

    private WindowLineStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivSure, @NonNull TextView tvTitle,
            @NonNull WheelSelectorView wheelSelectorView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSure = ivSure;
        this.tvTitle = tvTitle;
        this.wheelSelectorView = wheelSelectorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowLineStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowLineStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so parent only supplies LayoutParams. When attachToParent is
        // requested, parent must be non-null, or the addView call below throws.
        View root = inflater.inflate(R.layout.window_line_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowLineStyleBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup jumps out of this block to the throw. Because id is overwritten
        // before each search, the id reported is the one that failed, checked in the order
        // iv_back, iv_sure, tv_title, wheelSelectorView.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_sure;
            ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
            if (ivSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wheelSelectorView;
            WheelSelectorView wheelSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (wheelSelectorView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. Any other root type
            // fails here with a ClassCastException even though all children were found.
            return new WindowLineStyleBinding((ConstraintLayout) rootView, ivBack, ivSure, tvTitle,
                    wheelSelectorView);
        }
        // The resource name is in package:type/entry form, which makes it possible to find the
        // missing id in the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
