/*
 * Wraps the window_adjustment layout: a ConstraintLayout root holding an AppCompatImageView
 * iv_drag, two FontSeekBar controls for brightness and contrast, and a TextView for each. Both
 * inflate overloads end in bind, which resolves the five children in a fixed order and throws at
 * the first missing one, so callers can use every field without null checks.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.view.FontSeekBar;

public final class WindowAdjustmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivDrag;

    /**
     * FontSeekBar is a custom class from the diy view package. The layout must declare this exact
     * type at seekbar_brightness, or the typed assignment in bind fails.
     */
    @NonNull
    public final FontSeekBar seekbarBrightness;

    @NonNull
    public final FontSeekBar seekbarContrast;

    @NonNull
    public final TextView tvBrightness;

    @NonNull
    public final TextView tvConstrast;

    @NonNull
    public static WindowAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is inflated without parent layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowAdjustmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView instead of the inflater, so the returned root, not the
        // parent, reaches bind.
        View root = inflater.inflate(R.layout.window_adjustment, parent, false);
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
     * Private, so only bind creates instances, after checking each view.
     */
    private WindowAdjustmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivDrag, @NonNull FontSeekBar seekbarBrightness, @NonNull FontSeekBar seekbarContrast, @NonNull TextView tvBrightness, @NonNull TextView tvConstrast) {
        this.rootView = rootView;
        this.ivDrag = ivDrag;
        this.seekbarBrightness = seekbarBrightness;
        this.seekbarContrast = seekbarContrast;
        this.tvBrightness = tvBrightness;
        this.tvConstrast = tvConstrast;
    }

    @NonNull
    public static WindowAdjustmentBinding bind(@NonNull View rootView) {

        // Lookups follow the field order, and id is reused and reassigned so each error message
        // names the ID just searched.
        int id = R.id.iv_drag;
        AppCompatImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
        if (ivDrag == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.seekbar_brightness;
        // The result is cast to FontSeekBar on assignment; a view of another type at this ID
        // throws ClassCastException.
        FontSeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
        if (seekbarBrightness == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.seekbar_contrast;
        FontSeekBar seekbarContrast = ViewBindings.findChildViewById(rootView, id);
        if (seekbarContrast == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_brightness;
        TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
        if (tvBrightness == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_constrast;
        TextView tvConstrast = ViewBindings.findChildViewById(rootView, id);
        if (tvConstrast == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, and the arguments follow the constructor's order.
        return new WindowAdjustmentBinding((ConstraintLayout) rootView, ivDrag, seekbarBrightness, seekbarContrast, tvBrightness, tvConstrast);
    }
}
