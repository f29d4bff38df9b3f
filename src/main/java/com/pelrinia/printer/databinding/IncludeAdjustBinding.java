/*
 * Wraps the include_adjust layout, which holds brightness and contrast controls, and exposes each
 * child as a typed final field. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up every required child in a fixed order, then either builds the binding or
 * throws naming the first child it could not find. getRoot returns the layout root, which bind
 * requires to be a ConstraintLayout.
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
import com.pelrinia.printer.diy.view.panel.AdjustSeekBar;

public final class IncludeAdjustBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clAdjust;
    /**
     * getRoot returns this field, and it is private so the root is reached only through the
     * ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBrightness;
    @NonNull
    public final ImageView ivContrast;
    @NonNull
    public final ImageView ivDown;
    @NonNull
    public final AdjustSeekBar seekbarBrightness;
    @NonNull
    public final AdjustSeekBar seekbarContrast;
    @NonNull
    public final TextView tvBrightness;
    @NonNull
    public final TextView tvContrast;

    /**
     * Private so that an instance is built only by bind after every lookup has succeeded, which is
     * why each field can be NonNull.
     */
    private IncludeAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAdjust,
                                 @NonNull ImageView ivBrightness, @NonNull ImageView ivContrast,
                                 @NonNull ImageView ivDown, @NonNull AdjustSeekBar seekbarBrightness,
                                 @NonNull AdjustSeekBar seekbarContrast, @NonNull TextView tvBrightness,
                                 @NonNull TextView tvContrast) {
        this.rootView = rootView;
        this.clAdjust = clAdjust;
        this.ivBrightness = ivBrightness;
        this.ivContrast = ivContrast;
        this.ivDown = ivDown;
        this.seekbarBrightness = seekbarBrightness;
        this.seekbarContrast = seekbarContrast;
        this.tvBrightness = tvBrightness;
        this.tvContrast = tvContrast;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, because this call then returns
        // the layout root rather than the parent. The parent still supplies layout params, and
        // bind receives the correct view.
        View root = inflater.inflate(R.layout.include_adjust, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeAdjustBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block with id still naming the view that
        // was not found. Reaching the return means all eight lookups succeeded.
        missingId:
        {
            id = R.id.cl_adjust;
            ConstraintLayout clAdjust = ViewBindings.findChildViewById(rootView, id);
            if (clAdjust == null) {
                // For example, if cl_adjust is present but iv_brightness is not, id still holds
                // R.id.iv_brightness at the break, and the message names that view.
                break missingId;
            }

            id = R.id.iv_brightness;
            ImageView ivBrightness = ViewBindings.findChildViewById(rootView, id);
            if (ivBrightness == null) {
                break missingId;
            }

            id = R.id.iv_contrast;
            ImageView ivContrast = ViewBindings.findChildViewById(rootView, id);
            if (ivContrast == null) {
                break missingId;
            }

            id = R.id.iv_down;
            ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.seekbar_brightness;
            AdjustSeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
            if (seekbarBrightness == null) {
                break missingId;
            }

            id = R.id.seekbar_contrast;
            AdjustSeekBar seekbarContrast = ViewBindings.findChildViewById(rootView, id);
            if (seekbarContrast == null) {
                break missingId;
            }

            id = R.id.tv_brightness;
            TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
            if (tvBrightness == null) {
                break missingId;
            }

            id = R.id.tv_contrast;
            TextView tvContrast = ViewBindings.findChildViewById(rootView, id);
            if (tvContrast == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a ConstraintLayout. Any other root type
            // throws ClassCastException.
            return new IncludeAdjustBinding((ConstraintLayout) rootView, clAdjust, ivBrightness, ivContrast,
                    ivDown, seekbarBrightness, seekbarContrast, tvBrightness, tvContrast);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
