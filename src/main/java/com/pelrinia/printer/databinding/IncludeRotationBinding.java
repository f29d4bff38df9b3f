/*
 * Wraps the include_rotation layout, which has a down icon, four rotation icons and a RadioGroup,
 * in a view binding with a typed final field for each. Both inflate overloads produce the view
 * tree and hand its root to bind. bind looks up the six children in a fixed order and builds the
 * binding only if all of them exist. Otherwise it throws naming the first absent view. getRoot
 * returns the root view, which must be a ConstraintLayout.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class IncludeRotationBinding implements ViewBinding {
    @NonNull
    public final ImageView ivDown;
    @NonNull
    public final ImageView ivRotate1;
    @NonNull
    public final ImageView ivRotate2;
    @NonNull
    public final ImageView ivRotate3;
    @NonNull
    public final ImageView ivRotate4;
    @NonNull
    public final RadioGroup radioGroup;
    /**
     * getRoot returns this private field, so the root is exposed only through the ViewBinding
     * interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private so instances exist only after bind has confirmed all six children, which is what
     * makes the NonNull fields hold.
     */
    private IncludeRotationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDown,
                                   @NonNull ImageView ivRotate1, @NonNull ImageView ivRotate2,
                                   @NonNull ImageView ivRotate3, @NonNull ImageView ivRotate4,
                                   @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.ivDown = ivDown;
        this.ivRotate1 = ivRotate1;
        this.ivRotate2 = ivRotate2;
        this.ivRotate3 = ivRotate3;
        this.ivRotate4 = ivRotate4;
        this.radioGroup = radioGroup;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeRotationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: there are no container layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach so that this call returns the inflated root instead of the
        // parent. The parent is still used for layout params.
        View root = inflater.inflate(R.layout.include_rotation, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeRotationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order, and the first one to fail leaves id set to that view. If
        // iv_rotate_1 and iv_rotate_2 exist but iv_rotate_3 does not, the error names iv_rotate_3.
        missingId:
        {
            id = R.id.iv_down;
            ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.iv_rotate_1;
            ImageView ivRotate1 = ViewBindings.findChildViewById(rootView, id);
            if (ivRotate1 == null) {
                break missingId;
            }

            id = R.id.iv_rotate_2;
            ImageView ivRotate2 = ViewBindings.findChildViewById(rootView, id);
            if (ivRotate2 == null) {
                break missingId;
            }

            id = R.id.iv_rotate_3;
            ImageView ivRotate3 = ViewBindings.findChildViewById(rootView, id);
            if (ivRotate3 == null) {
                break missingId;
            }

            id = R.id.iv_rotate_4;
            ImageView ivRotate4 = ViewBindings.findChildViewById(rootView, id);
            if (ivRotate4 == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new IncludeRotationBinding((ConstraintLayout) rootView, ivDown, ivRotate1, ivRotate2,
                    ivRotate3, ivRotate4, radioGroup);
        }
        // The numeric id is converted to its resource name so the exception message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
